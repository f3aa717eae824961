/*
 * Wraps one inflated layout with a ConstraintLayout root and exposes its child views as typed
 * final fields. Two of those fields are not views but ItemOnboardingNotificationBinding objects,
 * built from included subtrees found by id. inflate creates the tree, optionally attaches it, and
 * calls bind. bind walks the required ids in a fixed order, binds each included subtree as soon as
 * its root is found, and throws NullPointerException naming the first id that is absent. Otherwise
 * it returns a binding whose fields are set once and never change.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dradatia.lite.widget.TimelineArcView;

/**
 * Only bind creates instances, because the constructor is private. A binding holds the views of
 * exactly one tree.
 */
public final class FragmentOnboardingScreen3Binding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final AppRoundTextView btnSetPrayerRoutine;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final RoundConstraintLayout eveningIconBg;

  @NonNull
  public final ImageView ivEveningMoon;

  @NonNull
  public final ImageView ivMorningSun;

  @NonNull
  public final RoundConstraintLayout morningIconBg;

  /**
   * Typed as another binding, not a View. The include's inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ItemOnboardingNotificationBinding notificationEvening;

  @NonNull
  public final ItemOnboardingNotificationBinding notificationMorning;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TimelineArcView timelineArcView;

  @NonNull
  public final ConstraintLayout timelineContainer;

  @NonNull
  public final TextView tvEveningTime;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvMorningTime;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Plain field assignment. bind has already rejected every null, and both nested bindings are
   * fully built before this is called.
   */
  private FragmentOnboardingScreen3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNotNow, @NonNull AppRoundTextView btnSetPrayerRoutine,
      @NonNull ConstraintLayout buttonContainer, @NonNull RoundConstraintLayout eveningIconBg,
      @NonNull ImageView ivEveningMoon, @NonNull ImageView ivMorningSun,
      @NonNull RoundConstraintLayout morningIconBg,
      @NonNull ItemOnboardingNotificationBinding notificationEvening,
      @NonNull ItemOnboardingNotificationBinding notificationMorning,
      @NonNull ScrollView scrollView, @NonNull TimelineArcView timelineArcView,
      @NonNull ConstraintLayout timelineContainer, @NonNull TextView tvEveningTime,
      @NonNull TextView tvHeadline, @NonNull TextView tvMorningTime, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSetPrayerRoutine = btnSetPrayerRoutine;
    this.buttonContainer = buttonContainer;
    this.eveningIconBg = eveningIconBg;
    this.ivEveningMoon = ivEveningMoon;
    this.ivMorningSun = ivMorningSun;
    this.morningIconBg = morningIconBg;
    this.notificationEvening = notificationEvening;
    this.notificationMorning = notificationMorning;
    this.scrollView = scrollView;
    this.timelineArcView = timelineArcView;
    this.timelineContainer = timelineContainer;
    this.tvEveningTime = tvEveningTime;
    this.tvHeadline = tvHeadline;
    this.tvMorningTime = tvMorningTime;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: nothing is attached, and the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is never done by the inflater here but by
    // the explicit step below.
    View root = inflater.inflate(LayoutIds.fragment_onboarding_screen3, parent, false);
    // A true flag with a null parent reaches addView on null, so callers asking to attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent if one was requested, so a bind failure leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingScreen3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Falling out of this block only happens through break. A complete set of views returns from
    // inside it, so the lines after it handle just the missing-view case.
    missingId: {
      // Assigning id before every lookup keeps it equal to the failing id at the moment of a
      // break. With btnNotNow and tvSubtitle both absent, the message names btnNotNow, the first
      // one tried.
      id = ResourceIds.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = ResourceIds.btnSetPrayerRoutine;
      AppRoundTextView btnSetPrayerRoutine = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPrayerRoutine == null) {
        break missingId;
      }

      id = ResourceIds.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ResourceIds.eveningIconBg;
      RoundConstraintLayout eveningIconBg = ViewBindings.findChildViewById(rootView, id);
      if (eveningIconBg == null) {
        break missingId;
      }

      id = ResourceIds.ivEveningMoon;
      ImageView ivEveningMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivEveningMoon == null) {
        break missingId;
      }

      id = ResourceIds.ivMorningSun;
      ImageView ivMorningSun = ViewBindings.findChildViewById(rootView, id);
      if (ivMorningSun == null) {
        break missingId;
      }

      id = ResourceIds.morningIconBg;
      RoundConstraintLayout morningIconBg = ViewBindings.findChildViewById(rootView, id);
      if (morningIconBg == null) {
        break missingId;
      }

      id = ResourceIds.notificationEvening;
      // Fetched as a plain View because it is the root of an included layout. An absent include
      // still breaks out with its own id.
      View notificationEvening = ViewBindings.findChildViewById(rootView, id);
      if (notificationEvening == null) {
        break missingId;
      }
      // bind is only reached with a non-null view. Anything it throws leaves this method at once,
      // before any of the later ids are looked up.
      ItemOnboardingNotificationBinding binding_notificationEvening = ItemOnboardingNotificationBinding.bind(notificationEvening);

      id = ResourceIds.notificationMorning;
      View notificationMorning = ViewBindings.findChildViewById(rootView, id);
      if (notificationMorning == null) {
        break missingId;
      }
      // Both includes are bound with the same class, so the two wrappers have the same shape and
      // differ only in which subtree they hold.
      ItemOnboardingNotificationBinding binding_notificationMorning = ItemOnboardingNotificationBinding.bind(notificationMorning);

      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.timelineArcView;
      TimelineArcView timelineArcView = ViewBindings.findChildViewById(rootView, id);
      if (timelineArcView == null) {
        break missingId;
      }

      id = ResourceIds.timelineContainer;
      ConstraintLayout timelineContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineContainer == null) {
        break missingId;
      }

      id = ResourceIds.tvEveningTime;
      TextView tvEveningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEveningTime == null) {
        break missingId;
      }

      id = ResourceIds.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = ResourceIds.tvMorningTime;
      TextView tvMorningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningTime == null) {
        break missingId;
      }

      id = ResourceIds.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The unchecked cast runs last, so a root that is not a ConstraintLayout raises
      // ClassCastException even though all its children were found.
      return new FragmentOnboardingScreen3Binding((ConstraintLayout) rootView, btnNotNow,
          btnSetPrayerRoutine, buttonContainer, eveningIconBg, ivEveningMoon, ivMorningSun,
          morningIconBg, binding_notificationEvening, binding_notificationMorning, scrollView,
          timelineArcView, timelineContainer, tvEveningTime, tvHeadline, tvMorningTime, tvSubtitle);
    }
    // Reached only after a break. getResourceName turns the int into a package:type/entry string,
    // and it throws Resources.NotFoundException for an id with no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
