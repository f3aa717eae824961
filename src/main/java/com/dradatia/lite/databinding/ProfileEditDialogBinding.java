/*
 * Wraps the profile_edit_dialog layout, rooted at a RoundConstraintLayout, and exposes seven
 * descendant views as typed final fields, among them an ImageFilterView and a Layer helper.
 * inflate loads the layout and hands the root to bind. bind looks up each view in a fixed order
 * and calls the private constructor only when all are present; the first missing id ends bind with
 * a NullPointerException naming it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundLinearLayout;

public final class ProfileEditDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageFilterView ivHead;

  /**
   * Layer is a ConstraintLayout helper that groups other views, yet it is a view with its own id,
   * so bind requires it like any other child.
   */
  @NonNull
  public final Layer layerName;

  @NonNull
  public final RoundLinearLayout llGoogleLogin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvUserName;

  private ProfileEditDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivEdit, @NonNull ImageFilterView ivHead,
      @NonNull Layer layerName, @NonNull RoundLinearLayout llGoogleLogin, @NonNull TextView textView,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.layerName = layerName;
    this.llGoogleLogin = llGoogleLogin;
    this.textView = textView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that the
    // returned root is this layout's, which bind then searches.
    View root = inflater.inflate(LayoutIds.profile_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RoundConstraintLayout, and only the cast at construction checks this, after
   * all seven lookups.
   */
  @NonNull
  public static ProfileEditDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; the failing id is reported below.
    int id;
    missingId: {
      // imageView is looked up first, so it is the one named in the error whenever it is missing,
      // whatever else is missing too.
      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = ResourceIds.ivHead;
      ImageFilterView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.layerName;
      Layer layerName = ViewBindings.findChildViewById(rootView, id);
      if (layerName == null) {
        break missingId;
      }

      id = ResourceIds.llGoogleLogin;
      RoundLinearLayout llGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleLogin == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ProfileEditDialogBinding((RoundConstraintLayout) rootView, imageView, ivEdit,
          ivHead, layerName, llGoogleLogin, textView, tvUserName);
    }
    // id holds the failing lookup's id; getResourceName gives its package:type/entry name, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
