/*
 * Binds the first pray result fragment's layout, rooted at a ConstraintLayout, to typed view
 * references. The flow matches the activity's view binding: inflate without attaching, optionally
 * addView, then bind. bind looks up each required view by id in a fixed order, from the two Lottie
 * animations through view_bg, and throws a NullPointerException naming the resource of the first
 * absent one. The private constructor therefore only ever receives non-null views.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.dradatia.lite.widget.scrolltext.NumberTextView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

/**
 * Final; instances exist only through bind, which guarantees that every field is non-null.
 */
public final class PrayResultFragment1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animGold;

  @NonNull
  public final LottieAnimationView animStar;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final RoundLinearLayout llGold;

  @NonNull
  public final RoundLinearLayout llList;

  @NonNull
  public final RecyclerView rvListWeek;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundTextView tvContinue;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldTip;

  @NonNull
  public final NumberTextView tvPrayDay;

  /**
   * A plain View, the only field not typed to a specific widget; bind still requires it.
   */
  @NonNull
  public final View viewBg;

  private PrayResultFragment1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animGold, @NonNull LottieAnimationView animStar,
      @NonNull ImageView ivLight, @NonNull RoundLinearLayout llGold,
      @NonNull RoundLinearLayout llList, @NonNull RecyclerView rvListWeek,
      @NonNull TextView textView, @NonNull RoundTextView tvContinue, @NonNull TextView tvGold,
      @NonNull TextView tvGoldTip, @NonNull NumberTextView tvPrayDay, @NonNull View viewBg) {
    this.rootView = rootView;
    this.animGold = animGold;
    this.animStar = animStar;
    this.ivLight = ivLight;
    this.llGold = llGold;
    this.llList = llList;
    this.rvListWeek = rvListWeek;
    this.textView = textView;
    this.tvContinue = tvContinue;
    this.tvGold = tvGold;
    this.tvGoldTip = tvGoldTip;
    this.tvPrayDay = tvPrayDay;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayResultFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayResultFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the optional addView below is the only place the root
    // joins the parent.
    View root = inflater.inflate(LayoutIds.pray_result_fragment1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayResultFragment1Binding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the error after the block names the first missing view.
    int id;
    // Example: if anim_gold is found but anim_star is not, the break leaves id set to
    // ResourceIds.anim_star, and the later views are never looked up.
    missingId: {
      id = ResourceIds.anim_gold;
      LottieAnimationView animGold = ViewBindings.findChildViewById(rootView, id);
      if (animGold == null) {
        break missingId;
      }

      id = ResourceIds.anim_star;
      LottieAnimationView animStar = ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      id = ResourceIds.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = ResourceIds.ll_gold;
      RoundLinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = ResourceIds.ll_list;
      RoundLinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = ResourceIds.rv_list_week;
      RecyclerView rvListWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvListWeek == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tv_continue;
      RoundTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = ResourceIds.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = ResourceIds.tv_gold_tip;
      TextView tvGoldTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTip == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayDay;
      NumberTextView tvPrayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayDay == null) {
        break missingId;
      }

      id = ResourceIds.view_bg;
      // Lookups search only below the root's children, so view_bg must be a descendant, not the
      // root itself.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's root type; a root of another
      // type throws ClassCastException.
      return new PrayResultFragment1Binding((ConstraintLayout) rootView, animGold, animStar,
          ivLight, llGold, llList, rvListWeek, textView, tvContinue, tvGold, tvGoldTip, tvPrayDay,
          viewBg);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException here rather than a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
