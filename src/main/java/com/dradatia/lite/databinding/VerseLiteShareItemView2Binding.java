package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Same views and types as VerseLiteShareItemView1Binding, but tied to the second share layout.
 * Each class inflates only its own layout id, so the two are not interchangeable.
 */
public final class VerseLiteShareItemView2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llUserLayer;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareFrom;

  private VerseLiteShareItemView2Binding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ImageView ivContent,
      @NonNull LinearLayout llUserLayer, @NonNull TextView tvShareContent,
      @NonNull TextView tvShareFrom) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.ivContent = ivContent;
    this.llUserLayer = llUserLayer;
    this.tvShareContent = tvShareContent;
    this.tvShareFrom = tvShareFrom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseLiteShareItemView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseLiteShareItemView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent, which still
    // supplies layout params. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(LayoutIds.verseLiteShareItemView2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseLiteShareItemView2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, which alone is reported.
      id = ResourceIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ResourceIds.llUserLayer;
      LinearLayout llUserLayer = ViewBindings.findChildViewById(rootView, id);
      if (llUserLayer == null) {
        break missingId;
      }

      id = ResourceIds.tvShareContent;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = ResourceIds.tvShareFrom;
      TextView tvShareFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new VerseLiteShareItemView2Binding((FrameLayout) rootView, cardView, imageView,
          ivContent, llUserLayer, tvShareContent, tvShareFrom);
    }
    // id still holds the lookup that failed, since each break follows its assignment directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
