/*
 * Wraps a layout whose root view is itself the fragment container. bind therefore searches for no
 * children: it checks the root for null and casts it, and inflate only builds the tree from
 * LayoutIds.activityTodayDevotion before delegating to bind.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class ActivityTodayDevotionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityTodayDevotionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayDevotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayDevotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns the new FrameLayout and not the parent.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(LayoutIds.activityTodayDevotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayDevotionBinding bind(@NonNull View rootView) {
    // The only guard here, because no child lookup runs. Without it a null root would pass both
    // casts unnoticed, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer and rootView end up as the same object. The cast throws ClassCastException
    // if the layout's root is not a FrameLayout.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityTodayDevotionBinding((FrameLayout) rootView, fragmentContainer);
  }
}
