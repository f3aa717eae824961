/*
 * Wraps one inflated layout whose root is a NestedScrollView and exposes its retry tip text,
 * image, container and error view as typed final fields. Both inflate overloads end in bind, which
 * finds each required child by id in a fixed order. It builds the object only when all four are
 * present. The first absent id stops the search and is reported by resource name in a
 * NullPointerException.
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

public final class AppEmptyLayoutBinding implements ViewBinding {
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
   * Private: instances come only from bind, after every child was found non-null.
   */
  private AppEmptyLayoutBinding(@NonNull NestedScrollView rootView, @NonNull TextView emptyRetryTip,
      @NonNull ImageView iv1, @NonNull LinearLayout llContainer,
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
  public static AppEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, not parent.
    // parent still supplies layout params, and addView below attaches when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIdBankA.app_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEmptyLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id tried survives a break; for example, if
    // iv1 is missing, id still holds ResourceIds.iv1 for the message.
    int id;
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

      return new AppEmptyLayoutBinding((NestedScrollView) rootView, emptyRetryTip, iv1, llContainer,
          networkErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
