/*
 * Binds a layout whose root is a RoundConstraintLayout and exposes two children, an ImageView and
 * a TextView. Both inflate overloads end in bind, which looks up the two ids in order and either
 * builds the instance or throws a NullPointerException naming the first id not found.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemOnboardingFeatureBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeatureIcon;

  @NonNull
  public final TextView tvFeatureText;

  /**
   * Reached only from bind with both children non-null; the fields are final and set once here.
   */
  private ItemOnboardingFeatureBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivFeatureIcon, @NonNull TextView tvFeatureText) {
    this.rootView = rootView;
    this.ivFeatureIcon = ivFeatureIcon;
    this.tvFeatureText = tvFeatureText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root rather than parent, which bind needs;
    // attaching is then done by hand and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.itemOnboardingFeature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingFeatureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // ivFeatureIcon is checked first, so when both views are absent the message names
    // ivFeatureIcon, since id still holds its id at the first break.
    missingId: {
      id = ResourceIds.ivFeatureIcon;
      ImageView ivFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvFeatureText;
      TextView tvFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RoundConstraintLayout, even if
      // both children were found.
      return new ItemOnboardingFeatureBinding((RoundConstraintLayout) rootView, ivFeatureIcon,
          tvFeatureText);
    }
    // Runs only on a failed lookup and turns the stored id into its resource name so the failure
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
