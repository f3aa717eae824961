/*
 * Abstract data-binding base for the mark-progress layout: it holds the progress view and the two
 * chapter labels as final fields, and offers static factories that either inflate the layout or
 * bind a view that already exists. Each factory that takes no component forwards to its deprecated
 * sibling with DataBindingUtil's default component. The deprecated ones hand the layout id to
 * ViewDataBinding, which builds the concrete binding subclass.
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

import com.dradatia.lite.widget.HorizontalProgressView;

public abstract class LayoutMarkProgressBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalProgressView readingProgressView;

  @NonNull
  public final TextView tvReadingChapter;

  @NonNull
  public final TextView tvTotalChapter;

  /**
   * The views arrive already looked up, so the subclass decides how they are found; the base only
   * stores them.
   */
  protected LayoutMarkProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalProgressView readingProgressView, TextView tvReadingChapter,
      TextView tvTotalChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readingProgressView = readingProgressView;
    this.tvReadingChapter = tvReadingChapter;
    this.tvTotalChapter = tvTotalChapter;
  }

  @NonNull
  public static LayoutMarkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params, and the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMarkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMarkProgressBinding>inflateInternal(inflater, LayoutIds.layout_mark_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMarkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMarkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a detached view with no parent layout params, which the
    // caller must add itself.
    return ViewDataBinding.<LayoutMarkProgressBinding>inflateInternal(inflater, LayoutIds.layout_mark_progress, null, false, component);
  }

  public static LayoutMarkProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMarkProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the layout id tells
    // ViewDataBinding which binding class to build.
    return (LayoutMarkProgressBinding)bind(component, view, LayoutIds.layout_mark_progress);
  }
}
