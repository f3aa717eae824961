/*
 * Gives typed access to a log screen's clear and filter buttons, its RecyclerView list and a value
 * TextView. The inflate overloads inflate the layout and delegate to bind. bind looks up the four
 * children in declaration order and stops at the first one that is missing. The constructor is
 * private, so instances come only from bind.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class BetaLogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAdValue;

  private BetaLogActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnFilter, @NonNull RecyclerView rvList, @NonNull TextView tvAdValue) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.rvList = rvList;
    this.tvAdValue = tvAdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetaLogActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below, which reports the last looked-up id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both rv_list and
      // tv_ad_value are absent, the exception names rv_list and tv_ad_value is never checked.
      id = ResourceIds.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = ResourceIds.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.tv_ad_value;
      TextView tvAdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new BetaLogActivityBinding((ConstraintLayout) rootView, btnClear, btnFilter, rvList,
          tvAdValue);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BetaLogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a container: the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetaLogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(LayoutIds.beta_log_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
