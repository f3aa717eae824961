/*
 * Binds the quiz study item layout, a LinearLayout root with eleven required children: three
 * LinearLayouts, a RoundConstraintLayout, an ImageView and six TextViews. Both inflate overloads
 * end in bind. bind resolves each child by resource ID in a fixed order, throws on the first one
 * absent, and only then builds the binding through the private constructor. The fields are final
 * references into the inflated hierarchy, so a binding stays tied to the one root it was made
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

/** View binding for layout {@code LayoutIds.item_quiz_study}. */
public final class ItemQuizStudyBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerGroup;

  @NonNull
  public final LinearLayout correctAnswerRow;

  @NonNull
  public final RoundConstraintLayout explanationCard;

  @NonNull
  public final ImageView ivUserAnswerIcon;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvUserAnswer;

  @NonNull
  public final TextView tvUserAnswerLabel;

  @NonNull
  public final LinearLayout userAnswerRow;

  private ItemQuizStudyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout answerGroup,
      @NonNull LinearLayout correctAnswerRow, @NonNull RoundConstraintLayout explanationCard,
      @NonNull ImageView ivUserAnswerIcon, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvExplanation, @NonNull TextView tvNumber, @NonNull TextView tvQuestion,
      @NonNull TextView tvUserAnswer, @NonNull TextView tvUserAnswerLabel,
      @NonNull LinearLayout userAnswerRow) {
    this.rootView = rootView;
    this.answerGroup = answerGroup;
    this.correctAnswerRow = correctAnswerRow;
    this.explanationCard = explanationCard;
    this.ivUserAnswerIcon = ivUserAnswerIcon;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvExplanation = tvExplanation;
    this.tvNumber = tvNumber;
    this.tvQuestion = tvQuestion;
    this.tvUserAnswer = tvUserAnswer;
    this.tvUserAnswerLabel = tvUserAnswerLabel;
    this.userAnswerRow = userAnswerRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result is detached and its root gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the item's own root, which bind
    // needs, while the parent still supplies LayoutParams. Attaching happens next, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_quiz_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizStudyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of resource name, so when several children are missing the
    // error reports the earliest in this sequence. For instance, if both tv_question and
    // explanation_card are absent, id is explanation_card when the break fires.
    missingId: {
      id = ResourceIds.answer_group;
      LinearLayout answerGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerGroup == null) {
        break missingId;
      }

      id = ResourceIds.correct_answer_row;
      LinearLayout correctAnswerRow = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerRow == null) {
        break missingId;
      }

      id = ResourceIds.explanation_card;
      RoundConstraintLayout explanationCard = ViewBindings.findChildViewById(rootView, id);
      if (explanationCard == null) {
        break missingId;
      }

      id = ResourceIds.iv_user_answer_icon;
      ImageView ivUserAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAnswerIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = ResourceIds.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = ResourceIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ResourceIds.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_answer;
      TextView tvUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswer == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_answer_label;
      TextView tvUserAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswerLabel == null) {
        break missingId;
      }

      id = ResourceIds.user_answer_row;
      LinearLayout userAnswerRow = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerRow == null) {
        break missingId;
      }

      // Casting the root last means a non-LinearLayout root fails with ClassCastException only
      // after all eleven lookups succeed.
      return new ItemQuizStudyBinding((LinearLayout) rootView, answerGroup, correctAnswerRow,
          explanationCard, ivUserAnswerIcon, tvCorrectAnswer, tvExplanation, tvNumber, tvQuestion,
          tvUserAnswer, tvUserAnswerLabel, userAnswerRow);
    }
    // Reached only through a break, so id is the resource that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
