/*
 * Binds the views of the layout LayoutIds.LAYOUT_VERSE_SHARE_ITEM_VIEW to typed final fields. Both
 * inflate overloads inflate that layout without attaching it, optionally add it to the parent,
 * then call bind. bind looks up thirteen child views in a fixed order and builds the instance only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first missing id.
 * The root must be a FrameLayout because bind casts it before storing it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class VerseShareItemViewBinding implements ViewBinding {
  /**
   * The view passed to bind, after its cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ShapeableImageView ivFromUser;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final RoundLinearLayout llBottom;

  @NonNull
  public final LinearLayout llFromUser;

  @NonNull
  public final ConstraintLayout llLayer;

  @NonNull
  public final ConstraintLayout llUserContainer;

  @NonNull
  public final AppTextView tvFrom;

  @NonNull
  public final AppTextView tvFromUser;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final AppTextView tvUserDesc;

  @NonNull
  public final AppTextView tvUserName;

  @NonNull
  public final AppTextView tvVerse;

  /**
   * Private, so construction only happens at the end of bind, where all thirteen views have
   * already been checked for null.
   */
  private VerseShareItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContent,
      @NonNull ShapeableImageView ivFromUser, @NonNull ShapeableImageView ivUserHead,
      @NonNull RoundLinearLayout llBottom, @NonNull LinearLayout llFromUser,
      @NonNull ConstraintLayout llLayer, @NonNull ConstraintLayout llUserContainer,
      @NonNull AppTextView tvFrom, @NonNull AppTextView tvFromUser, @NonNull TextView tvNote,
      @NonNull AppTextView tvUserDesc, @NonNull AppTextView tvUserName,
      @NonNull AppTextView tvVerse) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivFromUser = ivFromUser;
    this.ivUserHead = ivUserHead;
    this.llBottom = llBottom;
    this.llFromUser = llFromUser;
    this.llLayer = llLayer;
    this.llUserContainer = llUserContainer;
    this.tvFrom = tvFrom;
    this.tvFromUser = tvFromUser;
    this.tvNote = tvNote;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseShareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come from the layout
    // itself, not from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is supplied, the inflater only uses it to
    // create matching layout params.
    View root = inflater.inflate(LayoutIds.LAYOUT_VERSE_SHARE_ITEM_VIEW, parent, false);
    // Calling with attachToParent true and a null parent throws from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseShareItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the code after the labeled block knows which
    // view was absent.
    int id;
    // Any null result breaks out of this block, skipping the constructor and falling through to
    // the throw below.
    missingId: {
      id = ResourceIds.IV_CONTENT;
      // The generic lookup is cast to the declared local type, so a child with this id but another
      // view type throws ClassCastException instead of a null break.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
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

      // llBottom is found under ResourceIds.RB_BOTTOM, so renaming or removing that resource
      // affects this field.
      id = ResourceIds.RB_BOTTOM;
      RoundLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ResourceIds.LL_FROM_USER;
      LinearLayout llFromUser = ViewBindings.findChildViewById(rootView, id);
      if (llFromUser == null) {
        break missingId;
      }

      id = ResourceIds.LL_LAYER;
      ConstraintLayout llLayer = ViewBindings.findChildViewById(rootView, id);
      if (llLayer == null) {
        break missingId;
      }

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

      // tvNote is a plain TextView, while the other text fields here are AppTextView.
      id = ResourceIds.TV_NOTE;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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

      // The FrameLayout cast is the last check. A root of another type fails here with
      // ClassCastException, after all child lookups succeeded.
      return new VerseShareItemViewBinding((FrameLayout) rootView, ivContent, ivFromUser, ivUserHead,
          llBottom, llFromUser, llLayer, llUserContainer, tvFrom, tvFromUser, tvNote, tvUserDesc,
          tvUserName, tvVerse);
    }
    // getResourceName converts the remembered numeric id into a resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
