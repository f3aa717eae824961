/*
 * Holds typed references to the four image views of the bless_anim_view layout under a
 * ConstraintLayout root. Each inflate overload builds the tree and calls bind, which finds each
 * image by ID and throws on the first one missing. BlessDialogBinding uses the same four IDs but
 * inflates a different layout.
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

public final class BlessAnimViewBinding implements ViewBinding {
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

  private BlessAnimViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAmen,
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
  public static BlessAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlessAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params; addView attaches, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.bless_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlessAnimViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it names the first image absent; e.g. if iv_amen
    // and iv_bg are found but iv_hands is not, the message names iv_hands even if iv_star is also
    // absent.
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

      // The root is cast to ConstraintLayout only after all four images are found, so a wrong root
      // type throws ClassCastException here.
      return new BlessAnimViewBinding((ConstraintLayout) rootView, ivAmen, ivBg, ivHands, ivStar);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
