/*
 * Declares the typed view fields of the quiz answer screen's data-binding layout and the static
 * factories that produce it. Each factory ends in ViewDataBinding.inflateInternal or the base
 * bind, called with this layout id. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() as the binding component. The class is abstract;
 * QuizAnswerActivityBindingImpl is the concrete subclass shown, which unpacks the mapped views
 * into these final fields and keeps the included titleLayout binding in step.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;

import com.google.android.ads.nativetemplates.RoundTextView;

public abstract class QuizAnswerActivityBinding extends ViewDataBinding {
  @NonNull
  public final Group groupTip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPuzzle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * A nested binding for the included title layout rather than a view. It keeps its own dirty
   * state, and the subclass invalidates it, rebinds it and passes the lifecycle owner on to it.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCompleteIndex;

  @NonNull
  public final RoundTextView tvStep1;

  @NonNull
  public final RoundTextView tvStep2;

  @NonNull
  public final RoundTextView tvStep3;

  @NonNull
  public final RoundTextView tvStep4;

  /**
   * Fully qualified because it is a different RoundTextView class from the one used by the tvStep
   * fields, so the two types are not interchangeable.
   */
  @NonNull
  public final com.flyco.roundview.RoundTextView tvTip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   * The subclass passes 1, for titleLayout.
   */
  protected QuizAnswerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupTip, ImageView imageView, ImageView ivPuzzle, LinearLayout linearLayout,
      LinearLayout llRoot, AppTitleLayoutBinding titleLayout, TextView tvCompleteIndex,
      RoundTextView tvStep1, RoundTextView tvStep2, RoundTextView tvStep3, RoundTextView tvStep4,
      com.flyco.roundview.RoundTextView tvTip, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTip = groupTip;
    this.imageView = imageView;
    this.ivPuzzle = ivPuzzle;
    this.linearLayout = linearLayout;
    this.llRoot = llRoot;
    this.titleLayout = titleLayout;
    this.tvCompleteIndex = tvCompleteIndex;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvTip = tvTip;
    this.viewPager = viewPager;
  }

  @NonNull
  public static QuizAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component set through DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuizAnswerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static QuizAnswerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout. root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<QuizAnswerActivityBinding>inflateInternal(inflater, LayoutIds.quiz_answer_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuizAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizAnswerActivityBinding>inflateInternal(inflater, LayoutIds.quiz_answer_activity, null, false, component);
  }

  @Deprecated
  public static QuizAnswerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view, and the result is
    // cast to this type.
    return (QuizAnswerActivityBinding)bind(component, view, LayoutIds.quiz_answer_activity);
  }
}
