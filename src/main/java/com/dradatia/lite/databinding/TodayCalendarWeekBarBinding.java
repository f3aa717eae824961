/*
 * Wraps the container that the week-bar layout is inflated into; the binding exposes no child
 * fields, only that root.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class TodayCalendarWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TodayCalendarWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayCalendarWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the layout goes straight into parent, and parent itself becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.today_calendar_week_bar, parent);
    // bind receives parent, not a separate inflated view, because the two-argument inflate adds
    // the layout's views to parent.
    return bind(parent);
  }

  @NonNull
  public static TodayCalendarWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TodayCalendarWeekBarBinding(rootView);
  }
}
