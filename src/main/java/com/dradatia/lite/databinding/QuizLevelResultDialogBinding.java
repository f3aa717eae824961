/*
 * Holds typed references to the six child views of the quiz level result dialog layout, whose root
 * is a RelativeLayout. They are two ImageViews, an ImageFilterView ivClose, a TextView and the two
 * RoundTextView fields tvAction and tvStudy. The no-parent inflate delegates to the three-argument
 * one, which inflates the layout and calls bind. bind resolves each child by id in declaration
 * order and either builds the instance with all six or throws, naming the first absent view. The
 * references are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;

public final class QuizLevelResultDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageFilterView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundTextView tvAction;

  @NonNull
  public final RoundTextView tvStudy;

  private QuizLevelResultDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageFilterView ivClose, @NonNull ImageView ivContent, @NonNull TextView textView,
      @NonNull RoundTextView tvAction, @NonNull RoundTextView tvStudy) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.textView = textView;
    this.tvAction = tvAction;
    this.tvStudy = tvStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizLevelResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizLevelResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attachment
    // happens below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.quiz_level_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizLevelResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // For example, if imageView and ivClose are found but ivContent is not, id holds
    // ResourceIds.ivContent when the block is left. The exception then names ivContent, and
    // textView, tvAction and tvStudy are never looked up.
    missingId: {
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

      id = ResourceIds.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvAction;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than returning null.
      RoundTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ResourceIds.tvStudy;
      RoundTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new QuizLevelResultDialogBinding((RelativeLayout) rootView, imageView, ivClose,
          ivContent, textView, tvAction, tvStudy);
    }
    // getResourceName turns the numeric id into a readable package:type/name string. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
