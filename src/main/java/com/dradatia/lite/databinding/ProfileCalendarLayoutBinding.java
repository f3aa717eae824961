/*
 * Wraps the profile_calendar_layout layout, rooted at a ConstraintLayout, with no child fields:
 * the binding carries only the root, so views inside it have to be found through the root.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class ProfileCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProfileCalendarLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.profile_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCalendarLayoutBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at run time, so a null root is caught here with a named
    // NullPointerException. With no child lookups, any ConstraintLayout root passes, and another
    // type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfileCalendarLayoutBinding((ConstraintLayout) rootView);
  }
}
