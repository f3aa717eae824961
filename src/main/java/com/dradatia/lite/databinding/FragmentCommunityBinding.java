/*
 * Binds thirty-nine child views plus the ConstraintLayout root of one layout to final typed
 * fields. The inflate overloads inflate the layout and pass its root to bind, which can also take
 * a view inflated elsewhere. bind looks up every child by id in alphabetical order of field name,
 * breaks out at the first it cannot find and throws naming that id, and otherwise passes the root
 * and all thirty-nine views to the private constructor. The CoordinatorLayout here is a nested
 * child found by its own lookup, not the root.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it has no public field and is reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material AppBarLayout; the view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout blessingsCard;

  @NonNull
  public final LinearLayout btnNotificationEntry;

  /**
   * Declared as AppRoundTextView, so the layout must use that class, or a subclass, for
   * btn_request.
   */
  @NonNull
  public final AppRoundTextView btnRequest;

  /**
   * Declared as a LinearLayout even though it is named like the ConstraintLayout fields; the cast
   * in bind follows the declared type, not the name.
   */
  @NonNull
  public final LinearLayout clBlessReceive;

  @NonNull
  public final ConstraintLayout clInputNoLogin;

  /**
   * A nested CoordinatorLayout inside the ConstraintLayout root, so it is a separate object from
   * what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout filterRowContainer;

  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final LinearLayout filterTabsContainer;

  @NonNull
  public final LinearLayout floatingBanner;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final FrameLayout prayerInputContainer;

  @NonNull
  public final FrameLayout prayerInputContainerTop;

  @NonNull
  public final LinearLayout prayerUnitedSection;

  @NonNull
  public final LinearLayout prayersSentCard;

  @NonNull
  public final LinearLayout requestsCard;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView tvBlessingsCount;

  @NonNull
  public final TextView tvBlessingsLabel;

  @NonNull
  public final TextView tvBlessingsNew;

  @NonNull
  public final TextView tvFloatingCount;

  @NonNull
  public final TextView tvNotificationLabel;

  @NonNull
  public final TextView tvPastorVerification;

  @NonNull
  public final TextView tvPrayerInput;

  @NonNull
  public final TextView tvPrayersSentCount;

  @NonNull
  public final TextView tvPrayersSentLabel;

  @NonNull
  public final TextView tvRequestsCount;

  @NonNull
  public final TextView tvRequestsLabel;

  @NonNull
  public final TextView tvRequestsNew;

  @NonNull
  public final TextView tvUnitedCount;

  @NonNull
  public final TextView tvUnitedSubtitle;

  @NonNull
  public final TextView tvUnitedVerse;

  /**
   * Declared as ImageFilterView, an ImageView subclass from the ConstraintLayout utils package,
   * despite the tv prefix it shares with the TextView fields.
   */
  @NonNull
  public final ImageFilterView tvUserAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout userPanelCard;

  @NonNull
  public final LinearLayout userPanelHeader;

  /**
   * The older androidx.viewpager ViewPager; ViewPager2 is a separate class, not a subclass of it.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and reached only from bind after all thirty-nine lookups succeed, so every field is
   * non-null. Sixteen parameters are TextView and eleven are LinearLayout, all positional, so a
   * reordering that swaps two of the same type still compiles but wires the wrong views.
   */
  private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout blessingsCard,
      @NonNull LinearLayout btnNotificationEntry, @NonNull AppRoundTextView btnRequest,
      @NonNull LinearLayout clBlessReceive, @NonNull ConstraintLayout clInputNoLogin,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout filterRowContainer,
      @NonNull HorizontalScrollView filterScrollView, @NonNull LinearLayout filterTabsContainer,
      @NonNull LinearLayout floatingBanner, @NonNull FrameLayout headerContainer,
      @NonNull ImageView ivNotificationIcon, @NonNull FrameLayout prayerInputContainer,
      @NonNull FrameLayout prayerInputContainerTop, @NonNull LinearLayout prayerUnitedSection,
      @NonNull LinearLayout prayersSentCard, @NonNull LinearLayout requestsCard,
      @NonNull LinearLayout statsContainer, @NonNull TextView tvBlessingsCount,
      @NonNull TextView tvBlessingsLabel, @NonNull TextView tvBlessingsNew,
      @NonNull TextView tvFloatingCount, @NonNull TextView tvNotificationLabel,
      @NonNull TextView tvPastorVerification, @NonNull TextView tvPrayerInput,
      @NonNull TextView tvPrayersSentCount, @NonNull TextView tvPrayersSentLabel,
      @NonNull TextView tvRequestsCount, @NonNull TextView tvRequestsLabel,
      @NonNull TextView tvRequestsNew, @NonNull TextView tvUnitedCount,
      @NonNull TextView tvUnitedSubtitle, @NonNull TextView tvUnitedVerse,
      @NonNull ImageFilterView tvUserAvatar, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout userPanelCard, @NonNull LinearLayout userPanelHeader,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.blessingsCard = blessingsCard;
    this.btnNotificationEntry = btnNotificationEntry;
    this.btnRequest = btnRequest;
    this.clBlessReceive = clBlessReceive;
    this.clInputNoLogin = clInputNoLogin;
    this.coordinator = coordinator;
    this.filterRowContainer = filterRowContainer;
    this.filterScrollView = filterScrollView;
    this.filterTabsContainer = filterTabsContainer;
    this.floatingBanner = floatingBanner;
    this.headerContainer = headerContainer;
    this.ivNotificationIcon = ivNotificationIcon;
    this.prayerInputContainer = prayerInputContainer;
    this.prayerInputContainerTop = prayerInputContainerTop;
    this.prayerUnitedSection = prayerUnitedSection;
    this.prayersSentCard = prayersSentCard;
    this.requestsCard = requestsCard;
    this.statsContainer = statsContainer;
    this.tvBlessingsCount = tvBlessingsCount;
    this.tvBlessingsLabel = tvBlessingsLabel;
    this.tvBlessingsNew = tvBlessingsNew;
    this.tvFloatingCount = tvFloatingCount;
    this.tvNotificationLabel = tvNotificationLabel;
    this.tvPastorVerification = tvPastorVerification;
    this.tvPrayerInput = tvPrayerInput;
    this.tvPrayersSentCount = tvPrayersSentCount;
    this.tvPrayersSentLabel = tvPrayersSentLabel;
    this.tvRequestsCount = tvRequestsCount;
    this.tvRequestsLabel = tvRequestsLabel;
    this.tvRequestsNew = tvRequestsNew;
    this.tvUnitedCount = tvUnitedCount;
    this.tvUnitedSubtitle = tvUnitedSubtitle;
    this.tvUnitedVerse = tvUnitedVerse;
    this.tvUserAvatar = tvUserAvatar;
    this.tvUserName = tvUserName;
    this.userPanelCard = userPanelCard;
    this.userPanelHeader = userPanelHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, not the nested coordinator; this is the view to attach to
    // a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout parameters from a parent and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself so bind receives it; attachment is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // break leaves this labelled block and skips the return, so reaching the lines after it means
    // some lookup returned null.
    missingId: {
      // appbar_layout is checked first only because lookups follow alphabetical field order; when
      // several views are missing, this one is reported ahead of the rest.
      id = ResourceIds.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = ResourceIds.blessings_card;
      LinearLayout blessingsCard = ViewBindings.findChildViewById(rootView, id);
      if (blessingsCard == null) {
        break missingId;
      }

      id = ResourceIds.btn_notification_entry;
      LinearLayout btnNotificationEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationEntry == null) {
        break missingId;
      }

      id = ResourceIds.btn_request;
      // The assignment casts to AppRoundTextView, so a plain TextView with this id throws
      // ClassCastException instead of the missing-view exception.
      AppRoundTextView btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = ResourceIds.cl_bless_receive;
      LinearLayout clBlessReceive = ViewBindings.findChildViewById(rootView, id);
      if (clBlessReceive == null) {
        break missingId;
      }

      // Also a ConstraintLayout, like the root and userPanelCard, but a distinct child from its
      // own lookup, so it is never the root.
      id = ResourceIds.cl_input_no_login;
      ConstraintLayout clInputNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (clInputNoLogin == null) {
        break missingId;
      }

      // Found by lookup rather than a cast, so a layout with this coordinator as the root instead
      // of nested would fail here: findChildViewById searches the views inside rootView, not
      // rootView itself.
      id = ResourceIds.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = ResourceIds.filter_row_container;
      LinearLayout filterRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterRowContainer == null) {
        break missingId;
      }

      id = ResourceIds.filter_scroll_view;
      HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = ResourceIds.filter_tabs_container;
      LinearLayout filterTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterTabsContainer == null) {
        break missingId;
      }

      id = ResourceIds.floating_banner;
      LinearLayout floatingBanner = ViewBindings.findChildViewById(rootView, id);
      if (floatingBanner == null) {
        break missingId;
      }

      id = ResourceIds.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.iv_notification_icon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      // prayer_input_container and prayer_input_container_top are separate ids, each checked on
      // its own; a layout holding only one of them fails at whichever is missing.
      id = ResourceIds.prayer_input_container;
      FrameLayout prayerInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (prayerInputContainer == null) {
        break missingId;
      }

      id = ResourceIds.prayer_input_container_top;
      FrameLayout prayerInputContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (prayerInputContainerTop == null) {
        break missingId;
      }

      id = ResourceIds.prayer_united_section;
      LinearLayout prayerUnitedSection = ViewBindings.findChildViewById(rootView, id);
      if (prayerUnitedSection == null) {
        break missingId;
      }

      id = ResourceIds.prayers_sent_card;
      LinearLayout prayersSentCard = ViewBindings.findChildViewById(rootView, id);
      if (prayersSentCard == null) {
        break missingId;
      }

      id = ResourceIds.requests_card;
      LinearLayout requestsCard = ViewBindings.findChildViewById(rootView, id);
      if (requestsCard == null) {
        break missingId;
      }

      id = ResourceIds.stats_container;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      // The lookups from here through tv_user_name bind TextView except tv_user_avatar; a layout
      // using a TextView subclass such as EditText for one of them still passes, since the
      // assignment only checks for TextView.
      id = ResourceIds.tv_blessings_count;
      TextView tvBlessingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessingsCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_blessings_label;
      TextView tvBlessingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessingsLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_blessings_new;
      TextView tvBlessingsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessingsNew == null) {
        break missingId;
      }

      id = ResourceIds.tv_floating_count;
      TextView tvFloatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_notification_label;
      TextView tvNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_pastor_verification;
      TextView tvPastorVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvPastorVerification == null) {
        break missingId;
      }

      id = ResourceIds.tv_prayer_input;
      TextView tvPrayerInput = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerInput == null) {
        break missingId;
      }

      id = ResourceIds.tv_prayers_sent_count;
      TextView tvPrayersSentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayersSentCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_prayers_sent_label;
      TextView tvPrayersSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayersSentLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_requests_count;
      TextView tvRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestsCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_requests_label;
      TextView tvRequestsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestsLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_requests_new;
      TextView tvRequestsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestsNew == null) {
        break missingId;
      }

      id = ResourceIds.tv_united_count;
      TextView tvUnitedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitedCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_united_subtitle;
      TextView tvUnitedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitedSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_united_verse;
      TextView tvUnitedVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitedVerse == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_avatar;
      // Must be an ImageFilterView or a subclass; a TextView with this id would fail the cast
      // here, whatever the field name suggests.
      ImageFilterView tvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ResourceIds.user_panel_card;
      ConstraintLayout userPanelCard = ViewBindings.findChildViewById(rootView, id);
      if (userPanelCard == null) {
        break missingId;
      }

      id = ResourceIds.user_panel_header;
      LinearLayout userPanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (userPanelHeader == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      // Cast to the older ViewPager, while the Bible tab binding casts its view of the same
      // resource name to ViewPager2, so the two layouts cannot use one view class for it.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the cast root first, then the thirty-nine views in the constructor's parameter
      // order; the root cast throws ClassCastException if rootView is not a ConstraintLayout, and
      // only after every lookup has succeeded.
      return new FragmentCommunityBinding((ConstraintLayout) rootView, appbarLayout, blessingsCard,
          btnNotificationEntry, btnRequest, clBlessReceive, clInputNoLogin, coordinator,
          filterRowContainer, filterScrollView, filterTabsContainer, floatingBanner, headerContainer,
          ivNotificationIcon, prayerInputContainer, prayerInputContainerTop, prayerUnitedSection,
          prayersSentCard, requestsCard, statsContainer, tvBlessingsCount, tvBlessingsLabel,
          tvBlessingsNew, tvFloatingCount, tvNotificationLabel, tvPastorVerification, tvPrayerInput,
          tvPrayersSentCount, tvPrayersSentLabel, tvRequestsCount, tvRequestsLabel, tvRequestsNew,
          tvUnitedCount, tvUnitedSubtitle, tvUnitedVerse, tvUserAvatar, tvUserName, userPanelCard,
          userPanelHeader, viewPager);
    }
    // Turns the failing int id into its full package:type/entry resource name for the message;
    // with several views absent only the first in alphabetical field order is named, e.g. with
    // tv_blessings_count and user_panel_card both missing it names tv_blessings_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller handling a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
