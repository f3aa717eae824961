/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and exposes eleven of its descendant
 * views as final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which looks up each child id in a fixed order and only then calls the private
 * constructor, so bind is the only place an instance is created. If any lookup returns null, bind
 * stops at the first missing id and throws a NullPointerException that names it. A partly filled
 * binding therefore never exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemCommunityPrayerBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ConstraintLayout because bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout blessButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final LinearLayout pastorReplyTag;

  @NonNull
  public final AppRoundTextView tvAvatar;

  @NonNull
  public final TextView tvBlessCount;

  @NonNull
  public final TextView tvPastorReply;

  @NonNull
  public final TextView tvPrayerText;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so every instance passes through bind, which has already checked each view for null;
   * each field is assigned once here and never changes afterwards.
   */
  private ItemCommunityPrayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout blessButton, @NonNull View divider,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout,
      @NonNull ImageView ivHeart, @NonNull LinearLayout pastorReplyTag,
      @NonNull AppRoundTextView tvAvatar, @NonNull TextView tvBlessCount,
      @NonNull TextView tvPastorReply, @NonNull TextView tvPrayerText, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.blessButton = blessButton;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.ivHeart = ivHeart;
    this.pastorReplyTag = pastorReplyTag;
    this.tvAvatar = tvAvatar;
    this.tvBlessCount = tvBlessCount;
    this.tvPastorReply = tvPastorReply;
    this.tvPrayerText = tvPrayerText;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup from which to build layout params for the
   * layout root, so its layout attributes are not applied; use the three-argument form when the
   * eventual parent is known.
   */
  @NonNull
  public static ItemCommunityPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent
    // instead of the layout root, and bind needs the root itself. Attaching is done by hand on the
    // next lines; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.itemCommunityPrayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPrayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed, and
    // success returns from inside it, so the code after the block runs only on failure. For
    // example, if blessButton is found but divider is not, id equals ResourceIds.divider when the
    // break runs, and the later views are never looked up.
    missingId: {
      id = ResourceIds.blessButton;
      RoundConstraintLayout blessButton = ViewBindings.findChildViewById(rootView, id);
      if (blessButton == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = ResourceIds.pastorReplyTag;
      LinearLayout pastorReplyTag = ViewBindings.findChildViewById(rootView, id);
      if (pastorReplyTag == null) {
        break missingId;
      }

      id = ResourceIds.tvAvatar;
      AppRoundTextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tvBlessCount;
      TextView tvBlessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessCount == null) {
        break missingId;
      }

      id = ResourceIds.tvPastorReply;
      TextView tvPastorReply = ViewBindings.findChildViewById(rootView, id);
      if (tvPastorReply == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayerText;
      TextView tvPrayerText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerText == null) {
        break missingId;
      }

      id = ResourceIds.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child lookup succeeded.
      return new ItemCommunityPrayerBinding((ConstraintLayout) rootView, blessButton, divider,
          footerLayout, headerLayout, ivHeart, pastorReplyTag, tvAvatar, tvBlessCount,
          tvPastorReply, tvPrayerText, tvUsername);
    }
    // Turns the int id into its resource name for the message; the String may reuse the label's
    // name because Java keeps labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
