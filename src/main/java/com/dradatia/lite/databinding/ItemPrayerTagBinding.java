/*
 * Wraps an inflated tag layout whose root view is also its only bound view, an AppRoundTextView.
 * Both inflate overloads inflate the layout and pass the result to bind, which rejects a null
 * view, casts it and builds the binding. Callers can also call bind directly on a view already
 * inflated from this layout.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

import com.dradatia.lite.widget.AppRoundTextView;

/** View binding for layout {@code LayoutIds.item_prayer_tag}. */
public final class ItemPrayerTagBinding implements ViewBinding {
  @NonNull
  private final AppRoundTextView rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments; changing text here
   * changes the root view.
   */
  @NonNull
  public final AppRoundTextView tvTag;

  private ItemPrayerTagBinding(@NonNull AppRoundTextView rootView,
      @NonNull AppRoundTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public AppRoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_prayer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    AppRoundTextView rootView2 = (AppRoundTextView) rootView;
    AppRoundTextView tvTag = rootView2;
    return new ItemPrayerTagBinding(rootView2, tvTag);
  }
}
