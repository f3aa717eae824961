/*
 * Declares the data-binding type for layout_guide_tips, exposing a single TextView, tvTips, and no
 * binding variables. Every factory method passes this layout id to ViewDataBinding. The inflate
 * overloads go through inflateInternal, and the bind overloads go through the inherited bind. The
 * variants that take no component insert DataBindingUtil's default component. A concrete subclass
 * resolves tvTips and drives rebinding.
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

public abstract class LayoutGuideTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and tvTips is the
   * view it found for tv_tips.
   */
  protected LayoutGuideTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutGuideTipsBinding>inflateInternal(inflater, LayoutIds.layout_guide_tips, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the view is inflated with no root and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is fixed to null and attach to false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutGuideTipsBinding>inflateInternal(inflater, LayoutIds.layout_guide_tips, null, false, component);
  }

  public static LayoutGuideTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutGuideTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives this layout id, and the result is cast to this type.
    return (LayoutGuideTipsBinding)bind(component, view, LayoutIds.layout_guide_tips);
  }
}
