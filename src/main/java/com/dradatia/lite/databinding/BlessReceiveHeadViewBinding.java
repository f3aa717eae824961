/*
 * Gives typed access to a ConstraintLayout header holding an animated head group, two image filter
 * views, a rounded info container, and count, edit and user-name labels. The inflate overloads
 * create the view tree and delegate to bind. bind checks the seven children one after another and
 * builds the binding only once all of them are found. If one is missing, it throws a
 * NullPointerException that names the resource of the first child it could not find.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.anim.HeadAnimViewGroup;
import com.flyco.roundview.RoundLinearLayout;

public final class BlessReceiveHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadAnimViewGroup headAnimGroup;

  /**
   * imageView and ivHead have the same type but are looked up under different ids, image_view and
   * iv_head, so they are two separate views.
   */
  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final ImageFilterView ivHead;

  @NonNull
  public final RoundLinearLayout llMyInfo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments arrive in the same order bind looks the views up in; because the constructor is
   * private, a binding exists only when all seven were found.
   */
  private BlessReceiveHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadAnimViewGroup headAnimGroup, @NonNull ImageFilterView imageView,
      @NonNull ImageFilterView ivHead, @NonNull RoundLinearLayout llMyInfo,
      @NonNull TextView tvCount, @NonNull TextView tvEdit, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.headAnimGroup = headAnimGroup;
    this.imageView = imageView;
    this.ivHead = ivHead;
    this.llMyInfo = llMyInfo;
    this.tvCount = tvCount;
    this.tvEdit = tvEdit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlessReceiveHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlessReceiveHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself and not the parent, while the parent still supplies
    // layout parameters. The optional attach comes afterwards and dereferences parent, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.bless_receive_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlessReceiveHeadViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.head_anim_group;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. It returns the same null when rootView is not a ViewGroup, so in that case the
      // first check already fails.
      HeadAnimViewGroup headAnimGroup = ViewBindings.findChildViewById(rootView, id);
      if (headAnimGroup == null) {
        break missingId;
      }

      id = ResourceIds.image_view;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.iv_head;
      ImageFilterView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.ll_my_info;
      RoundLinearLayout llMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new BlessReceiveHeadViewBinding((ConstraintLayout) rootView, headAnimGroup, imageView,
          ivHead, llMyInfo, tvCount, tvEdit, tvUserName);
    }
    // The throw is reached only by a break, which leaves id set to the lookup that failed; with
    // the first four views found and tv_count absent, the message names tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
