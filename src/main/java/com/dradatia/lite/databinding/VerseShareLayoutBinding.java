/*
 * Binds the layout LayoutIds.LAYOUT_VERSE_SHARE_LAYOUT, whose root is a ConstraintLayout, to typed
 * final fields. inflate inflates that layout, optionally attaches it to a parent, and delegates to
 * bind. bind finds ten children by id and uses the root view itself as llLayer, so llLayer and
 * getRoot return the same object. A missing child causes a NullPointerException naming its id. No
 * partial binding is ever returned.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VerseShareLayoutBinding implements ViewBinding {
  /**
   * The root view after its cast to ConstraintLayout. It is also what llLayer holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final ShapeableImageView ivFromUser;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final LinearLayout llFromUser;

  /**
   * Set from the root view itself, not from a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llLayer;

  @NonNull
  public final ConstraintLayout llUserContainer;

  @NonNull
  public final AppTextView tvFrom;

  @NonNull
  public final AppTextView tvFromUser;

  @NonNull
  public final AppTextView tvUserDesc;

  @NonNull
  public final AppTextView tvUserName;

  @NonNull
  public final AppTextView tvVerse;

  /**
   * Private, so only bind creates instances, after all ten child lookups have returned non-null
   * views.
   */
  private VerseShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivContent, @NonNull ShapeableImageView ivFromUser,
      @NonNull ShapeableImageView ivUserHead, @NonNull LinearLayout llFromUser,
      @NonNull ConstraintLayout llLayer, @NonNull ConstraintLayout llUserContainer,
      @NonNull AppTextView tvFrom, @NonNull AppTextView tvFromUser,
      @NonNull AppTextView tvUserDesc, @NonNull AppTextView tvUserName,
      @NonNull AppTextView tvVerse) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivFromUser = ivFromUser;
    this.ivUserHead = ivUserHead;
    this.llFromUser = llFromUser;
    this.llLayer = llLayer;
    this.llUserContainer = llUserContainer;
    this.tvFrom = tvFrom;
    this.tvFromUser = tvFromUser;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching below lets the root view, not the parent, be
    // returned and passed to bind.
    View root = inflater.inflate(LayoutIds.LAYOUT_VERSE_SHARE_LAYOUT, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseShareLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the throw after the block can name the
    // missing view.
    int id;
    missingId: {
      id = ResourceIds.IV_CONTENT;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ResourceIds.IV_FROM_USER;
      ShapeableImageView ivFromUser = ViewBindings.findChildViewById(rootView, id);
      if (ivFromUser == null) {
        break missingId;
      }

      id = ResourceIds.IV_USER_HEAD;
      ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = ResourceIds.LL_FROM_USER;
      LinearLayout llFromUser = ViewBindings.findChildViewById(rootView, id);
      if (llFromUser == null) {
        break missingId;
      }

      // The root itself stands in for llLayer, because findChildViewById only searches children. A
      // root that is not a ConstraintLayout throws ClassCastException here, before later missing
      // ids could be reported.
      ConstraintLayout llLayer = (ConstraintLayout) rootView;

      id = ResourceIds.LL_USER_CONTAINER;
      ConstraintLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      id = ResourceIds.TV_FROM;
      AppTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.TV_FROM_USER;
      AppTextView tvFromUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFromUser == null) {
        break missingId;
      }

      id = ResourceIds.TV_USER_DESC;
      AppTextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = ResourceIds.TV_USER_NAME;
      AppTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ResourceIds.TV_VERSE;
      AppTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout a second time for the root field. It is the same
      // object already held in llLayer.
      return new VerseShareLayoutBinding((ConstraintLayout) rootView, ivContent, ivFromUser,
          ivUserHead, llFromUser, llLayer, llUserContainer, tvFrom, tvFromUser, tvUserDesc,
          tvUserName, tvVerse);
    }
    // Reached only after a break; getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
