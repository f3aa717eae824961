/*
 * Binds a LinearLayout root to typed final fields: a search input, a history list with its clear
 * control, a sliding tab layout and a ViewPager. Either inflate overload funnels into bind, which
 * resolves eleven children by resource ID in a fixed order and throws as soon as one is missing.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.AppSlidingTabLayout;

public final class BibleSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * The lookup in bind assigns this ID's view to LinearLayout, so the layout must declare a
   * LinearLayout or a subclass of it here.
   */
  @NonNull
  public final LinearLayout rlYearMonth;

  @NonNull
  public final RecyclerView rvListHistory;

  @NonNull
  public final AppSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvSearchAction;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewTitleLine;

  /**
   * Only reachable from bind, after every argument has been found non-null.
   */
  private BibleSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivClearHistory,
      @NonNull ImageView ivExit, @NonNull LinearLayout llContent, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout rlYearMonth, @NonNull RecyclerView rvListHistory,
      @NonNull AppSlidingTabLayout tabLayout, @NonNull TextView tvSearchAction,
      @NonNull ViewPager viewPager, @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivClearHistory = ivClearHistory;
    this.ivExit = ivExit;
    this.llContent = llContent;
    this.llHistory = llHistory;
    this.rlYearMonth = rlYearMonth;
    this.rvListHistory = rvListHistory;
    this.tabLayout = tabLayout;
    this.tvSearchAction = tvSearchAction;
    this.viewPager = viewPager;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root instead of the parent; the
    // parent is still used to derive the root's layout params.
    View root = inflater.inflate(ResourceLayouts.layoutBibleSearchActivity, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleSearchActivityBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw can report which lookup failed.
    int id;
    // Lookups run top to bottom and the first null breaks out. For example, with viewPager absent,
    // id ends as ResourceIds.viewPager and the later viewTitleLine lookup never runs.
    missingId: {
      id = ResourceIds.etSearchContent;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = ResourceIds.ivClearHistory;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = ResourceIds.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = ResourceIds.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = ResourceIds.rlYearMonth;
      LinearLayout rlYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlYearMonth == null) {
        break missingId;
      }

      id = ResourceIds.rvListHistory;
      RecyclerView rvListHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvListHistory == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      // AppSlidingTabLayout is this program's own widget; the layout must declare that class or a
      // subclass under tabLayout for this assignment to hold.
      AppSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvSearchAction;
      TextView tvSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAction == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ResourceIds.viewTitleLine;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new BibleSearchActivityBinding((LinearLayout) rootView, etSearchContent, ivClearHistory,
          ivExit, llContent, llHistory, rlYearMonth, rvListHistory, tabLayout, tvSearchAction,
          viewPager, viewTitleLine);
    }
    // The numeric ID is turned into its resource name so the message reads as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
