/*
 * Abstract data-binding holder for the plan list page, giving callers the RecyclerView that shows
 * the plans. The inflate and bind overloads resolve to ViewDataBinding's inflateInternal or bind,
 * keyed by the page_plan_list layout id, and receive back the concrete subclass the library
 * builds. Variants that omit a component use DataBindingUtil's default.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

public abstract class PagePlanListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView planRecyclerview;

  /**
   * The subclass passes 0 as _localFieldCount, so no observable fields are watched.
   */
  protected PagePlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView planRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planRecyclerview = planRecyclerview;
  }

  @NonNull
  public static PagePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagePlanListBinding>inflateInternal(inflater, LayoutIds.page_plan_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PagePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<PagePlanListBinding>inflateInternal(inflater, LayoutIds.page_plan_list, null, false, component);
  }

  public static PagePlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagePlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class by the page_plan_list layout id; the cast assumes that
    // choice.
    return (PagePlanListBinding)bind(component, view, LayoutIds.page_plan_list);
  }
}
