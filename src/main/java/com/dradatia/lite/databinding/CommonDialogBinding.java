/*
 * Declares the data-binding type for a dialog layout: a custom content container, a close icon,
 * title and message texts, and positive and negative actions. The static inflate and bind methods
 * never construct it directly. They call ViewDataBinding's inflateInternal or bind, keyed by
 * LayoutIds.common_dialog, and return the result as this type. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * Abstract, so a concrete subclass must supply the binding logic that ViewDataBinding requires.
 */
public abstract class CommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout baseDialogCustomContainer;

  @NonNull
  public final ImageView baseDialogIvClose;

  @NonNull
  public final TextView baseDialogMessageTvNegative;

  @NonNull
  public final TextView baseDialogMessageTvPositive;

  @NonNull
  public final TextView baseDialogTvMessage;

  @NonNull
  public final TextView baseDialogTvTitle;

  protected CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseDialogCustomContainer, ImageView baseDialogIvClose,
      TextView baseDialogMessageTvNegative, TextView baseDialogMessageTvPositive,
      TextView baseDialogTvMessage, TextView baseDialogTvTitle) {
    // The local field count tells the base class how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialogCustomContainer = baseDialogCustomContainer;
    this.baseDialogIvClose = baseDialogIvClose;
    this.baseDialogMessageTvNegative = baseDialogMessageTvNegative;
    this.baseDialogMessageTvPositive = baseDialogMessageTvPositive;
    this.baseDialogTvMessage = baseDialogTvMessage;
    this.baseDialogTvTitle = baseDialogTvTitle;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the view and its binding together from the common_dialog layout; root and
    // attachToRoot are passed on unchanged.
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, LayoutIds.common_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, LayoutIds.common_dialog, null, false, component);
  }

  public static CommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (CommonDialogBinding)bind(component, view, LayoutIds.common_dialog);
  }
}
