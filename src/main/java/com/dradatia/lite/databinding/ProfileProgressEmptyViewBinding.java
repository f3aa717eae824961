/*
 * Binds the LayoutIds.profileProgressEmptyView layout to an object holding its ConstraintLayout
 * root, one ImageView and two TextViews. inflate creates the tree and passes it to bind, which can
 * also be called on an existing tree. bind returns only when all three children are found, and
 * otherwise throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ProfileProgressEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  private ProfileProgressEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileProgressEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileProgressEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView runs by hand, so both inflate overloads share one path into
    // bind. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.profileProgressEmptyView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileProgressEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With imageView present but textView missing, id equals ResourceIds.textView when the break
      // fires. textView1 is never searched, and the error names textView's resource.
      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Any other root type passes the lookups but
      // throws ClassCastException on this cast.
      return new ProfileProgressEmptyViewBinding((ConstraintLayout) rootView, imageView, textView,
          textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
