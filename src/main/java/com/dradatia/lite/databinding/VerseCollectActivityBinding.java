/*
 * Binds an inflated layout of a sliding tab bar, an included title layout and a ViewPager under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the children by id in order.
 * The view found under title_layout goes to AppTitleLayoutBinding.bind, so the titleLayout field
 * holds a nested binding rather than a raw view.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppSlidingTabLayout;

public final class VerseCollectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppSlidingTabLayout tabLayout;

  /**
   * Built by passing the view found under title_layout to AppTitleLayoutBinding.bind; this field
   * holds that binding, not the view itself.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final ViewPager viewPager;

  private VerseCollectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppSlidingTabLayout tabLayout, @NonNull AppTitleLayoutBinding titleLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching to parent happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.verse_collect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseCollectActivityBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.tab_layout;
      AppSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.title_layout;
      // Looked up as a plain View because only its presence is checked here; what it must contain
      // is left to AppTitleLayoutBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before view_pager is looked up, so any exception from it propagates
      // from here; if view_pager is then missing, this nested binding is dropped.
      AppTitleLayoutBinding binding_titleLayout = AppTitleLayoutBinding.bind(titleLayout);

      id = ResourceIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another class throws ClassCastException only
      // after all three children were found.
      return new VerseCollectActivityBinding((LinearLayout) rootView, tabLayout,
          binding_titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
