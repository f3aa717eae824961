/*
 * Binds the tab screen's layout, which holds a bottom navigation bar, a fragment container, a
 * music button and an unread badge, to typed references under a FrameLayout root. inflate builds
 * the tree from LayoutIds.activityTodayTab and passes its root to bind. bind finds each of the
 * eight required children by id and only then calls the private constructor. A missing child ends
 * in a NullPointerException naming its resource.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityTodayTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Material component type, so the view with this id must be a BottomNavigationView or
   * subclass, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout btnMusic;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final FrameLayout operateContainer;

  @NonNull
  public final TextView tvMusicLabel;

  /**
   * Typed as the app's own AppRoundTextView widget, so a plain TextView with this id would fail
   * the lookup's assignment rather than bind.
   */
  @NonNull
  public final AppRoundTextView tvUnread;

  /**
   * Private, so bind is the only way in, and it passes children in field order. Reordering the
   * parameters requires the same change at the call in bind.
   */
  private ActivityTodayTabBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout bottomSheetContainer, @NonNull LinearLayout btnMusic,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivMusicIcon,
      @NonNull FrameLayout operateContainer, @NonNull TextView tvMusicLabel,
      @NonNull AppRoundTextView tvUnread) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnMusic = btnMusic;
    this.fragmentContainer = fragmentContainer;
    this.ivMusicIcon = ivMusicIcon;
    this.operateContainer = operateContainer;
    this.tvMusicLabel = tvMusicLabel;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the FrameLayout root is what comes back for bind. When
    // attachToParent is true, the parent must be non-null for the following addView.
    View root = inflater.inflate(LayoutIds.activityTodayTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in alphabetical field order, and each records its id first. If both btnMusic
   * and tvUnread are absent, the error names btnMusic, the first of them to be looked up.
   */
  @NonNull
  public static ActivityTodayTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = ResourceIds.bottomSheetContainer;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = ResourceIds.btnMusic;
      LinearLayout btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = ResourceIds.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.ivMusicIcon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      id = ResourceIds.operateContainer;
      FrameLayout operateContainer = ViewBindings.findChildViewById(rootView, id);
      if (operateContainer == null) {
        break missingId;
      }

      id = ResourceIds.tvMusicLabel;
      TextView tvMusicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvUnread;
      AppRoundTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a FrameLayout.
      return new ActivityTodayTabBinding((FrameLayout) rootView, bottomNavigation, bottomSheetContainer, btnMusic, fragmentContainer, ivMusicIcon, operateContainer, tvMusicLabel, tvUnread);
    }
    // Resolves the id of the failed lookup to its resource name, so the exception message
    // identifies the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
