/*
 * Binds a blessing-message row whose ConstraintLayout root holds a content LinearLayout and four
 * text views for avatar, context, message and time. bind looks up all five children by id in a
 * fixed order and stops at the first one missing. If all are present, it builds the binding with
 * the root cast to ConstraintLayout.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

public final class ItemBlessingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemBlessingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvAvatar, @NonNull TextView tvContext,
      @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvAvatar = tvAvatar;
    this.tvContext = tvContext;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlessingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlessingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Adding the view to the parent is a
    // separate step, so bind receives the same unattached or attached root either way.
    View root = inflater.inflate(ResourceIdBankA.item_blessing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlessingMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.content_layout;
      // findChildViewById returns null when no descendant of the root has the id. The result is
      // cast to the declared type, so a view of another class carrying this id throws
      // ClassCastException rather than breaking out.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so that value survives the break and identifies the
      // failing view.
      id = ResourceIds.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = ResourceIds.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBlessingMessageBinding((ConstraintLayout) rootView, contentLayout, tvAvatar,
          tvContext, tvMessage, tvTime);
    }
    // When several views are missing, only the first in lookup order is reported. For example,
    // content_layout is named ahead of tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
