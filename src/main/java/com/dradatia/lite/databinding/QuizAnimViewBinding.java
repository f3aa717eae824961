/*
 * Holds typed references to the four image views of the quiz animation layout, whose root is a
 * ConstraintLayout. Callers either use an inflate overload, which inflates the layout and then
 * calls bind, or call bind on a view they inflated themselves. bind looks up each child by id and
 * builds an instance only when all four are found. Otherwise it throws and names the first view it
 * could not find. The fields are final and set once in the private constructor, so an instance
 * stays tied to one inflated tree.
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

public final class QuizAnimViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHands;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivStar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private QuizAnimViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivHands, @NonNull ImageView ivLight, @NonNull ImageView ivStar) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHands = ivHands;
    this.ivLight = ivLight;
    this.ivStar = ivStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it only to build layout
    // params and does not attach the view. Attaching is done by hand below, so when attachToParent
    // is true the parent must not be null or addView throws.
    View root = inflater.inflate(LayoutIds.quiz_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizAnimViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and the block is left,
    // id still holds the view that failed. Checks run in field order, so only the first absent
    // view is reported.
    missingId: {
      id = ResourceIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ResourceIds.ivHands;
      ImageView ivHands = ViewBindings.findChildViewById(rootView, id);
      if (ivHands == null) {
        break missingId;
      }

      id = ResourceIds.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = ResourceIds.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException.
      return new QuizAnimViewBinding((ConstraintLayout) rootView, ivBg, ivHands, ivLight, ivStar);
    }
    // Turns the numeric id into its package:type/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
