/*
 * Keeps direct references to the views of the fragment_today layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from
 * ResourceLayouts.fragment_today and pass its root to bind. bind looks up twenty-two child ids in
 * a fixed order, stops at the first one it cannot find, and throws a NullPointerException that
 * names it. Only when every lookup succeeds is the private constructor called, so each public
 * field of a returned binding is non-null and final. getRoot hands back the ConstraintLayout that
 * bind received.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.dradatia.lite.widget.ShadowView;

public final class FragmentTodayBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and reachable only through getRoot; every public field
   * below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ConstraintLayout navBar;

  /**
   * RoundConstraintLayout and ShadowView are app widgets; bind requires each to be present under
   * its id, the same as the framework views.
   */
  @NonNull
  public final RoundConstraintLayout prayingToast;

  @NonNull
  public final ShadowView shadow;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final FrameLayout streakEntryBtn;

  @NonNull
  public final ImageView streakIcon;

  @NonNull
  public final TextView streakMissedBadge;

  /**
   * Each of the three tabs is held as three views: a container LinearLayout, a TextView and a
   * plain View whose name ends in Indicator. All nine ids must exist for bind to succeed.
   */
  @NonNull
  public final TextView tabDevotion;

  @NonNull
  public final LinearLayout tabDevotionContainer;

  @NonNull
  public final View tabDevotionIndicator;

  @NonNull
  public final TextView tabMood;

  @NonNull
  public final LinearLayout tabMoodContainer;

  @NonNull
  public final View tabMoodIndicator;

  @NonNull
  public final LinearLayout tabSwitcher;

  @NonNull
  public final TextView tabVerse;

  @NonNull
  public final LinearLayout tabVerseContainer;

  @NonNull
  public final View tabVerseIndicator;

  /**
   * The toast views are looked up from the root by their own ids, separately from prayingToast;
   * bind does not check that they sit inside it.
   */
  @NonNull
  public final ImageView toastChevron;

  @NonNull
  public final View toastDot;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * arguments are stored as given, with no checks of their own.
   */
  private FragmentTodayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnProfile,
      @NonNull ConstraintLayout navBar, @NonNull RoundConstraintLayout prayingToast,
      @NonNull ShadowView shadow, @NonNull View statusBarSpace,
      @NonNull FrameLayout streakEntryBtn, @NonNull ImageView streakIcon,
      @NonNull TextView streakMissedBadge, @NonNull TextView tabDevotion,
      @NonNull LinearLayout tabDevotionContainer, @NonNull View tabDevotionIndicator,
      @NonNull TextView tabMood, @NonNull LinearLayout tabMoodContainer,
      @NonNull View tabMoodIndicator, @NonNull LinearLayout tabSwitcher, @NonNull TextView tabVerse,
      @NonNull LinearLayout tabVerseContainer, @NonNull View tabVerseIndicator,
      @NonNull ImageView toastChevron, @NonNull View toastDot, @NonNull TextView toastText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.navBar = navBar;
    this.prayingToast = prayingToast;
    this.shadow = shadow;
    this.statusBarSpace = statusBarSpace;
    this.streakEntryBtn = streakEntryBtn;
    this.streakIcon = streakIcon;
    this.streakMissedBadge = streakMissedBadge;
    this.tabDevotion = tabDevotion;
    this.tabDevotionContainer = tabDevotionContainer;
    this.tabDevotionIndicator = tabDevotionIndicator;
    this.tabMood = tabMood;
    this.tabMoodContainer = tabMoodContainer;
    this.tabMoodIndicator = tabMoodIndicator;
    this.tabSwitcher = tabSwitcher;
    this.tabVerse = tabVerse;
    this.tabVerseContainer = tabVerseContainer;
    this.tabVerseIndicator = tabVerseIndicator;
    this.toastChevron = toastChevron;
    this.toastDot = toastDot;
    this.toastText = toastText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached; the caller must place it in a hierarchy.
   */
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params while this method
    // decides on attachment itself. bind then runs on the inflated root, not on the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(ResourceLayouts.fragment_today, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException at addView,
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labelled block is used instead of nested ifs. Each null result breaks out to the throw
    // below and leaves id at the failed lookup, so the first missing view in this order is the one
    // reported, even if later ones are also absent.
    missingId: {
      id = ResourceIds.btn_profile;
      // findChildViewById is generic, so the cast to ImageView is checked at this assignment. A
      // view of another type under this id raises ClassCastException rather than the missing-view
      // error.
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = ResourceIds.nav_bar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.praying_toast;
      RoundConstraintLayout prayingToast = ViewBindings.findChildViewById(rootView, id);
      if (prayingToast == null) {
        break missingId;
      }

      id = ResourceIds.shadow;
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ResourceIds.status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = ResourceIds.streak_entry_btn;
      FrameLayout streakEntryBtn = ViewBindings.findChildViewById(rootView, id);
      if (streakEntryBtn == null) {
        break missingId;
      }

      id = ResourceIds.streak_icon;
      ImageView streakIcon = ViewBindings.findChildViewById(rootView, id);
      if (streakIcon == null) {
        break missingId;
      }

      id = ResourceIds.streak_missed_badge;
      TextView streakMissedBadge = ViewBindings.findChildViewById(rootView, id);
      if (streakMissedBadge == null) {
        break missingId;
      }

      id = ResourceIds.tab_devotion;
      TextView tabDevotion = ViewBindings.findChildViewById(rootView, id);
      if (tabDevotion == null) {
        break missingId;
      }

      id = ResourceIds.tab_devotion_container;
      LinearLayout tabDevotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabDevotionContainer == null) {
        break missingId;
      }

      id = ResourceIds.tab_devotion_indicator;
      View tabDevotionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabDevotionIndicator == null) {
        break missingId;
      }

      id = ResourceIds.tab_mood;
      TextView tabMood = ViewBindings.findChildViewById(rootView, id);
      if (tabMood == null) {
        break missingId;
      }

      id = ResourceIds.tab_mood_container;
      LinearLayout tabMoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabMoodContainer == null) {
        break missingId;
      }

      id = ResourceIds.tab_mood_indicator;
      View tabMoodIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabMoodIndicator == null) {
        break missingId;
      }

      id = ResourceIds.tab_switcher;
      LinearLayout tabSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tabSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.tab_verse;
      TextView tabVerse = ViewBindings.findChildViewById(rootView, id);
      if (tabVerse == null) {
        break missingId;
      }

      id = ResourceIds.tab_verse_container;
      LinearLayout tabVerseContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabVerseContainer == null) {
        break missingId;
      }

      id = ResourceIds.tab_verse_indicator;
      View tabVerseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabVerseIndicator == null) {
        break missingId;
      }

      id = ResourceIds.toast_chevron;
      ImageView toastChevron = ViewBindings.findChildViewById(rootView, id);
      if (toastChevron == null) {
        break missingId;
      }

      id = ResourceIds.toast_dot;
      View toastDot = ViewBindings.findChildViewById(rootView, id);
      if (toastDot == null) {
        break missingId;
      }

      id = ResourceIds.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with ClassCastException, after all lookups have passed.
      return new FragmentTodayBinding((ConstraintLayout) rootView, btnProfile, navBar,
          prayingToast, shadow, statusBarSpace, streakEntryBtn, streakIcon, streakMissedBadge,
          tabDevotion, tabDevotionContainer, tabDevotionIndicator, tabMood, tabMoodContainer,
          tabMoodIndicator, tabSwitcher, tabVerse, tabVerseContainer, tabVerseIndicator,
          toastChevron, toastDot, toastText, viewPager);
    }
    // Example: if btn_profile is found but nav_bar is not, id still holds ResourceIds.nav_bar, and
    // getResourceName turns it into a name of the form package:id/nav_bar, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
