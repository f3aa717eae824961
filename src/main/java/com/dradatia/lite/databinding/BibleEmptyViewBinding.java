/*
 * Binds a layout whose only exposed view is its NestedScrollView root. bind just checks for null
 * and casts, and both inflate overloads delegate to it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class BibleEmptyViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private BibleEmptyViewBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleEmptyViewBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView, and casting null does not throw, so this check keeps
    // bind from returning a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a NestedScrollView, otherwise the cast throws ClassCastException.
    return new BibleEmptyViewBinding((NestedScrollView) rootView);
  }

  @NonNull
  public static BibleEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated root itself comes back, so it can be handed to bind.
    View root = inflater.inflate(LayoutIds.bible_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
