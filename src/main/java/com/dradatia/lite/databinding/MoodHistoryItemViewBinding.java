/*
 * Binds the mood history item layout to eight looked-up children, with the root itself exposed as
 * llContent. inflate reads the layout detached, optionally adds it to a parent, and passes the
 * root to bind. MoodActivityBinding and MoodChatLayoutBinding call bind directly on the view they
 * find under their llMoodHistory id. bind looks up each child by id in field order, and the first
 * child not found stops binding with an exception naming its id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;

public final class MoodHistoryItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivBackground;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivMoodDownload;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout llSaveView;

  @NonNull
  public final AppTextView tvFrom;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvMoodDate;

  @NonNull
  public final AppTextView tvMoodVerse;

  private MoodHistoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivBackground, @NonNull ImageView ivMood,
      @NonNull ImageView ivMoodDownload, @NonNull ConstraintLayout llContent,
      @NonNull ConstraintLayout llSaveView, @NonNull AppTextView tvFrom, @NonNull TextView tvMood,
      @NonNull TextView tvMoodDate, @NonNull AppTextView tvMoodVerse) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivMood = ivMood;
    this.ivMoodDownload = ivMoodDownload;
    this.llContent = llContent;
    this.llSaveView = llSaveView;
    this.tvFrom = tvFrom;
    this.tvMood = tvMood;
    this.tvMoodDate = tvMoodDate;
    this.tvMoodVerse = tvMoodVerse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent;
    // bind then casts that root to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.MOOD_HISTORY_ITEM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodHistoryItemViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each of the eight lookups. If tvFrom and tvMood are both missing, the break
    // happens at tvFrom and only its name reaches the message.
    missingId: {
      id = ResourceIds.ivBackground;
      ImageFilterView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.ivMood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = ResourceIds.ivMoodDownload;
      ImageView ivMoodDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodDownload == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException instead of the missing-view message.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = ResourceIds.llSaveView;
      ConstraintLayout llSaveView = ViewBindings.findChildViewById(rootView, id);
      if (llSaveView == null) {
        break missingId;
      }

      id = ResourceIds.tvFrom;
      // tvFrom and tvMoodVerse are assigned as AppTextView, so the views under those ids must be
      // that type or a subclass, or the assignment throws a ClassCastException.
      AppTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.tvMood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = ResourceIds.tvMoodDate;
      TextView tvMoodDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodDate == null) {
        break missingId;
      }

      id = ResourceIds.tvMoodVerse;
      AppTextView tvMoodVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodVerse == null) {
        break missingId;
      }

      return new MoodHistoryItemViewBinding((ConstraintLayout) rootView, ivBackground, ivMood,
          ivMoodDownload, llContent, llSaveView, tvFrom, tvMood, tvMoodDate, tvMoodVerse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
