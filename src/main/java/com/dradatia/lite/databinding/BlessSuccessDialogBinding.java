/*
 * Gives typed access to a dialog layout rooted at a RoundConstraintLayout, with twelve child
 * views: rounded frames, three images, two constraint groups, a linear container, three plain text
 * views and a rounded text button. The inflate overloads create the tree and delegate to bind.
 * bind resolves the twelve views in the order they are declared and returns a binding holding all
 * of them. If any lookup comes back empty, it throws a NullPointerException naming the resource of
 * the first view it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundFrameLayout;
import com.google.android.ads.nativetemplates.RoundTextView;

public final class BlessSuccessDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RoundConstraintLayout type rather
   * than a plain View.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout flCheck;

  @NonNull
  public final RoundFrameLayout flContainer;

  /**
   * ivAnim1 and ivAnim2 come from distinct ids, iv_anim1 and iv_anim2, so they are separate image
   * views.
   */
  @NonNull
  public final ImageView ivAnim1;

  @NonNull
  public final ImageView ivAnim2;

  @NonNull
  public final ImageView ivClose;

  /**
   * Despite the ll prefix, llAnim and llAnimContent are ConstraintLayouts, while llChurch is a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llAnim;

  @NonNull
  public final ConstraintLayout llAnimContent;

  @NonNull
  public final LinearLayout llChurch;

  @NonNull
  public final TextView tvChurchName;

  @NonNull
  public final RoundTextView tvInvite;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with thirteen parameters in lookup order; bind passes the views positionally, so a
   * change to the field order has to be made in both places.
   */
  private BlessSuccessDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundFrameLayout flCheck, @NonNull RoundFrameLayout flContainer,
      @NonNull ImageView ivAnim1, @NonNull ImageView ivAnim2, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout llAnim, @NonNull ConstraintLayout llAnimContent,
      @NonNull LinearLayout llChurch, @NonNull TextView tvChurchName,
      @NonNull RoundTextView tvInvite, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCheck = flCheck;
    this.flContainer = flContainer;
    this.ivAnim1 = ivAnim1;
    this.ivAnim2 = ivAnim2;
    this.ivClose = ivClose;
    this.llAnim = llAnim;
    this.llAnimContent = llAnimContent;
    this.llChurch = llChurch;
    this.tvChurchName = tvChurchName;
    this.tvInvite = tvInvite;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlessSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlessSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout parameters; false makes inflate
    // return the dialog root. A true attachToParent with a null parent throws when addView is
    // called.
    View root = inflater.inflate(LayoutIds.bless_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlessSuccessDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twelve lookups run one after another, and each assigns id before searching so that a failure
    // can be reported by name.
    missingId: {
      id = ResourceIds.fl_check;
      RoundFrameLayout flCheck = ViewBindings.findChildViewById(rootView, id);
      if (flCheck == null) {
        break missingId;
      }

      id = ResourceIds.fl_container;
      RoundFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.iv_anim1;
      ImageView ivAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim1 == null) {
        break missingId;
      }

      id = ResourceIds.iv_anim2;
      ImageView ivAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim2 == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ll_anim;
      ConstraintLayout llAnim = ViewBindings.findChildViewById(rootView, id);
      if (llAnim == null) {
        break missingId;
      }

      id = ResourceIds.ll_anim_content;
      ConstraintLayout llAnimContent = ViewBindings.findChildViewById(rootView, id);
      if (llAnimContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_church;
      LinearLayout llChurch = ViewBindings.findChildViewById(rootView, id);
      if (llChurch == null) {
        break missingId;
      }

      id = ResourceIds.tv_church_name;
      TextView tvChurchName = ViewBindings.findChildViewById(rootView, id);
      if (tvChurchName == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite;
      RoundTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = ResourceIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all twelve checks pass; the cast throws ClassCastException if rootView is
      // not a RoundConstraintLayout.
      return new BlessSuccessDialogBinding((RoundConstraintLayout) rootView, flCheck, flContainer,
          ivAnim1, ivAnim2, ivClose, llAnim, llAnimContent, llChurch, tvChurchName, tvInvite,
          tvNumber, tvTitle);
    }
    // Example: if fl_check through iv_close are found but ll_anim is not, the sixth check breaks
    // out and the message names ll_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
