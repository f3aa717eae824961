/*
 * Holds typed references to the views of the affirmations screen layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an existing view tree to bind. Both paths end in bind, which looks up every
 * required child by its resource ID and only then calls the private constructor. Each field is
 * final and set once. If any required view is absent, bind throws before an instance exists and
 * names the first missing ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;

/**
 * Every public field is non-null once an instance exists, because bind rejects each null lookup
 * before the constructor runs. The three notification fields hold nested bindings rather than raw
 * views.
 */
public final class ActivityAffirmationsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout;
   * bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppRoundTextView btnPrimary;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final RoundConstraintLayout clDynamicIsland;

  @NonNull
  public final RoundConstraintLayout clInnerScreen;

  @NonNull
  public final ConstraintLayout clNavBar;

  @NonNull
  public final RoundConstraintLayout clPhoneMockup;

  @NonNull
  public final RoundConstraintLayout clSummaryFrequency;

  @NonNull
  public final RoundConstraintLayout clSummaryTime;

  @NonNull
  public final RoundConstraintLayout clSummaryTopic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSummaryFreqIcon;

  @NonNull
  public final ImageView ivSummaryTimeIcon;

  @NonNull
  public final ImageView ivSummaryTopicIcon;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llSettingsSummary;

  /**
   * The three notification fields wrap sub-layouts. bind finds each container as a plain View and
   * hands it to ItemAffirmationNotificationBinding.bind, so callers reach the inner views through
   * these nested bindings.
   */
  @NonNull
  public final ItemAffirmationNotificationBinding notification1;

  @NonNull
  public final ItemAffirmationNotificationBinding notification2;

  @NonNull
  public final ItemAffirmationNotificationBinding notification3;

  @NonNull
  public final RecyclerView rvTopicTags;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLockscreenDate;

  @NonNull
  public final TextView tvLockscreenTime;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvSummaryFrequency;

  @NonNull
  public final TextView tvSummaryTime;

  @NonNull
  public final TextView tvSummaryTopic;

  /**
   * Private, so instances come only from bind, which has already rejected any null view. The
   * constructor does no checks of its own and stores each reference in the matching field.
   */
  private ActivityAffirmationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppRoundTextView btnPrimary, @NonNull ConstraintLayout clBottomArea,
      @NonNull RoundConstraintLayout clDynamicIsland,
      @NonNull RoundConstraintLayout clInnerScreen, @NonNull ConstraintLayout clNavBar,
      @NonNull RoundConstraintLayout clPhoneMockup,
      @NonNull RoundConstraintLayout clSummaryFrequency,
      @NonNull RoundConstraintLayout clSummaryTime,
      @NonNull RoundConstraintLayout clSummaryTopic, @NonNull ImageView ivBack,
      @NonNull ImageView ivSummaryFreqIcon, @NonNull ImageView ivSummaryTimeIcon,
      @NonNull ImageView ivSummaryTopicIcon, @NonNull LinearLayout llNotifications,
      @NonNull LinearLayout llSettingsSummary,
      @NonNull ItemAffirmationNotificationBinding notification1,
      @NonNull ItemAffirmationNotificationBinding notification2,
      @NonNull ItemAffirmationNotificationBinding notification3,
      @NonNull RecyclerView rvTopicTags, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvLockscreenDate, @NonNull TextView tvLockscreenTime,
      @NonNull TextView tvNavTitle, @NonNull TextView tvPageTitle,
      @NonNull TextView tvSummaryFrequency, @NonNull TextView tvSummaryTime,
      @NonNull TextView tvSummaryTopic) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.clBottomArea = clBottomArea;
    this.clDynamicIsland = clDynamicIsland;
    this.clInnerScreen = clInnerScreen;
    this.clNavBar = clNavBar;
    this.clPhoneMockup = clPhoneMockup;
    this.clSummaryFrequency = clSummaryFrequency;
    this.clSummaryTime = clSummaryTime;
    this.clSummaryTopic = clSummaryTopic;
    this.ivBack = ivBack;
    this.ivSummaryFreqIcon = ivSummaryFreqIcon;
    this.ivSummaryTimeIcon = ivSummaryTimeIcon;
    this.ivSummaryTopicIcon = ivSummaryTopicIcon;
    this.llNotifications = llNotifications;
    this.llSettingsSummary = llSettingsSummary;
    this.notification1 = notification1;
    this.notification2 = notification2;
    this.notification3 = notification3;
    this.rvTopicTags = rvTopicTags;
    this.scrollView = scrollView;
    this.tvLockscreenDate = tvLockscreenDate;
    this.tvLockscreenTime = tvLockscreenTime;
    this.tvNavTitle = tvNavTitle;
    this.tvPageTitle = tvPageTitle;
    this.tvSummaryFrequency = tvSummaryFrequency;
    this.tvSummaryTime = tvSummaryTime;
    this.tvSummaryTopic = tvSummaryTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, so after inflate it is the top-level view of the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityAffirmationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. The parent is
    // still passed so LayoutInflater can build the root's layout params from it. Attaching is done
    // explicitly below, so root is always the layout's own top view; with attachToRoot true,
    // inflate would return the parent instead.
    View root = inflater.inflate(ResourceLayouts.activity_affirmations, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAffirmationsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed; every step assigns it before searching.
    int id;
    // Each lookup below breaks out of this block on null, which skips the return. The lookups run
    // in a fixed order, so when several views are missing only the first one in this order is
    // reported. Example: if cl_nav_bar and tv_page_title are both absent, id holds cl_nav_bar's ID
    // when the break happens, and the message names that one.
    missingId: {
      id = ResourceIds.btn_primary;
      // findChildViewById returns the match typed to the variable's declared type. If a view with
      // this ID exists but has another class, the implicit cast fails with a ClassCastException
      // instead of reaching the missing-view path.
      AppRoundTextView btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = ResourceIds.cl_bottom_area;
      ConstraintLayout clBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = ResourceIds.cl_dynamic_island;
      RoundConstraintLayout clDynamicIsland = ViewBindings.findChildViewById(rootView, id);
      if (clDynamicIsland == null) {
        break missingId;
      }

      id = ResourceIds.cl_inner_screen;
      RoundConstraintLayout clInnerScreen = ViewBindings.findChildViewById(rootView, id);
      if (clInnerScreen == null) {
        break missingId;
      }

      id = ResourceIds.cl_nav_bar;
      ConstraintLayout clNavBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavBar == null) {
        break missingId;
      }

      id = ResourceIds.cl_phone_mockup;
      RoundConstraintLayout clPhoneMockup = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneMockup == null) {
        break missingId;
      }

      id = ResourceIds.cl_summary_frequency;
      RoundConstraintLayout clSummaryFrequency = ViewBindings.findChildViewById(rootView, id);
      if (clSummaryFrequency == null) {
        break missingId;
      }

      id = ResourceIds.cl_summary_time;
      RoundConstraintLayout clSummaryTime = ViewBindings.findChildViewById(rootView, id);
      if (clSummaryTime == null) {
        break missingId;
      }

      id = ResourceIds.cl_summary_topic;
      RoundConstraintLayout clSummaryTopic = ViewBindings.findChildViewById(rootView, id);
      if (clSummaryTopic == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_summary_freq_icon;
      ImageView ivSummaryFreqIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryFreqIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_summary_time_icon;
      ImageView ivSummaryTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryTimeIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_summary_topic_icon;
      ImageView ivSummaryTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryTopicIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_notifications;
      LinearLayout llNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNotifications == null) {
        break missingId;
      }

      id = ResourceIds.ll_settings_summary;
      LinearLayout llSettingsSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsSummary == null) {
        break missingId;
      }

      id = ResourceIds.notification1;
      // Fetched as a plain View; only its presence is checked here, and the views inside it are
      // resolved by the nested binding on the next step.
      View notification1 = ViewBindings.findChildViewById(rootView, id);
      if (notification1 == null) {
        break missingId;
      }
      // Built right after the null check from this container alone; the three notification fields
      // differ only in which container view is passed to the nested bind.
      ItemAffirmationNotificationBinding binding_notification1 = ItemAffirmationNotificationBinding.bind(notification1);

      id = ResourceIds.notification2;
      View notification2 = ViewBindings.findChildViewById(rootView, id);
      if (notification2 == null) {
        break missingId;
      }
      ItemAffirmationNotificationBinding binding_notification2 = ItemAffirmationNotificationBinding.bind(notification2);

      id = ResourceIds.notification3;
      View notification3 = ViewBindings.findChildViewById(rootView, id);
      if (notification3 == null) {
        break missingId;
      }
      ItemAffirmationNotificationBinding binding_notification3 = ItemAffirmationNotificationBinding.bind(notification3);

      id = ResourceIds.rv_topic_tags;
      RecyclerView rvTopicTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicTags == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_lockscreen_date;
      TextView tvLockscreenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLockscreenDate == null) {
        break missingId;
      }

      id = ResourceIds.tv_lockscreen_time;
      TextView tvLockscreenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockscreenTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_summary_frequency;
      TextView tvSummaryFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryFrequency == null) {
        break missingId;
      }

      id = ResourceIds.tv_summary_time;
      TextView tvSummaryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_summary_topic;
      TextView tvSummaryTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTopic == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the layout's top view to
      // be a ConstraintLayout; a root of any other class fails here with a ClassCastException.
      return new ActivityAffirmationsBinding((ConstraintLayout) rootView, btnPrimary, clBottomArea,
          clDynamicIsland, clInnerScreen, clNavBar, clPhoneMockup, clSummaryFrequency,
          clSummaryTime, clSummaryTopic, ivBack, ivSummaryFreqIcon, ivSummaryTimeIcon,
          ivSummaryTopicIcon, llNotifications, llSettingsSummary, binding_notification1,
          binding_notification2, binding_notification3, rvTopicTags, scrollView, tvLockscreenDate,
          tvLockscreenTime, tvNavTitle, tvPageTitle, tvSummaryFrequency, tvSummaryTime,
          tvSummaryTopic);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its full
    // name in package:type/entry form, so the message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view therefore fails at bind time, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
