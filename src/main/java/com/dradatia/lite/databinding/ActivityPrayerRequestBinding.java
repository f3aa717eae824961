/*
 * Binds the children of one inflated screen layout to typed fields so callers reach each view
 * without repeated lookups. Callers either inflate the layout through an inflate method, and both
 * of those end in bind, or they pass an already inflated root straight to bind. bind looks up 32
 * required children by resource ID in a fixed order. It builds the binding only when every lookup
 * succeeds; otherwise it throws and names the first ID it could not find. The root must be a
 * ConstraintLayout, and all references are final, so the binding reflects the view tree as it was
 * found at bind time.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import com.dradatia.lite.widget.ShadowView;
import com.dradatia.lite.widget.ToggleButton;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityPrayerRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View animBackdrop;

  @NonNull
  public final LinearLayout anonymousContainer;

  @NonNull
  public final LinearLayout avatarStack;

  @NonNull
  public final ConstraintLayout bottomAction;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ShadowView btnShadow;

  /**
   * Both submit views are required. bind fails if either one is absent, so no layout can drop one
   * of the two.
   */
  @NonNull
  public final AppRoundTextView btnSubmit;

  @NonNull
  public final AppRoundTextView btnSubmitUnable;

  @NonNull
  public final ToggleButton cbAnonymous;

  @NonNull
  public final EditText etPrayerInput;

  @NonNull
  public final View heavenGlow;

  @NonNull
  public final LinearLayout heroSection;

  @NonNull
  public final LinearLayout inputSection;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final FrameLayout numberParticles;

  @NonNull
  public final FrameLayout peopleDots;

  @NonNull
  public final View pulseIndicator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout sendAnimOverlay;

  @NonNull
  public final FrameLayout starField;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final HorizontalScrollView tagScrollView;

  @NonNull
  public final FrameLayout tickerContainer;

  @NonNull
  public final TextView tvAnimSubtext;

  @NonNull
  public final TextView tvAnimText;

  @NonNull
  public final TextView tvBelieversCount;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvResponseTime;

  @NonNull
  public final TextView tvSubmitHint;

  @NonNull
  public final AppRoundTextView tvTicker;

  @NonNull
  public final TextView tvTitle;

  private ActivityPrayerRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animBackdrop, @NonNull LinearLayout anonymousContainer,
      @NonNull LinearLayout avatarStack, @NonNull ConstraintLayout bottomAction,
      @NonNull ImageView btnBack,
      @NonNull ShadowView btnShadow, @NonNull AppRoundTextView btnSubmit,
      @NonNull AppRoundTextView btnSubmitUnable, @NonNull ToggleButton cbAnonymous,
      @NonNull EditText etPrayerInput, @NonNull View heavenGlow, @NonNull LinearLayout heroSection,
      @NonNull LinearLayout inputSection, @NonNull ConstraintLayout navBar,
      @NonNull FrameLayout numberParticles,
      @NonNull FrameLayout peopleDots, @NonNull View pulseIndicator, @NonNull ScrollView scrollView,
      @NonNull FrameLayout sendAnimOverlay, @NonNull FrameLayout starField,
      @NonNull LinearLayout tagContainer, @NonNull HorizontalScrollView tagScrollView,
      @NonNull FrameLayout tickerContainer, @NonNull TextView tvAnimSubtext,
      @NonNull TextView tvAnimText, @NonNull TextView tvBelieversCount,
      @NonNull TextView tvCharCount, @NonNull TextView tvOnlineCount,
      @NonNull TextView tvResponseTime, @NonNull TextView tvSubmitHint,
      @NonNull AppRoundTextView tvTicker, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animBackdrop = animBackdrop;
    this.anonymousContainer = anonymousContainer;
    this.avatarStack = avatarStack;
    this.bottomAction = bottomAction;
    this.btnBack = btnBack;
    this.btnShadow = btnShadow;
    this.btnSubmit = btnSubmit;
    this.btnSubmitUnable = btnSubmitUnable;
    this.cbAnonymous = cbAnonymous;
    this.etPrayerInput = etPrayerInput;
    this.heavenGlow = heavenGlow;
    this.heroSection = heroSection;
    this.inputSection = inputSection;
    this.navBar = navBar;
    this.numberParticles = numberParticles;
    this.peopleDots = peopleDots;
    this.pulseIndicator = pulseIndicator;
    this.scrollView = scrollView;
    this.sendAnimOverlay = sendAnimOverlay;
    this.starField = starField;
    this.tagContainer = tagContainer;
    this.tagScrollView = tagScrollView;
    this.tickerContainer = tickerContainer;
    this.tvAnimSubtext = tvAnimSubtext;
    this.tvAnimText = tvAnimText;
    this.tvBelieversCount = tvBelieversCount;
    this.tvCharCount = tvCharCount;
    this.tvOnlineCount = tvOnlineCount;
    this.tvResponseTime = tvResponseTime;
    this.tvSubmitHint = tvSubmitHint;
    this.tvTicker = tvTicker;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root reference that was passed to bind and stored by the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to apply to and the
   * view is left unattached; the caller must attach it.
   */
  @NonNull
  public static ActivityPrayerRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(LayoutIds.activityPrayerRequest, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so an inflated layout that lacks a required child fails
    // the same way as a direct bind.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and returns a binding that holds them. The
   * lookups run in the order written, and each one overwrites id before it is tried, so on failure
   * id holds exactly the ID that was not found. For example, if btnBack and tvTitle are both
   * absent, the search stops at btnBack, the fifth lookup, and tvTitle is never checked.
   */
  @NonNull
  public static ActivityPrayerRequestBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block stands in for a chain of nested ifs. Any break leaves it before the return
    // and lands on the error path with id still set.
    missingId: {
      id = ResourceIds.animBackdrop;
      // findChildViewById returns null when no view under rootView carries the ID, and each result
      // is null-checked before the next lookup starts.
      View animBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (animBackdrop == null) {
        break missingId;
      }

      id = ResourceIds.anonymousContainer;
      // The generic result is cast to the type of the local variable. A view of the wrong class
      // with this ID would therefore fail with ClassCastException here instead of coming back as
      // null.
      LinearLayout anonymousContainer = ViewBindings.findChildViewById(rootView, id);
      if (anonymousContainer == null) {
        break missingId;
      }

      id = ResourceIds.avatarStack;
      LinearLayout avatarStack = ViewBindings.findChildViewById(rootView, id);
      if (avatarStack == null) {
        break missingId;
      }

      id = ResourceIds.bottomAction;
      ConstraintLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = ResourceIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btnShadow;
      ShadowView btnShadow = ViewBindings.findChildViewById(rootView, id);
      if (btnShadow == null) {
        break missingId;
      }

      id = ResourceIds.btnSubmit;
      AppRoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ResourceIds.btnSubmitUnable;
      AppRoundTextView btnSubmitUnable = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitUnable == null) {
        break missingId;
      }

      id = ResourceIds.cbAnonymous;
      // ToggleButton here is the app's own widget from the imported package, not the framework
      // class of the same name.
      ToggleButton cbAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonymous == null) {
        break missingId;
      }

      id = ResourceIds.etPrayerInput;
      EditText etPrayerInput = ViewBindings.findChildViewById(rootView, id);
      if (etPrayerInput == null) {
        break missingId;
      }

      id = ResourceIds.heavenGlow;
      View heavenGlow = ViewBindings.findChildViewById(rootView, id);
      if (heavenGlow == null) {
        break missingId;
      }

      id = ResourceIds.heroSection;
      LinearLayout heroSection = ViewBindings.findChildViewById(rootView, id);
      if (heroSection == null) {
        break missingId;
      }

      id = ResourceIds.inputSection;
      LinearLayout inputSection = ViewBindings.findChildViewById(rootView, id);
      if (inputSection == null) {
        break missingId;
      }

      id = ResourceIds.navBar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.numberParticles;
      FrameLayout numberParticles = ViewBindings.findChildViewById(rootView, id);
      if (numberParticles == null) {
        break missingId;
      }

      id = ResourceIds.peopleDots;
      FrameLayout peopleDots = ViewBindings.findChildViewById(rootView, id);
      if (peopleDots == null) {
        break missingId;
      }

      id = ResourceIds.pulseIndicator;
      View pulseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pulseIndicator == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.sendAnimOverlay;
      FrameLayout sendAnimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimOverlay == null) {
        break missingId;
      }

      id = ResourceIds.starField;
      FrameLayout starField = ViewBindings.findChildViewById(rootView, id);
      if (starField == null) {
        break missingId;
      }

      id = ResourceIds.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = ResourceIds.tagScrollView;
      HorizontalScrollView tagScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tagScrollView == null) {
        break missingId;
      }

      id = ResourceIds.tickerContainer;
      FrameLayout tickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tickerContainer == null) {
        break missingId;
      }

      id = ResourceIds.tvAnimSubtext;
      TextView tvAnimSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimSubtext == null) {
        break missingId;
      }

      id = ResourceIds.tvAnimText;
      TextView tvAnimText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimText == null) {
        break missingId;
      }

      id = ResourceIds.tvBelieversCount;
      TextView tvBelieversCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBelieversCount == null) {
        break missingId;
      }

      id = ResourceIds.tvCharCount;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = ResourceIds.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = ResourceIds.tvResponseTime;
      TextView tvResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseTime == null) {
        break missingId;
      }

      id = ResourceIds.tvSubmitHint;
      TextView tvSubmitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitHint == null) {
        break missingId;
      }

      id = ResourceIds.tvTicker;
      // tvTicker is declared as AppRoundTextView, so the view with this ID must be of that class
      // for the assignment's cast to succeed.
      AppRoundTextView tvTicker = ViewBindings.findChildViewById(rootView, id);
      if (tvTicker == null) {
        break missingId;
      }

      // This is the final lookup, and passing it is the only way to reach the constructor call
      // below.
      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. The cast of rootView comes last, so a root that
      // is not a ConstraintLayout throws ClassCastException only after every child has been found.
      return new ActivityPrayerRequestBinding((ConstraintLayout) rootView, animBackdrop,
          anonymousContainer, avatarStack, bottomAction, btnBack, btnShadow, btnSubmit,
          btnSubmitUnable, cbAnonymous, etPrayerInput, heavenGlow, heroSection, inputSection,
          navBar, numberParticles, peopleDots, pulseIndicator, scrollView, sendAnimOverlay,
          starField, tagContainer, tagScrollView, tickerContainer, tvAnimSubtext, tvAnimText,
          tvBelieversCount, tvCharCount, tvOnlineCount, tvResponseTime, tvSubmitHint, tvTicker,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, read from the root
    // view's resources, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partial binding. The message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
