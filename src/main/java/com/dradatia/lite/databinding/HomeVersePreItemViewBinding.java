/*
 * Inflates the home_verse_pre_item_view layout and binds its two required descendants, a
 * CalendarView and a RoundTextView, to public fields next to the FrameLayout root. Both inflate
 * overloads delegate to bind, which either returns a fully populated binding or throws
 * NullPointerException naming the first missing id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;
import com.haibin.calendarview.CalendarView;

/**
 * 主页经文日历子项ViewBinding类.
 */
public final class HomeVersePreItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RoundTextView tvAll;

  private HomeVersePreItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarView calendarView, @NonNull RoundTextView tvAll) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVersePreItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVersePreItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.home_verse_pre_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVersePreItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the absent view. calendarView
    // is checked first, so if both views are absent only its id is reported.
    missingId: {
      id = ResourceIds.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ResourceIds.tvAll;
      RoundTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new HomeVersePreItemViewBinding((FrameLayout) rootView, calendarView, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
