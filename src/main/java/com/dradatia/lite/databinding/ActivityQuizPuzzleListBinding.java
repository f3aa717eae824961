/*
 * Binds the view tree inflated from LayoutIds.activity_quiz_puzzle_list to ten typed final fields,
 * using the same flow as the other binding. inflate inflates the layout and calls bind, or bind
 * runs directly on an existing tree. bind resolves each id in order and throws a
 * NullPointerException naming the first missing one, so no field is ever null. The root must be a
 * ConstraintLayout, and getRoot returns it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.ShadowView;

public final class ActivityQuizPuzzleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes the root plus ten views in the order bind passes them. The four TextView-or-layout pairs
   * of the same type mean that an argument swap would compile unnoticed.
   */
  private ActivityQuizPuzzleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout emptyState,
      @NonNull ConstraintLayout navBar, @NonNull ShadowView navShadow,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout statsSection, @NonNull TextView tvNavTitle,
      @NonNull TextView tvStatsCount, @NonNull TextView tvStatsLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyState = emptyState;
    this.navBar = navBar;
    this.navShadow = navShadow;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.statsSection = statsSection;
    this.tvNavTitle = tvNavTitle;
    this.tvStatsCount = tvStatsCount;
    this.tvStatsLabel = tvStatsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final ShadowView navShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout statsSection;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvStatsCount;

  @NonNull
  public final TextView tvStatsLabel;

  @NonNull
  public static ActivityQuizPuzzleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizPuzzleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root for bind, not the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.activity_quiz_puzzle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizPuzzleListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The same labelled-block pattern applies: a break leaves id at the failed lookup. For
    // example, if recycler_view is absent, the first four lookups succeed and id holds
    // ResourceIds.recycler_view when the block exits.
    missingId: {
      id = ResourceIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = ResourceIds.nav_bar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.nav_shadow;
      ShadowView navShadow = ViewBindings.findChildViewById(rootView, id);
      if (navShadow == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.stats_section;
      LinearLayout statsSection = ViewBindings.findChildViewById(rootView, id);
      if (statsSection == null) {
        break missingId;
      }

      id = ResourceIds.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_stats_count;
      TextView tvStatsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_stats_label;
      TextView tvStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException, even though all ten lookups succeeded.
      return new ActivityQuizPuzzleListBinding((ConstraintLayout) rootView, btnBack, emptyState,
          navBar, navShadow, recyclerView, scrollView, statsSection, tvNavTitle, tvStatsCount,
          tvStatsLabel);
    }
    // Reached only after a break; the resource name makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
