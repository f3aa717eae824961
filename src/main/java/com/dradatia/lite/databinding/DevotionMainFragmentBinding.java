/*
 * Holds typed references to the devotion main fragment layout: a RelativeLayout root and twelve
 * required children, including two ad templates, two lists and title text. Both inflate overloads
 * inflate the layout and pass it to bind. bind looks up the children in declaration order and
 * either returns a fully populated binding or throws naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class DevotionMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView adView1;

  @NonNull
  public final TemplateView adView2;

  /**
   * Typed as CardView, so the view carrying fl_opera in the layout must be a CardView or subclass
   * for bind to succeed.
   */
  @NonNull
  public final CardView flOpera;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llShareGodWord;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final TextView tvAmen;

  /**
   * Typed as AppTextView, so the view found under this id must be that class.
   */
  @NonNull
  public final AppTextView tvTitle;

  private DevotionMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView adView1, @NonNull TemplateView adView2, @NonNull CardView flOpera,
      @NonNull ImageView imageView, @NonNull ImageView ivBack, @NonNull ImageView ivTop,
      @NonNull LinearLayout llShareGodWord, @NonNull ConstraintLayout llTop,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvList1, @NonNull TextView tvAmen,
      @NonNull AppTextView tvTitle) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.flOpera = flOpera;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llShareGodWord = llShareGodWord;
    this.llTop = llTop;
    this.rvList = rvList;
    this.rvList1 = rvList1;
    this.tvAmen = tvAmen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevotionMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevotionMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the view detached. It is added manually
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.devotion_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevotionMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so on a break id names the missing view. For
    // example, if ll_share_god_word is absent, the six earlier lookups pass and the exception
    // message names ll_share_god_word.
    missingId: {
      id = ResourceIds.ad_view1;
      // findChildViewById matches only descendants of rootView, not the root itself.
      TemplateView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = ResourceIds.ad_view2;
      TemplateView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = ResourceIds.fl_opera;
      CardView flOpera = ViewBindings.findChildViewById(rootView, id);
      if (flOpera == null) {
        break missingId;
      }

      id = ResourceIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_share_god_word;
      LinearLayout llShareGodWord = ViewBindings.findChildViewById(rootView, id);
      if (llShareGodWord == null) {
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

      id = ResourceIds.tvAmen;
      TextView tvAmen = ViewBindings.findChildViewById(rootView, id);
      if (tvAmen == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the inflated top view to be a RelativeLayout.
      return new DevotionMainFragmentBinding((RelativeLayout) rootView, adView1, adView2, flOpera,
          imageView, ivBack, ivTop, llShareGodWord, llTop, rvList, rvList1, tvAmen, tvTitle);
    }
    // Resolves the failed id to its resource name before raising an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
