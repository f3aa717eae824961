/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes twelve required
 * descendant views as typed final fields. Those views include layouts, plain and custom text views
 * and an ImageFilterView. The inflate overloads create the view and pass it to bind. bind looks up
 * each child by id in the order the fields are declared and builds the binding only when every
 * lookup succeeds. The first null result stops the search, and a NullPointerException reports that
 * view's resource name. Later children are then never looked up.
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

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemPastorReplyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blessButtonWrapper;

  @NonNull
  public final AppRoundTextView btnAmen;

  @NonNull
  public final RoundConstraintLayout btnShare;

  @NonNull
  public final LinearLayout replyActions;

  @NonNull
  public final LinearLayout replyHeader;

  @NonNull
  public final ImageFilterView tvAvatar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final AppRoundTextView tvPastorBadge;

  @NonNull
  public final TextView tvPastorName;

  @NonNull
  public final TextView tvPastorTime;

  @NonNull
  public final TextView tvQuoteMark;

  @NonNull
  public final TextView tvScriptureVerse;

  /**
   * Only bind calls this, and only after all twelve lookups returned a view, so every public field
   * is non-null.
   */
  private ItemPastorReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout blessButtonWrapper, @NonNull AppRoundTextView btnAmen,
      @NonNull RoundConstraintLayout btnShare, @NonNull LinearLayout replyActions,
      @NonNull LinearLayout replyHeader, @NonNull ImageFilterView tvAvatar,
      @NonNull TextView tvCountry, @NonNull AppRoundTextView tvPastorBadge,
      @NonNull TextView tvPastorName, @NonNull TextView tvPastorTime, @NonNull TextView tvQuoteMark,
      @NonNull TextView tvScriptureVerse) {
    this.rootView = rootView;
    this.blessButtonWrapper = blessButtonWrapper;
    this.btnAmen = btnAmen;
    this.btnShare = btnShare;
    this.replyActions = replyActions;
    this.replyHeader = replyHeader;
    this.tvAvatar = tvAvatar;
    this.tvCountry = tvCountry;
    this.tvPastorBadge = tvPastorBadge;
    this.tvPastorName = tvPastorName;
    this.tvPastorTime = tvPastorTime;
    this.tvQuoteMark = tvQuoteMark;
    this.tvScriptureVerse = tvScriptureVerse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastorReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastorReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent for layout params; the addView
    // below does the attaching, once.
    View root = inflater.inflate(LayoutIds.itemPastorReply, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastorReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failed view's id available once the labeled block
      // is left by a break.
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

      id = ResourceIds.btnShare;
      RoundConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ResourceIds.replyActions;
      LinearLayout replyActions = ViewBindings.findChildViewById(rootView, id);
      if (replyActions == null) {
        break missingId;
      }

      id = ResourceIds.replyHeader;
      LinearLayout replyHeader = ViewBindings.findChildViewById(rootView, id);
      if (replyHeader == null) {
        break missingId;
      }

      id = ResourceIds.tvAvatar;
      // The view under tvAvatar must be an ImageFilterView in this layout; findChildViewById is
      // generic, so another class throws ClassCastException at this assignment.
      ImageFilterView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = ResourceIds.tvPastorBadge;
      AppRoundTextView tvPastorBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPastorBadge == null) {
        break missingId;
      }

      id = ResourceIds.tvPastorName;
      TextView tvPastorName = ViewBindings.findChildViewById(rootView, id);
      if (tvPastorName == null) {
        break missingId;
      }

      id = ResourceIds.tvPastorTime;
      TextView tvPastorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPastorTime == null) {
        break missingId;
      }

      id = ResourceIds.tvQuoteMark;
      TextView tvQuoteMark = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteMark == null) {
        break missingId;
      }

      id = ResourceIds.tvScriptureVerse;
      TextView tvScriptureVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptureVerse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the twelve children are passed
      // in the constructor's parameter order.
      return new ItemPastorReplyBinding((ConstraintLayout) rootView, blessButtonWrapper, btnAmen,
          btnShare, replyActions, replyHeader, tvAvatar, tvCountry, tvPastorBadge, tvPastorName,
          tvPastorTime, tvQuoteMark, tvScriptureVerse);
    }
    // Reached only through a break; for example, if the first eleven lookups succeed and
    // tvScriptureVerse is missing, id holds that id and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
