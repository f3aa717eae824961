/*
 * Wraps the web view screen layout in one object that holds the root, a nested toolbar binding, a
 * submit text view, a container frame and the app's CustomWebView. bind treats the root itself as
 * rlRoot and finds the toolbar as a plain View, then hands it to CommonBarBinding.bind to get a
 * typed nested binding. It then resolves the remaining three children by ID. If any of those
 * lookups fails, it throws a NullPointerException naming the missing ID.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.view.web.CustomWebView;
import com.google.android.ads.nativetemplates.RoundTextView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than looking it up
   * by ID.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * A nested binding for the included toolbar layout rather than a raw view, so its own child
   * views are reached through this object.
   */
  @NonNull
  public final CommonBarBinding toolbar;

  @NonNull
  public final RoundTextView tvPrivacySubmit;

  @NonNull
  public final FrameLayout webviewContainer;

  @NonNull
  public final CustomWebView webviewDetail;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull CommonBarBinding toolbar, @NonNull RoundTextView tvPrivacySubmit,
      @NonNull FrameLayout webviewContainer, @NonNull CustomWebView webviewDetail) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.toolbar = toolbar;
    this.tvPrivacySubmit = tvPrivacySubmit;
    this.webviewContainer = webviewContainer;
    this.webviewDetail = webviewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(LayoutIds.activity_webview, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is cast directly, so the layout root must be a RelativeLayout or this throws
      // ClassCastException before any lookup runs.
      RelativeLayout rlRoot = (RelativeLayout) rootView;
      id = ResourceIds.toolbar;
      // Found as a plain View because only its presence is checked here; the typed wrapping
      // happens next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included toolbar layout is bound even if a later
      // view turns out to be missing and the call throws.
      CommonBarBinding binding_toolbar = CommonBarBinding.bind(toolbar);

      id = ResourceIds.tv_privacy_submit;
      RoundTextView tvPrivacySubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySubmit == null) {
        break missingId;
      }

      id = ResourceIds.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      id = ResourceIds.webview_detail;
      CustomWebView webviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webviewDetail == null) {
        break missingId;
      }

      // rootView and rlRoot receive the same object, once through this cast and once through the
      // variable cast earlier.
      return new ActivityWebviewBinding((RelativeLayout) rootView, rlRoot, binding_toolbar,
          tvPrivacySubmit, webviewContainer, webviewDetail);
    }
    // id still holds the last ID tried, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
