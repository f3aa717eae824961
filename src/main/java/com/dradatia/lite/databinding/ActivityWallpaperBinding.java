/*
 * Wraps the wallpaper list layout in one object that holds typed references to its back button,
 * navigation bar, recycler view and title. Both inflate overloads build the layout and pass its
 * root to bind, which looks up each child by ID in a fixed order. bind throws on the first ID it
 * cannot find, so a caller either gets a binding with every field set or gets an exception.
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

public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final TextView tvTitle;

  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout navBar, @NonNull RecyclerView rvWallpapers,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.navBar = navBar;
    this.rvWallpapers = rvWallpapers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflating with true would
    // return the parent rather than the layout root, and bind needs the root; the parent is still
    // used to build layout params.
    View root = inflater.inflate(LayoutIds.activity_wallpaper, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break out of the labelled block it still holds
    // the ID of the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.nav_bar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.rv_wallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWallpaperBinding((ConstraintLayout) rootView, btnBack, navBar,
          rvWallpapers, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
