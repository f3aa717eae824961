/*
 * Declares the abstract data-binding type for the mark-list activity layout. It holds the root
 * LinearLayout, the paged container, the refresh layout, the list and a nested binding for the
 * included title layout. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass this
 * layout's resource id to ViewDataBinding, which returns the concrete binding for it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.ResourceLayouts;

import com.dradatia.lite.widget.MultiplePageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BibleMarkListActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MultiplePageView multiView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * titleLayout is a nested binding for the included title layout rather than a plain view, so its
   * own bindings run alongside this one.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  /**
   * _localFieldCount tells the base class how many observed fields this binding tracks for change
   * callbacks.
   */
  protected BibleMarkListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, MultiplePageView multiView, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, AppTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.multiView = multiView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static BibleMarkListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BibleMarkListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the two-argument overload inflates unattached, passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BibleMarkListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BibleMarkListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding object for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<BibleMarkListActivityBinding>inflateInternal(inflater, ResourceLayouts.bible_mark_list_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BibleMarkListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BibleMarkListActivityBinding>inflateInternal(inflater, ResourceLayouts.bible_mark_list_activity, null, false, component);
  }

  @Deprecated
  public static BibleMarkListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the view using this layout id; the cast narrows its
    // general ViewDataBinding result.
    return (BibleMarkListActivityBinding)bind(component, view, ResourceLayouts.bible_mark_list_activity);
  }
}
