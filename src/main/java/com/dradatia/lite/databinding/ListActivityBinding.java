/*
 * View binding for the list screen. inflate builds the layout detached and attaches it only on
 * request, then bind looks up the refresh layout, the RecyclerView and the included title bar
 * under the root, wrapping the title in its own CommonBarBinding. The lookups run in a fixed order
 * inside a labelled block. The first one that returns null breaks out with its id still in id, and
 * that id's resource name goes into the thrown NullPointerException.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonBarBinding title;

  private ListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull CommonBarBinding title) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand applies the parent's layout params while
    // still handing bind the layout's own root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(LayoutIds.list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included layout's root is bound separately, so a missing view inside the title bar
      // fails in CommonBarBinding.bind.
      CommonBarBinding binding_title = CommonBarBinding.bind(title);

      // The cast requires the layout root to be a RelativeLayout.
      return new ListActivityBinding((RelativeLayout) rootView, refreshLayout, rvList,
          binding_title);
    }
    // For example, if rv_list is absent, id still holds ResourceIds.rv_list and the message names
    // that view, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
