/*
 * Binds the LayoutIds.quitDialog layout to an immutable holder of its RoundLinearLayout root, a
 * TemplateView and two text views. inflate and bind share one path: inflation, then ordered id
 * lookups below the root. That path ends either in construction or in a NullPointerException
 * naming the first absent view.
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
import com.flyco.roundview.RoundTextView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class QuitDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final TextView tvCancel;

  /**
   * This RoundTextView is imported from a different package than the RoundTextView in the profile
   * bindings, so the two types are not interchangeable.
   */
  @NonNull
  public final RoundTextView tvQuit;

  private QuitDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull TemplateView adView,
      @NonNull TextView tvCancel, @NonNull RoundTextView tvQuit) {
    this.rootView = rootView;
    this.adView = adView;
    this.tvCancel = tvCancel;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.quitDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adView is searched first, so a layout lacking both adView and tvQuit reports only adView.
      id = ResourceIds.adView;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvQuit;
      RoundTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass. A root of another type raises
      // ClassCastException rather than the missing-view message.
      return new QuitDialogBinding((RoundLinearLayout) rootView, adView, tvCancel, tvQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
