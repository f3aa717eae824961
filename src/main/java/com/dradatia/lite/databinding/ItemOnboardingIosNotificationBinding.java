/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes five required descendant
 * views as typed final fields. Both inflate overloads end in bind, which looks each child up by
 * resource id in a fixed order. The binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first id that was not found. The fields are final, so they stay
 * tied to the views found at bind time.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.dradatia.lite.widget.ShadowView;

public final class ItemOnboardingIosNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout cardContent;

  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationReference;

  @NonNull
  public final TextView tvNotificationTitle;

  private ItemOnboardingIosNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout cardContent, @NonNull ShadowView shadowView,
      @NonNull TextView tvNotificationBody, @NonNull TextView tvNotificationReference,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.shadowView = shadowView;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationReference = tvNotificationReference;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingIosNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root keeps none
    // from a parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingIosNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create matching layout params; attachToRoot stays false
    // and attaching is done below, so the view is added at most once.
    View root = inflater.inflate(LayoutIds.itemOnboardingIosNotification, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingIosNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the view that
      // came back null.
      id = ResourceIds.cardContent;
      RoundConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = ResourceIds.shadowView;
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ResourceIds.tvNotificationBody;
      TextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = ResourceIds.tvNotificationReference;
      TextView tvNotificationReference = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationReference == null) {
        break missingId;
      }

      id = ResourceIds.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemOnboardingIosNotificationBinding((ConstraintLayout) rootView, cardContent,
          shadowView, tvNotificationBody, tvNotificationReference, tvNotificationTitle);
    }
    // Reached only through a break, and getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
