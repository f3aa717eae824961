/*
 * Binds the main_home_fragment1 layout, whose root must be a ConstraintLayout, to five typed child
 * fields. inflate builds the tree and passes its root to bind, which looks the children up by id
 * in a fixed order and only then calls the private constructor. The first absent id ends binding
 * with a NullPointerException that names it, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppSlidingTabLayout;
import com.flyco.roundview.RoundLinearLayout;

public final class MainHomeFragment1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so any other root type
   * fails with ClassCastException, and only after all five lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemoveAd;

  @NonNull
  public final RoundLinearLayout llMood;

  @NonNull
  public final AppSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final ViewPager2 viewPager;

  private MainHomeFragment1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemoveAd, @NonNull RoundLinearLayout llMood,
      @NonNull AppSlidingTabLayout tabLayout, @NonNull TextView tvMood,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivRemoveAd = ivRemoveAd;
    this.llMood = llMood;
    this.tabLayout = tabLayout;
    this.tvMood = tvMood;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root for bind; parent, if given, only
    // shapes layout params, and attaching happens on the next lines.
    View root = inflater.inflate(LayoutIds.main_home_fragment1, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragment1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    // For example, if iv_remove_ad and ll_mood exist but tab_layout does not, id holds tab_layout
    // at the break, and tv_mood and view_pager are never searched.
    missingId: {
      id = ResourceIds.iv_remove_ad;
      // The found view is returned as the declared type, so one of another type under this id
      // fails here with ClassCastException instead of the missing-view error.
      ImageView ivRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAd == null) {
        break missingId;
      }

      id = ResourceIds.ll_mood;
      RoundLinearLayout llMood = ViewBindings.findChildViewById(rootView, id);
      if (llMood == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout;
      AppSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_mood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainHomeFragment1Binding((ConstraintLayout) rootView, ivRemoveAd, llMood,
          tabLayout, tvMood, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
