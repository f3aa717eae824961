/*
 * View binding for the login-tip dialog layout, rooted in a RoundRelativeLayout, exposing
 * background and close images, a content container, an action view and a tips text. inflate
 * creates the tree detached, adds it to the parent only on request, and returns bind's result.
 * bind checks five ids in a fixed order: bg, close, content, action, tips. When several views are
 * missing, the exception names the earliest in that order. The fields are set once in the private
 * constructor, which is reached only through bind.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;

public final class LoginTipDialogBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RoundLinearLayout tvAction;

  @NonNull
  public final TextView tvTips;

  private LoginTipDialogBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llContent,
      @NonNull RoundLinearLayout tvAction, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvAction = tvAction;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.login_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, which keeps the failing id available after a
    // break.
    missingId: {
      id = ResourceIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_action;
      // The result is typed as RoundLinearLayout, so the view with this id must be that class or
      // the assignment throws ClassCastException.
      RoundLinearLayout tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all five views were found, so every field is non-null.
      return new LoginTipDialogBinding((RoundRelativeLayout) rootView, ivBg, ivClose, llContent,
          tvAction, tvTips);
    }
    // For example, with ll_content missing, id is ResourceIds.ll_content, and tv_action and
    // tv_tips are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
