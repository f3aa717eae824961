/*
 * Binds the pray result screen's layout, whose root is a NestedScrollView, to typed view
 * references and keeps no data-binding state. Inflation always calls inflater.inflate without
 * attaching, then optionally addView, then bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id's resource. Otherwise it hands every view to the private constructor, so a
 * returned binding never holds a null field.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.dradatia.lite.widget.ToggleButton;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Final and built only by bind, so every instance comes from a fully checked view tree.
 */
public final class PrayResultActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The ad template view from Google's native templates library; bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RoundConstraintLayout llDevotion;

  @NonNull
  public final RoundConstraintLayout llQuiz;

  @NonNull
  public final RoundLinearLayout llTip;

  @NonNull
  public final ToggleButton permissionBtn;

  @NonNull
  public final RecyclerView rvListWeek;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final AppTextView tvPrayCount;

  @NonNull
  public final AppTextView tvPrayUnit;

  @NonNull
  public final TextView tvTip;

  /**
   * Only stores references; bind has already checked each one against null.
   */
  private PrayResultActivityBinding(@NonNull NestedScrollView rootView, @NonNull TemplateView adView,
      @NonNull ImageView imageView, @NonNull ImageView ivClose, @NonNull ImageView ivReminder,
      @NonNull ImageView ivShare, @NonNull RoundConstraintLayout llDevotion,
      @NonNull RoundConstraintLayout llQuiz, @NonNull RoundLinearLayout llTip,
      @NonNull ToggleButton permissionBtn, @NonNull RecyclerView rvListWeek,
      @NonNull RecyclerView rvUserList, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull AppTextView tvPrayCount,
      @NonNull AppTextView tvPrayUnit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.ivReminder = ivReminder;
    this.ivShare = ivShare;
    this.llDevotion = llDevotion;
    this.llQuiz = llQuiz;
    this.llTip = llTip;
    this.permissionBtn = permissionBtn;
    this.rvListWeek = rvListWeek;
    this.rvUserList = rvUserList;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvPrayCount = tvPrayCount;
    this.tvPrayUnit = tvPrayUnit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from a container and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent serves only to build LayoutParams, and
    // attaching happens separately below.
    View root = inflater.inflate(LayoutIds.pray_result_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayResultActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any break leaves this labeled block and falls through to the exception below; reaching the
    // return inside means every lookup succeeded.
    missingId: {
      id = ResourceIds.ad_view;
      // findChildViewById searches the subtrees of rootView's children, so the root itself never
      // matches an id.
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_reminder;
      ImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = ResourceIds.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ResourceIds.ll_devotion;
      RoundConstraintLayout llDevotion = ViewBindings.findChildViewById(rootView, id);
      if (llDevotion == null) {
        break missingId;
      }

      id = ResourceIds.ll_quiz;
      RoundConstraintLayout llQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llQuiz == null) {
        break missingId;
      }

      id = ResourceIds.ll_tip;
      RoundLinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = ResourceIds.permission_btn;
      ToggleButton permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = ResourceIds.rv_list_week;
      RecyclerView rvListWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvListWeek == null) {
        break missingId;
      }

      id = ResourceIds.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      // These views are checked like the others; when several are missing, the order of the checks
      // decides which id is reported.
      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayCount;
      AppTextView tvPrayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayCount == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayUnit;
      AppTextView tvPrayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayUnit == null) {
        break missingId;
      }

      id = ResourceIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; a root of another type throws
      // ClassCastException here, not the missing-view error.
      return new PrayResultActivityBinding((NestedScrollView) rootView, adView, imageView,
          ivClose, ivReminder, ivShare, llDevotion, llQuiz, llTip, permissionBtn, rvListWeek,
          rvUserList, textView, textView1, textView2, textView3, tvPrayCount, tvPrayUnit, tvTip);
    }
    // getResourceName yields the full package:type/entry form. For example, if ad_view and
    // imageView are found but iv_close is absent, id is ResourceIds.iv_close and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException rather than a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
