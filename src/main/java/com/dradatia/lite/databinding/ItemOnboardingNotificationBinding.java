/*
 * Wraps one inflated layout whose root is a RoundConstraintLayout and exposes an icon ImageView
 * and two TextViews found inside it. inflate creates the view and passes it to bind. bind looks
 * the three children up by id in a fixed order and builds the binding only when all three are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemOnboardingNotificationBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final TextView tvNotificationText;

  @NonNull
  public final TextView tvNotificationTime;

  private ItemOnboardingNotificationBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivNotificationIcon, @NonNull TextView tvNotificationText,
      @NonNull TextView tvNotificationTime) {
    this.rootView = rootView;
    this.ivNotificationIcon = ivNotificationIcon;
    this.tvNotificationText = tvNotificationText;
    this.tvNotificationTime = tvNotificationTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params; attaching happens in the next step,
    // and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.itemOnboardingNotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the message names the failed view
      // rather than an earlier one.
      id = ResourceIds.ivNotificationIcon;
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment instead of returning null.
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvNotificationText;
      TextView tvNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationText == null) {
        break missingId;
      }

      id = ResourceIds.tvNotificationTime;
      TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so no field of the binding is null; the
      // cast requires the root to be a RoundConstraintLayout.
      return new ItemOnboardingNotificationBinding((RoundConstraintLayout) rootView,
          ivNotificationIcon, tvNotificationText, tvNotificationTime);
    }
    // Reached only through a break, with id set to the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
