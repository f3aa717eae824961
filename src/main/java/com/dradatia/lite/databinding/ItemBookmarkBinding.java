/*
 * Binds a bookmark row: a rounded constraint root with a color indicator, a content LinearLayout,
 * a chevron image, and text views for the verse reference and verse text. inflate builds the row
 * and calls bind, which resolves the five children in order. bind returns a binding only when all
 * five are found; otherwise it throws, naming the first absent id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view class carries this id in the layout is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View colorIndicator;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView tvVerseRef;

  @NonNull
  public final TextView tvVerseText;

  private ItemBookmarkBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull View colorIndicator, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivChevron, @NonNull TextView tvVerseRef, @NonNull TextView tvVerseText) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.contentLayout = contentLayout;
    this.ivChevron = ivChevron;
    this.tvVerseRef = tvVerseRef;
    this.tvVerseText = tvVerseText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdBankA.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the id before searching, so the value left in id at a break is the one
      // that failed.
      id = ResourceIds.colorIndicator;
      View colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      // ItemBlessingMessageBinding uses the same content_layout id. Lookups are confined to this
      // root's descendants, so the shared id resolves to this row's own layout.
      id = ResourceIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseRef;
      TextView tvVerseRef = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseRef == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseText;
      TextView tvVerseText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseText == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a wrong root class
      // surfaces after all lookups succeed.
      return new ItemBookmarkBinding((RoundConstraintLayout) rootView, colorIndicator,
          contentLayout, ivChevron, tvVerseRef, tvVerseText);
    }
    // For example, if colorIndicator is found but ivChevron is not, id is ResourceIds.ivChevron
    // and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
