/*
 * Wraps the layout loaded from LayoutIds.activity_today_verse in a typed holder whose root is a
 * single FrameLayout. The inflate overloads build the view tree and pass its root to bind, which
 * makes the holder, and that one root object serves both as getRoot and as the fragment container.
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

public final class ActivityTodayVerseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root in for both arguments.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityTodayVerseBinding(@NonNull FrameLayout rootView,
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
  public static ActivityTodayVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand makes inflate return the new root rather than
    // the parent, while a non-null parent still supplies layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_today_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayVerseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityTodayVerseBinding((FrameLayout) rootView, fragmentContainer);
  }
}
