/*
 * Wraps one inflated view tree of the verse_share_activity layout and exposes its thirteen child
 * views as final, non-null fields. Both inflate overloads end in bind, which looks up each child
 * by resource ID under the given root and passes them all to the private constructor. An instance
 * therefore exists only when every lookup succeeded. The root must be a ConstraintLayout because
 * bind casts it, and callers reach the whole tree through getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.IndicatorView;
import com.flyco.roundview.RoundLinearLayout;

/**
 * All fields are final and set once in the constructor, so pointing the binding at a different
 * view tree means calling bind again and getting a new instance.
 */
public final class VerseShareActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot; it is the very view
   * passed to bind, cast rather than looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageFilterView ivContentTest;

  @NonNull
  public final RoundLinearLayout llBottom;

  @NonNull
  public final FrameLayout llContentTest;

  @NonNull
  public final LinearLayoutCompat llShareCopy;

  @NonNull
  public final LinearLayoutCompat llShareDownload;

  @NonNull
  public final LinearLayoutCompat llShareFacebook;

  @NonNull
  public final LinearLayoutCompat llShareMore;

  @NonNull
  public final LinearLayoutCompat llShareWhatsApp;

  @NonNull
  public final TextView tvShareTip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only way to build an instance, and bind has already checked every
   * argument for null before calling here.
   */
  private VerseShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IndicatorView indicator,
      @NonNull ImageView ivClose, @NonNull ImageFilterView ivContentTest,
      @NonNull RoundLinearLayout llBottom, @NonNull FrameLayout llContentTest,
      @NonNull LinearLayoutCompat llShareCopy, @NonNull LinearLayoutCompat llShareDownload,
      @NonNull LinearLayoutCompat llShareFacebook, @NonNull LinearLayoutCompat llShareMore,
      @NonNull LinearLayoutCompat llShareWhatsApp, @NonNull TextView tvShareTip,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.ivContentTest = ivContentTest;
    this.llBottom = llBottom;
    this.llContentTest = llContentTest;
    this.llShareCopy = llShareCopy;
    this.llShareDownload = llShareDownload;
    this.llShareFacebook = llShareFacebook;
    this.llShareMore = llShareMore;
    this.llShareWhatsApp = llShareWhatsApp;
    this.tvShareTip = tvShareTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the inflater has no container to build layout params from, and the
   * root is returned detached for the caller to place.
   */
  @NonNull
  public static VerseShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit that parent while
    // leaving the actual adding to the check below.
    View root = inflater.inflate(LayoutIds.verse_share_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseShareActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks out to the error path
    // with id still holding the ID that failed, and full success returns from inside the block.
    missingId: {
      // Order only matters for the report: if both flContainer and viewPager are missing, the
      // message names flContainer because it is checked first.
      id = ResourceIds.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivContentTest;
      ImageFilterView ivContentTest = ViewBindings.findChildViewById(rootView, id);
      if (ivContentTest == null) {
        break missingId;
      }

      id = ResourceIds.llBottom;
      RoundLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ResourceIds.llContentTest;
      FrameLayout llContentTest = ViewBindings.findChildViewById(rootView, id);
      if (llContentTest == null) {
        break missingId;
      }

      id = ResourceIds.llShareCopy;
      LinearLayoutCompat llShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (llShareCopy == null) {
        break missingId;
      }

      id = ResourceIds.llShareDownload;
      LinearLayoutCompat llShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (llShareDownload == null) {
        break missingId;
      }

      id = ResourceIds.llShareFacebook;
      LinearLayoutCompat llShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llShareFacebook == null) {
        break missingId;
      }

      id = ResourceIds.llShareMore;
      LinearLayoutCompat llShareMore = ViewBindings.findChildViewById(rootView, id);
      if (llShareMore == null) {
        break missingId;
      }

      id = ResourceIds.llShareWhatsApp;
      LinearLayoutCompat llShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareWhatsApp == null) {
        break missingId;
      }

      id = ResourceIds.tvShareTip;
      TextView tvShareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. If bind is given any other view
      // type, it fails here with ClassCastException even after every child was found.
      return new VerseShareActivityBinding((ConstraintLayout) rootView, flContainer, indicator,
          ivClose, ivContentTest, llBottom, llContentTest, llShareCopy, llShareDownload,
          llShareFacebook, llShareMore, llShareWhatsApp, tvShareTip, viewPager);
    }
    // For example, if ivClose is absent, id equals ResourceIds.ivClose and the message carries its
    // full name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
