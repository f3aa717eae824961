/*
 * Gives typed, final references to the sixteen views of the main_home_pre_dialog layout, whose
 * root is a LinearLayout. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only when all
 * sixteen were found. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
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

import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.google.android.ads.nativetemplates.RoundTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is a view found directly by id under the root; none is wrapped in a nested binding.
 */
public final class MainHomePreDialogBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; callers get it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Typed as MaterialButton, so the layout view with id ivClose must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton ivClose;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final ImageView ivPraySuccess;

  @NonNull
  public final ImageView ivVerseTime;

  @NonNull
  public final ConstraintLayout llVerseContent;

  @NonNull
  public final RoundConstraintLayout llVerseContent1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundTextView tvAmen;

  @NonNull
  public final RoundTextView tvNightTip;

  @NonNull
  public final AppTextView tvVerseContent;

  @NonNull
  public final AppTextView tvVerseContent1;

  @NonNull
  public final AppTextView tvVerseFrom;

  @NonNull
  public final TextView tvVerseFrom1;

  @NonNull
  public final AppTextView tvVerseTitle;

  /**
   * Assigns without checks; bind is the only caller and has already rejected any null lookup.
   */
  private MainHomePreDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLike,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton ivClose,
      @NonNull ShapeableImageView ivContent, @NonNull ImageView ivPraySuccess,
      @NonNull ImageView ivVerseTime, @NonNull ConstraintLayout llVerseContent,
      @NonNull RoundConstraintLayout llVerseContent1, @NonNull TextView textView,
      @NonNull RoundTextView tvAmen, @NonNull RoundTextView tvNightTip,
      @NonNull AppTextView tvVerseContent, @NonNull AppTextView tvVerseContent1,
      @NonNull AppTextView tvVerseFrom, @NonNull TextView tvVerseFrom1,
      @NonNull AppTextView tvVerseTitle) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivPraySuccess = ivPraySuccess;
    this.ivVerseTime = ivVerseTime;
    this.llVerseContent = llVerseContent;
    this.llVerseContent1 = llVerseContent1;
    this.textView = textView;
    this.tvAmen = tvAmen;
    this.tvNightTip = tvNightTip;
    this.tvVerseContent = tvVerseContent;
    this.tvVerseContent1 = tvVerseContent1;
    this.tvVerseFrom = tvVerseFrom;
    this.tvVerseFrom1 = tvVerseFrom1;
    this.tvVerseTitle = tvVerseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomePreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomePreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent, and bind
    // is handed the view it expects. Attaching happens in the next step.
    View root = inflater.inflate(LayoutIds.main_home_pre_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Attaching happens before binding, so a failed lookup still leaves the layout added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view and searches its descendants. A view found under one of these ids but of
   * another class fails at its typed assignment with ClassCastException, not with the
   * NullPointerException at the end.
   */
  @NonNull
  public static MainHomePreDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the failing id in it. For example,
      // if ivContent is missing, btnLike, btnShare and ivClose were found and are dropped, and id
      // is ResourceIds.ivContent when the block is left.
      id = ResourceIds.btnLike;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = ResourceIds.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      MaterialButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivContent;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ResourceIds.ivPraySuccess;
      ImageView ivPraySuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPraySuccess == null) {
        break missingId;
      }

      id = ResourceIds.ivVerseTime;
      ImageView ivVerseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivVerseTime == null) {
        break missingId;
      }

      id = ResourceIds.llVerseContent;
      ConstraintLayout llVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (llVerseContent == null) {
        break missingId;
      }

      id = ResourceIds.llVerseContent1;
      RoundConstraintLayout llVerseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llVerseContent1 == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvAmen;
      RoundTextView tvAmen = ViewBindings.findChildViewById(rootView, id);
      if (tvAmen == null) {
        break missingId;
      }

      id = ResourceIds.tvNightTip;
      RoundTextView tvNightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNightTip == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseContent;
      AppTextView tvVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseContent == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseContent1;
      AppTextView tvVerseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseContent1 == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseFrom;
      AppTextView tvVerseFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseFrom == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseFrom1;
      TextView tvVerseFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseFrom1 == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseTitle;
      AppTextView tvVerseTitle = ViewBindings.findChildViewById(rootView, id);
      // This is the sixteenth and last lookup; any missing id after the first absent one is never
      // checked, so only one name is ever reported.
      if (tvVerseTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a layout whose root is not a
      // LinearLayout throws ClassCastException at this point.
      return new MainHomePreDialogBinding((LinearLayout) rootView, btnLike, btnShare, ivClose,
          ivContent, ivPraySuccess, ivVerseTime, llVerseContent, llVerseContent1, textView, tvAmen,
          tvNightTip, tvVerseContent, tvVerseContent1, tvVerseFrom, tvVerseFrom1, tvVerseTitle);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the message
    // names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
