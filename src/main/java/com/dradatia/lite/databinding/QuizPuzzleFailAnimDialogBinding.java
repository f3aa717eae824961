/*
 * Binds a layout whose root is a RelativeLayout to ten typed child-view fields, so callers can
 * reach those views without repeated lookups. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then hand the root to bind. bind looks up each required
 * child by resource ID in a fixed order. The first lookup that returns null stops the search and
 * throws a NullPointerException naming that ID, so an instance only exists when every field is
 * non-null. The binding stores nothing but these view references.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.flyco.roundview.RoundFrameLayout;
import com.google.android.ads.nativetemplates.RoundTextView;

/**
 * All fields are public and final and are set once by the private constructor, so instances come
 * only from inflate or bind.
 */
public final class QuizPuzzleFailAnimDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of another type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundFrameLayout flCover;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageFilterView ivClose;

  @NonNull
  public final ImageFilterView ivQuizBg;

  @NonNull
  public final ImageFilterView ivQuizBorder;

  @NonNull
  public final ConstraintLayout llPuzzleContent;

  @NonNull
  public final AppTextView tvFrom;

  @NonNull
  public final RoundTextView tvRetry;

  @NonNull
  public final RoundTextView tvStudy;

  @NonNull
  public final AppTextView tvVerse;

  private QuizPuzzleFailAnimDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundFrameLayout flCover, @NonNull ImageView imageView,
      @NonNull ImageFilterView ivClose, @NonNull ImageFilterView ivQuizBg,
      @NonNull ImageFilterView ivQuizBorder, @NonNull ConstraintLayout llPuzzleContent,
      @NonNull AppTextView tvFrom, @NonNull RoundTextView tvRetry, @NonNull RoundTextView tvStudy,
      @NonNull AppTextView tvVerse) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.ivQuizBg = ivQuizBg;
    this.ivQuizBorder = ivQuizBorder;
    this.llPuzzleContent = llPuzzleContent;
    this.tvFrom = tvFrom;
    this.tvRetry = tvRetry;
    this.tvStudy = tvStudy;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizPuzzleFailAnimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the inflater has no container against which to
    // turn the root's layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizPuzzleFailAnimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here and adds the view afterwards, while still giving the
    // inflater the parent to build matching layout params. If attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.quizPuzzleFailAnimDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizPuzzleFailAnimDialogBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a full pass with
    // every view found reaches the return.
    missingId: {
      id = ResourceIds.flCover;
      RoundFrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageFilterView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivQuizBg;
      ImageFilterView ivQuizBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBg == null) {
        break missingId;
      }

      id = ResourceIds.ivQuizBorder;
      ImageFilterView ivQuizBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBorder == null) {
        break missingId;
      }

      id = ResourceIds.llPuzzleContent;
      ConstraintLayout llPuzzleContent = ViewBindings.findChildViewById(rootView, id);
      if (llPuzzleContent == null) {
        break missingId;
      }

      id = ResourceIds.tvFrom;
      AppTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.tvRetry;
      RoundTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = ResourceIds.tvStudy;
      RoundTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = ResourceIds.tvVerse;
      AppTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, and the argument order must match
      // the constructor's parameter order.
      return new QuizPuzzleFailAnimDialogBinding((RelativeLayout) rootView, flCover, imageView,
          ivClose, ivQuizBg, ivQuizBorder, llPuzzleContent, tvFrom, tvRetry, tvStudy, tvVerse);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, if ivClose is absent, the flCover and imageView checks pass, id is left at
    // ResourceIds.ivClose, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
