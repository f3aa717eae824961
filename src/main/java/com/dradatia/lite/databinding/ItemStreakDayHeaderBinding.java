/*
 * Wraps the streak day header layout, whose root is a single AppCompatTextView that also serves as
 * the one bound view. The inflate overloads inflate the layout and call bind. bind rejects a null
 * view with a NullPointerException whose message is rootView, then casts the view and builds the
 * binding.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

/** View binding for layout {@code LayoutIds.item_streak_day_header}. */
public final class ItemStreakDayHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same view as the root, so updates through either reference affect one TextView.
   */
  @NonNull
  public final AppCompatTextView tvDayTitle;

  private ItemStreakDayHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvDayTitle) {
    this.rootView = rootView;
    this.tvDayTitle = tvDayTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreakDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreakDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_streak_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreakDayHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    AppCompatTextView rootView2 = (AppCompatTextView) rootView;
    AppCompatTextView tvDayTitle = rootView2;
    return new ItemStreakDayHeaderBinding(rootView2, tvDayTitle);
  }
}
