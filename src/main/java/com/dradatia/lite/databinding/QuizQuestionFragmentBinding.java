/*
 * Binds a layout with a LinearLayout root to its answer list, question text and question index
 * views. inflate inflates the layout detached, optionally attaches it, and passes the root to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first one that
 * is absent, so every field of a returned instance is non-null.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;

public final class QuizQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final RoundTextView tvQuestionIndex;

  private QuizQuestionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvQuestion,
      @NonNull RoundTextView tvQuestionIndex) {
    this.rootView = rootView;
    this.rvAnswer = rvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvQuestionIndex = tvQuestionIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(LayoutIds.quizQuestionFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizQuestionFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID of the view being checked so the error after the block names the missing one.
    int id;
    missingId: {
      id = ResourceIds.rvAnswer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = ResourceIds.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ResourceIds.tvQuestionIndex;
      RoundTextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new QuizQuestionFragmentBinding((LinearLayout) rootView, rvAnswer, tvQuestion,
          tvQuestionIndex);
    }
    // For example, if tvQuestion is missing, rvAnswer passes, id is left at
    // ResourceIds.tvQuestion, and the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
