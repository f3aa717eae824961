/*
 * Binds the splash privacy dialog layout: a rounded linear root holding a content text and a
 * rounded submit text. The inflate overloads build the tree unattached, add it to a parent only on
 * request, and pass its root to bind. bind looks up the content view first and the submit view
 * second, stopping at the first one missing, so an instance exists only when both are present.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundLinearLayout;
import com.google.android.ads.nativetemplates.RoundTextView;

public final class SplashPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as the RoundTextView from the nativetemplates package, not the roundview one. A view of
   * another class under this ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundTextView tvSubmit;

  private SplashPrivacyDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvContent, @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; the parent only supplies layout params
    // here.
    View root = inflater.inflate(LayoutIds.splashPrivacyDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // If tvContent is missing, id still holds its ID, so the message names tvContent even when
    // tvSubmit is absent too.
    missingId: {
      id = ResourceIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tvSubmit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast runs after both lookups succeed and throws ClassCastException unless the
      // view is a RoundLinearLayout.
      return new SplashPrivacyDialogBinding((RoundLinearLayout) rootView, tvContent, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
