/*
 * Holds typed references to the four image views of the bless_dialog layout under a
 * ConstraintLayout root. The IDs and field types match BlessAnimViewBinding, but this class
 * inflates bless_dialog, so the two bind different layouts. bind finds each image by ID and throws
 * on the first one missing.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class BlessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAmen;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHands;

  @NonNull
  public final ImageView ivStar;

  private BlessDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAmen,
      @NonNull ImageView ivBg, @NonNull ImageView ivHands, @NonNull ImageView ivStar) {
    this.rootView = rootView;
    this.ivAmen = ivAmen;
    this.ivBg = ivBg;
    this.ivHands = ivHands;
    this.ivStar = ivStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.bless_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlessDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_amen, iv_bg, iv_hands, iv_star, and a break leaves id at the one
    // just searched; if iv_bg and iv_star are both absent, only iv_bg is reported.
    missingId: {
      id = ResourceIds.iv_amen;
      ImageView ivAmen = ViewBindings.findChildViewById(rootView, id);
      if (ivAmen == null) {
        break missingId;
      }

      id = ResourceIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_hands;
      ImageView ivHands = ViewBindings.findChildViewById(rootView, id);
      if (ivHands == null) {
        break missingId;
      }

      id = ResourceIds.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // images were found.
      return new BlessDialogBinding((ConstraintLayout) rootView, ivAmen, ivBg, ivHands, ivStar);
    }
    // Turns the ID left by the failed step into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
