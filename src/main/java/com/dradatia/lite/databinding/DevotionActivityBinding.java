/*
 * Holds typed references to twenty views of the devotion screen layout under a RelativeLayout
 * root: ad templates, image views, two lists, a scroll view and text views. bind is the only way
 * to get an instance, reached directly or through either inflate overload. It checks the nineteen
 * children in a fixed order and returns a binding only if all of them are found. The fields are
 * final and set once in the private constructor, so a binding stays tied to the view tree it was
 * built from.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class DevotionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView adView1;

  @NonNull
  public final TemplateView adView2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clSubscribeGuide;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseSubscribeGuide;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmen;

  /**
   * These fields are typed as the app's own AppTextView. The assignment in bind therefore expects
   * the view found under each id to be that class or a subclass, and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final AppTextView tvPrayTitle;

  @NonNull
  public final AppTextView tvPrayer;

  @NonNull
  public final AppTextView tvTitle;

  private DevotionActivityBinding(@NonNull RelativeLayout rootView, @NonNull TemplateView adView1,
      @NonNull TemplateView adView2, @NonNull CardView cardView,
      @NonNull ConstraintLayout clSubscribeGuide, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivCloseSubscribeGuide,
      @NonNull ImageView ivFont, @NonNull ImageView ivMusic, @NonNull ImageView ivTop,
      @NonNull LinearLayout llTitle, @NonNull ConstraintLayout llTop, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvList1, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAmen, @NonNull AppTextView tvPrayTitle, @NonNull AppTextView tvPrayer,
      @NonNull AppTextView tvTitle) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.cardView = cardView;
    this.clSubscribeGuide = clSubscribeGuide;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivCloseSubscribeGuide = ivCloseSubscribeGuide;
    this.ivFont = ivFont;
    this.ivMusic = ivMusic;
    this.ivTop = ivTop;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.rvList = rvList;
    this.rvList1 = rvList1;
    this.scrollView = scrollView;
    this.tvAmen = tvAmen;
    this.tvPrayTitle = tvPrayTitle;
    this.tvPrayer = tvPrayer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevotionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevotionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false defers attaching. The
    // view is added by hand below only when requested, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.devotion_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevotionActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stops at the first id that is not found. For example, if
    // cl_subscribe_guide is absent, the three earlier lookups succeed, id still holds
    // cl_subscribe_guide at the break, and the thrown message carries that name. The later views
    // are never searched.
    missingId: {
      id = ResourceIds.ad_view1;
      // A null result means no descendant of rootView carries this id.
      TemplateView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = ResourceIds.ad_view2;
      TemplateView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = ResourceIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.cl_subscribe_guide;
      ConstraintLayout clSubscribeGuide = ViewBindings.findChildViewById(rootView, id);
      if (clSubscribeGuide == null) {
        break missingId;
      }

      id = ResourceIds.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_close_subscribe_guide;
      ImageView ivCloseSubscribeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSubscribeGuide == null) {
        break missingId;
      }

      id = ResourceIds.iv_font;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = ResourceIds.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = ResourceIds.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = ResourceIds.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.rv_list1;
      RecyclerView rvList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvList1 == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_amen;
      TextView tvAmen = ViewBindings.findChildViewById(rootView, id);
      if (tvAmen == null) {
        break missingId;
      }

      id = ResourceIds.tv_pray_title;
      AppTextView tvPrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_prayer;
      AppTextView tvPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayer == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the top view of the layout to be a RelativeLayout. Any other
      // root type that contains all nineteen ids fails here with ClassCastException.
      return new DevotionActivityBinding((RelativeLayout) rootView, adView1, adView2, cardView,
          clSubscribeGuide, flContainer, ivBack, ivCloseSubscribeGuide, ivFont, ivMusic, ivTop,
          llTitle, llTop, rvList, rvList1, scrollView, tvAmen, tvPrayTitle, tvPrayer, tvTitle);
    }
    // The failure is raised as an unchecked NullPointerException, so callers of inflate or bind
    // see it only at runtime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
