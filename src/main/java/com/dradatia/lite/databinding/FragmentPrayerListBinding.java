/*
 * Binds the fragment_prayer_list layout to three typed child views: a MultiplePageView, a
 * SmartRefreshLayout and a RecyclerView. Its root must be a NestedScrollableHost. inflate builds
 * the tree and passes its root to bind. bind resolves the children in that order and throws,
 * naming the first one that is absent.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.MultiplePageView;
import com.dradatia.lite.widget.NestedScrollableHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPrayerListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final MultiplePageView multiView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPrayerRequests;

  private FragmentPrayerListBinding(@NonNull NestedScrollableHost rootView,
      @NonNull MultiplePageView multiView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPrayerRequests) {
    this.rootView = rootView;
    this.multiView = multiView;
    this.refreshLayout = refreshLayout;
    this.rvPrayerRequests = rvPrayerRequests;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, and parent only supplies layout params. parent must
    // be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(ResourceIdBankA.fragment_prayer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order multi_view, refresh_layout, rv_prayer_requests. If, say, the
    // last two are both missing, id is left as refresh_layout at the break, and only that name
    // appears in the exception.
    missingId: {
      id = ResourceIds.multi_view;
      MultiplePageView multiView = ViewBindings.findChildViewById(rootView, id);
      if (multiView == null) {
        break missingId;
      }

      id = ResourceIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.rv_prayer_requests;
      RecyclerView rvPrayerRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerRequests == null) {
        break missingId;
      }

      // The unchecked cast means a root of any other type throws ClassCastException here, after
      // the children were found.
      return new FragmentPrayerListBinding((NestedScrollableHost) rootView, multiView, refreshLayout,
          rvPrayerRequests);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
