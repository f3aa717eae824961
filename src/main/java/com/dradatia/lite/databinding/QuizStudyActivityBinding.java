/*
 * Declares the typed views for a data-binding layout whose title section is an included layout
 * with its own binding, AppTitleLayoutBinding. A concrete subclass fills these fields from the
 * mapped view tree. The static bind and inflate overloads pass the layout ID to ViewDataBinding's
 * bind and inflateInternal, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Each result is cast to this type, which relies on the
 * data-binding library returning this layout's implementation class.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class QuizStudyActivityBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks. The subclass
   * passes 1, for the included title binding.
   */
  protected QuizStudyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adView, LinearLayout llRoot, RecyclerView rvBottom, RecyclerView rvList,
      RecyclerView rvList1, NestedScrollView scrollView, AppTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.llRoot = llRoot;
    this.rvBottom = rvBottom;
    this.rvList = rvList;
    this.rvList1 = rvList1;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
  }

  /**
   * The view must have been inflated from this layout, because the layout ID decides which binding
   * class is created.
   */
  public static QuizStudyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizStudyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuizStudyActivityBinding)bind(component, view, LayoutIds.quizStudyActivity);
  }

  @NonNull
  public static QuizStudyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizStudyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles attachToRoot itself, so unlike the view-binding classes there is no
    // manual addView here.
    return (QuizStudyActivityBinding)inflateInternal(inflater, LayoutIds.quizStudyActivity, root, attachToRoot, component);
  }

  @NonNull
  public static QuizStudyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizStudyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the result is never attached and gets no layout params from a
    // container.
    return (QuizStudyActivityBinding)inflateInternal(inflater, LayoutIds.quizStudyActivity, null, false, component);
  }
}
