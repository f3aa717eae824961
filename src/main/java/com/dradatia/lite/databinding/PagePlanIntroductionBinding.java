/*
 * Abstract data-binding holder for the plan introduction page, exposing its one text view to
 * callers. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with the page_plan_introduction layout id, and the library returns the concrete subclass.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class PagePlanIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPlanIntroduction;

  /**
   * _localFieldCount tells the base class how many observable fields it will watch; the subclass
   * passes 0.
   */
  protected PagePlanIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPlanIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlanIntroduction = tvPlanIntroduction;
  }

  @NonNull
  public static PagePlanIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot reach the inflater unchanged through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagePlanIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagePlanIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagePlanIntroductionBinding>inflateInternal(inflater, LayoutIds.page_plan_introduction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PagePlanIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a tree that the caller must attach itself.
    return ViewDataBinding.<PagePlanIntroductionBinding>inflateInternal(inflater, LayoutIds.page_plan_introduction, null, false, component);
  }

  public static PagePlanIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagePlanIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving the binding class from the page_plan_introduction
    // layout id for this view.
    return (PagePlanIntroductionBinding)bind(component, view, LayoutIds.page_plan_introduction);
  }
}
