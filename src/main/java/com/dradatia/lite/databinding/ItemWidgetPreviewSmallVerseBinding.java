/*
 * Gives typed access to the views of the item_widget_preview_small_verse layout: a root
 * FrameLayout plus card_container, iv_card_bg and tv_widget_text. It has no reference text view.
 * inflate creates the tree and delegates to bind, which checks the three children in order and
 * builds the instance only when all exist. The first absent child ends the search with a
 * NullPointerException carrying its resource name.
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

public final class ItemWidgetPreviewSmallVerseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final TextView tvWidgetText;

  private ItemWidgetPreviewSmallVerseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardContainer, @NonNull ImageView ivCardBg,
      @NonNull TextView tvWidgetText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivCardBg = ivCardBg;
    this.tvWidgetText = tvWidgetText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetPreviewSmallVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetPreviewSmallVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params, and the explicit
    // addView below does the attaching only when asked, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.item_widget_preview_small_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetPreviewSmallVerseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so after a break, id identifies the one view
      // that returned null.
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

      id = ResourceIds.tv_widget_text;
      TextView tvWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetText == null) {
        break missingId;
      }

      // Casting rootView here means a non-FrameLayout root fails with ClassCastException rather
      // than the missing-view message.
      return new ItemWidgetPreviewSmallVerseBinding((FrameLayout) rootView, cardContainer, ivCardBg,
          tvWidgetText);
    }
    // getResourceName yields the full package:type/entry name used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
