/*
 * Binds one inflated task-list layout to typed references: a ConstraintLayout root and eighteen
 * child views, namely a quiz Group, five check ImageViews, two ImaginaryLineViews, five
 * RoundConstraintLayout task rows and five TextViews. Both inflate overloads end in bind. bind
 * finds each child by resource id in a fixed order and then either builds the binding or throws on
 * the first child that is absent. Callers reach the root through getRoot and the children through
 * the public final fields.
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

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.ImaginaryLineView;
import com.dradatia.lite.widget.RoundConstraintLayout;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * binding exists.
 */
public final class TaskListViewBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the view it was given to that class; getRoot hands
   * it back with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupQuiz;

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
  public final ImaginaryLineView lineBless;

  @NonNull
  public final ImaginaryLineView lineQuiz;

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
  public final TextView tvPastor;

  @NonNull
  public final TextView tvQuiz;

  @NonNull
  public final TextView tvVerse;

  /**
   * Only stores its arguments; every lookup and null check has already happened in bind before
   * this runs.
   */
  private TaskListViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupQuiz,
      @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2, @NonNull ImageView ivCheck3,
      @NonNull ImageView ivCheck4, @NonNull ImageView ivCheck5, @NonNull ImaginaryLineView lineBless,
      @NonNull ImaginaryLineView lineQuiz, @NonNull RoundConstraintLayout llTask1,
      @NonNull RoundConstraintLayout llTask2, @NonNull RoundConstraintLayout llTask3,
      @NonNull RoundConstraintLayout llTask4, @NonNull RoundConstraintLayout llTask5,
      @NonNull TextView tvBless, @NonNull TextView tvDevotion, @NonNull TextView tvPastor,
      @NonNull TextView tvQuiz, @NonNull TextView tvVerse) {
    this.rootView = rootView;
    this.groupQuiz = groupQuiz;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.ivCheck5 = ivCheck5;
    this.lineBless = lineBless;
    this.lineQuiz = lineQuiz;
    this.llTask1 = llTask1;
    this.llTask2 = llTask2;
    this.llTask3 = llTask3;
    this.llTask4 = llTask4;
    this.llTask5 = llTask5;
    this.tvBless = tvBless;
    this.tvDevotion = tvDevotion;
    this.tvPastor = tvPastor;
    this.tvQuiz = tvQuiz;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a root with no parent, so no layout params from a container are applied and nothing is
   * attached.
   */
  @NonNull
  public static TaskListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params and attaching is left to addView
    // below; a true attachToParent with a null parent makes that addView throw
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.task_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Fails with NullPointerException for a missing child or with ClassCastException if the root is
   * not a ConstraintLayout; child lookups come first, so a missing child is reported ahead of a
   * wrong root class.
   */
  @NonNull
  public static TaskListViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this block, skips the return and lands on the throw below; control returns
    // from inside the block only when all eighteen lookups succeed.
    missingId: {
      id = ResourceIds.group_quiz;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at the assignment instead of yielding null.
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

      // Example: if iv_check3 is absent, group_quiz, iv_check1 and iv_check2 are found, id becomes
      // iv_check3, this check breaks out, the message names iv_check3, and iv_check4 onward are
      // never looked up.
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

      id = ResourceIds.line_bless;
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

      id = ResourceIds.tv_verse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // The root cast is the last step, so it runs only once all eighteen children were found.
      return new TaskListViewBinding((ConstraintLayout) rootView, groupQuiz, ivCheck1, ivCheck2,
          ivCheck3, ivCheck4, ivCheck5, lineBless, lineQuiz, llTask1, llTask2, llTask3, llTask4,
          llTask5, tvBless, tvDevotion, tvPastor, tvQuiz, tvVerse);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
