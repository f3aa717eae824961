/*
 * Binds the favorites layout LayoutIds.activityFavorite to typed fields. inflate builds the view
 * tree and passes it to bind, which resolves six child views by id in a fixed order and stores
 * them, with the root, through the private constructor. The first lookup that returns null stops
 * the sequence, and its resource name goes into the thrown exception. The fields are final, so a
 * binding stays tied to the tree it was made from.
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

public final class ActivityFavoriteBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final TextView tvStatsCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it has checked each argument for
   * null.
   */
  private ActivityFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout emptyState, @NonNull ConstraintLayout navBar,
      @NonNull RecyclerView rvFavorites, @NonNull TextView tvStatsCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyState = emptyState;
    this.navBar = navBar;
    this.rvFavorites = rvFavorites;
    this.tvStatsCount = tvStatsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params; attaching is
    // done by the check below.
    View root = inflater.inflate(LayoutIds.activityFavorite, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its resource id.
    int id;
    // id is updated before every lookup, so at a break it holds the id of the absent view.
    missingId: {
      id = ResourceIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = ResourceIds.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      // Example: if every view up to rvFavorites is found but tvStatsCount is not, id is
      // ResourceIds.tvStatsCount at the break, and the exception names that resource.
      id = ResourceIds.tvStatsCount;
      TextView tvStatsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsCount == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityFavoriteBinding((ConstraintLayout) rootView, btnBack, emptyState, navBar,
          rvFavorites, tvStatsCount, tvTitle);
    }
    // getResourceName turns the integer id into a readable name and throws NotFoundException if
    // the id is unknown.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
