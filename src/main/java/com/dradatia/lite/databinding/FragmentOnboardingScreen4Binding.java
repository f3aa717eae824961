/*
 * Provides typed access to the child views of one inflated layout rooted in a ConstraintLayout.
 * Three of its fields are ItemOnboardingIosNotificationBinding objects, each built from an
 * included subtree located by id. The inflate overloads create the tree, attach it when asked, and
 * delegate to bind. bind checks sixteen required ids in a fixed order and stops at the first
 * missing one with a NullPointerException that carries its resource name. When all are present,
 * bind passes the views and nested bindings to the private constructor, which stores them in final
 * fields.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;

/**
 * Built only by bind through the private constructor. Its references are final, so one binding
 * always points at the same view tree.
 */
public final class FragmentOnboardingScreen4Binding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a ConstraintLayout instead of the View that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMaybeLater;

  @NonNull
  public final AppRoundTextView btnReceiveHealing;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final RoundTextView dynamicIsland;

  /**
   * The three card fields share one binding type, so code that fills one card can be reused for
   * the other two by passing a different field.
   */
  @NonNull
  public final ItemOnboardingIosNotificationBinding notificationCard1;

  @NonNull
  public final ItemOnboardingIosNotificationBinding notificationCard2;

  @NonNull
  public final ItemOnboardingIosNotificationBinding notificationCard3;

  /**
   * bind finds each card by id anywhere under the root. Nothing here checks that the cards sit
   * inside this container.
   */
  @NonNull
  public final LinearLayout notificationCardsContainer;

  @NonNull
  public final RoundConstraintLayout phoneFrame;

  @NonNull
  public final ConstraintLayout phoneMockupContainer;

  @NonNull
  public final RoundConstraintLayout phoneScreen;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvLockscreenDate;

  @NonNull
  public final TextView tvLockscreenTime;

  @NonNull
  public final TextView tvSubtitle;

  private FragmentOnboardingScreen4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMaybeLater, @NonNull AppRoundTextView btnReceiveHealing,
      @NonNull ConstraintLayout buttonContainer, @NonNull RoundTextView dynamicIsland,
      @NonNull ItemOnboardingIosNotificationBinding notificationCard1,
      @NonNull ItemOnboardingIosNotificationBinding notificationCard2,
      @NonNull ItemOnboardingIosNotificationBinding notificationCard3,
      @NonNull LinearLayout notificationCardsContainer, @NonNull RoundConstraintLayout phoneFrame,
      @NonNull ConstraintLayout phoneMockupContainer, @NonNull RoundConstraintLayout phoneScreen,
      @NonNull ScrollView scrollView, @NonNull TextView tvHeadline,
      @NonNull TextView tvLockscreenDate, @NonNull TextView tvLockscreenTime,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnMaybeLater = btnMaybeLater;
    this.btnReceiveHealing = btnReceiveHealing;
    this.buttonContainer = buttonContainer;
    this.dynamicIsland = dynamicIsland;
    this.notificationCard1 = notificationCard1;
    this.notificationCard2 = notificationCard2;
    this.notificationCard3 = notificationCard3;
    this.notificationCardsContainer = notificationCardsContainer;
    this.phoneFrame = phoneFrame;
    this.phoneMockupContainer = phoneMockupContainer;
    this.phoneScreen = phoneScreen;
    this.scrollView = scrollView;
    this.tvHeadline = tvHeadline;
    this.tvLockscreenDate = tvLockscreenDate;
    this.tvLockscreenTime = tvLockscreenTime;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingScreen4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false: the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingScreen4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attachment is deferred to the
    // explicit addView below.
    View root = inflater.inflate(LayoutIds.fragment_onboarding_screen4, parent, false);
    // When this flag is true, parent must be non-null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing required view throws after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingScreen4Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The block returns on success and ends only through break otherwise. Code after it therefore
    // runs only when a required view was not found.
    missingId: {
      // id is updated before each lookup so that a break leaves the missing view's id in place. If
      // btnMaybeLater and phoneScreen are both missing, the message names btnMaybeLater, which is
      // checked first.
      id = ResourceIds.btnMaybeLater;
      TextView btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = ResourceIds.btnReceiveHealing;
      AppRoundTextView btnReceiveHealing = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveHealing == null) {
        break missingId;
      }

      id = ResourceIds.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ResourceIds.dynamicIsland;
      RoundTextView dynamicIsland = ViewBindings.findChildViewById(rootView, id);
      if (dynamicIsland == null) {
        break missingId;
      }

      id = ResourceIds.notificationCard1;
      // A plain View lookup, because this is the root of an included layout. A missing include
      // breaks out with its own id like any other view.
      View notificationCard1 = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard1 == null) {
        break missingId;
      }
      // bind runs only on a non-null view. An exception from it propagates immediately, so ids
      // after this one are never looked up.
      ItemOnboardingIosNotificationBinding binding_notificationCard1 = ItemOnboardingIosNotificationBinding.bind(notificationCard1);

      id = ResourceIds.notificationCard2;
      View notificationCard2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard2 == null) {
        break missingId;
      }
      ItemOnboardingIosNotificationBinding binding_notificationCard2 = ItemOnboardingIosNotificationBinding.bind(notificationCard2);

      id = ResourceIds.notificationCard3;
      View notificationCard3 = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard3 == null) {
        break missingId;
      }
      // Once all three cards are bound, each nested binding is ready before any of the remaining
      // plain views are checked.
      ItemOnboardingIosNotificationBinding binding_notificationCard3 = ItemOnboardingIosNotificationBinding.bind(notificationCard3);

      id = ResourceIds.notificationCardsContainer;
      LinearLayout notificationCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardsContainer == null) {
        break missingId;
      }

      id = ResourceIds.phoneFrame;
      RoundConstraintLayout phoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (phoneFrame == null) {
        break missingId;
      }

      id = ResourceIds.phoneMockupContainer;
      ConstraintLayout phoneMockupContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneMockupContainer == null) {
        break missingId;
      }

      id = ResourceIds.phoneScreen;
      RoundConstraintLayout phoneScreen = ViewBindings.findChildViewById(rootView, id);
      if (phoneScreen == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = ResourceIds.tvLockscreenDate;
      TextView tvLockscreenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLockscreenDate == null) {
        break missingId;
      }

      id = ResourceIds.tvLockscreenTime;
      TextView tvLockscreenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockscreenTime == null) {
        break missingId;
      }

      id = ResourceIds.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root passes every lookup and
      // then fails here with ClassCastException.
      return new FragmentOnboardingScreen4Binding((ConstraintLayout) rootView, btnMaybeLater,
          btnReceiveHealing, buttonContainer, dynamicIsland, binding_notificationCard1,
          binding_notificationCard2, binding_notificationCard3, notificationCardsContainer,
          phoneFrame, phoneMockupContainer, phoneScreen, scrollView, tvHeadline, tvLockscreenDate,
          tvLockscreenTime, tvSubtitle);
    }
    // getResourceName converts the saved id into its package:type/entry name. It throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view in lookup order. Other missing views after it go unreported in
    // the same call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
