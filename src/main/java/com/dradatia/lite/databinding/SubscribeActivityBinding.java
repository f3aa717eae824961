/*
 * Binds the subscription screen layout, whose root is a NestedScrollView, to twenty-five typed
 * child fields. These are a banner pager with an indicator view, two RoundConstraintLayout
 * containers, two FrameLayouts, a CardView, a LinearLayoutCompat, two images and many text views.
 * The inflate overloads create the tree unattached and pass its root to bind. bind looks up every
 * child by ID in alphabetical order of field name and returns an instance only when all are found.
 * The first missing ID ends binding with a NullPointerException carrying its resource name, so
 * later children are never checked.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class SubscribeActivityBinding implements ViewBinding {
  /**
   * A NestedScrollView hosts a single direct child, so the fields below are found by ID among its
   * descendants, not as direct children of this root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final CardView btnNext;

  /**
   * RoundConstraintLayout is the app's own widget class, while the RoundTextView fields come from
   * the roundview library.
   */
  @NonNull
  public final RoundConstraintLayout clMonth;

  @NonNull
  public final RoundConstraintLayout clYear;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final TextView textView;

  /**
   * Only tvBestPrice and tvSave use the rounded text class; the other text fields are plain
   * TextViews. Changing an element's class in the layout therefore means changing the field type
   * too, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvBestPrice;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCancelTip;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyMonth;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearPerMonth;

  /**
   * Twenty-six parameters in a fixed order that bind repeats in its constructor call. Adding a
   * view means updating the fields, this list and that call together, or arguments of the same
   * type can land in the wrong field.
   */
  private SubscribeActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager banner, @NonNull CardView btnNext,
      @NonNull RoundConstraintLayout clMonth, @NonNull RoundConstraintLayout clYear,
      @NonNull FrameLayout flEmpty, @NonNull FrameLayout flLoading,
      @NonNull IndicatorView indicator, @NonNull ImageView ivBack, @NonNull ImageView ivHeader,
      @NonNull LinearLayoutCompat llBottom, @NonNull TextView textView,
      @NonNull RoundTextView tvBestPrice, @NonNull TextView tvBtn, @NonNull TextView tvCancelTip,
      @NonNull TextView tvFree, @NonNull TextView tvMoney, @NonNull TextView tvMoneyMonth,
      @NonNull TextView tvMonth, @NonNull TextView tvPrivacy, @NonNull TextView tvRestore,
      @NonNull RoundTextView tvSave, @NonNull TextView tvTerms, @NonNull TextView tvTitle,
      @NonNull TextView tvYear, @NonNull TextView tvYearPerMonth) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnNext = btnNext;
    this.clMonth = clMonth;
    this.clYear = clYear;
    this.flEmpty = flEmpty;
    this.flLoading = flLoading;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.llBottom = llBottom;
    this.textView = textView;
    this.tvBestPrice = tvBestPrice;
    this.tvBtn = tvBtn;
    this.tvCancelTip = tvCancelTip;
    this.tvFree = tvFree;
    this.tvMoney = tvMoney;
    this.tvMoneyMonth = tvMoneyMonth;
    this.tvMonth = tvMonth;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvSave = tvSave;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.tvYearPerMonth = tvYearPerMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent instead of
    // the layout root that bind expects.
    View root = inflater.inflate(LayoutIds.subscribeActivity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so at a break id names the failed view. For example,
    // if tvFree is absent, the first fourteen lookups succeed, id is left at ResourceIds.tvFree,
    // the break skips the return, and the message names tvFree.
    missingId: {
      id = ResourceIds.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ResourceIds.btnNext;
      CardView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ResourceIds.clMonth;
      RoundConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }

      id = ResourceIds.clYear;
      RoundConstraintLayout clYear = ViewBindings.findChildViewById(rootView, id);
      if (clYear == null) {
        break missingId;
      }

      id = ResourceIds.flEmpty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = ResourceIds.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = ResourceIds.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResourceIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = ResourceIds.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvBestPrice;
      RoundTextView tvBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = ResourceIds.tvCancelTip;
      TextView tvCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTip == null) {
        break missingId;
      }

      id = ResourceIds.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = ResourceIds.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = ResourceIds.tvMoneyMonth;
      TextView tvMoneyMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyMonth == null) {
        break missingId;
      }

      id = ResourceIds.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = ResourceIds.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = ResourceIds.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = ResourceIds.tvSave;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ResourceIds.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = ResourceIds.tvYearPerMonth;
      TextView tvYearPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPerMonth == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The root cast comes last, so a root
      // that is not a NestedScrollView throws ClassCastException only once every child has been
      // found.
      return new SubscribeActivityBinding((NestedScrollView) rootView, banner, btnNext, clMonth,
          clYear, flEmpty, flLoading, indicator, ivBack, ivHeader, llBottom, textView, tvBestPrice,
          tvBtn, tvCancelTip, tvFree, tvMoney, tvMoneyMonth, tvMonth, tvPrivacy, tvRestore, tvSave,
          tvTerms, tvTitle, tvYear, tvYearPerMonth);
    }
    // Resolves the failed ID to its resource name for the message; an ID the resources do not know
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
