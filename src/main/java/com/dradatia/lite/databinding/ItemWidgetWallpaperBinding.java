/*
 * Gives typed access to the item_widget_wallpaper layout: a root FrameLayout holding an
 * ImageFilterView and a plain View found by id. inflate builds the tree and calls bind. bind finds
 * iv_wallpaper and then selected_border, and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ItemWidgetWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivWallpaper;

  @NonNull
  public final View selectedBorder;

  private ItemWidgetWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ivWallpaper, @NonNull View selectedBorder) {
    this.rootView = rootView;
    this.ivWallpaper = ivWallpaper;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.item_widget_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetWallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.iv_wallpaper;
      // The generic lookup result is assigned to ImageFilterView, so a view of another class under
      // this id throws ClassCastException instead of taking the missing-id path.
      ImageFilterView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = ResourceIds.selected_border;
      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      View selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout or this cast throws.
      return new ItemWidgetWallpaperBinding((FrameLayout) rootView, ivWallpaper, selectedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
