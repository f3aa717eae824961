/*
 * Binds a filter-tab item that is a single TextView, exposed both as the root and as tvFilterTab.
 * inflate optionally attaches the inflated view to a parent before bind casts it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIdBankA;

public final class ItemCommunityFilterTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFilterTab;

  private ItemCommunityFilterTabBinding(@NonNull TextView rootView, @NonNull TextView tvFilterTab) {
    this.rootView = rootView;
    this.tvFilterTab = tvFilterTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdBankA.item_community_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityFilterTabBinding bind(@NonNull View rootView) {
    // The explicit check rejects a null argument here, because the cast that follows would let
    // null pass without throwing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, because the layout's root is the tab view itself. A root of any
    // other class fails this cast.
    TextView tvFilterTab = (TextView) rootView;

    return new ItemCommunityFilterTabBinding((TextView) rootView, tvFilterTab);
  }
}
