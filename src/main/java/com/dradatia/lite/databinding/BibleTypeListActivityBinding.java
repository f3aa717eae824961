/*
 * Holds typed references to the exit icon and list of the bible_type_list_activity layout under a
 * LinearLayout root. Each inflate overload builds the tree and calls bind, which finds both
 * children by ID and throws if either is missing.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class BibleTypeListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final RecyclerView rvList;

  private BibleTypeListActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExit,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleTypeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleTypeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.bible_type_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleTypeListActivityBinding bind(@NonNull View rootView) {
    int id;
    // iv_exit is checked before rv_list, so if both are missing the exception names iv_exit.
    missingId: {
      id = ResourceIds.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new BibleTypeListActivityBinding((LinearLayout) rootView, ivExit, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
