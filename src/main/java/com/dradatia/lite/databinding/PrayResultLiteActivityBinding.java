/*
 * Wraps the pray_result_lite_activity layout, whose root is a NestedScrollView, and exposes 24 of
 * its descendant views as typed final fields so callers avoid repeated id lookups. Both inflate
 * overloads load the layout and hand the root to bind. bind finds every required view in a fixed
 * order and only then calls the private constructor. A binding is therefore either complete, with
 * every field non-null, or never created: the first missing id ends bind with a
 * NullPointerException naming that id. No field changes after construction.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.dradatia.lite.widget.ToggleButton;
import com.dradatia.lite.widget.scrolltext.NumberTextView;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Holds references only and adds no behaviour to the views, so listeners, adapters and text are
 * set by whoever owns the binding.
 */
public final class PrayResultLiteActivityBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final LottieAnimationView animStar;

  @NonNull
  public final RoundConstraintLayout clDevotion;

  @NonNull
  public final RoundConstraintLayout clEmotion;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final RoundLinearLayout llList;

  @NonNull
  public final LinearLayout llOtherView;

  @NonNull
  public final ToggleButton permissionBtn;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvListWeek;

  @NonNull
  public final LottieAnimationView tapAnimView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final NumberTextView tvPrayDay;

  @NonNull
  public final TextView tvPrayTip;

  @NonNull
  public final TextView tvRemoveAd;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been checked
   * non-null before it gets here; the argument order must match the call at the end of bind.
   */
  private PrayResultLiteActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TemplateView adView, @NonNull LottieAnimationView animStar,
      @NonNull RoundConstraintLayout clDevotion, @NonNull RoundConstraintLayout clEmotion,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView ivClose,
      @NonNull ImageView ivLight, @NonNull RoundLinearLayout llList,
      @NonNull LinearLayout llOtherView, @NonNull ToggleButton permissionBtn,
      @NonNull RelativeLayout rlTip, @NonNull RecyclerView rvListWeek,
      @NonNull LottieAnimationView tapAnimView, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull NumberTextView tvPrayDay, @NonNull TextView tvPrayTip,
      @NonNull TextView tvRemoveAd, @NonNull TextView tvTip, @NonNull View viewBg) {
    this.rootView = rootView;
    this.adView = adView;
    this.animStar = animStar;
    this.clDevotion = clDevotion;
    this.clEmotion = clEmotion;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.ivClose = ivClose;
    this.ivLight = ivLight;
    this.llList = llList;
    this.llOtherView = llOtherView;
    this.permissionBtn = permissionBtn;
    this.rlTip = rlTip;
    this.rvListWeek = rvListWeek;
    this.tapAnimView = tapAnimView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvPrayDay = tvPrayDay;
    this.tvPrayTip = tvPrayTip;
    this.tvRemoveAd = tvRemoveAd;
    this.tvTip = tvTip;
    this.viewBg = viewBg;
  }

  /**
   * Returns the NestedScrollView root itself rather than a wrapper, so changes made through it
   * affect the displayed layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout params for the root from.
   */
  @NonNull
  public static PrayResultLiteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because its addView is called directly.
   */
  @NonNull
  public static PrayResultLiteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always false here and done by hand below, so bind receives this layout's root and not the
    // parent.
    View root = inflater.inflate(LayoutIds.pray_result_lite_activity, parent, false);
    // The root is added before bind runs, so a missing-view error still leaves the root attached
    // to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root must be a NestedScrollView, or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static PrayResultLiteActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; the failing id is reported below.
    int id;
    missingId: {
      id = ResourceIds.adView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id; a view of another class under this id fails with
      // ClassCastException instead of the missing-view error.
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if both animStar and tvTip were missing,
      // only animStar would be named, since the block is left at the first null.
      id = ResourceIds.animStar;
      LottieAnimationView animStar = ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      id = ResourceIds.clDevotion;
      RoundConstraintLayout clDevotion = ViewBindings.findChildViewById(rootView, id);
      if (clDevotion == null) {
        break missingId;
      }

      id = ResourceIds.clEmotion;
      RoundConstraintLayout clEmotion = ViewBindings.findChildViewById(rootView, id);
      if (clEmotion == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = ResourceIds.llList;
      RoundLinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = ResourceIds.llOtherView;
      LinearLayout llOtherView = ViewBindings.findChildViewById(rootView, id);
      if (llOtherView == null) {
        break missingId;
      }

      id = ResourceIds.permissionBtn;
      ToggleButton permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = ResourceIds.rlTip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = ResourceIds.rvListWeek;
      RecyclerView rvListWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvListWeek == null) {
        break missingId;
      }

      id = ResourceIds.tapAnimView;
      LottieAnimationView tapAnimView = ViewBindings.findChildViewById(rootView, id);
      if (tapAnimView == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayDay;
      NumberTextView tvPrayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayDay == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayTip;
      TextView tvPrayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTip == null) {
        break missingId;
      }

      id = ResourceIds.tvRemoveAd;
      TextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      id = ResourceIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ResourceIds.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded, so every argument is non-null here.
      return new PrayResultLiteActivityBinding((NestedScrollView) rootView, adView, animStar,
          clDevotion, clEmotion, imageView, imageView1, ivClose, ivLight, llList, llOtherView,
          permissionBtn, rlTip, rvListWeek, tapAnimView, textView, textView1, textView2, textView3,
          textView4, tvPrayDay, tvPrayTip, tvRemoveAd, tvTip, viewBg);
    }
    // id still holds the last id assigned, the one whose lookup returned null; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no try block and a layout that lacks a
    // view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
