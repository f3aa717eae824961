/*
 * Wraps a layout whose root is a LinearLayout and exposes a paged container, a refresh layout, a
 * list and an included title bar. Both inflate overloads end in bind, which checks multiView,
 * refreshLayout, rvList and titleLayout in that order. The first missing one is reported by
 * resource name in a NullPointerException. The title bar is not kept as a raw view: its root is
 * handed to AppTitleLayoutBinding.bind, so this binding holds a nested binding, and a failure
 * inside that bind comes from there.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.MultiplePageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MultiplePageView multiView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Nested binding for the included title layout, built from the view found under
   * ResourceIds.titleLayout.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  private AppListActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull MultiplePageView multiView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull AppTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.multiView = multiView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done by addView, so the returned view
    // is the layout root.
    View root = inflater.inflate(ResourceIdBankA.app_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as llRoot, so llRoot and getRoot() return the same object and no id
      // lookup can fail for it.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ResourceIds.multiView;
      MultiplePageView multiView = ViewBindings.findChildViewById(rootView, id);
      if (multiView == null) {
        break missingId;
      }

      id = ResourceIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs after the null check, so AppTitleLayoutBinding.bind always receives a view; its own
      // missing-child checks then apply to the included layout's children.
      AppTitleLayoutBinding binding_titleLayout = AppTitleLayoutBinding.bind(titleLayout);

      return new AppListActivityBinding((LinearLayout) rootView, llRoot, multiView, refreshLayout,
          rvList, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
