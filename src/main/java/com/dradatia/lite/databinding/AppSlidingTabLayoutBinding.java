/*
 * Wraps a tab item layout with a RelativeLayout root, exposing a tab title TextView and a
 * RoundTextView message tip. bind checks rtvMsgTip before tvTabTitle. It either returns a binding
 * holding both or throws a NullPointerException naming the first missing id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.google.android.ads.nativetemplates.RoundTextView;

public final class AppSlidingTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This RoundTextView is the com.google.android.ads.nativetemplates class, a different type from
   * the com.flyco.roundview one in AppNotificationTipDialogBinding.
   */
  @NonNull
  public final RoundTextView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private AppSlidingTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView rtvMsgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSlidingTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSlidingTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(ResourceIdBankA.app_sliding_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSlidingTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.rtvMsgTip;
      RoundTextView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = ResourceIds.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new AppSlidingTabLayoutBinding((RelativeLayout) rootView, rtvMsgTip, tvTabTitle);
    }
    // Example: if rtvMsgTip is absent, id was last set to ResourceIds.rtvMsgTip, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
