/*
 * Gives typed access to the views of a screen layout whose root is a LinearLayout: a calendar, two
 * arrow images, a scroll container, a date title and a ViewPager2. The title bar is exposed as its
 * own nested binding rather than as a raw view. Both inflate overloads create the view tree and
 * delegate to bind. bind checks the children in a fixed order and stops at the first one that is
 * missing. The instance holds only view references and keeps no other state.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.haibin.calendarview.CalendarView;

public final class VerseDayActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding, so the title bar's own children are reached through this field, not through
   * this class.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private VerseDayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull NestedScrollView scrollView,
      @NonNull AppTitleLayoutBinding titleLayout, @NonNull TextView tvDateTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tvDateTitle = tvDateTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseDayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseDayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters even though attach is false; attaching happens below
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.verse_day_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseDayActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the most recent lookup, so the error after the labeled block names the
    // first child that was not found.
    int id;
    missingId: {
      id = ResourceIds.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ResourceIds.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = ResourceIds.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.titleLayout;
      // Found as a plain View because its own children are resolved by AppTitleLayoutBinding.bind
      // on the next line.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before tvDateTitle and viewPager are checked, so any exception from the nested bind
      // is thrown before those lookups happen.
      AppTitleLayoutBinding binding_titleLayout = AppTitleLayoutBinding.bind(titleLayout);

      id = ResourceIds.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only when all seven children were found; a root of another type
      // throws ClassCastException.
      return new VerseDayActivityBinding((LinearLayout) rootView, calendarView, ivArrowLeft,
          ivArrowRight, scrollView, binding_titleLayout, tvDateTitle, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
