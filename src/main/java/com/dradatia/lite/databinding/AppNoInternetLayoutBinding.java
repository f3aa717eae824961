/*
 * Wraps a layout with a NestedScrollView root and exposes four child fields with the same ids and
 * types as AppEmptyLayoutBinding, while inflating its own layout resource. bind looks up
 * emptyRetryTip, iv1, llContainer and networkErrorView in that order. It builds the binding when
 * all are found and otherwise throws a NullPointerException naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

public final class AppNoInternetLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView emptyRetryTip;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout networkErrorView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private AppNoInternetLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView emptyRetryTip, @NonNull ImageView iv1, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout networkErrorView) {
    this.rootView = rootView;
    this.emptyRetryTip = emptyRetryTip;
    this.iv1 = iv1;
    this.llContainer = llContainer;
    this.networkErrorView = networkErrorView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the resource differs from AppEmptyLayoutBinding's inflate; because ids are looked up
    // inside this root, the same ids resolve to this layout's own views.
    View root = inflater.inflate(ResourceIdBankA.app_no_internet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNoInternetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it holds the failing id; for
    // example, a missing llContainer leaves id equal to ResourceIds.llContainer.
    missingId: {
      id = ResourceIds.emptyRetryTip;
      TextView emptyRetryTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryTip == null) {
        break missingId;
      }

      id = ResourceIds.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = ResourceIds.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ResourceIds.networkErrorView;
      ConstraintLayout networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; otherwise a ClassCastException is thrown even
      // though all children were found.
      return new AppNoInternetLayoutBinding((NestedScrollView) rootView, emptyRetryTip, iv1,
          llContainer, networkErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
