/*
 * Wraps a dialog layout whose root is a RoundLinearLayout and exposes its title, subtitle, cancel
 * text and a RoundTextView action as typed fields. Inflation goes through bind, which finds
 * tvCancel, tvSubTitle, tvTitle and tvTurnOn in that order. Any missing one aborts with a
 * NullPointerException carrying its resource name. The root is reachable only through getRoot.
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

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public final class AppNotificationTipDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view found under ResourceIds.tvTurnOn must be a RoundTextView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvTurnOn;

  private AppNotificationTipDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull RoundTextView tvTurnOn) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTurnOn = tvTurnOn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNotificationTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNotificationTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(ResourceIdBankA.app_notification_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNotificationTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every break leads to the lines after this block, which build the error message from the id
    // last assigned.
    missingId: {
      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      // Reached only when all four lookups returned non-null views; the cast also requires the
      // root to be a RoundLinearLayout.
      return new AppNotificationTipDialogBinding((RoundLinearLayout) rootView, tvCancel, tvSubTitle,
          tvTitle, tvTurnOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
