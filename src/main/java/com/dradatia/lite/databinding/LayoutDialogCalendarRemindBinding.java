/*
 * Declares the data-binding type for layout_dialog_calendar_remind, exposing its ImageView and two
 * TextViews as final fields. It has no binding variables. All construction goes through
 * ViewDataBinding, keyed by the layout id: inflateInternal for the inflate overloads and the
 * inherited bind for the bind overloads. A concrete subclass supplies the views and the rebinding
 * logic. The overloads without a component all use DataBindingUtil's default component.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class LayoutDialogCalendarRemindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemindTime;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindTime;

  /**
   * The subclass passes the count of observable fields it tracks as _localFieldCount, plus the
   * three views it resolved, in the order ImageView, remind TextView, time TextView.
   */
  protected LayoutDialogCalendarRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRemindTime, TextView tvRemind, TextView tvRemindTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemindTime = ivRemindTime;
    this.tvRemind = tvRemind;
    this.tvRemindTime = tvRemindTime;
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutDialogCalendarRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, attaching to root when attachToRoot is true, and creation of the binding object
    // all happen inside inflateInternal for this layout id.
    return ViewDataBinding.<LayoutDialogCalendarRemindBinding>inflateInternal(inflater, LayoutIds.layout_dialog_calendar_remind, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogCalendarRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not use the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogCalendarRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutDialogCalendarRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogCalendarRemindBinding>inflateInternal(inflater, LayoutIds.layout_dialog_calendar_remind, null, false, component);
  }

  public static LayoutDialogCalendarRemindBinding bind(@NonNull View view) {
    // Supplies the default component; the result comes from the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutDialogCalendarRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind is given this layout id, and its result is cast to this type.
    return (LayoutDialogCalendarRemindBinding)bind(component, view, LayoutIds.layout_dialog_calendar_remind);
  }
}
