/*
 * Holds typed references to the ivState image, llContent container and tvLevel text of one journey
 * item layout, whose root is a FrameLayout. Both inflate overloads inflate that layout and pass
 * the root to bind. bind finds the three children by id and returns a binding only when all three
 * are present. Otherwise it throws with the resource name of the first view it could not find. The
 * fields are final and are set only by the private constructor.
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

import com.flyco.roundview.RoundLinearLayout;

public final class QuizJourneyItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RoundLinearLayout llContent;

  @NonNull
  public final TextView tvLevel;

  private QuizJourneyItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivState,
      @NonNull RoundLinearLayout llContent, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llContent = llContent;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizJourneyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizJourneyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. When
    // attachToParent is true, the view is added by hand, and the parent must not be null.
    View root = inflater.inflate(LayoutIds.quiz_journey_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizJourneyItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it holds the first view not found.
    // Views are checked in the order ivState, llContent, tvLevel.
    missingId: {
      id = ResourceIds.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = ResourceIds.llContent;
      RoundLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new QuizJourneyItemViewBinding((FrameLayout) rootView, ivState, llContent, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so the @NonNull result of bind
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
