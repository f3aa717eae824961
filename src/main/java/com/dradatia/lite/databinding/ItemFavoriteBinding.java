/*
 * Binds a layout whose root is a ConstraintLayout and exposes six children: a FrameLayout, a plain
 * View, an ImageView and three TextViews. Both inflate overloads end in bind, which resolves the
 * children by id in a fixed order and builds the instance only when all six are found. The first
 * missing id stops binding with a NullPointerException that carries its resource name.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnFavorite;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvVerseText;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null; the
   * fields are final and set once.
   */
  private ItemFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnFavorite,
      @NonNull View divider, @NonNull ImageView ivFavorite, @NonNull TextView tvDate,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvVerseText) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.divider = divider;
    this.ivFavorite = ivFavorite;
    this.tvDate = tvDate;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvVerseText = tvVerseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind; when attachToParent is true the
    // root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.itemFavorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if btnFavorite and
    // divider are found but ivFavorite is not, id holds ResourceIds.ivFavorite at the break, so
    // the message names that view and tvDate onward are never checked.
    missingId: {
      id = ResourceIds.btnFavorite;
      FrameLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = ResourceIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ResourceIds.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseText;
      TextView tvVerseText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass; a root of another
      // type throws ClassCastException.
      return new ItemFavoriteBinding((ConstraintLayout) rootView, btnFavorite, divider, ivFavorite,
          tvDate, tvHeaderTitle, tvVerseText);
    }
    // Runs only on a failed lookup; the resource name makes the exception message readable instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
