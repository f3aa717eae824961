/*
 * Binds the mood screen's layout to typed references for its twenty-nine required child views
 * under a FrameLayout root. inflate builds the tree from LayoutIds.activityTodayMood, attaches it
 * to a parent if asked, and calls bind. bind looks up every child by id in alphabetical field
 * order and builds the binding only once all are found. The first missing id becomes a
 * NullPointerException naming that resource, so callers never see a binding with a null field.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ActivityTodayMoodBinding implements ViewBinding {
  /**
   * Root of the tree, private and returned by getRoot. bind casts the view it is given to
   * FrameLayout, so a layout with another root class cannot be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout amenFooter;

  /**
   * Declared as plain View, so its lookup accepts any widget class that carries this id. Only its
   * presence is enforced.
   */
  @NonNull
  public final View bgOverlay;

  @NonNull
  public final ImageView bgWallpaper;

  @NonNull
  public final TextView btnAmen;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnAmen and btnSave are TextView rather than Button fields. The views with those ids must be
   * TextView or a subclass, or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * Typed FrameLayout, so the view with this id must be a FrameLayout or a subclass of it.
   * Changing the widget class in the layout requires changing this type too.
   */
  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final ImageView ivChevronDown;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView quoteEnd;

  @NonNull
  public final TextView quoteStart;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * step1Container and step2Container are separate required lookups, so both must exist in the
   * same tree at the same time for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout step1Container;

  @NonNull
  public final ConstraintLayout step2Container;

  @NonNull
  public final LinearLayout tapHintContainer;

  @NonNull
  public final ConstraintLayout topNav;

  @NonNull
  public final TextView tvInsight;

  @NonNull
  public final TextView tvInsightLabel;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvPrayer;

  @NonNull
  public final TextView tvPrayerLabel;

  @NonNull
  public final TextView tvTapHint;

  @NonNull
  public final TextView tvUserPrayer;

  @NonNull
  public final TextView tvVerse;

  @NonNull
  public final TextView tvVerseLabel;

  @NonNull
  public final TextView tvVerseRef;

  @NonNull
  public final ConstraintLayout userPrayerContainer;

  /**
   * Arguments are positional, and many share the type TextView. Swapping two of them, say tvVerse
   * and tvVerseRef, still compiles but binds each field to the wrong view, so the call in bind
   * must keep this exact order.
   */
  private ActivityTodayMoodBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout amenFooter, @NonNull View bgOverlay, @NonNull ImageView bgWallpaper,
      @NonNull TextView btnAmen, @NonNull ImageView btnBack, @NonNull TextView btnSave,
      @NonNull FrameLayout clContent, @NonNull NestedScrollView contentScroll,
      @NonNull ImageView ivChevronDown, @NonNull FrameLayout loadingOverlay,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView quoteEnd, @NonNull TextView quoteStart,
      @NonNull LinearLayout scrollContent, @NonNull ConstraintLayout step1Container,
      @NonNull ConstraintLayout step2Container, @NonNull LinearLayout tapHintContainer,
      @NonNull ConstraintLayout topNav, @NonNull TextView tvInsight,
      @NonNull TextView tvInsightLabel, @NonNull TextView tvLoadingText,
      @NonNull TextView tvPrayer, @NonNull TextView tvPrayerLabel, @NonNull TextView tvTapHint,
      @NonNull TextView tvUserPrayer, @NonNull TextView tvVerse, @NonNull TextView tvVerseLabel,
      @NonNull TextView tvVerseRef, @NonNull ConstraintLayout userPrayerContainer) {
    this.rootView = rootView;
    this.amenFooter = amenFooter;
    this.bgOverlay = bgOverlay;
    this.bgWallpaper = bgWallpaper;
    this.btnAmen = btnAmen;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.clContent = clContent;
    this.contentScroll = contentScroll;
    this.ivChevronDown = ivChevronDown;
    this.loadingOverlay = loadingOverlay;
    this.loadingSpinner = loadingSpinner;
    this.quoteEnd = quoteEnd;
    this.quoteStart = quoteStart;
    this.scrollContent = scrollContent;
    this.step1Container = step1Container;
    this.step2Container = step2Container;
    this.tapHintContainer = tapHintContainer;
    this.topNav = topNav;
    this.tvInsight = tvInsight;
    this.tvInsightLabel = tvInsightLabel;
    this.tvLoadingText = tvLoadingText;
    this.tvPrayer = tvPrayer;
    this.tvPrayerLabel = tvPrayerLabel;
    this.tvTapHint = tvTapHint;
    this.tvUserPrayer = tvUserPrayer;
    this.tvVerse = tvVerse;
    this.tvVerseLabel = tvVerseLabel;
    this.tvVerseRef = tvVerseRef;
    this.userPrayerContainer = userPrayerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. The root's layout_ attributes then get
    // no parent LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the call returns the new root, which bind needs. A non-null
    // parent still supplies LayoutParams for that root.
    View root = inflater.inflate(LayoutIds.activityTodayMood, parent, false);
    // Manual attach after inflating. A null parent combined with attachToParent true fails here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty-nine lookups share one id variable and one exit. When several views are missing,
   * only the alphabetically first is reported: with tvVerse and amenFooter both absent, the loop
   * stops at amenFooter and the message names that id.
   */
  @NonNull
  public static ActivityTodayMoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.amenFooter;
      // findChildViewById returns its result with an unchecked generic cast, so a view of the
      // wrong class passes the lookup and fails at this typed assignment with ClassCastException,
      // not with the missing-view error.
      FrameLayout amenFooter = ViewBindings.findChildViewById(rootView, id);
      if (amenFooter == null) {
        break missingId;
      }

      id = ResourceIds.bgOverlay;
      // The wide View type means this step never fails on class, only on absence.
      View bgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = ResourceIds.bgWallpaper;
      ImageView bgWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (bgWallpaper == null) {
        break missingId;
      }

      id = ResourceIds.btnAmen;
      TextView btnAmen = ViewBindings.findChildViewById(rootView, id);
      if (btnAmen == null) {
        break missingId;
      }

      id = ResourceIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ResourceIds.clContent;
      FrameLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ResourceIds.ivChevronDown;
      ImageView ivChevronDown = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronDown == null) {
        break missingId;
      }

      id = ResourceIds.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = ResourceIds.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = ResourceIds.quoteEnd;
      TextView quoteEnd = ViewBindings.findChildViewById(rootView, id);
      if (quoteEnd == null) {
        break missingId;
      }

      id = ResourceIds.quoteStart;
      TextView quoteStart = ViewBindings.findChildViewById(rootView, id);
      if (quoteStart == null) {
        break missingId;
      }

      id = ResourceIds.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ResourceIds.step1Container;
      ConstraintLayout step1Container = ViewBindings.findChildViewById(rootView, id);
      if (step1Container == null) {
        break missingId;
      }

      id = ResourceIds.step2Container;
      ConstraintLayout step2Container = ViewBindings.findChildViewById(rootView, id);
      if (step2Container == null) {
        break missingId;
      }

      id = ResourceIds.tapHintContainer;
      LinearLayout tapHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapHintContainer == null) {
        break missingId;
      }

      id = ResourceIds.topNav;
      ConstraintLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = ResourceIds.tvInsight;
      TextView tvInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvInsight == null) {
        break missingId;
      }

      id = ResourceIds.tvInsightLabel;
      TextView tvInsightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvLoadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayer;
      TextView tvPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayer == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayerLabel;
      TextView tvPrayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvTapHint;
      TextView tvTapHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTapHint == null) {
        break missingId;
      }

      id = ResourceIds.tvUserPrayer;
      TextView tvUserPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrayer == null) {
        break missingId;
      }

      id = ResourceIds.tvVerse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseLabel;
      TextView tvVerseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseRef;
      TextView tvVerseRef = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseRef == null) {
        break missingId;
      }

      id = ResourceIds.userPrayerContainer;
      ConstraintLayout userPrayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPrayerContainer == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what the constructor's
      // @NonNull parameters rely on. The root cast throws ClassCastException if the layout's root
      // is not a FrameLayout.
      return new ActivityTodayMoodBinding((FrameLayout) rootView, amenFooter, bgOverlay, bgWallpaper,
          btnAmen, btnBack, btnSave, clContent, contentScroll, ivChevronDown, loadingOverlay,
          loadingSpinner, quoteEnd, quoteStart, scrollContent, step1Container, step2Container,
          tapHintContainer, topNav, tvInsight, tvInsightLabel, tvLoadingText, tvPrayer,
          tvPrayerLabel, tvTapHint, tvUserPrayer, tvVerse, tvVerseLabel, tvVerseRef,
          userPrayerContainer);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
