/*
 * Binds the calendar screen's layout to typed view references. inflate builds the view tree from
 * LayoutIds.activityTodayCalendar, adds it to a parent if asked, and passes the root to bind. bind
 * looks up each required child by id and hands all of them to the private constructor. A binding
 * therefore only exists once all eleven children were found under a ConstraintLayout root; if any
 * child is missing, bind throws instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundLinearLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityTodayCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and only reachable through getRoot, so callers reach
   * the children through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundLinearLayout btnNextMonth;

  @NonNull
  public final RoundLinearLayout btnPrevMonth;

  @NonNull
  public final CalendarView calendarView;

  /**
   * A layout guide rather than a drawn widget, but bind still requires it like the others: a
   * layout without this id fails to bind.
   */
  @NonNull
  public final Guideline guidelineStatusBar;

  @NonNull
  public final LinearLayout llNavButtons;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTodayCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RoundLinearLayout btnNextMonth,
      @NonNull RoundLinearLayout btnPrevMonth, @NonNull CalendarView calendarView,
      @NonNull Guideline guidelineStatusBar, @NonNull LinearLayout llNavButtons,
      @NonNull ConstraintLayout navBar, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvMonthYear, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.calendarView = calendarView;
    this.guidelineStatusBar = guidelineStatusBar;
    this.llNavButtons = llNavButtons;
    this.navBar = navBar;
    this.scrollView = scrollView;
    this.tvMonthYear = tvMonthYear;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes get no parent LayoutParams, and
    // the view stays detached for the caller to place, for example through
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so LayoutInflater returns the layout's own root rather than
    // the parent. A given parent still supplies LayoutParams for the root.
    View root = inflater.inflate(LayoutIds.activityTodayCalendar, parent, false);
    // Attaching by hand keeps bind working on the new root. The parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching, so a null result leaves id naming exactly that view.
   * Lookups run in field order: with btnBack present and btnNextMonth absent, id holds
   * ResourceIds.btnNextMonth when the block is left.
   */
  @NonNull
  public static ActivityTodayCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btnNextMonth;
      RoundLinearLayout btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = ResourceIds.btnPrevMonth;
      RoundLinearLayout btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = ResourceIds.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ResourceIds.guidelineStatusBar;
      Guideline guidelineStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStatusBar == null) {
        break missingId;
      }

      id = ResourceIds.llNavButtons;
      LinearLayout llNavButtons = ViewBindings.findChildViewById(rootView, id);
      if (llNavButtons == null) {
        break missingId;
      }

      id = ResourceIds.navBar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tvMonthYear;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityTodayCalendarBinding((ConstraintLayout) rootView, btnBack, btnNextMonth,
          btnPrevMonth, calendarView, guidelineStatusBar, llNavButtons, navBar, scrollView,
          tvMonthYear, tvTitle, viewPager);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message says which
    // view the layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
