/*
 * Binds the layout LayoutIds.LAYOUT_VERSE_SHARE_NOTE_ITEM_VIEW to typed final fields. The inflate
 * overloads inflate that layout, attach it to the parent only on request, and then call bind. bind
 * finds seven child views in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * FrameLayout.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class VerseShareNoteItemViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final RoundLinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llLayer;

  @NonNull
  public final AppTextView tvFrom;

  @NonNull
  public final AppTextView tvNote;

  @NonNull
  public final AppTextView tvVerse;

  @NonNull
  public final RoundFrameLayout viewLine;

  /**
   * Private, so only bind constructs instances, after each of the seven lookups returned a
   * non-null view.
   */
  private VerseShareNoteItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivContent, @NonNull RoundLinearLayout llBottom,
      @NonNull ConstraintLayout llLayer, @NonNull AppTextView tvFrom, @NonNull AppTextView tvNote,
      @NonNull AppTextView tvVerse, @NonNull RoundFrameLayout viewLine) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llBottom = llBottom;
    this.llLayer = llLayer;
    this.tvFrom = tvFrom;
    this.tvNote = tvNote;
    this.tvVerse = tvVerse;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseShareNoteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseShareNoteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root parent-suited layout params;
    // attachment happens in the addView below.
    View root = inflater.inflate(LayoutIds.LAYOUT_VERSE_SHARE_NOTE_ITEM_VIEW, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseShareNoteItemViewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being sought, so a break leaves it pointing at the missing one.
    int id;
    missingId: {
      id = ResourceIds.IV_CONTENT;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ResourceIds.RB_BOTTOM;
      // llBottom is looked up under ResourceIds.RB_BOTTOM; the field name does not follow that
      // constant.
      RoundLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ResourceIds.LL_LAYER;
      ConstraintLayout llLayer = ViewBindings.findChildViewById(rootView, id);
      if (llLayer == null) {
        break missingId;
      }

      id = ResourceIds.TV_FROM;
      AppTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.TV_NOTE;
      // tvNote is typed AppTextView here, so a child with this id of another view type throws
      // ClassCastException at this assignment.
      AppTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = ResourceIds.TV_VERSE;
      AppTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = ResourceIds.VIEW_LINE;
      RoundFrameLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every child lookup
      // has passed.
      return new VerseShareNoteItemViewBinding((FrameLayout) rootView, ivContent, llBottom, llLayer,
          tvFrom, tvNote, tvVerse, viewLine);
    }
    // getResourceName turns the remembered numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
