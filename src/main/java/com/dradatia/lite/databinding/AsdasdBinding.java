/*
 * Binds a native ad layout that is inflated straight into a caller's parent, so the parent itself
 * serves as the root. inflate refuses a null parent, inflates the asdasd layout into it, and calls
 * bind on the parent. bind then looks up ten views by id: two cards, the text views, the icon,
 * MediaView and NativeAdView. It returns a binding that holds them, or throws NullPointerException
 * for the first one not found.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdBankA;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AsdasdBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view given to bind, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView actionView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatTextView cta;

  @NonNull
  public final ImageFilterView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RoundTextView secondary;

  @NonNull
  public final RoundTextView tvAdLabel1;

  private AsdasdBinding(@NonNull View rootView, @NonNull CardView actionView,
      @NonNull CardView adContainer, @NonNull TextView body, @NonNull AppCompatTextView cta,
      @NonNull ImageFilterView icon, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull RoundTextView secondary, @NonNull RoundTextView tvAdLabel1) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.adContainer = adContainer;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.secondary = secondary;
    this.tvAdLabel1 = tvAdLabel1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AsdasdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this two-argument inflate attaches the new views to parent; its return
    // value is not used.
    inflater.inflate(ResourceIdBankA.asdasd, parent);
    // The lookups below search from parent, so getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static AsdasdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in this order; if several are missing, the error names the earliest.
      id = ResourceIds.action_view;
      CardView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = ResourceIds.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = ResourceIds.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResourceIds.cta;
      AppCompatTextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ImageFilterView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = ResourceIds.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = ResourceIds.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = ResourceIds.secondary;
      RoundTextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = ResourceIds.tv_ad_label1;
      RoundTextView tvAdLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLabel1 == null) {
        break missingId;
      }

      // Unlike the picker bindings, the root is kept as a plain View and is not cast.
      return new AsdasdBinding(rootView, actionView, adContainer, body, cta, icon, mediaView,
          nativeAdView, primary, secondary, tvAdLabel1);
    }
    // id still holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
