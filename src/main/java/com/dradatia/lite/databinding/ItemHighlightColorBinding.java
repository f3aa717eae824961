/*
 * Binds a layout whose root is a RelativeLayout and exposes two children, a RoundConstraintLayout
 * and an ImageView. Both inflate overloads end in bind, which looks up the two ids in order and
 * throws a NullPointerException naming the first one missing; otherwise it casts the root and
 * builds the instance.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemHighlightColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundConstraintLayout clColorBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private so every instance comes from bind with both children already found; fields are set
   * once.
   */
  private ItemHighlightColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundConstraintLayout clColorBg, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.clColorBg = clColorBg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false hands bind the layout root instead of the parent; if attachToParent is
    // true the root is added to parent afterwards, and a null parent then throws.
    View root = inflater.inflate(LayoutIds.itemHighlightColor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightColorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // clColorBg is looked up before ivClose, so when both are absent only clColorBg is reported,
    // because the first break leaves id holding its id.
    missingId: {
      id = ResourceIds.clColorBg;
      RoundConstraintLayout clColorBg = ViewBindings.findChildViewById(rootView, id);
      if (clColorBg == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemHighlightColorBinding((RelativeLayout) rootView, clColorBg, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
