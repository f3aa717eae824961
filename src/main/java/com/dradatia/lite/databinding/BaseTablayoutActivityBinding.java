/*
 * Wraps an inflated tab screen so callers reach its exit icon, sliding tab strip and ViewPager2
 * through typed fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each child by id in a fixed order and builds the instance.
 * A caller that already holds an inflated tree can call bind directly.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppSlidingTabLayout;

public final class BaseTablayoutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final AppSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private BaseTablayoutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExit, @NonNull AppSlidingTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTablayoutActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below, which reports the last looked-up id.
    int id;
    missingId: {
      id = ResourceIds.iv_exit;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when the root is not a ViewGroup.
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout;
      AppSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new BaseTablayoutActivityBinding((LinearLayout) rootView, ivExit, tabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the missing view; an id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaseTablayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTablayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent while
    // still returning the inflated root, which bind needs; the inflate call with attach true would
    // return parent instead.
    View root = inflater.inflate(LayoutIds.base_tablayout_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
