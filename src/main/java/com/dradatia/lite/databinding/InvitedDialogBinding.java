/*
 * Inflates the invited_dialog layout, rooted at a RoundRelativeLayout, and binds five required
 * descendants to public fields. Field names differ from the id names; for example, ivBg is looked
 * up with ResourceIds.iv_bg, so renaming an id means changing the matching line in bind. bind is
 * the only way to create an instance, and it throws NullPointerException naming the first absent
 * id.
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

import com.flyco.roundview.RoundRelativeLayout;
import com.google.android.ads.nativetemplates.RoundTextView;

/**
 * 邀请弹框ViewBinding类.
 */
public final class InvitedDialogBinding implements ViewBinding {
  /**
   * Typed as RoundRelativeLayout because bind casts the root to it, so getRoot returns that type
   * without a further cast.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RoundTextView tvAction;

  @NonNull
  public final TextView tvTips;

  private InvitedDialogBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llContent,
      @NonNull RoundTextView tvAction, @NonNull TextView tvTips) {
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
  public static InvitedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToRoot false keeps the return value the
    // inflated root. Attachment follows if requested, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.invited_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups writes id first, and the first null leaves the block with id naming
    // that view. For example, a layout lacking only tv_tips reaches the throw with id equal to
    // ResourceIds.tv_tips after four successful lookups.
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
      RoundTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundRelativeLayout.
      return new InvitedDialogBinding((RoundRelativeLayout) rootView, ivBg, ivClose, llContent,
          tvAction, tvTips);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
