/*
 * Holds the views of the mark-read dialog layout, whose root is a RoundConstraintLayout. It
 * exposes a progress container and progress view, two plain text views, cancel and next controls,
 * and the reading and total chapter labels. The inflate overloads inflate without attaching,
 * attach only when asked, then call bind. bind looks up all eight children in a fixed order and
 * returns a binding only when every one is present; otherwise it throws an exception naming the
 * first missing id.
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

import resources.ResourceLayouts;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.HorizontalProgressView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;

public final class BibleMarkReadDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final HorizontalProgressView readingProgressView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RoundTextView tvNext;

  @NonNull
  public final TextView tvReadingChapter;

  @NonNull
  public final TextView tvTotalChapter;

  /**
   * The constructor is private, so instances only come from bind, which supplies all eight views
   * after finding each one.
   */
  private BibleMarkReadDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull HorizontalProgressView readingProgressView,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView tvCancel,
      @NonNull RoundTextView tvNext, @NonNull TextView tvReadingChapter,
      @NonNull TextView tvTotalChapter) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.readingProgressView = readingProgressView;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvReadingChapter = tvReadingChapter;
    this.tvTotalChapter = tvTotalChapter;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleMarkReadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleMarkReadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand so that both cases end in bind;
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(ResourceLayouts.bible_mark_read_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleMarkReadDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = ResourceIds.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = ResourceIds.reading_progress_view;
      HorizontalProgressView readingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (readingProgressView == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several views are missing; cl_progress is
      // checked first and tv_total_chapter last.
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

      id = ResourceIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_next;
      // findChildViewById is generic, so a view under tv_next that is not a RoundTextView fails
      // with ClassCastException at this assignment rather than returning null.
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = ResourceIds.tv_reading_chapter;
      TextView tvReadingChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingChapter == null) {
        break missingId;
      }

      id = ResourceIds.tv_total_chapter;
      TextView tvTotalChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChapter == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RoundConstraintLayout.
      return new BibleMarkReadDialogBinding((RoundConstraintLayout) rootView, clProgress,
          readingProgressView, textView, textView1, tvCancel, tvNext, tvReadingChapter,
          tvTotalChapter);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
