/*
 * Gives typed access to a FrameLayout screen made of an animated head group, a multi-state page
 * view, a pull-to-refresh container, a RecyclerView and a rounded text button. inflate creates the
 * tree and passes the root to bind. bind resolves the five children in a set order and throws on
 * the first one it cannot find. No binding object is built until every lookup has succeeded.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.MultiplePageView;
import com.dradatia.lite.widget.anim.HeadAnimViewGroup;
import com.google.android.ads.nativetemplates.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BlessReceiveListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeadAnimViewGroup headAnimGroup;

  @NonNull
  public final MultiplePageView multiView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RoundTextView tvFollowChurch;

  /**
   * Private; each instance is produced by bind once all five views are non-null.
   */
  private BlessReceiveListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull HeadAnimViewGroup headAnimGroup, @NonNull MultiplePageView multiView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull RoundTextView tvFollowChurch) {
    this.rootView = rootView;
    this.headAnimGroup = headAnimGroup;
    this.multiView = multiView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvFollowChurch = tvFollowChurch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlessReceiveListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlessReceiveListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout parameters and returns
    // this layout's root. The attach that follows calls addView on parent, so it requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.bless_receive_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlessReceiveListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.head_anim_group;
      // Each lookup assigns id before searching, so after a break id names the failed view. A
      // descendant that has the id but a different class would fail on the cast from the generic
      // result rather than being reported here.
      HeadAnimViewGroup headAnimGroup = ViewBindings.findChildViewById(rootView, id);
      if (headAnimGroup == null) {
        break missingId;
      }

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

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.tv_follow_church;
      RoundTextView tvFollowChurch = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowChurch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new BlessReceiveListFragmentBinding((FrameLayout) rootView, headAnimGroup, multiView,
          refreshLayout, rvList, tvFollowChurch);
    }
    // Example: with head_anim_group and multi_view found but refresh_layout missing, control
    // breaks out after the third lookup and the message names refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
