/*
 * Declares the typed data binding for the ad layout, which exposes its native ad TemplateView. The
 * static inflate and bind methods create instances through the data binding library, always
 * passing the ad_pure_view layout ID. Overloads that take no component use DataBindingUtil's
 * default component. Overloads that take a component parameter are marked deprecated.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class AdPureViewBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView adView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * binding tracks.
   */
  protected AdPureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }

  @NonNull
  public static AdPureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdPureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdPureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ad_pure_view and returns the binding that the library creates for
    // it.
    return ViewDataBinding.<AdPureViewBinding>inflateInternal(inflater, LayoutIds.ad_pure_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdPureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<AdPureViewBinding>inflateInternal(inflater, LayoutIds.ad_pure_view, null, false, component);
  }

  public static AdPureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdPureViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind looks up the binding for this view and layout ID, and the result is cast
    // to this type.
    return (AdPureViewBinding)bind(component, view, LayoutIds.ad_pure_view);
  }
}
