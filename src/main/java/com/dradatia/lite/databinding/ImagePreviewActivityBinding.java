/*
 * Inflates the image_preview_activity layout, whose root is a RelativeLayout, and binds three
 * required descendants: an EasePhotoView, an ImageView and a ProgressBar. A caller either inflates
 * a fresh hierarchy or passes an existing one to bind. bind returns only when all three views are
 * found, and otherwise throws NullPointerException naming the missing id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.libbase.photoview.EasePhotoView;

/**
 * 图片预览页ViewBinding类.
 */
public final class ImagePreviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasePhotoView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbLoadLocal;

  private ImagePreviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EasePhotoView image, @NonNull ImageView ivBack,
      @NonNull ProgressBar pbLoadLocal) {
    this.rootView = rootView;
    this.image = image;
    this.ivBack = ivBack;
    this.pbLoadLocal = pbLoadLocal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML produce no layout parameters,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToRoot false keeps the inflated root as
    // the return value. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, ivBack, pbLoadLocal. The first null result ends the block
    // with id still set to that view's resource id.
    missingId: {
      id = ResourceIds.image;
      EasePhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.pbLoadLocal;
      ProgressBar pbLoadLocal = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadLocal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ImagePreviewActivityBinding((RelativeLayout) rootView, image, ivBack,
          pbLoadLocal);
    }
    // Reached only through a break; the package-qualified name is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
