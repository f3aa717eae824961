/*
 * Wraps the pre_review_dialog layout, whose root is a RoundConstraintLayout, and exposes its views
 * as typed final fields, including a Flow helper and five separately named rate image views.
 * inflate loads the layout and hands the root to bind. bind takes the root itself as container,
 * then looks up the remaining views in order and builds the binding only when none is missing. A
 * missing id ends bind with a NullPointerException naming it, so no partly filled binding is ever
 * created.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.google.android.ads.nativetemplates.RoundTextView;

public final class PreReviewDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both; changes through
   * either reference act on one view.
   */
  @NonNull
  public final RoundConstraintLayout container;

  /**
   * Flow is a ConstraintLayout helper, but bind looks it up like any other child, so the layout
   * must contain it under this id.
   */
  @NonNull
  public final Flow flowRate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivClose;

  /**
   * The five rate fields are independent references with no array or list tying them together, so
   * code that treats them as a group has to name each one.
   */
  @NonNull
  public final ImageView rate1;

  @NonNull
  public final ImageView rate2;

  @NonNull
  public final ImageView rate3;

  @NonNull
  public final ImageView rate4;

  @NonNull
  public final ImageView rate5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RoundTextView tvFeedback;

  @NonNull
  public final RoundTextView tvRate;

  @NonNull
  public final RoundTextView tvRateGoogle;

  private PreReviewDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull Flow flowRate,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView ivClose,
      @NonNull ImageView rate1, @NonNull ImageView rate2, @NonNull ImageView rate3,
      @NonNull ImageView rate4, @NonNull ImageView rate5, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull RoundTextView tvFeedback, @NonNull RoundTextView tvRate,
      @NonNull RoundTextView tvRateGoogle) {
    this.rootView = rootView;
    this.container = container;
    this.flowRate = flowRate;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.ivClose = ivClose;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvFeedback = tvFeedback;
    this.tvRate = tvRate;
    this.tvRateGoogle = tvRateGoogle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the dialog's root; with attachToParent
    // true the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(LayoutIds.pre_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root's descendants only, which is why the root is not found by id but used
   * directly as container.
   */
  @NonNull
  public static PreReviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; the failing id is reported below.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of another type fails here with
      // ClassCastException instead of the missing-view error below.
      RoundConstraintLayout container = (RoundConstraintLayout) rootView;

      id = ResourceIds.flowRate;
      Flow flowRate = ViewBindings.findChildViewById(rootView, id);
      if (flowRate == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.rate1;
      ImageView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = ResourceIds.rate2;
      ImageView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = ResourceIds.rate3;
      ImageView rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = ResourceIds.rate4;
      ImageView rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = ResourceIds.rate5;
      ImageView rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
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

      id = ResourceIds.tvFeedback;
      RoundTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = ResourceIds.tvRate;
      RoundTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = ResourceIds.tvRateGoogle;
      RoundTextView tvRateGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateGoogle == null) {
        break missingId;
      }

      // rootView and container receive the same view, cast twice to the same type.
      return new PreReviewDialogBinding((RoundConstraintLayout) rootView, container, flowRate,
          imageView, imageView1, ivClose, rate1, rate2, rate3, rate4, rate5, textView, textView1,
          tvFeedback, tvRate, tvRateGoogle);
    }
    // id is the last one tried, the first lookup that returned null; getResourceName formats it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
