/*
 * Binds the quiz puzzle item layout: a LinearLayout root holding eight required children, namely
 * three ImageViews, a FrameLayout card, a RoundConstraintLayout container and three TextViews. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up each child by resource
 * ID and stops at the first one not found; otherwise it casts the root and fills the final fields.
 * Instances are created only through bind, so every field is non-null once construction succeeds.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

/** View binding for layout {@code LayoutIds.item_quiz_puzzle}. */
public final class ItemQuizPuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView ivQuizBg;

  @NonNull
  public final ImageView ivQuizBorder;

  @NonNull
  public final FrameLayout jigsawCard;

  @NonNull
  public final RoundConstraintLayout jigsawContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvVerse;

  private ItemQuizPuzzleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDownload,
      @NonNull ImageView ivQuizBg, @NonNull ImageView ivQuizBorder, @NonNull FrameLayout jigsawCard,
      @NonNull RoundConstraintLayout jigsawContainer, @NonNull TextView tvDate,
      @NonNull TextView tvFrom, @NonNull TextView tvVerse) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivQuizBg = ivQuizBg;
    this.ivQuizBorder = ivQuizBorder;
    this.jigsawCard = jigsawCard;
    this.jigsawContainer = jigsawContainer;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching LayoutParams for the root.
    // attachToRoot stays false so that inflate returns the item root rather than the parent, and
    // the attach is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.item_quiz_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizPuzzleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call, and id still
    // holds the ID last assigned. For example, if only tv_from is absent, the six lookups before
    // it succeed and the error names tv_from.
    missingId: {
      id = ResourceIds.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = ResourceIds.iv_quiz_bg;
      ImageView ivQuizBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_quiz_border;
      ImageView ivQuizBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBorder == null) {
        break missingId;
      }

      id = ResourceIds.jigsaw_card;
      FrameLayout jigsawCard = ViewBindings.findChildViewById(rootView, id);
      if (jigsawCard == null) {
        break missingId;
      }

      id = ResourceIds.jigsaw_container;
      RoundConstraintLayout jigsawContainer = ViewBindings.findChildViewById(rootView, id);
      if (jigsawContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ResourceIds.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ItemQuizPuzzleBinding((LinearLayout) rootView, btnDownload, ivQuizBg,
          ivQuizBorder, jigsawCard, jigsawContainer, tvDate, tvFrom, tvVerse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
