/*
 * Wraps the layout loaded from LayoutIds.activity_today_verse_share in a holder with one final
 * public field for each of its eighteen required child views. The inflate overloads create the
 * tree and hand its root to bind, which looks up every id in a fixed order and builds the holder
 * only when all of them are found. If a lookup fails, bind stops there and throws with the
 * resource name of that id, so no partly filled holder is ever returned. The private constructor
 * sets every field once, so a holder always refers to views from one inflated tree.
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

import com.flyco.roundview.RoundLinearLayout;

public final class ActivityTodayVerseShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type; bind casts the
   * inflated root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgOverlay;

  /**
   * Typed as the RoundLinearLayout class from the com.flyco.roundview library, so the layout must
   * use that class or a subclass for this id, or the lookup's cast fails.
   */
  @NonNull
  public final RoundLinearLayout btnSave;

  @NonNull
  public final RoundLinearLayout btnShare;

  @NonNull
  public final ConstraintLayout clBranding;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clShareCard;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flBrandIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandTagline;

  @NonNull
  public final TextView tvQuoteClose;

  @NonNull
  public final TextView tvQuoteOpen;

  @NonNull
  public final TextView tvVerseReference;

  @NonNull
  public final TextView tvVerseText;

  /**
   * Only stores references; being private, it is reached only through bind, after every lookup has
   * returned non-null.
   */
  private ActivityTodayVerseShareBinding(@NonNull ConstraintLayout rootView, @NonNull View bgOverlay,
      @NonNull RoundLinearLayout btnSave, @NonNull RoundLinearLayout btnShare,
      @NonNull ConstraintLayout clBranding, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clShareCard, @NonNull View divider,
      @NonNull FrameLayout flBrandIcon, @NonNull ImageView ivBack, @NonNull ImageView ivContent,
      @NonNull LinearLayout llActions, @NonNull ConstraintLayout navBar,
      @NonNull TextView tvBrandName, @NonNull TextView tvBrandTagline, @NonNull TextView tvQuoteClose,
      @NonNull TextView tvQuoteOpen, @NonNull TextView tvVerseReference,
      @NonNull TextView tvVerseText) {
    this.rootView = rootView;
    this.bgOverlay = bgOverlay;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.clBranding = clBranding;
    this.clContent = clContent;
    this.clShareCard = clShareCard;
    this.divider = divider;
    this.flBrandIcon = flBrandIcon;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.llActions = llActions;
    this.navBar = navBar;
    this.tvBrandName = tvBrandName;
    this.tvBrandTagline = tvBrandTagline;
    this.tvQuoteClose = tvQuoteClose;
    this.tvQuoteOpen = tvQuoteOpen;
    this.tvVerseReference = tvVerseReference;
    this.tvVerseText = tvVerseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayVerseShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayVerseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the new root, not the parent,
    // so bind always receives this layout's own root.
    View root = inflater.inflate(LayoutIds.activity_today_verse_share, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayVerseShareBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, and the code after the block turns it into the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below.
    missingId: {
      id = ResourceIds.bg_overlay;
      // ViewBindings.findChildViewById is generic and the assignment casts its result to the
      // declared type, so a view with this id but another class fails with ClassCastException, not
      // the missing-id error.
      View bgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both btn_save and tv_verse_text are absent,
      // the message names btn_save because its check runs first.
      id = ResourceIds.btn_save;
      RoundLinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ResourceIds.btn_share;
      RoundLinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ResourceIds.cl_branding;
      ConstraintLayout clBranding = ViewBindings.findChildViewById(rootView, id);
      if (clBranding == null) {
        break missingId;
      }

      id = ResourceIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.cl_share_card;
      ConstraintLayout clShareCard = ViewBindings.findChildViewById(rootView, id);
      if (clShareCard == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.fl_brand_icon;
      FrameLayout flBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (flBrandIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = ResourceIds.nav_bar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = ResourceIds.tv_brand_tagline;
      TextView tvBrandTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTagline == null) {
        break missingId;
      }

      id = ResourceIds.tv_quote_close;
      TextView tvQuoteClose = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteClose == null) {
        break missingId;
      }

      id = ResourceIds.tv_quote_open;
      TextView tvQuoteOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteOpen == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse_reference;
      TextView tvVerseReference = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseReference == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse_text;
      TextView tvVerseText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of the root to ConstraintLayout
      // happens only here, so a root of another type fails after every child was found.
      return new ActivityTodayVerseShareBinding((ConstraintLayout) rootView, bgOverlay, btnSave,
          btnShare, clBranding, clContent, clShareCard, divider, flBrandIcon, ivBack, ivContent,
          llActions, navBar, tvBrandName, tvBrandTagline, tvQuoteClose, tvQuoteOpen,
          tvVerseReference, tvVerseText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // iv_back is reported with a name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The views already found are dropped; callers receive a NullPointerException carrying the
    // readable name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
