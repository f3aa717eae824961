/*
 * Gives typed access to the views of the item_widget_preview_small_truth layout: its root
 * FrameLayout and four children found by id. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each child in a fixed order and creates the instance only after
 * every lookup succeeds, so a finished binding never holds a null field. A layout missing any
 * child gets a NullPointerException naming that id, never a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ItemWidgetPreviewSmallTruthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final TextView tvWidgetRef;

  @NonNull
  public final TextView tvWidgetText;

  private ItemWidgetPreviewSmallTruthBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardContainer, @NonNull ImageView ivCardBg,
      @NonNull TextView tvWidgetRef, @NonNull TextView tvWidgetText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivCardBg = ivCardBg;
    this.tvWidgetRef = tvWidgetRef;
    this.tvWidgetText = tvWidgetText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetPreviewSmallTruthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetPreviewSmallTruthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets parent supply layout params, while
    // attaching stays with the check below; calling with attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_widget_preview_small_truth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetPreviewSmallTruthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when both card_container and tv_widget_text are absent, the
      // error names card_container.
      id = ResourceIds.card_container;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ResourceIds.iv_card_bg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = ResourceIds.tv_widget_ref;
      TextView tvWidgetRef = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRef == null) {
        break missingId;
      }

      id = ResourceIds.tv_widget_text;
      TextView tvWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // FrameLayout, even when every child was found.
      return new ItemWidgetPreviewSmallTruthBinding((FrameLayout) rootView, cardContainer, ivCardBg,
          tvWidgetRef, tvWidgetText);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
