/*
 * Binds the small music player layout's views to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind finds each required child by resource ID in a fixed order and builds
 * an instance only if every one is present. The root must be a RelativeLayout, and layoutRoot is
 * that same root rather than a separate child. A missing child stops binding with a
 * NullPointerException naming the first absent ID.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class RemoteViewMusicPlayerSmallBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in layoutRoot too.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three FrameLayouts and the three play ImageViews are looked up separately by their own
   * IDs, so the layout must contain all six.
   */
  @NonNull
  public final FrameLayout buttonPlayLast;

  @NonNull
  public final FrameLayout buttonPlayNext;

  @NonNull
  public final FrameLayout buttonPlayToggle;

  @NonNull
  public final ImageView imageViewAlbum;

  @NonNull
  public final ImageView imageViewPlayLast;

  @NonNull
  public final ImageView imageViewPlayNext;

  @NonNull
  public final ImageView imageViewPlayToggle;

  @NonNull
  public final LinearLayout layoutPlayControls;

  /**
   * Not found by ID: bind fills it by casting the root view itself, so it always refers to the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView textViewArtist;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view passed
   * here was found.
   */
  private RemoteViewMusicPlayerSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonPlayLast, @NonNull FrameLayout buttonPlayNext,
      @NonNull FrameLayout buttonPlayToggle, @NonNull ImageView imageViewAlbum,
      @NonNull ImageView imageViewPlayLast, @NonNull ImageView imageViewPlayNext,
      @NonNull ImageView imageViewPlayToggle, @NonNull LinearLayout layoutPlayControls,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView textViewArtist,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.buttonPlayLast = buttonPlayLast;
    this.buttonPlayNext = buttonPlayNext;
    this.buttonPlayToggle = buttonPlayToggle;
    this.imageViewAlbum = imageViewAlbum;
    this.imageViewPlayLast = imageViewPlayLast;
    this.imageViewPlayNext = imageViewPlayNext;
    this.imageViewPlayToggle = imageViewPlayToggle;
    this.layoutPlayControls = layoutPlayControls;
    this.layoutRoot = layoutRoot;
    this.textViewArtist = textViewArtist;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteViewMusicPlayerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a container, and
    // the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteViewMusicPlayerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so it can build layout
    // params for the root. Attaching here would make inflate return the parent rather than the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(LayoutIds.remoteViewMusicPlayerSmall, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteViewMusicPlayerSmallBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out past the return, and id still holds the ID that
    // was being searched, which the code after the block reports.
    missingId: {
      id = ResourceIds.buttonPlayLast;
      FrameLayout buttonPlayLast = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayLast == null) {
        break missingId;
      }

      id = ResourceIds.buttonPlayNext;
      FrameLayout buttonPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayNext == null) {
        break missingId;
      }

      id = ResourceIds.buttonPlayToggle;
      FrameLayout buttonPlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayToggle == null) {
        break missingId;
      }

      id = ResourceIds.imageViewAlbum;
      ImageView imageViewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlbum == null) {
        break missingId;
      }

      id = ResourceIds.imageViewPlayLast;
      ImageView imageViewPlayLast = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayLast == null) {
        break missingId;
      }

      id = ResourceIds.imageViewPlayNext;
      ImageView imageViewPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayNext == null) {
        break missingId;
      }

      id = ResourceIds.imageViewPlayToggle;
      ImageView imageViewPlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToggle == null) {
        break missingId;
      }

      id = ResourceIds.layoutPlayControls;
      LinearLayout layoutPlayControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayControls == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout; it runs only
      // after the first eight lookups succeed, so a child missing earlier is reported first.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = ResourceIds.textViewArtist;
      TextView textViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtist == null) {
        break missingId;
      }

      id = ResourceIds.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only when all ten ID lookups have found a view.
      return new RemoteViewMusicPlayerSmallBinding((RelativeLayout) rootView, buttonPlayLast,
          buttonPlayNext, buttonPlayToggle, imageViewAlbum, imageViewPlayLast, imageViewPlayNext,
          imageViewPlayToggle, layoutPlayControls, layoutRoot, textViewArtist, textViewName);
    }
    // Turns the numeric ID into its full resource name for the message; an ID unknown to the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
