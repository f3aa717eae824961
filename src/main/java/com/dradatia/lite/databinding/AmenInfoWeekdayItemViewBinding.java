/*
 * Wraps the weekday item layout in one object that holds its rounded container, a done icon, a
 * success-animation image and a weekday label. The inflate overloads build the layout and pass its
 * root to bind. bind resolves each child by ID in declaration order. It builds the binding only
 * when all four children are found, and otherwise throws a NullPointerException naming the first
 * missing ID. getRoot returns the outer FrameLayout, not the RoundConstraintLayout, which is a
 * child found by ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class AmenInfoWeekdayItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the FrameLayout root, not the root itself; it is looked up by the cl_root ID.
   */
  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final ImageView ivPrayDone;

  /**
   * An image view distinct from ivPrayDone; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView ivSuccessAnim;

  @NonNull
  public final TextView tvWeek;

  private AmenInfoWeekdayItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull ImageView ivPrayDone,
      @NonNull ImageView ivSuccessAnim, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivPrayDone = ivPrayDone;
    this.ivSuccessAnim = ivSuccessAnim;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmenInfoWeekdayItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmenInfoWeekdayItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the item root, which bind needs.
    View root = inflater.inflate(LayoutIds.amen_info_weekday_item_view, parent, false);
    // When attaching, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmenInfoWeekdayItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which ID is reported: if both cl_root and tv_week are absent, only
      // cl_root appears in the message.
      id = ResourceIds.cl_root;
      RoundConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = ResourceIds.iv_pray_done;
      ImageView ivPrayDone = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayDone == null) {
        break missingId;
      }

      id = ResourceIds.iv_success_anim;
      ImageView ivSuccessAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessAnim == null) {
        break missingId;
      }

      id = ResourceIds.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AmenInfoWeekdayItemViewBinding((FrameLayout) rootView, clRoot, ivPrayDone,
          ivSuccessAnim, tvWeek);
    }
    // Turns the numeric ID into a package:id/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
