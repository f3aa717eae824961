/*
 * Gives typed access to a RelativeLayout screen with two tab labels, two indicator views, a
 * divider, a ViewPager and an embedded title layout. inflate builds the tree and passes its root
 * to bind. bind finds the seven children in declaration order and stops at the first one that
 * ViewBindings.findChildViewById cannot find. The title child is wrapped in its own
 * AppTitleLayoutBinding before the outer binding is built, so callers reach its inner views
 * through titleLayout.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class BlessListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View indicatorCheckIn;

  @NonNull
  public final View indicatorFollow;

  /**
   * Holds a nested binding rather than a View, so the title area's widgets are reached through
   * this object.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvTabReceive;

  @NonNull
  public final TextView tvTabSend;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only path that creates instances, so every field has passed its null
   * check.
   */
  private BlessListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull View indicatorCheckIn, @NonNull View indicatorFollow,
      @NonNull AppTitleLayoutBinding titleLayout, @NonNull TextView tvTabReceive,
      @NonNull TextView tvTabSend, @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorCheckIn = indicatorCheckIn;
    this.indicatorFollow = indicatorFollow;
    this.titleLayout = titleLayout;
    this.tvTabReceive = tvTabReceive;
    this.tvTabSend = tvTabSend;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlessListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlessListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and false keeps the returned view as this
    // layout's root. When attachToParent is true, a null parent fails on the addView call that
    // follows.
    View root = inflater.inflate(LayoutIds.bless_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlessListActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.indicator_check_in;
      View indicatorCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCheckIn == null) {
        break missingId;
      }

      id = ResourceIds.indicator_follow;
      View indicatorFollow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFollow == null) {
        break missingId;
      }

      id = ResourceIds.title_layout;
      // The title view is checked for null before it is wrapped, so a missing title reports
      // title_layout by name here. Any error thrown by AppTitleLayoutBinding.bind itself passes
      // straight through to the caller.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      AppTitleLayoutBinding binding_titleLayout = AppTitleLayoutBinding.bind(titleLayout);

      id = ResourceIds.tv_tab_receive;
      TextView tvTabReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvTabReceive == null) {
        break missingId;
      }

      id = ResourceIds.tv_tab_send;
      TextView tvTabSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSend == null) {
        break missingId;
      }

      id = ResourceIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
      // inflated from a different layout.
      return new BlessListActivityBinding((RelativeLayout) rootView, indicatorCheckIn,
          indicatorFollow, binding_titleLayout, tvTabReceive, tvTabSend, viewLine, viewPager);
    }
    // id still holds the lookup that failed; with both indicators and the title found but
    // tv_tab_receive missing, the message names tv_tab_receive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
