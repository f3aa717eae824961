/*
 * Abstract data-binding holder for one row of the plan list: an image, a text and four divider
 * views typed as plain View. Each static factory passes page_plan_list_item to
 * ViewDataBinding.inflateInternal or bind, and the library returns the matching concrete subclass.
 * Factories without a component argument fetch DataBindingUtil's default component first.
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

public abstract class PagePlanListItemBinding extends ViewDataBinding {
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final View div4;

  @NonNull
  public final ImageView ivPlanItem;

  @NonNull
  public final TextView tvPlanItem;

  /**
   * The six views arrive already cast by the subclass; _localFieldCount is 0 there, so nothing is
   * observed.
   */
  protected PagePlanListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View div1, View div2, View div3, View div4, ImageView ivPlanItem, TextView tvPlanItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.ivPlanItem = ivPlanItem;
    this.tvPlanItem = tvPlanItem;
  }

  @NonNull
  public static PagePlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagePlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagePlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagePlanListItemBinding>inflateInternal(inflater, LayoutIds.page_plan_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PagePlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must place the returned root.
    return ViewDataBinding.<PagePlanListItemBinding>inflateInternal(inflater, LayoutIds.page_plan_list_item, null, false, component);
  }

  public static PagePlanListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagePlanListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is picked by the layout id, and the cast depends on the view coming from
    // page_plan_list_item.
    return (PagePlanListItemBinding)bind(component, view, LayoutIds.page_plan_list_item);
  }
}
