/*
 * Gives typed access to a toolbar layout: a divider, two image views, two text views and the
 * Toolbar root itself. bind looks up every child by id in a fixed order and reuses the root as the
 * toolbar field instead of searching for it. It throws a NullPointerException with the resource
 * name of the first child not found. inflate builds the layout and passes it through bind.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class CommonBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivRight;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPageTitle;

  private CommonBarBinding(@NonNull Toolbar rootView, @NonNull View divider,
      @NonNull ImageView ivExit, @NonNull ImageView ivRight, @NonNull Toolbar toolbar,
      @NonNull TextView tvExit, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivExit = ivExit;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvExit = tvExit;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    // Returns the Toolbar, which is also exposed as toolbar.
    return rootView;
  }

  @NonNull
  public static CommonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a true attachToParent then adds the root to parent, so parent must not be
    // null in that case.
    View root = inflater.inflate(LayoutIds.common_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in the order divider, iv_exit, iv_right, tv_exit, tv_page_title; the first missing
      // one is the one reported.
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = ResourceIds.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // No lookup is made for the toolbar, so it can never be the reported missing id; a root that
      // is not a Toolbar fails this cast with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = ResourceIds.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = ResourceIds.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new CommonBarBinding((Toolbar) rootView, divider, ivExit, ivRight, toolbar, tvExit,
          tvPageTitle);
    }
    // Only reached after a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
