/*
 * Binds a list-item layout with a LinearLayout root to eleven child views: the question, its index
 * badge, the chosen and correct answers with their icons, a divider line, an explanation and two
 * further text views. inflate inflates the layout detached, optionally attaches it to the parent,
 * and passes the root to bind. bind checks the IDs one after another and throws a
 * NullPointerException naming the first view it cannot find, so a returned binding never holds a
 * null field. Because each call to bind performs these lookups once, reusing the binding avoids
 * searching the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;

/**
 * Instances come only from inflate or bind. The fields are final references into the view tree
 * passed to bind.
 */
public final class QuizStudyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCorrectAnswer;

  @NonNull
  public final ImageView ivYourAnswer;

  /**
   * Declared as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View lineYourAnswer;

  @NonNull
  public final ConstraintLayout llCorrect;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final RoundTextView tvIndex;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvYourAnswer;

  private QuizStudyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCorrectAnswer, @NonNull ImageView ivYourAnswer,
      @NonNull View lineYourAnswer, @NonNull ConstraintLayout llCorrect, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView tvCorrectAnswer, @NonNull TextView tvExplain,
      @NonNull RoundTextView tvIndex, @NonNull TextView tvQuestion,
      @NonNull TextView tvYourAnswer) {
    this.rootView = rootView;
    this.ivCorrectAnswer = ivCorrectAnswer;
    this.ivYourAnswer = ivYourAnswer;
    this.lineYourAnswer = lineYourAnswer;
    this.llCorrect = llCorrect;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvExplain = tvExplain;
    this.tvIndex = tvIndex;
    this.tvQuestion = tvQuestion;
    this.tvYourAnswer = tvYourAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizStudyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizStudyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when requested. attachToParent set to true
    // with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.quizStudyItemView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizStudyItemViewBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it identifies the missing
    // view.
    int id;
    // Labeled block: any null lookup jumps past the return to the error path below.
    missingId: {
      id = ResourceIds.ivCorrectAnswer;
      ImageView ivCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectAnswer == null) {
        break missingId;
      }

      id = ResourceIds.ivYourAnswer;
      ImageView ivYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivYourAnswer == null) {
        break missingId;
      }

      id = ResourceIds.lineYourAnswer;
      // findChildViewById searches the descendants of rootView. A view with this ID elsewhere in
      // the activity does not count.
      View lineYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lineYourAnswer == null) {
        break missingId;
      }

      id = ResourceIds.llCorrect;
      ConstraintLayout llCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llCorrect == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = ResourceIds.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = ResourceIds.tvIndex;
      RoundTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = ResourceIds.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ResourceIds.tvYourAnswer;
      TextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new QuizStudyItemViewBinding((LinearLayout) rootView, ivCorrectAnswer, ivYourAnswer,
          lineYourAnswer, llCorrect, textView, textView1, tvCorrectAnswer, tvExplain, tvIndex,
          tvQuestion, tvYourAnswer);
    }
    // For example, if tvExplain is absent, the seven checks before it pass, id is left at
    // ResourceIds.tvExplain, and the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
