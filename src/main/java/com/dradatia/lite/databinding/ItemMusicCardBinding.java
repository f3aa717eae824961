/*
 * Binds a layout whose root is a ConstraintLayout and exposes nine children, among them two
 * ImageFilterViews, two RoundConstraintLayouts, a ProgressBar, a FrameLayout, an ImageView, a
 * TextView and a plain View. Both inflate overloads end in bind, which resolves each id in a fixed
 * order and calls the private constructor only after all nine are non-null. The first missing id
 * aborts binding with a NullPointerException that carries that view's resource name, so callers
 * never get a binding with a null field.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemMusicCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivBgImage;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final FrameLayout ivVipBadge;

  @NonNull
  public final ImageFilterView lockedOverlay;

  @NonNull
  public final RoundConstraintLayout musicCardContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RoundConstraintLayout playPauseContainer;

  @NonNull
  public final View playingBorder;

  @NonNull
  public final TextView tvMusicNote;

  /**
   * Private so bind is the only caller; every argument has already been checked for null there,
   * and each final field is assigned exactly once.
   */
  private ItemMusicCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivBgImage, @NonNull ImageView ivPlayPause,
      @NonNull FrameLayout ivVipBadge, @NonNull ImageFilterView lockedOverlay,
      @NonNull RoundConstraintLayout musicCardContainer, @NonNull ProgressBar pbLoading,
      @NonNull RoundConstraintLayout playPauseContainer, @NonNull View playingBorder,
      @NonNull TextView tvMusicNote) {
    this.rootView = rootView;
    this.ivBgImage = ivBgImage;
    this.ivPlayPause = ivPlayPause;
    this.ivVipBadge = ivVipBadge;
    this.lockedOverlay = lockedOverlay;
    this.musicCardContainer = musicCardContainer;
    this.pbLoading = pbLoading;
    this.playPauseContainer = playPauseContainer;
    this.playingBorder = playingBorder;
    this.tvMusicNote = tvMusicNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout root's layout attributes get no parent
    // from which to build layout params; prefer the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root rather than the parent, which bind needs;
    // the optional attach happens by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.itemMusicCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each assignment to id comes before its lookup, so at any break id names the view that
    // failed. For example, if the first three views resolve and lockedOverlay does not, the
    // message names lockedOverlay and the five later lookups never run.
    missingId: {
      id = ResourceIds.ivBgImage;
      ImageFilterView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = ResourceIds.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = ResourceIds.ivVipBadge;
      FrameLayout ivVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBadge == null) {
        break missingId;
      }

      id = ResourceIds.lockedOverlay;
      ImageFilterView lockedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockedOverlay == null) {
        break missingId;
      }

      id = ResourceIds.musicCardContainer;
      RoundConstraintLayout musicCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicCardContainer == null) {
        break missingId;
      }

      id = ResourceIds.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = ResourceIds.playPauseContainer;
      RoundConstraintLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = ResourceIds.playingBorder;
      View playingBorder = ViewBindings.findChildViewById(rootView, id);
      if (playingBorder == null) {
        break missingId;
      }

      id = ResourceIds.tvMusicNote;
      TextView tvMusicNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNote == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemMusicCardBinding((ConstraintLayout) rootView, ivBgImage, ivPlayPause,
          ivVipBadge, lockedOverlay, musicCardContainer, pbLoading, playPauseContainer,
          playingBorder, tvMusicNote);
    }
    // Runs only after a break and resolves the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
