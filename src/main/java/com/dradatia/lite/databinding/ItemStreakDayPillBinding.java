/*
 * Binds the streak day pill layout: a FrameLayout root containing three plain Views and two
 * TextViews. The inflate overloads inflate the layout and pass its root to bind. bind finds each
 * of the five children by resource ID in order and raises an error naming the first one absent;
 * otherwise it casts the root and constructs the binding.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

/** View binding for layout {@code LayoutIds.item_streak_day_pill}. */
public final class ItemStreakDayPillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * dot1, dot2 and dot3 are typed only as View, so callers get no subclass API through these
   * fields.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvDayName;

  private ItemStreakDayPillBinding(@NonNull FrameLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull TextView tvDayDate,
      @NonNull TextView tvDayName) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.tvDayDate = tvDayDate;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreakDayPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreakDayPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams, and attachToRoot stays false so the returned view
    // is this layout's root. addView attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_streak_day_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreakDayPillBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If dot_2 is missing, id is dot_2 at the break, so the lookups for dot_3 and both TextViews
    // never run and the message names dot_2.
    missingId: {
      id = ResourceIds.dot_1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = ResourceIds.dot_2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = ResourceIds.dot_3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = ResourceIds.tv_day_date;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = ResourceIds.tv_day_name;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a different root type surfaces as
      // ClassCastException.
      return new ItemStreakDayPillBinding((FrameLayout) rootView, dot1, dot2, dot3, tvDayDate,
          tvDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
