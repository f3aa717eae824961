/*
 * Declares the typed fields of a data-binding layout: three row LinearLayouts, three check
 * ImageViews and an included title bar held as a nested AppTitleLayoutBinding. The class is
 * abstract. Its inflate and bind methods hand the layout id ResourceIdBankA.app_theme_activity to
 * ViewDataBinding.inflateInternal or bind, and the data binding library supplies the concrete
 * instance for that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component
 * explicitly.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdBankA;

public abstract class AppThemeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckDark;

  @NonNull
  public final ImageView ivCheckLight;

  @NonNull
  public final ImageView ivCheckSystem;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the remaining arguments
   * become the public fields unchanged.
   */
  protected AppThemeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheckDark, ImageView ivCheckLight, ImageView ivCheckSystem, LinearLayout llDark,
      LinearLayout llLight, LinearLayout llSystem, AppTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckDark = ivCheckDark;
    this.ivCheckLight = ivCheckLight;
    this.ivCheckSystem = ivCheckSystem;
    this.llDark = llDark;
    this.llLight = llLight;
    this.llSystem = llSystem;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static AppThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the view is inflated detached.
    return ViewDataBinding.<AppThemeActivityBinding>inflateInternal(inflater, ResourceIdBankA.app_theme_activity, null, false, component);
  }

  @NonNull
  public static AppThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppThemeActivityBinding>inflateInternal(inflater, ResourceIdBankA.app_theme_activity, root, attachToRoot, component);
  }

  public static AppThemeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppThemeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps ResourceIdBankA.app_theme_activity to a subclass of this
    // type.
    return (AppThemeActivityBinding)bind(component, view, ResourceIdBankA.app_theme_activity);
  }
}
