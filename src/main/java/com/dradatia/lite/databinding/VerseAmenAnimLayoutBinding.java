/*
 * Binds an inflated layout that holds a Lottie animation view, a plain background View and a
 * TextView under a ConstraintLayout root. The inflate overloads feed bind, which finds the three
 * children by id in order. If one is missing, bind throws NullPointerException naming the first
 * absent one.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public final class VerseAmenAnimLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is exposed; the binding starts and configures no animation.
   */
  @NonNull
  public final LottieAnimationView animView;

  /**
   * Typed as View, so a view of any class under bg_view satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView tvContent;

  private VerseAmenAnimLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull View bgView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.animView = animView;
    this.bgView = bgView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseAmenAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseAmenAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(LayoutIds.verse_amen_anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseAmenAnimLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // Example: with anim_view present and bg_view absent, id is bg_view when this check breaks,
      // so the exception names bg_view and tv_content is never looked up.
      id = ResourceIds.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // all three children were found.
      return new VerseAmenAnimLayoutBinding((ConstraintLayout) rootView, animView, bgView,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
