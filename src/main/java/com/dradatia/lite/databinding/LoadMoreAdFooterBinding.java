/*
 * View binding for the load-more footer, which holds an ad template view, an image and a rounded
 * load-more label in a LinearLayout. inflate builds the layout without attaching it, adds it to
 * the parent only when asked, and passes the root to bind. bind finds the three children in order,
 * stops at the first one that is missing and reports that view's resource name in a
 * NullPointerException.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class LoadMoreAdFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundTextView tvLoadMore;

  private LoadMoreAdFooterBinding(@NonNull LinearLayout rootView, @NonNull TemplateView adView,
      @NonNull ImageView imageView, @NonNull RoundTextView tvLoadMore) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageView = imageView;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreAdFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreAdFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; the explicit addView does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.load_more_ad_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreAdFooterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call; id keeps the last id tried.
    missingId: {
      id = ResourceIds.ad_view;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.tv_load_more;
      // The generic lookup result is cast to the declared type, so a view with this id but another
      // class fails with ClassCastException.
      RoundTextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The cast requires the footer root to be a LinearLayout.
      return new LoadMoreAdFooterBinding((LinearLayout) rootView, adView, imageView, tvLoadMore);
    }
    // Reached only after a break, so id names the first missing view, for example tv_load_more
    // when the ad and image views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
