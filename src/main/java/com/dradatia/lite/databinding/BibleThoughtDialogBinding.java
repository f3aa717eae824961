/*
 * Holds typed references to the close icon, content container and two text views of the
 * bible_thought_dialog layout, so callers need not look each view up by ID. Both inflate overloads
 * build the view tree and pass it to bind, which finds each required child by ID and throws on the
 * first one that is absent. The root FrameLayout is kept twice, privately as the root and publicly
 * as flThought.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;

public final class BibleThoughtDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flThought;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llThoughtContent;

  @NonNull
  public final AppTextView tvDialogContent;

  @NonNull
  public final AppTextView tvDialogTitle;

  private BibleThoughtDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flThought, @NonNull ImageView ivClose,
      @NonNull LinearLayout llThoughtContent, @NonNull AppTextView tvDialogContent,
      @NonNull AppTextView tvDialogTitle) {
    this.rootView = rootView;
    // flThought is the same object as rootView, because bind casts the root itself instead of
    // searching for a child.
    this.flThought = flThought;
    this.ivClose = ivClose;
    this.llThoughtContent = llThoughtContent;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleThoughtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleThoughtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the parent only supplies layout
    // params to the root and addView below does the attaching; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.bible_thought_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleThoughtDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; e.g. if iv_close is found but ll_thought_content is not, the exception names
    // ll_thought_content.
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout flThought = (FrameLayout) rootView;

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ll_thought_content;
      LinearLayout llThoughtContent = ViewBindings.findChildViewById(rootView, id);
      if (llThoughtContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_content;
      AppTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_title;
      AppTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new BibleThoughtDialogBinding((FrameLayout) rootView, flThought, ivClose,
          llThoughtContent, tvDialogContent, tvDialogTitle);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
