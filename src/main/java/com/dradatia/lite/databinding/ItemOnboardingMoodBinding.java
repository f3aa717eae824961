/*
 * Wraps one inflated layout whose root is a RoundConstraintLayout and exposes an ImageView and a
 * TextView found inside it. inflate passes the new view to bind, which checks both children in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemOnboardingMoodBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoodIcon;

  @NonNull
  public final RoundConstraintLayout moodItemContainer;

  @NonNull
  public final TextView tvMoodLabel;

  private ItemOnboardingMoodBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivMoodIcon, @NonNull RoundConstraintLayout moodItemContainer,
      @NonNull TextView tvMoodLabel) {
    this.rootView = rootView;
    this.ivMoodIcon = ivMoodIcon;
    this.moodItemContainer = moodItemContainer;
    this.tvMoodLabel = tvMoodLabel;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(LayoutIds.itemOnboardingMood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingMoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.ivMoodIcon;
      ImageView ivMoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodIcon == null) {
        break missingId;
      }

      // No lookup here: moodItemContainer is the root itself, so this field and getRoot return the
      // same object, and a root of another type fails this cast before tvMoodLabel is searched.
      RoundConstraintLayout moodItemContainer = (RoundConstraintLayout) rootView;

      id = ResourceIds.tvMoodLabel;
      TextView tvMoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodLabel == null) {
        break missingId;
      }

      return new ItemOnboardingMoodBinding((RoundConstraintLayout) rootView, ivMoodIcon,
          moodItemContainer, tvMoodLabel);
    }
    // For example, if ivMoodIcon is found but tvMoodLabel is not, id still holds tvMoodLabel's id,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
