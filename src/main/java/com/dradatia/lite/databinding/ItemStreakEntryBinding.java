/*
 * Binds the streak entry item layout, a ConstraintLayout root with ten required children: two
 * LinearLayouts, two ImageViews, a FrameLayout and five TextViews, one of them btnAmen. Callers
 * obtain a binding from either inflate overload, both of which funnel into bind, or by calling
 * bind on an already inflated view. bind resolves the children in a fixed sequence and throws at
 * the first absent one, so a returned binding has every field set.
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

/** View binding for layout {@code LayoutIds.item_streak_entry}. */
public final class ItemStreakEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the binding exposes only TextView methods for it.
   */
  @NonNull
  public final TextView btnAmen;

  @NonNull
  public final LinearLayout entryActions;

  @NonNull
  public final LinearLayout entryHeader;

  @NonNull
  public final ImageView ivCheckDone;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final FrameLayout titleIconContainer;

  @NonNull
  public final TextView tvActionHint;

  @NonNull
  public final TextView tvEntryBody;

  @NonNull
  public final TextView tvEntryRef;

  @NonNull
  public final TextView tvEntryTitle;

  private ItemStreakEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAmen,
      @NonNull LinearLayout entryActions, @NonNull LinearLayout entryHeader,
      @NonNull ImageView ivCheckDone, @NonNull ImageView ivTitleIcon,
      @NonNull FrameLayout titleIconContainer, @NonNull TextView tvActionHint,
      @NonNull TextView tvEntryBody, @NonNull TextView tvEntryRef, @NonNull TextView tvEntryTitle) {
    this.rootView = rootView;
    this.btnAmen = btnAmen;
    this.entryActions = entryActions;
    this.entryHeader = entryHeader;
    this.ivCheckDone = ivCheckDone;
    this.ivTitleIcon = ivTitleIcon;
    this.titleIconContainer = titleIconContainer;
    this.tvActionHint = tvActionHint;
    this.tvEntryBody = tvEntryBody;
    this.tvEntryRef = tvEntryRef;
    this.tvEntryTitle = tvEntryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreakEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the view is returned unattached and without
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreakEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater create LayoutParams suited to
    // parent while still returning the entry's root. With true it would return the parent, and
    // bind would search the wrong view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_streak_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreakEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the order below. For example, when ivCheckDone is the first child not found,
    // btnAmen and both LinearLayouts have already resolved, and the break leaves id at
    // ResourceIds.ivCheckDone so the message names that view.
    missingId: {
      id = ResourceIds.btnAmen;
      TextView btnAmen = ViewBindings.findChildViewById(rootView, id);
      if (btnAmen == null) {
        break missingId;
      }

      id = ResourceIds.entry_actions;
      LinearLayout entryActions = ViewBindings.findChildViewById(rootView, id);
      if (entryActions == null) {
        break missingId;
      }

      id = ResourceIds.entry_header;
      LinearLayout entryHeader = ViewBindings.findChildViewById(rootView, id);
      if (entryHeader == null) {
        break missingId;
      }

      id = ResourceIds.ivCheckDone;
      ImageView ivCheckDone = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDone == null) {
        break missingId;
      }

      id = ResourceIds.iv_title_icon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = ResourceIds.title_icon_container;
      FrameLayout titleIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleIconContainer == null) {
        break missingId;
      }

      id = ResourceIds.tvActionHint;
      TextView tvActionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActionHint == null) {
        break missingId;
      }

      id = ResourceIds.tv_entry_body;
      TextView tvEntryBody = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryBody == null) {
        break missingId;
      }

      id = ResourceIds.tv_entry_ref;
      TextView tvEntryRef = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryRef == null) {
        break missingId;
      }

      id = ResourceIds.tv_entry_title;
      TextView tvEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once every child has been found; a root of another
      // type then throws ClassCastException.
      return new ItemStreakEntryBinding((ConstraintLayout) rootView, btnAmen, entryActions,
          entryHeader, ivCheckDone, ivTitleIcon, titleIconContainer, tvActionHint, tvEntryBody,
          tvEntryRef, tvEntryTitle);
    }
    // getResourceName resolves the failing ID to its name, and the NullPointerException carries it
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
