/*
 * Binds the year-month picker dialog layout: a YearMonthPicker plus cancel and confirm text views
 * under a ConstraintLayout root. Inflation goes through bind, which checks the three ids in order
 * (picker, cancel, confirm) and fails with NullPointerException on the first that is absent. The
 * class only keeps the found views and returns the root from getRoot.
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

import app.resources.ResourceIdBankA;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.picker.ym.YearMonthPicker;

public final class AppYearMonthPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YearMonthPicker llYmTimePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private AppYearMonthPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull YearMonthPicker llYmTimePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llYmTimePicker = llYmTimePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here; adding happens below, so the returned view is the
    // dialog's own root.
    View root = inflater.inflate(ResourceIdBankA.app_year_month_picker_dialog, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppYearMonthPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ll_ym_time_picker;
      YearMonthPicker llYmTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llYmTimePicker == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new AppYearMonthPickerDialogBinding((ConstraintLayout) rootView, llYmTimePicker,
          tvCancel, tvConfirm);
    }
    // getResourceName turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
