/*
 * Wraps the layout loaded from LayoutIds.activity_verse_reminder in a holder with one final public
 * field for each of its 26 required child views, including a NestedScrollView, a SwitchCompat, two
 * Layer helpers and three views of the app's RoundConstraintLayout class. The inflate overloads
 * create the tree and hand its root to bind, which looks up every id in a fixed order and builds
 * the holder only when all are present. A failed lookup ends the search at once and is reported by
 * resource name, so no partly filled holder is returned. Callers then read views through the
 * public fields and the root through getRoot.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ActivityVerseReminderBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its ConstraintLayout type, and bind casts the inflated root
   * to that type only after every child lookup succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNavBar;

  /**
   * One of three fields typed as the app's RoundConstraintLayout; bind's lookup casts to that
   * class, so the layout must use it or a subclass for this id.
   */
  @NonNull
  public final RoundConstraintLayout clNotificationsCard;

  @NonNull
  public final RoundConstraintLayout clPageIcon;

  @NonNull
  public final RoundConstraintLayout clScheduleCard;

  @NonNull
  public final View dividerSchedule;

  @NonNull
  public final FrameLayout iconEnable;

  @NonNull
  public final FrameLayout iconEvening;

  @NonNull
  public final FrameLayout iconMorning;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEveningChevron;

  @NonNull
  public final ImageView ivMorningChevron;

  /**
   * Layer is a ConstraintLayout helper that is itself a View, so bind finds it by id like any
   * other child.
   */
  @NonNull
  public final Layer layerEvening;

  @NonNull
  public final Layer layerMorning;

  @NonNull
  public final View navShadow;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the AppCompat SwitchCompat, not the platform Switch, so the view with this id in the
   * layout must be of that class.
   */
  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView tvEnableTitle;

  @NonNull
  public final TextView tvEveningTime;

  @NonNull
  public final TextView tvEveningTitle;

  @NonNull
  public final TextView tvMorningTime;

  @NonNull
  public final TextView tvMorningTitle;

  @NonNull
  public final TextView tvPageSubtitle;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvSectionNotifications;

  @NonNull
  public final TextView tvSectionSchedule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the 26 references; it is private, so every instance comes from bind with all
   * lookups already checked non-null.
   */
  private ActivityVerseReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNavBar, @NonNull RoundConstraintLayout clNotificationsCard,
      @NonNull RoundConstraintLayout clPageIcon, @NonNull RoundConstraintLayout clScheduleCard,
      @NonNull View dividerSchedule, @NonNull FrameLayout iconEnable,
      @NonNull FrameLayout iconEvening, @NonNull FrameLayout iconMorning,
      @NonNull ImageView ivBack, @NonNull ImageView ivEveningChevron,
      @NonNull ImageView ivMorningChevron, @NonNull Layer layerEvening,
      @NonNull Layer layerMorning, @NonNull View navShadow, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat switchEnable, @NonNull TextView tvEnableTitle,
      @NonNull TextView tvEveningTime, @NonNull TextView tvEveningTitle,
      @NonNull TextView tvMorningTime, @NonNull TextView tvMorningTitle,
      @NonNull TextView tvPageSubtitle, @NonNull TextView tvPageTitle,
      @NonNull TextView tvSectionNotifications, @NonNull TextView tvSectionSchedule,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNavBar = clNavBar;
    this.clNotificationsCard = clNotificationsCard;
    this.clPageIcon = clPageIcon;
    this.clScheduleCard = clScheduleCard;
    this.dividerSchedule = dividerSchedule;
    this.iconEnable = iconEnable;
    this.iconEvening = iconEvening;
    this.iconMorning = iconMorning;
    this.ivBack = ivBack;
    this.ivEveningChevron = ivEveningChevron;
    this.ivMorningChevron = ivMorningChevron;
    this.layerEvening = layerEvening;
    this.layerMorning = layerMorning;
    this.navShadow = navShadow;
    this.scrollView = scrollView;
    this.switchEnable = switchEnable;
    this.tvEnableTitle = tvEnableTitle;
    this.tvEveningTime = tvEveningTime;
    this.tvEveningTitle = tvEveningTitle;
    this.tvMorningTime = tvMorningTime;
    this.tvMorningTitle = tvMorningTitle;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.tvSectionNotifications = tvSectionNotifications;
    this.tvSectionSchedule = tvSectionSchedule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerseReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerseReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the new root rather than the
    // parent, so bind always receives this layout's own root.
    View root = inflater.inflate(LayoutIds.activity_verse_reminder, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerseReminderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found, and
    // the code after the block builds the error from it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = ResourceIds.cl_nav_bar;
      // The generic lookup casts its result on this assignment, so a view with this id but a
      // different class throws ClassCastException rather than the missing-id error.
      ConstraintLayout clNavBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavBar == null) {
        break missingId;
      }

      id = ResourceIds.cl_notifications_card;
      RoundConstraintLayout clNotificationsCard = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationsCard == null) {
        break missingId;
      }

      id = ResourceIds.cl_page_icon;
      RoundConstraintLayout clPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (clPageIcon == null) {
        break missingId;
      }

      id = ResourceIds.cl_schedule_card;
      RoundConstraintLayout clScheduleCard = ViewBindings.findChildViewById(rootView, id);
      if (clScheduleCard == null) {
        break missingId;
      }

      id = ResourceIds.divider_schedule;
      View dividerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dividerSchedule == null) {
        break missingId;
      }

      id = ResourceIds.icon_enable;
      FrameLayout iconEnable = ViewBindings.findChildViewById(rootView, id);
      if (iconEnable == null) {
        break missingId;
      }

      id = ResourceIds.icon_evening;
      FrameLayout iconEvening = ViewBindings.findChildViewById(rootView, id);
      if (iconEvening == null) {
        break missingId;
      }

      id = ResourceIds.icon_morning;
      FrameLayout iconMorning = ViewBindings.findChildViewById(rootView, id);
      if (iconMorning == null) {
        break missingId;
      }

      // ActivityTodayVerseShareBinding also looks up iv_back; each bind searches only below its
      // own root, so the two lookups never see each other's views.
      id = ResourceIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_evening_chevron;
      ImageView ivEveningChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivEveningChevron == null) {
        break missingId;
      }

      id = ResourceIds.iv_morning_chevron;
      ImageView ivMorningChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivMorningChevron == null) {
        break missingId;
      }

      // Both Layer lookups follow the same rule as plain views: the id must exist below the root
      // and the view must be a Layer.
      id = ResourceIds.layer_evening;
      Layer layerEvening = ViewBindings.findChildViewById(rootView, id);
      if (layerEvening == null) {
        break missingId;
      }

      id = ResourceIds.layer_morning;
      Layer layerMorning = ViewBindings.findChildViewById(rootView, id);
      if (layerMorning == null) {
        break missingId;
      }

      id = ResourceIds.nav_shadow;
      View navShadow = ViewBindings.findChildViewById(rootView, id);
      if (navShadow == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A view with this id that is not a SwitchCompat fails the cast here.
      id = ResourceIds.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = ResourceIds.tv_enable_title;
      TextView tvEnableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_evening_time;
      TextView tvEveningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEveningTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_evening_title;
      TextView tvEveningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEveningTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_morning_time;
      TextView tvMorningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_morning_title;
      TextView tvMorningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_page_subtitle;
      TextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_section_notifications;
      TextView tvSectionNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionNotifications == null) {
        break missingId;
      }

      id = ResourceIds.tv_section_schedule;
      TextView tvSectionSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionSchedule == null) {
        break missingId;
      }

      // Last check: if only tv_title were absent, all 25 earlier checks pass and the error names
      // tv_title.
      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root's cast to ConstraintLayout runs here,
      // so a root of another type surfaces as ClassCastException only after every child was found.
      return new ActivityVerseReminderBinding((ConstraintLayout) rootView, clNavBar,
          clNotificationsCard, clPageIcon, clScheduleCard, dividerSchedule, iconEnable, iconEvening,
          iconMorning, ivBack, ivEveningChevron, ivMorningChevron, layerEvening, layerMorning,
          navShadow, scrollView, switchEnable, tvEnableTitle, tvEveningTime, tvEveningTitle,
          tvMorningTime, tvMorningTitle, tvPageSubtitle, tvPageTitle, tvSectionNotifications,
          tvSectionSchedule, tvTitle);
    }
    // getResourceName maps the int id back to its full package:type/entry name, so the message
    // names the view readably instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The views found before the failure are dropped; callers receive a NullPointerException
    // carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
