/*
 * Declares the title bar binding: six non-null view references and four bindable values for dark
 * mode, line hiding, title hiding and title text, with getters for them. The setters are abstract,
 * so a concrete subclass stores each value and schedules the view update. The static inflate and
 * bind overloads pass the app_title_layout resource and a component to ViewDataBinding, which
 * builds the concrete binding. Where no component is given, the default one is used, and the
 * deprecated overloads take the component as a plain Object.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdBankA;

public abstract class AppTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewTitleLine;

  /**
   * Boxed and nullable; the subclass unboxes null with safeUnbox, so an unset flag reads as false.
   */
  @Bindable
  protected Boolean mDarkMode;

  @Bindable
  protected Boolean mHideLine;

  @Bindable
  protected Boolean mHideTitle;

  @Bindable
  protected String mTitleName;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected AppTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExit, ImageView ivTitleRight, LinearLayout llTitleContent, TextView tvActivityTitle,
      TextView tvTitleRight, View viewTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExit = ivExit;
    this.ivTitleRight = ivTitleRight;
    this.llTitleContent = llTitleContent;
    this.tvActivityTitle = tvActivityTitle;
    this.tvTitleRight = tvTitleRight;
    this.viewTitleLine = viewTitleLine;
  }

  @Nullable
  public Boolean getDarkMode() {
    return mDarkMode;
  }

  @Nullable
  public Boolean getHideLine() {
    return mHideLine;
  }

  @Nullable
  public Boolean getHideTitle() {
    return mHideTitle;
  }

  @Nullable
  public String getTitleName() {
    return mTitleName;
  }

  public abstract void setDarkMode(@Nullable Boolean darkMode);

  public abstract void setHideLine(@Nullable Boolean hideLine);

  public abstract void setHideTitle(@Nullable Boolean hideTitle);

  public abstract void setTitleName(@Nullable String titleName);

  @NonNull
  public static AppTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and does not attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding of whatever type the data binding mapper makes for this
    // layout, cast to this class.
    return ViewDataBinding.<AppTitleLayoutBinding>inflateInternal(inflater, ResourceIdBankA.app_title_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppTitleLayoutBinding>inflateInternal(inflater, ResourceIdBankA.app_title_layout, null, false, component);
  }

  public static AppTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists rather than inflating one.
    return (AppTitleLayoutBinding)bind(component, view, ResourceIdBankA.app_title_layout);
  }
}
