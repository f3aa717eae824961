/*
 * Binds the task list dialog layout, a ConstraintLayout root whose twenty-one required children
 * include a ConstraintLayout Group, two ImaginaryLineView instances, and five
 * RoundConstraintLayout rows with five check images numbered 1 to 5. inflate loads the layout and
 * hands its root to bind. bind resolves every child id in field order and passes the views to the
 * private constructor. A missing id makes bind throw a NullPointerException naming it, so an
 * instance always has all twenty-one fields set.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.ImaginaryLineView;
import com.dradatia.lite.widget.RoundConstraintLayout;

public final class MainTaskListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility and elevation to the views it
   * references, so changing groupQuiz changes several views at once.
   */
  @NonNull
  public final Group groupQuiz;

  /**
   * The five check images and five task rows are separate fields with numeric suffixes; no array
   * or list holds them, so code that treats them as a set must name each one.
   */
  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivCheck3;

  @NonNull
  public final ImageView ivCheck4;

  @NonNull
  public final ImageView ivCheck5;

  @NonNull
  public final ImageView ivTaskCount;

  @NonNull
  public final ImaginaryLineView lineBless;

  @NonNull
  public final ImaginaryLineView lineQuiz;

  /**
   * ll_task1 and tv_title are also bound by the next-task dialog binding with the same types; each
   * binding resolves them only inside its own root, so the two never share views.
   */
  @NonNull
  public final RoundConstraintLayout llTask1;

  @NonNull
  public final RoundConstraintLayout llTask2;

  @NonNull
  public final RoundConstraintLayout llTask3;

  @NonNull
  public final RoundConstraintLayout llTask4;

  @NonNull
  public final RoundConstraintLayout llTask5;

  @NonNull
  public final TextView tvBless;

  @NonNull
  public final TextView tvDevotion;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPastor;

  @NonNull
  public final TextView tvQuiz;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerse;

  /**
   * There are twenty-two parameters with the root first; the order must match bind's call exactly,
   * since many share the type ImageView, TextView or RoundConstraintLayout and a swap would
   * compile while binding the wrong view.
   */
  private MainTaskListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupQuiz,
      @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2, @NonNull ImageView ivCheck3,
      @NonNull ImageView ivCheck4, @NonNull ImageView ivCheck5, @NonNull ImageView ivTaskCount,
      @NonNull ImaginaryLineView lineBless, @NonNull ImaginaryLineView lineQuiz,
      @NonNull RoundConstraintLayout llTask1, @NonNull RoundConstraintLayout llTask2,
      @NonNull RoundConstraintLayout llTask3, @NonNull RoundConstraintLayout llTask4,
      @NonNull RoundConstraintLayout llTask5, @NonNull TextView tvBless,
      @NonNull TextView tvDevotion, @NonNull TextView tvFinish, @NonNull TextView tvPastor,
      @NonNull TextView tvQuiz, @NonNull TextView tvTitle, @NonNull TextView tvVerse) {
    this.rootView = rootView;
    this.groupQuiz = groupQuiz;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.ivCheck5 = ivCheck5;
    this.ivTaskCount = ivTaskCount;
    this.lineBless = lineBless;
    this.lineQuiz = lineQuiz;
    this.llTask1 = llTask1;
    this.llTask2 = llTask2;
    this.llTask3 = llTask3;
    this.llTask4 = llTask4;
    this.llTask5 = llTask5;
    this.tvBless = tvBless;
    this.tvDevotion = tvDevotion;
    this.tvFinish = tvFinish;
    this.tvPastor = tvPastor;
    this.tvQuiz = tvQuiz;
    this.tvTitle = tvTitle;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTaskListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTaskListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root instead of the parent; the parent, if
    // any, only shapes the layout params until addView runs.
    View root = inflater.inflate(ResourceLayouts.main_task_list_dialog, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTaskListDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // All twenty-one lookups run in field order; if only tv_verse is missing, the twenty earlier
    // views are found and then discarded before the exception names tv_verse.
    missingId: {
      id = ResourceIds.group_quiz;
      // A Group is itself a View subclass, so the same id lookup finds it; a different view class
      // under group_quiz would fail the implicit cast with ClassCastException.
      Group groupQuiz = ViewBindings.findChildViewById(rootView, id);
      if (groupQuiz == null) {
        break missingId;
      }

      id = ResourceIds.iv_check1;
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_check2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_check3;
      ImageView ivCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck3 == null) {
        break missingId;
      }

      id = ResourceIds.iv_check4;
      ImageView ivCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck4 == null) {
        break missingId;
      }

      id = ResourceIds.iv_check5;
      ImageView ivCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck5 == null) {
        break missingId;
      }

      id = ResourceIds.iv_task_count;
      ImageView ivTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCount == null) {
        break missingId;
      }

      id = ResourceIds.line_bless;
      // Declared as the project's ImaginaryLineView, so the layout must use that class under
      // line_bless; the same rule holds for line_quiz below.
      ImaginaryLineView lineBless = ViewBindings.findChildViewById(rootView, id);
      if (lineBless == null) {
        break missingId;
      }

      id = ResourceIds.line_quiz;
      ImaginaryLineView lineQuiz = ViewBindings.findChildViewById(rootView, id);
      if (lineQuiz == null) {
        break missingId;
      }

      id = ResourceIds.ll_task1;
      RoundConstraintLayout llTask1 = ViewBindings.findChildViewById(rootView, id);
      if (llTask1 == null) {
        break missingId;
      }

      id = ResourceIds.ll_task2;
      RoundConstraintLayout llTask2 = ViewBindings.findChildViewById(rootView, id);
      if (llTask2 == null) {
        break missingId;
      }

      id = ResourceIds.ll_task3;
      RoundConstraintLayout llTask3 = ViewBindings.findChildViewById(rootView, id);
      if (llTask3 == null) {
        break missingId;
      }

      id = ResourceIds.ll_task4;
      RoundConstraintLayout llTask4 = ViewBindings.findChildViewById(rootView, id);
      if (llTask4 == null) {
        break missingId;
      }

      id = ResourceIds.ll_task5;
      RoundConstraintLayout llTask5 = ViewBindings.findChildViewById(rootView, id);
      if (llTask5 == null) {
        break missingId;
      }

      id = ResourceIds.tv_bless;
      TextView tvBless = ViewBindings.findChildViewById(rootView, id);
      if (tvBless == null) {
        break missingId;
      }

      id = ResourceIds.tv_devotion;
      TextView tvDevotion = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotion == null) {
        break missingId;
      }

      id = ResourceIds.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = ResourceIds.tv_pastor;
      TextView tvPastor = ViewBindings.findChildViewById(rootView, id);
      if (tvPastor == null) {
        break missingId;
      }

      id = ResourceIds.tv_quiz;
      TextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; each child passed here was checked non-null above,
      // matching the @NonNull fields.
      return new MainTaskListDialogBinding((ConstraintLayout) rootView, groupQuiz, ivCheck1,
          ivCheck2, ivCheck3, ivCheck4, ivCheck5, ivTaskCount, lineBless, lineQuiz, llTask1,
          llTask2, llTask3, llTask4, llTask5, tvBless, tvDevotion, tvFinish, tvPastor, tvQuiz,
          tvTitle, tvVerse);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
