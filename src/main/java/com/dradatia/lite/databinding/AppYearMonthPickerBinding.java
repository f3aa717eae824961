/*
 * Holds direct references to the year-month picker layout's container and its two WheelView
 * children. inflate creates the layout, adds it to the parent if asked, and hands the result to
 * bind. bind looks each child up by id and either returns a new binding or throws
 * NullPointerException naming the first id not found.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdBankA;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.picker.WheelView;

public final class AppYearMonthPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTimePicker;

  @NonNull
  public final WheelView monthWheelRecyclerView;

  @NonNull
  public final WheelView yearWheelRecyclerView;

  private AppYearMonthPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTimePicker, @NonNull WheelView monthWheelRecyclerView,
      @NonNull WheelView yearWheelRecyclerView) {
    this.rootView = rootView;
    this.llTimePicker = llTimePicker;
    this.monthWheelRecyclerView = monthWheelRecyclerView;
    this.yearWheelRecyclerView = yearWheelRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent still supplies layout params.
    View root = inflater.inflate(ResourceIdBankA.app_year_month_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppYearMonthPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was missing.
    missingId: {
      id = ResourceIds.ll_time_picker;
      LinearLayout llTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llTimePicker == null) {
        break missingId;
      }

      id = ResourceIds.month_wheel_recycler_view;
      WheelView monthWheelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthWheelRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.year_wheel_recycler_view;
      WheelView yearWheelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AppYearMonthPickerBinding((ConstraintLayout) rootView, llTimePicker,
          monthWheelRecyclerView, yearWheelRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
