/*
 * Inflates the item_affirmation_notification layout and binds three required TextView descendants.
 * The root is exposed both as the private rootView and as the public clNotification. bind returns
 * only when every lookup succeeds; otherwise it throws NullPointerException naming the first id it
 * did not find.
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

import com.dradatia.lite.widget.RoundConstraintLayout;

/**
 * 肯定语通知子项ViewBinding类.
 */
public final class ItemAffirmationNotificationBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, taken from the root cast in bind, so no lookup can fail
   * for it.
   */
  @NonNull
  public final RoundConstraintLayout clNotification;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationRef;

  @NonNull
  public final TextView tvNotificationTitle;

  private ItemAffirmationNotificationBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clNotification, @NonNull TextView tvNotificationBody,
      @NonNull TextView tvNotificationRef, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationRef = tvNotificationRef;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffirmationNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffirmationNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_affirmation_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffirmationNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than searched, because findChildViewById looks only below the root. A root of
      // another type throws ClassCastException before id is ever assigned.
      RoundConstraintLayout clNotification = (RoundConstraintLayout) rootView;

      // Lookups run in the order body, ref, title. For example, a layout lacking only
      // tvNotificationRef breaks here with id equal to ResourceIds.tvNotificationRef, and the
      // title lookup never runs.
      id = ResourceIds.tvNotificationBody;
      TextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = ResourceIds.tvNotificationRef;
      TextView tvNotificationRef = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationRef == null) {
        break missingId;
      }

      id = ResourceIds.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clNotification.
      return new ItemAffirmationNotificationBinding((RoundConstraintLayout) rootView,
          clNotification, tvNotificationBody, tvNotificationRef, tvNotificationTitle);
    }
    // Reached only after a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
