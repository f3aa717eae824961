/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes fifteen required
 * descendant views as typed final fields. They include nested layouts, a plain View, an
 * ImageFilterView and several TextViews. The inflate overloads create the view and hand it to
 * bind. bind looks each child up by id in field order and builds the binding only when all fifteen
 * are found. The first missing id ends the search with a NullPointerException carrying its
 * resource name.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemPrayerRequestBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout blessButton;

  @NonNull
  public final FrameLayout blessButtonWrapper;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Declared as a plain View, so any view class under this id is accepted by bind.
   */
  @NonNull
  public final View pastorReplyTag;

  @NonNull
  public final TextView tvAmenLabel;

  @NonNull
  public final ImageFilterView tvAvatar;

  @NonNull
  public final TextView tvBlessCount;

  @NonNull
  public final TextView tvCategoryTag;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPastorReply;

  @NonNull
  public final TextView tvPrayerContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout userInfoContainer;

  /**
   * Only bind calls this, after all fifteen lookups returned a view, so none of these fields is
   * null.
   */
  private ItemPrayerRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout blessButton, @NonNull FrameLayout blessButtonWrapper,
      @NonNull FrameLayout flButton, @NonNull ConstraintLayout itemContainer,
      @NonNull View pastorReplyTag, @NonNull TextView tvAmenLabel,
      @NonNull ImageFilterView tvAvatar, @NonNull TextView tvBlessCount,
      @NonNull TextView tvCategoryTag, @NonNull TextView tvCountry, @NonNull TextView tvPastorReply,
      @NonNull TextView tvPrayerContent, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.blessButton = blessButton;
    this.blessButtonWrapper = blessButtonWrapper;
    this.flButton = flButton;
    this.itemContainer = itemContainer;
    this.pastorReplyTag = pastorReplyTag;
    this.tvAmenLabel = tvAmenLabel;
    this.tvAvatar = tvAvatar;
    this.tvBlessCount = tvBlessCount;
    this.tvCategoryTag = tvCategoryTag;
    this.tvCountry = tvCountry;
    this.tvPastorReply = tvPastorReply;
    this.tvPrayerContent = tvPrayerContent;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and the returned
    // view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params; attaching is done below
    // so the view is added at most once.
    View root = inflater.inflate(LayoutIds.itemPrayerRequest, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the first view that was not
      // found.
      id = ResourceIds.blessButton;
      RoundConstraintLayout blessButton = ViewBindings.findChildViewById(rootView, id);
      if (blessButton == null) {
        break missingId;
      }

      id = ResourceIds.blessButtonWrapper;
      FrameLayout blessButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (blessButtonWrapper == null) {
        break missingId;
      }

      id = ResourceIds.flButton;
      FrameLayout flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = ResourceIds.itemContainer;
      // itemContainer is searched for among the root's descendants, so it is a separate view from
      // the root ConstraintLayout returned by getRoot.
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = ResourceIds.pastorReplyTag;
      // Any view class under this id passes here; only a missing view triggers the break.
      View pastorReplyTag = ViewBindings.findChildViewById(rootView, id);
      if (pastorReplyTag == null) {
        break missingId;
      }

      id = ResourceIds.tvAmenLabel;
      TextView tvAmenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmenLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvAvatar;
      // Here tvAvatar must be an ImageFilterView; a view of another class under this id throws
      // ClassCastException at this assignment.
      ImageFilterView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tvBlessCount;
      TextView tvBlessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessCount == null) {
        break missingId;
      }

      id = ResourceIds.tvCategoryTag;
      TextView tvCategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTag == null) {
        break missingId;
      }

      id = ResourceIds.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = ResourceIds.tvPastorReply;
      TextView tvPastorReply = ViewBindings.findChildViewById(rootView, id);
      if (tvPastorReply == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayerContent;
      TextView tvPrayerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerContent == null) {
        break missingId;
      }

      id = ResourceIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ResourceIds.userInfoContainer;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the fifteen children follow
      // the constructor's parameter order.
      return new ItemPrayerRequestBinding((ConstraintLayout) rootView, blessButton,
          blessButtonWrapper, flButton, itemContainer, pastorReplyTag, tvAmenLabel, tvAvatar,
          tvBlessCount, tvCategoryTag, tvCountry, tvPastorReply, tvPrayerContent, tvTime, tvUserName,
          userInfoContainer);
    }
    // Reached only through a break; for example, if blessButton is found but blessButtonWrapper is
    // not, the message names blessButtonWrapper and the thirteen later children are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
