/*
 * Holds a typed reference to the single review text of the billing_review_item_view layout under a
 * FrameLayout root. Each inflate overload builds the tree and calls bind, which finds tv_review by
 * ID and throws if it is missing.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class BillingReviewItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvReview;

  private BillingReviewItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingReviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.billing_review_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingReviewItemViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the missing-ID error can only name tv_review.
    missingId: {
      id = ResourceIds.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after tv_review was
      // found.
      return new BillingReviewItemViewBinding((FrameLayout) rootView, tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
