/*
 * Wraps one inflated layout so callers can reach its views through typed final fields instead of
 * looking them up by id. Both inflate overloads inflate LayoutIds.LAYOUT_VERSE_SHARE_ITEM_VIEW1
 * and hand the root to bind. bind finds ten child views one after another and passes them to the
 * private constructor. bind either returns a binding with every field set or throws, and the root
 * must be a FrameLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class VerseShareItemView1Binding implements ViewBinding {
  /**
   * Holds the view given to bind, already cast to FrameLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final ConstraintLayout llUserLayer;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvShareDate;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVerseContent;

  @NonNull
  public final TextView tvVerseFrom;

  /**
   * Private, so instances only come from bind, and only after all ten lookups returned non-null
   * views.
   */
  private VerseShareItemView1Binding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull ImageView ivContent,
      @NonNull ShapeableImageView ivUserHead, @NonNull ConstraintLayout llUserLayer,
      @NonNull TextView tvEditTip, @NonNull TextView tvShareDate, @NonNull TextView tvUserName,
      @NonNull TextView tvVerseContent, @NonNull TextView tvVerseFrom) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.ivContent = ivContent;
    this.ivUserHead = ivUserHead;
    this.llUserLayer = llUserLayer;
    this.tvEditTip = tvEditTip;
    this.tvShareDate = tvShareDate;
    this.tvUserName = tvUserName;
    this.tvVerseContent = tvVerseContent;
    this.tvVerseFrom = tvVerseFrom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseShareItemView1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseShareItemView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(LayoutIds.LAYOUT_VERSE_SHARE_ITEM_VIEW1, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseShareItemView1Binding bind(@NonNull View rootView) {
    // Always set to the id being tried, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this block. Lookups run in field order, so only the first
    // missing id is reported: if TV_EDIT_TIP and TV_VERSE_FROM are both absent, the message names
    // TV_EDIT_TIP's resource.
    missingId: {
      id = ResourceIds.CARD_VIEW;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the id.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.IMAGE_VIEW;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.IV_CONTENT;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ResourceIds.IV_USER_HEAD;
      ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = ResourceIds.LL_USER_LAYER;
      ConstraintLayout llUserLayer = ViewBindings.findChildViewById(rootView, id);
      if (llUserLayer == null) {
        break missingId;
      }

      id = ResourceIds.TV_EDIT_TIP;
      TextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = ResourceIds.TV_SHARE_DATE;
      TextView tvShareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDate == null) {
        break missingId;
      }

      id = ResourceIds.TV_USER_NAME;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ResourceIds.TV_VERSE_CONTENT;
      TextView tvVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseContent == null) {
        break missingId;
      }

      id = ResourceIds.TV_VERSE_FROM;
      TextView tvVerseFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseFrom == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when every child was
      // found.
      return new VerseShareItemView1Binding((FrameLayout) rootView, cardView, imageView, ivContent,
          ivUserHead, llUserLayer, tvEditTip, tvShareDate, tvUserName, tvVerseContent,
          tvVerseFrom);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
