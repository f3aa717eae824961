/*
 * Wraps the slide animation layout, exposing its single finger image alongside the FrameLayout
 * root. The inflate overloads build the layout and pass its root to bind. bind finds the finger
 * image by ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class AnimSlideLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view this binding exposes; bind requires it to be present under the iv_finger
   * ID.
   */
  @NonNull
  public final ImageView ivFinger;

  private AnimSlideLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFinger) {
    this.rootView = rootView;
    this.ivFinger = ivFinger;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimSlideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimSlideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root; attaching to the
    // parent is done separately.
    View root = inflater.inflate(LayoutIds.anim_slide_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimSlideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      // Casting the root requires it to be a FrameLayout.
      return new AnimSlideLayoutBinding((FrameLayout) rootView, ivFinger);
    }
    // With only one lookup, this path is reached only when iv_finger is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
