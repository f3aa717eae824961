/*
 * Binds the layout LayoutIds.activityBookmarksAi to typed fields. inflate creates the tree and
 * passes it to bind, which finds six child views by id in a fixed order and hands them, with the
 * root, to the private constructor. bind checks that each view exists, not whether it is shown, so
 * emptyState and rvBookmarks must both be in the layout even if only one of them is visible at a
 * time. A lookup returning null ends the search and raises an exception naming that view's
 * resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ActivityBookmarksAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGoToBible;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final RecyclerView rvBookmarks;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null before the
   * references are stored.
   */
  private ActivityBookmarksAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnGoToBible, @NonNull LinearLayout emptyState,
      @NonNull ConstraintLayout navBar, @NonNull RecyclerView rvBookmarks,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoToBible = btnGoToBible;
    this.emptyState = emptyState;
    this.navBar = navBar;
    this.rvBookmarks = rvBookmarks;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root bind received; the child fields are all its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarksAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarksAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout's own top view; attaching is left to
    // the check below.
    View root = inflater.inflate(LayoutIds.activityBookmarksAi, parent, false);
    // parent must not be null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarksAiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its resource id.
    int id;
    // Before each lookup id is set to that view's resource id, so the statement after the block
    // reads the id that failed.
    missingId: {
      id = ResourceIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // btnGoToBible is typed as a TextView, so a view with this id of an unrelated class fails
      // the assignment with ClassCastException.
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

      id = ResourceIds.navBar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.rvBookmarks;
      RecyclerView rvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarks == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups return non-null; the cast needs the top view to be a
      // ConstraintLayout.
      return new ActivityBookmarksAiBinding((ConstraintLayout) rootView, btnBack, btnGoToBible,
          emptyState, navBar, rvBookmarks, tvTitle);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
