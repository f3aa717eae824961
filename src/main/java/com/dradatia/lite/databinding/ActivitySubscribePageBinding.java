/*
 * Binds the twenty-one required views of the subscribe page layout to typed fields on a
 * ConstraintLayout root. inflate creates the tree from activity_subscribe_page and passes it to
 * bind. bind resolves each id among the root's descendants in a fixed order, breaking out of a
 * labelled block at the first miss, which turns into a NullPointerException naming that id. Only
 * when every lookup succeeds does it build the binding, so every public field is non-null and
 * never reassigned.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;

public final class ActivitySubscribePageBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to ConstraintLayout by the cast in bind's return
   * statement.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppRoundTextView, so the btn_subscribe lookup fails with ClassCastException if the
   * layout gives that id a view of another class.
   */
  @NonNull
  public final AppRoundTextView btnSubscribe;

  @NonNull
  public final ConstraintLayout cardMonthly;

  @NonNull
  public final ConstraintLayout cardYearly;

  /**
   * hero_section is a LinearLayout here but a FrameLayout in the streak binding. Each binding
   * casts to its own type, so the two layouts may use different classes for the same id.
   */
  @NonNull
  public final LinearLayout heroSection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout reviewsContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvHeroTitle;

  @NonNull
  public final TextView tvMonthlyLabel;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvMonthlyUnit;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTrialInfo;

  @NonNull
  public final TextView tvYearlyLabel;

  @NonNull
  public final TextView tvYearlyPrice;

  @NonNull
  public final TextView tvYearlyPriceSub;

  @NonNull
  public final TextView tvYearlyUnit;

  /**
   * Parameters are positional and several share the TextView type. Swapping two arguments in
   * bind's return statement would still compile but bind the wrong views to the fields.
   */
  private ActivitySubscribePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppRoundTextView btnSubscribe, @NonNull ConstraintLayout cardMonthly,
      @NonNull ConstraintLayout cardYearly, @NonNull LinearLayout heroSection,
      @NonNull ImageView ivBack, @NonNull LinearLayout reviewsContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBadge, @NonNull TextView tvFree,
      @NonNull TextView tvHeroTitle, @NonNull TextView tvMonthlyLabel,
      @NonNull TextView tvMonthlyPrice, @NonNull TextView tvMonthlyUnit, @NonNull TextView tvPolicy,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRestore, @NonNull TextView tvTrialInfo,
      @NonNull TextView tvYearlyLabel, @NonNull TextView tvYearlyPrice,
      @NonNull TextView tvYearlyPriceSub, @NonNull TextView tvYearlyUnit) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.cardMonthly = cardMonthly;
    this.cardYearly = cardYearly;
    this.heroSection = heroSection;
    this.ivBack = ivBack;
    this.reviewsContainer = reviewsContainer;
    this.scrollView = scrollView;
    this.tvBadge = tvBadge;
    this.tvFree = tvFree;
    this.tvHeroTitle = tvHeroTitle;
    this.tvMonthlyLabel = tvMonthlyLabel;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvMonthlyUnit = tvMonthlyUnit;
    this.tvPolicy = tvPolicy;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvTrialInfo = tvTrialInfo;
    this.tvYearlyLabel = tvYearlyLabel;
    this.tvYearlyPrice = tvYearlyPrice;
    this.tvYearlyPriceSub = tvYearlyPriceSub;
    this.tvYearlyUnit = tvYearlyUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root directly; no lookup is repeated after bind.
    return rootView;
  }

  @NonNull
  public static ActivitySubscribePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps layout params from parent without attaching.
    // addView below attaches the root only when asked, and throws NullPointerException if asked
    // with a null parent.
    View root = inflater.inflate(LayoutIds.activity_subscribe_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribePageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Up to twenty-one lookups run in the order below. A miss stops the search immediately, so
    // later ids are neither checked nor reported.
    missingId: {
      id = ResourceIds.btn_subscribe;
      AppRoundTextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = ResourceIds.card_monthly;
      ConstraintLayout cardMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthly == null) {
        break missingId;
      }

      id = ResourceIds.card_yearly;
      ConstraintLayout cardYearly = ViewBindings.findChildViewById(rootView, id);
      if (cardYearly == null) {
        break missingId;
      }

      // The assignment performs an unchecked cast of the lookup result, so a non-LinearLayout with
      // this id fails here instead of reaching the break.
      id = ResourceIds.hero_section;
      LinearLayout heroSection = ViewBindings.findChildViewById(rootView, id);
      if (heroSection == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.reviews_container;
      LinearLayout reviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContainer == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = ResourceIds.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = ResourceIds.tv_hero_title;
      TextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_monthly_label;
      TextView tvMonthlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_monthly_price;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = ResourceIds.tv_monthly_unit;
      TextView tvMonthlyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyUnit == null) {
        break missingId;
      }

      id = ResourceIds.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = ResourceIds.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = ResourceIds.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = ResourceIds.tv_trial_info;
      TextView tvTrialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialInfo == null) {
        break missingId;
      }

      id = ResourceIds.tv_yearly_label;
      TextView tvYearlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_yearly_price;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = ResourceIds.tv_yearly_price_sub;
      TextView tvYearlyPriceSub = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPriceSub == null) {
        break missingId;
      }

      id = ResourceIds.tv_yearly_unit;
      TextView tvYearlyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyUnit == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new ActivitySubscribePageBinding((ConstraintLayout) rootView, btnSubscribe, cardMonthly,
          cardYearly, heroSection, ivBack, reviewsContainer, scrollView, tvBadge, tvFree,
          tvHeroTitle, tvMonthlyLabel, tvMonthlyPrice, tvMonthlyUnit, tvPolicy, tvPrivacy,
          tvRestore, tvTrialInfo, tvYearlyLabel, tvYearlyPrice, tvYearlyPriceSub, tvYearlyUnit);
    }
    // id is the last value assigned before the break. If all twenty earlier views are found and
    // tv_yearly_unit is not, the message ends with package:id/tv_yearly_unit. If btn_subscribe is
    // missing, no other lookup ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
