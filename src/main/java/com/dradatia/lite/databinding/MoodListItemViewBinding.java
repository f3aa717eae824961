/*
 * Binds the mood list item layout, a FrameLayout root with one image view and one text view.
 * inflate reads the layout detached, adds it to a parent only when asked, and passes the root to
 * bind. bind finds both children by id and throws an exception naming the first one that is
 * absent.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MoodListItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final TextView tvMood;

  private MoodListItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMood,
      @NonNull TextView tvMood) {
    this.rootView = rootView;
    this.ivMood = ivMood;
    this.tvMood = tvMood;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's FrameLayout root, which bind
    // needs.
    View root = inflater.inflate(LayoutIds.MOOD_LIST_ITEM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodListItemViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // ivMood is looked up before tvMood, so if both are missing the message names ivMood.
    missingId: {
      id = ResourceIds.ivMood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = ResourceIds.tvMood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with a ClassCastException.
      return new MoodListItemViewBinding((FrameLayout) rootView, ivMood, tvMood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
