/*
 * Binds a layout made of a single TextView that is both the root and the only exposed view, so no
 * child lookups happen. bind casts the given view to TextView and stores the same reference twice.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class ItemFilterTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFilterTab;

  /**
   * Both parameters receive the same object from bind, so rootView and tvFilterTab are always one
   * view.
   */
  private ItemFilterTabBinding(@NonNull TextView rootView, @NonNull TextView tvFilterTab) {
    this.rootView = rootView;
    this.tvFilterTab = tvFilterTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemFilterTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTabBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this explicit check is the only guard against a null root, and
    // it fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a TextView; the cast on the next
    // statement yields the same reference.
    TextView tvFilterTab = (TextView) rootView;

    return new ItemFilterTabBinding((TextView) rootView, tvFilterTab);
  }
}
