/*
 * Binds an inflated user-dialog layout to typed references: a RoundConstraintLayout root and
 * sixteen child views, among them frame layouts, images, round linear layouts, a RecyclerView and
 * five TextViews. Both inflate overloads finish in bind. bind looks up every child by resource id
 * in a fixed order and either builds the binding or throws NullPointerException naming the first
 * absent id. Callers then use getRoot for the root and the public final fields for the children.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

/**
 * Fields are assigned once by the private constructor, whose only caller is bind, so none is null
 * in an existing binding.
 */
public final class UserDialogBinding implements ViewBinding {
  /**
   * Held as RoundConstraintLayout because bind casts the given root to that class; getRoot returns
   * it with that narrower type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAnimContainer;

  @NonNull
  public final RoundFrameLayout flBadge;

  @NonNull
  public final FrameLayout flBless;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFollow;

  /**
   * The lookup requires the view under iv_header to be an ImageFilterView, not merely an
   * ImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final RoundLinearLayout llBless;

  @NonNull
  public final RoundLinearLayout llBlessed;

  @NonNull
  public final RoundLinearLayout llData;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrays;

  @NonNull
  public final TextView tvPraysTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  private UserDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull FrameLayout flAnimContainer, @NonNull RoundFrameLayout flBadge,
      @NonNull FrameLayout flBless, @NonNull ImageView ivClose, @NonNull ImageView ivFollow,
      @NonNull ImageFilterView ivHeader, @NonNull ImageView ivMood,
      @NonNull RoundLinearLayout llBless, @NonNull RoundLinearLayout llBlessed,
      @NonNull RoundLinearLayout llData, @NonNull RecyclerView rvList, @NonNull TextView tvName,
      @NonNull TextView tvPrays, @NonNull TextView tvPraysTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.flAnimContainer = flAnimContainer;
    this.flBadge = flBadge;
    this.flBless = flBless;
    this.ivClose = ivClose;
    this.ivFollow = ivFollow;
    this.ivHeader = ivHeader;
    this.ivMood = ivMood;
    this.llBless = llBless;
    this.llBlessed = llBlessed;
    this.llData = llData;
    this.rvList = rvList;
    this.tvName = tvName;
    this.tvPrays = tvPrays;
    this.tvPraysTitle = tvPraysTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent, so no container layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static UserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through addView; a true
    // attachToParent with a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(LayoutIds.user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent and stays attached.
    return bind(root);
  }

  @NonNull
  public static UserDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out to the throw after this block, with id still holding the id that
    // was being looked up.
    missingId: {
      id = ResourceIds.fl_anim_container;
      FrameLayout flAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAnimContainer == null) {
        break missingId;
      }

      id = ResourceIds.fl_badge;
      RoundFrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = ResourceIds.fl_bless;
      FrameLayout flBless = ViewBindings.findChildViewById(rootView, id);
      if (flBless == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = ResourceIds.iv_header;
      ImageFilterView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = ResourceIds.iv_mood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = ResourceIds.ll_bless;
      RoundLinearLayout llBless = ViewBindings.findChildViewById(rootView, id);
      if (llBless == null) {
        break missingId;
      }

      id = ResourceIds.ll_blessed;
      RoundLinearLayout llBlessed = ViewBindings.findChildViewById(rootView, id);
      if (llBlessed == null) {
        break missingId;
      }

      id = ResourceIds.ll_data;
      RoundLinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      // Example: if rv_list is absent, the ten earlier lookups succeed, id becomes rv_list, this
      // check breaks out, and the message names rv_list; tv_name and later ids are never looked
      // up.
      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_prays;
      TextView tvPrays = ViewBindings.findChildViewById(rootView, id);
      if (tvPrays == null) {
        break missingId;
      }

      id = ResourceIds.tv_prays_title;
      TextView tvPraysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPraysTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The root cast follows all child lookups, so a missing child is reported before a root of
      // the wrong class can cause ClassCastException.
      return new UserDialogBinding((RoundConstraintLayout) rootView, flAnimContainer, flBadge,
          flBless, ivClose, ivFollow, ivHeader, ivMood, llBless, llBlessed, llData, rvList, tvName,
          tvPrays, tvPraysTitle, tvTime, tvTimeTitle);
    }
    // getResourceName gives the full package:type/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
