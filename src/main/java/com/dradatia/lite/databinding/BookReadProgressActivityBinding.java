/*
 * Declares the typed fields for a data-binding layout holding a RecyclerView and an included title
 * layout, on top of ViewDataBinding. The overloads without a component argument fill one in from
 * DataBindingUtil.getDefaultComponent and then call the versions that take one. Those versions
 * hand the layout id and component to ViewDataBinding.inflateInternal or the base bind method, and
 * cast the result to this type.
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

public abstract class BookReadProgressActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppTitleLayoutBinding title;

  /**
   * Protected, so instances are made by a subclass; the component, root and local field count go
   * straight to ViewDataBinding.
   */
  protected BookReadProgressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, AppTitleLayoutBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.title = title;
  }

  @NonNull
  public static BookReadProgressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookReadProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookReadProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id with the given parent and attach flag; the generic type argument fixes
    // the result type of inflateInternal.
    return ViewDataBinding.<BookReadProgressActivityBinding>inflateInternal(inflater, LayoutIds.book_read_progress_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookReadProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookReadProgressActivityBinding>inflateInternal(inflater, LayoutIds.book_read_progress_activity, null, false, component);
  }

  public static BookReadProgressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookReadProgressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component, the view and this layout id, then
    // casts the result, which throws ClassCastException if it is not a
    // BookReadProgressActivityBinding.
    return (BookReadProgressActivityBinding)bind(component, view, LayoutIds.book_read_progress_activity);
  }
}
