/*
 * Binds the eight required views of the share layout to typed fields on a RelativeLayout root.
 * Both inflate overloads inflate that layout and pass its root to bind. bind resolves each id
 * among the root's descendants in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. A returned binding therefore always holds every field as
 * non-null, and its fields never change afterwards.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.NoTouchRecyclerView;

public final class ActivityShareLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot can return it without a further
   * cast by callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flSignIn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final NoTouchRecyclerView rvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final View viewTag;

  /**
   * Arguments are positional, so a view added to this binding needs a field, a parameter here, a
   * lookup in bind and an argument in the matching slot of the return statement.
   */
  private ActivityShareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flShare, @NonNull FrameLayout flSignIn, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlContent, @NonNull NoTouchRecyclerView rvContent,
      @NonNull TextView tvHint, @NonNull TextView tvSignIn, @NonNull View viewTag) {
    this.rootView = rootView;
    this.flShare = flShare;
    this.flSignIn = flSignIn;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.rvContent = rvContent;
    this.tvHint = tvHint;
    this.tvSignIn = tvSignIn;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent. addView then
    // attaches the root only on request, so a null parent is only valid when attachToParent is
    // false.
    View root = inflater.inflate(LayoutIds.activity_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = ResourceIds.fl_sign_in;
      FrameLayout flSignIn = ViewBindings.findChildViewById(rootView, id);
      if (flSignIn == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = ResourceIds.rv_content;
      // The lookup result is cast by this assignment, so a view with id rv_content that is not a
      // NoTouchRecyclerView throws ClassCastException here rather than reaching the break.
      NoTouchRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = ResourceIds.view_tag;
      // Declared as plain View, so any view class carrying view_tag satisfies this lookup.
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes only after all eight lookups succeed, so a
      // root of another type fails here with ClassCastException instead of the missing-view error.
      return new ActivityShareLayoutBinding((RelativeLayout) rootView, flShare, flSignIn, ivClose,
          rlContent, rvContent, tvHint, tvSignIn, viewTag);
    }
    // id holds the lookup that broke out. If all seven earlier views exist but view_tag does not,
    // getResourceName turns that id into its package:id/view_tag name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
