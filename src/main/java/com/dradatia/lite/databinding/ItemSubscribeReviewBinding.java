/*
 * Binds the subscribe review item layout: a LinearLayout root with a LinearLayout stars container
 * and two TextViews. Either inflate overload inflates the layout and calls bind. bind looks up the
 * three children by resource ID and throws with the name of the first one missing; otherwise it
 * casts the root and builds the binding.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

/** View binding for layout {@code LayoutIds.item_subscribe_review}. */
public final class ItemSubscribeReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container is bound; any views inside it are not fields here and must be reached
   * through it.
   */
  @NonNull
  public final LinearLayout starsContainer;

  @NonNull
  public final TextView tvReviewAuthor;

  @NonNull
  public final TextView tvReviewText;

  private ItemSubscribeReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout starsContainer, @NonNull TextView tvReviewAuthor,
      @NonNull TextView tvReviewText) {
    this.rootView = rootView;
    this.starsContainer = starsContainer;
    this.tvReviewAuthor = tvReviewAuthor;
    this.tvReviewText = tvReviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for LayoutParams but the inflater does not attach, so bind receives the
    // item root; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.item_subscribe_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With starsContainer found but tv_review_author absent, the break leaves id at
    // tv_review_author and tv_review_text is never looked up.
    missingId: {
      id = ResourceIds.starsContainer;
      LinearLayout starsContainer = ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_review_author;
      TextView tvReviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAuthor == null) {
        break missingId;
      }

      id = ResourceIds.tv_review_text;
      TextView tvReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      return new ItemSubscribeReviewBinding((LinearLayout) rootView, starsContainer, tvReviewAuthor,
          tvReviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
