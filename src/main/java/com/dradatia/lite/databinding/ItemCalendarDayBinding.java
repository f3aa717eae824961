/*
 * Binds a calendar-day cell whose LinearLayout root holds a circle background view, a FrameLayout
 * container, a day label and a check icon. bind finds these four children by id in order. It then
 * either wraps them together with the root or throws a NullPointerException naming the first
 * missing id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the presence of this view is checked, not its class, because the field is a plain View.
   */
  @NonNull
  public final View circleBg;

  @NonNull
  public final FrameLayout circleContainer;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final ImageView iconCheck;

  private ItemCalendarDayBinding(@NonNull LinearLayout rootView, @NonNull View circleBg,
      @NonNull FrameLayout circleContainer, @NonNull TextView dayLabel,
      @NonNull ImageView iconCheck) {
    this.rootView = rootView;
    this.circleBg = circleBg;
    this.circleContainer = circleContainer;
    this.dayLabel = dayLabel;
    this.iconCheck = iconCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdBankA.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root's children and their descendants, not the root itself. Each of
      // these ids must therefore belong to a view inside the LinearLayout.
      id = ResourceIds.circleBg;
      View circleBg = ViewBindings.findChildViewById(rootView, id);
      if (circleBg == null) {
        break missingId;
      }

      id = ResourceIds.circleContainer;
      FrameLayout circleContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer == null) {
        break missingId;
      }

      id = ResourceIds.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = ResourceIds.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null views. The root is then cast to
      // LinearLayout, which fails for any other root class.
      return new ItemCalendarDayBinding((LinearLayout) rootView, circleBg, circleContainer,
          dayLabel, iconCheck);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, a missing check icon reports the iconCheck entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
