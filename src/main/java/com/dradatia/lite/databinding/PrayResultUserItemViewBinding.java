/*
 * Wraps the pray_result_user_item_view layout, rooted at a ConstraintLayout, and exposes five of
 * its descendant views as typed final fields. inflate loads the layout and passes the root to
 * bind. bind looks up each view in a fixed order and builds the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.flyco.roundview.RoundTextView;

public final class PrayResultUserItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAnimContainer;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RoundTextView tvBless;

  @NonNull
  public final TextView tvBlessed;

  @NonNull
  public final TextView tvUserName;

  private PrayResultUserItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAnimContainer, @NonNull ImageView ivHeader,
      @NonNull RoundTextView tvBless, @NonNull TextView tvBlessed, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flAnimContainer = flAnimContainer;
    this.ivHeader = ivHeader;
    this.tvBless = tvBless;
    this.tvBlessed = tvBlessed;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayResultUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayResultUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the returned view is this layout's root and not
    // the parent; the parent, if given, still supplies layout params.
    View root = inflater.inflate(LayoutIds.pray_result_user_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   * The lookups search only the root's descendants.
   */
  @NonNull
  public static PrayResultUserItemViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; the failing id is reported below.
    int id;
    missingId: {
      // flAnimContainer is checked first, so it is the id reported whenever it is missing, even if
      // later views are missing too.
      id = ResourceIds.flAnimContainer;
      FrameLayout flAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAnimContainer == null) {
        break missingId;
      }

      id = ResourceIds.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = ResourceIds.tvBless;
      RoundTextView tvBless = ViewBindings.findChildViewById(rootView, id);
      if (tvBless == null) {
        break missingId;
      }

      id = ResourceIds.tvBlessed;
      TextView tvBlessed = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessed == null) {
        break missingId;
      }

      id = ResourceIds.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All five lookups have returned non-null by this point, which is what lets every field be
      // declared NonNull.
      return new PrayResultUserItemViewBinding((ConstraintLayout) rootView, flAnimContainer, ivHeader,
          tvBless, tvBlessed, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
