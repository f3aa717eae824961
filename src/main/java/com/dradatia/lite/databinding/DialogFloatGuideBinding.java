/*
 * Declares the typed view fields of the float guide dialog, plus the static entry points that
 * create a binding for its layout; a concrete subclass fills the fields from the mapped views.
 * Each short overload supplies DataBindingUtil's default component and forwards to a longer one.
 * The longer one hands this layout's ID to ViewDataBinding, which inflates or binds it.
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

import app.resources.ResourceIdBankA;

import com.google.android.ads.nativetemplates.RoundTextView;

public abstract class DialogFloatGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final RoundTextView tvReminder;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks;
   * the four views are stored exactly as given.
   */
  protected DialogFloatGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvDes, RoundTextView tvReminder, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvDes = tvDes;
    this.tvReminder = tvReminder;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFloatGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, so binding adapters from any component set through
    // DataBindingUtil.setDefaultComponent still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFloatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFloatGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFloatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_float_guide and returns the binding created for it, which is
    // an instance of a concrete subclass of this type.
    return ViewDataBinding.<DialogFloatGuideBinding>inflateInternal(inflater, ResourceIdBankA.dialog_float_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFloatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFloatGuideBinding>inflateInternal(inflater, ResourceIdBankA.dialog_float_guide, null, false, component);
  }

  @Deprecated
  public static DialogFloatGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout ID and returns the general type, so the
    // result is narrowed with a cast.
    return (DialogFloatGuideBinding)bind(component, view, ResourceIdBankA.dialog_float_guide);
  }
}
