/*
 * Binds the highlights layout LayoutIds.activityHighlights to typed fields. inflate builds the
 * tree and passes it to bind, which resolves thirteen child views by id in a fixed order and
 * stores them, with the root, through the private constructor. Each filter view is a separate
 * required lookup, so bind fails if any one of them is missing from the layout. The first lookup
 * that returns null stops the sequence and raises an exception naming that view's resource. Fields
 * are final and point into the tree the binding was created from.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ActivityHighlightsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGoToBible;

  @NonNull
  public final LinearLayout emptyState;

  /**
   * filterAll, filterCream, filterRose, filterSage and filterSky are all typed as FrameLayout and
   * are looked up independently of each other.
   */
  @NonNull
  public final FrameLayout filterAll;

  @NonNull
  public final FrameLayout filterCream;

  @NonNull
  public final FrameLayout filterRose;

  @NonNull
  public final FrameLayout filterSage;

  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final FrameLayout filterSky;

  @NonNull
  public final LinearLayout filterTabs;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final RecyclerView rvHighlights;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all thirteen references have been checked for
   * null.
   */
  private ActivityHighlightsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnGoToBible, @NonNull LinearLayout emptyState,
      @NonNull FrameLayout filterAll, @NonNull FrameLayout filterCream,
      @NonNull FrameLayout filterRose, @NonNull FrameLayout filterSage,
      @NonNull HorizontalScrollView filterScrollView, @NonNull FrameLayout filterSky,
      @NonNull LinearLayout filterTabs, @NonNull ConstraintLayout navBar,
      @NonNull RecyclerView rvHighlights, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoToBible = btnGoToBible;
    this.emptyState = emptyState;
    this.filterAll = filterAll;
    this.filterCream = filterCream;
    this.filterRose = filterRose;
    this.filterSage = filterSage;
    this.filterScrollView = filterScrollView;
    this.filterSky = filterSky;
    this.filterTabs = filterTabs;
    this.navBar = navBar;
    this.rvHighlights = rvHighlights;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params and the returned root is
    // the layout's own top view.
    View root = inflater.inflate(LayoutIds.activityHighlights, parent, false);
    // addView is called on parent, so parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHighlightsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its resource id.
    int id;
    // id is reassigned before each of the thirteen lookups, so when a break happens it names the
    // view that was not found.
    missingId: {
      id = ResourceIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btnGoToBible;
      TextView btnGoToBible = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToBible == null) {
        break missingId;
      }

      id = ResourceIds.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // Example: if filterAll is absent, the three earlier lookups succeed, this one returns null
      // with id equal to ResourceIds.filterAll, and the later filter views are never looked up.
      id = ResourceIds.filterAll;
      FrameLayout filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = ResourceIds.filterCream;
      FrameLayout filterCream = ViewBindings.findChildViewById(rootView, id);
      if (filterCream == null) {
        break missingId;
      }

      id = ResourceIds.filterRose;
      FrameLayout filterRose = ViewBindings.findChildViewById(rootView, id);
      if (filterRose == null) {
        break missingId;
      }

      id = ResourceIds.filterSage;
      FrameLayout filterSage = ViewBindings.findChildViewById(rootView, id);
      if (filterSage == null) {
        break missingId;
      }

      // filterScrollView is typed as a HorizontalScrollView, so a view with this id of another
      // class fails the assignment with ClassCastException.
      id = ResourceIds.filterScrollView;
      HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = ResourceIds.filterSky;
      FrameLayout filterSky = ViewBindings.findChildViewById(rootView, id);
      if (filterSky == null) {
        break missingId;
      }

      id = ResourceIds.filterTabs;
      LinearLayout filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      id = ResourceIds.navBar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.rvHighlights;
      RecyclerView rvHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlights == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ActivityHighlightsBinding((ConstraintLayout) rootView, btnBack, btnGoToBible,
          emptyState, filterAll, filterCream, filterRose, filterSage, filterScrollView, filterSky,
          filterTabs, navBar, rvHighlights, tvTitle);
    }
    // Converts the failing id into its package:type/entry name; an id unknown to these resources
    // throws NotFoundException instead.
    String missingId =
        rootView.getResources().getResourceName(id);
    // Callers therefore receive either a binding with all thirteen views set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
