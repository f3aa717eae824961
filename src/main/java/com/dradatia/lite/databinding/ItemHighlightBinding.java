/*
 * Binds a layout whose root is a RoundConstraintLayout and exposes five children: a plain View, a
 * LinearLayout, an ImageView and two TextViews. Both inflate overloads end in bind, which finds
 * the children by id in a fixed order, stops at the first one missing with a NullPointerException
 * naming it, and otherwise builds the instance through the private constructor.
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

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemHighlightBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, the type bind casts the root to, so getRoot returns it without
   * a further cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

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

  /**
   * Only bind calls this, after checking all five views for null; the fields are final and never
   * reassigned.
   */
  private ItemHighlightBinding(@NonNull RoundConstraintLayout rootView,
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
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root rather than parent, which bind needs;
    // attaching, when asked for, is done by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.itemHighlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The ids are tried in this order and id keeps whichever one failed. For example, if
    // colorIndicator and contentLayout resolve but ivChevron does not, the message names ivChevron
    // and the two text views are never looked up.
    missingId: {
      id = ResourceIds.colorIndicator;
      View colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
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

      // The cast throws ClassCastException if the root is not a RoundConstraintLayout, even after
      // every child was found.
      return new ItemHighlightBinding((RoundConstraintLayout) rootView, colorIndicator,
          contentLayout, ivChevron, tvVerseRef, tvVerseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
