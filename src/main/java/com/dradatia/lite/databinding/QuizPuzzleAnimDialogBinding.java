/*
 * Holds typed references to the eleven child views of the quiz puzzle animation dialog layout,
 * whose root is a RelativeLayout. Among them are flCover, the ImageFilterView fields ivQuizBg and
 * ivQuizBorder, the QuizPuzzleShrinkView shrinkView4, and the AppTextView fields tvFrom and
 * tvVerse. Callers get an instance through inflate, which inflates the layout and passes the root
 * to bind, or by calling bind on a view they inflated themselves. bind looks up each child by id
 * in a fixed order and constructs the binding only when all eleven are present. The first absent
 * view ends the search and is named in a NullPointerException.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.anim.QuizPuzzleShrinkView;
import com.flyco.roundview.RoundFrameLayout;
import com.google.android.ads.nativetemplates.RoundTextView;

public final class QuizPuzzleAnimDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the root typed as a
   * RelativeLayout.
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
  public final QuizPuzzleShrinkView shrinkView4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundTextView tvAction;

  @NonNull
  public final AppTextView tvFrom;

  @NonNull
  public final AppTextView tvVerse;

  /**
   * Private. Its only caller is bind, which passes views it has just found and checked for null.
   */
  private QuizPuzzleAnimDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundFrameLayout flCover, @NonNull ImageView imageView,
      @NonNull ImageFilterView ivClose, @NonNull ImageFilterView ivQuizBg,
      @NonNull ImageFilterView ivQuizBorder, @NonNull ConstraintLayout llPuzzleContent,
      @NonNull QuizPuzzleShrinkView shrinkView4, @NonNull TextView textView,
      @NonNull RoundTextView tvAction, @NonNull AppTextView tvFrom, @NonNull AppTextView tvVerse) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.ivQuizBg = ivQuizBg;
    this.ivQuizBorder = ivQuizBorder;
    this.llPuzzleContent = llPuzzleContent;
    this.shrinkView4 = shrinkView4;
    this.textView = textView;
    this.tvAction = tvAction;
    this.tvFrom = tvFrom;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizPuzzleAnimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizPuzzleAnimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attachment happens by
    // hand below, and when attachToParent is true a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.quiz_puzzle_anim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizPuzzleAnimDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break it holds the view that failed. For
    // example, if flCover through ivQuizBorder are found but llPuzzleContent is not, id holds
    // ResourceIds.llPuzzleContent, and the remaining five views are never looked up.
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
      // findChildViewById is generic, so a view of a class other than ConstraintLayout under this
      // id fails with ClassCastException at this assignment instead of returning null.
      ConstraintLayout llPuzzleContent = ViewBindings.findChildViewById(rootView, id);
      if (llPuzzleContent == null) {
        break missingId;
      }

      id = ResourceIds.shrinkView4;
      QuizPuzzleShrinkView shrinkView4 = ViewBindings.findChildViewById(rootView, id);
      if (shrinkView4 == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvAction;
      RoundTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ResourceIds.tvFrom;
      AppTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.tvVerse;
      AppTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new QuizPuzzleAnimDialogBinding((RelativeLayout) rootView, flCover, imageView, ivClose,
          ivQuizBg, ivQuizBorder, llPuzzleContent, shrinkView4, textView, tvAction, tvFrom,
          tvVerse);
    }
    // Converts the failing id to its package:type/name resource name for the message.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Once it is present, a later one in the order can
    // still fail the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
