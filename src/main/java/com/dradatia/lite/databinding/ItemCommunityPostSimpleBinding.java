/*
 * Binds a community post row: a ConstraintLayout root with an amen button container, a
 * bless-button wrapper, a rounded amen button, a button FrameLayout and the post text. bind
 * resolves five children by id in a fixed order. It exits the labelled block at the first missing
 * one and reports that id in a NullPointerException. itemContainer is not looked up; it is the
 * root itself.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.AppRoundTextView;

public final class ItemCommunityPostSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout amenButtonContainer;

  @NonNull
  public final FrameLayout blessButtonWrapper;

  @NonNull
  public final AppRoundTextView btnAmen;

  @NonNull
  public final FrameLayout flButton;

  /**
   * Same object as the root, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView tvPostContent;

  private ItemCommunityPostSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amenButtonContainer, @NonNull FrameLayout blessButtonWrapper,
      @NonNull AppRoundTextView btnAmen, @NonNull FrameLayout flButton,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView tvPostContent) {
    this.rootView = rootView;
    this.amenButtonContainer = amenButtonContainer;
    this.blessButtonWrapper = blessButtonWrapper;
    this.btnAmen = btnAmen;
    this.flButton = flButton;
    this.itemContainer = itemContainer;
    this.tvPostContent = tvPostContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPostSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPostSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens afterwards and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(ResourceIdBankA.item_community_post_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPostSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: amen_button_container
      // first, tvPostContent last.
      id = ResourceIds.amen_button_container;
      ConstraintLayout amenButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (amenButtonContainer == null) {
        break missingId;
      }

      id = ResourceIds.blessButtonWrapper;
      FrameLayout blessButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (blessButtonWrapper == null) {
        break missingId;
      }

      id = ResourceIds.btnAmen;
      AppRoundTextView btnAmen = ViewBindings.findChildViewById(rootView, id);
      if (btnAmen == null) {
        break missingId;
      }

      id = ResourceIds.flButton;
      FrameLayout flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it cannot break out of the block. At this
      // point id still holds ResourceIds.flButton.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // tvPostContent is looked up after the root cast, so a root of the wrong class fails before
      // this lookup is tried.
      id = ResourceIds.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. Both casts yield the same view, so
      // itemContainer and getRoot are identical.
      return new ItemCommunityPostSimpleBinding((ConstraintLayout) rootView, amenButtonContainer,
          blessButtonWrapper, btnAmen, flButton, itemContainer, tvPostContent);
    }
    // For example, if btnAmen is absent, id is ResourceIds.btnAmen when the block exits, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
