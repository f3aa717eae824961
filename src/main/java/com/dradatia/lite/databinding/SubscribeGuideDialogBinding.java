/*
 * Binds the subscribe guide dialog layout: a rounded linear root with a cancel text, a title text
 * and a rounded turn-on text. The inflate overloads create the tree unattached, add it to a parent
 * only on request, and pass the root to bind. bind finds the three children by ID in the order
 * cancel, title, turn-on. It throws a NullPointerException naming the first one that is absent.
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

public final class SubscribeGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Uses the roundview RoundTextView, unlike the privacy dialog's tvSubmit, whose RoundTextView
   * comes from a different package.
   */
  @NonNull
  public final RoundTextView tvTurnOn;

  private SubscribeGuideDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull RoundTextView tvTurnOn) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvTurnOn = tvTurnOn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; the parent only supplies layout params,
    // and attaching happens separately.
    View root = inflater.inflate(LayoutIds.subscribeGuideDialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's ID, which the code after the
    // block turns into the message.
    missingId: {
      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTurnOn;
      RoundTextView tvTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOn == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a root that is not a RoundLinearLayout
      // throws ClassCastException only once every child is present.
      return new SubscribeGuideDialogBinding((RoundLinearLayout) rootView, tvCancel, tvTitle,
          tvTurnOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
