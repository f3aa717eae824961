/*
 * Binds twelve required views of the streak layout to typed fields on a ConstraintLayout root.
 * inflate creates the tree from the activity_streak layout and delegates to bind. bind walks the
 * ids in a fixed order, assigning each to id before its lookup, and either constructs the binding
 * from all results or throws NullPointerException with the name of the first id that has no
 * matching descendant. After construction, the binding's fields never change.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityStreakBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final ImageView decoImage;

  @NonNull
  public final FrameLayout heroSection;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final RecyclerView rvStreakEntries;

  @NonNull
  public final RecyclerView rvWeekStrip;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvHeroTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout weekStripWrap;

  /**
   * Reachable only from bind once all twelve lookups have produced views. No instance can have a
   * null field.
   */
  private ActivityStreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBack,
      @NonNull ImageView btnCalendar, @NonNull ImageView decoImage,
      @NonNull FrameLayout heroSection, @NonNull ConstraintLayout navBar,
      @NonNull RecyclerView rvStreakEntries, @NonNull RecyclerView rvWeekStrip,
      @NonNull View shadow, @NonNull TextView tvHeroTitle, @NonNull TextView tvTitle,
      @NonNull FrameLayout weekStripWrap) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnCalendar = btnCalendar;
    this.decoImage = decoImage;
    this.heroSection = heroSection;
    this.navBar = navBar;
    this.rvStreakEntries = rvStreakEntries;
    this.rvWeekStrip = rvWeekStrip;
    this.shadow = shadow;
    this.tvHeroTitle = tvHeroTitle;
    this.tvTitle = tvTitle;
    this.weekStripWrap = weekStripWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToParent is always passed
    // as false to the inflater. The manual addView below attaches the root, and it dereferences
    // parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreakBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the declared order, so when several views are absent, only the earliest in
    // this sequence is reported.
    missingId: {
      id = ResourceIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The quiz study binding also looks up btn_back and nav_bar. Each lookup searches only
      // beneath the root passed in, so the two bindings do not interfere.
      id = ResourceIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btn_calendar;
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = ResourceIds.deco_image;
      ImageView decoImage = ViewBindings.findChildViewById(rootView, id);
      if (decoImage == null) {
        break missingId;
      }

      // The subscribe page binding reads hero_section as a LinearLayout, but here it must be a
      // FrameLayout. The assignment casts the result, so a view of another class throws
      // ClassCastException.
      id = ResourceIds.hero_section;
      FrameLayout heroSection = ViewBindings.findChildViewById(rootView, id);
      if (heroSection == null) {
        break missingId;
      }

      id = ResourceIds.nav_bar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.rv_streak_entries;
      RecyclerView rvStreakEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvStreakEntries == null) {
        break missingId;
      }

      id = ResourceIds.rv_week_strip;
      RecyclerView rvWeekStrip = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekStrip == null) {
        break missingId;
      }

      // Typed as plain View, so this check only requires that some descendant carries the shadow
      // id.
      id = ResourceIds.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ResourceIds.tv_hero_title;
      TextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.week_strip_wrap;
      FrameLayout weekStripWrap = ViewBindings.findChildViewById(rootView, id);
      if (weekStripWrap == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup has succeeded, and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityStreakBinding((ConstraintLayout) rootView, appBarLayout, btnBack,
          btnCalendar, decoImage, heroSection, navBar, rvStreakEntries, rvWeekStrip, shadow,
          tvHeroTitle, tvTitle, weekStripWrap);
    }
    // For example, when app_bar_layout through rv_week_strip are all present but shadow is
    // missing, the loop broke with id equal to ResourceIds.shadow. The message then ends with that
    // resource's package:id/shadow name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
