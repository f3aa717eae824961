/*
 * Binds the daily quiz screen's layout to typed view fields. inflate loads the layout and hands
 * its root to bind. bind looks up fourteen required child views by id and passes them, with the
 * root cast to NestedScrollView, to the private constructor. Callers reach views through the
 * public final fields and the root through getRoot. A missing child makes bind throw a
 * NullPointerException naming that id, so a binding object exists only when every field holds a
 * view.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.anim.QuizPuzzleShrinkView;
import com.flyco.roundview.RoundFrameLayout;
import com.google.android.ads.nativetemplates.RoundTextView;

public final class MainQuizDailyFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * NestedScrollView so callers can use scroll methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundFrameLayout flCover;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageFilterView ivQuizBg;

  @NonNull
  public final ImageFilterView ivQuizBorder;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llPuzzleContent;

  @NonNull
  public final QuizPuzzleShrinkView shrinkView4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final AppTextView tvFrom;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final RoundTextView tvStart;

  @NonNull
  public final AppTextView tvVerse;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored unchanged in the field of the same name.
   */
  private MainQuizDailyFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundFrameLayout flCover, @NonNull ImageView ivHistory,
      @NonNull ImageFilterView ivQuizBg, @NonNull ImageFilterView ivQuizBorder,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout llPuzzleContent,
      @NonNull QuizPuzzleShrinkView shrinkView4, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView tvDay, @NonNull AppTextView tvFrom,
      @NonNull TextView tvMonth, @NonNull RoundTextView tvStart, @NonNull AppTextView tvVerse) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivHistory = ivHistory;
    this.ivQuizBg = ivQuizBg;
    this.ivQuizBorder = ivQuizBorder;
    this.llContent = llContent;
    this.llPuzzleContent = llPuzzleContent;
    this.shrinkView4 = shrinkView4;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvDay = tvDay;
    this.tvFrom = tvFrom;
    this.tvMonth = tvMonth;
    this.tvStart = tvStart;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when the target parent is known.
   */
  @NonNull
  public static MainQuizDailyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced by addView, so it must not be null in that
   * case.
   */
  @NonNull
  public static MainQuizDailyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout root itself rather than the
    // parent, which bind needs; parent, if given, only supplies layout params, and attaching is
    // done by hand just below.
    View root = inflater.inflate(ResourceLayouts.main_quiz_daily_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout edit that drops or renames a required id surfaces here as an exception rather than
    // as a null field later.
    return bind(root);
  }

  /**
   * Works on any already-inflated view with this layout; rootView must be a NestedScrollView, or
   * the cast at the end throws ClassCastException even when every child is found.
   */
  @NonNull
  public static MainQuizDailyFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Ids are checked in field order and the first null stops the search, so only one missing id
    // is reported even if several are absent; if iv_history is absent, id still holds iv_history
    // when the block is left.
    missingId: {
      id = ResourceIds.fl_cover;
      // The lookup searches the views below rootView, and the generic return is cast to the
      // declared type, so a view with this id but of another class fails with ClassCastException
      // rather than returning null.
      RoundFrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = ResourceIds.iv_quiz_bg;
      ImageFilterView ivQuizBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_quiz_border;
      ImageFilterView ivQuizBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBorder == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_puzzle_content;
      ConstraintLayout llPuzzleContent = ViewBindings.findChildViewById(rootView, id);
      if (llPuzzleContent == null) {
        break missingId;
      }

      id = ResourceIds.shrink_view4;
      QuizPuzzleShrinkView shrinkView4 = ViewBindings.findChildViewById(rootView, id);
      if (shrinkView4 == null) {
        break missingId;
      }

      id = ResourceIds.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = ResourceIds.tv_from;
      AppTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // tv_start is resolved only inside this layout's own tree, so the same id used by another
      // layout does not clash with it.
      id = ResourceIds.tv_start;
      RoundTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse;
      AppTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      return new MainQuizDailyFragmentBinding((NestedScrollView) rootView, flCover, ivHistory,
          ivQuizBg, ivQuizBorder, llContent, llPuzzleContent, shrinkView4, textView, textView1,
          tvDay, tvFrom, tvMonth, tvStart, tvVerse);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
