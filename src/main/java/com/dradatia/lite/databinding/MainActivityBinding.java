/*
 * View binding for the main screen layout, rooted in a FrameLayout. It exposes a bottom-sheet
 * coordinator, a quiz image, the bottom navigation, a navigate view and two frame containers.
 * inflate builds the layout detached, optionally adds it to the parent, and delegates to bind.
 * bind resolves the six children one by one inside a labelled block and fails fast on the first
 * null. The id variable carries the failing id out of the block so the thrown NullPointerException
 * can name it. Each view is searched under the root, so nested children are found as well as
 * direct ones.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final ImageView ivQuizNew;

  @NonNull
  public final BottomNavigationView mainBottomNavigationView;

  @NonNull
  public final RoundConstraintLayout navigateView;

  @NonNull
  public final FrameLayout operateContainer;

  @NonNull
  public final FrameLayout pageFragmentContainer;

  private MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout bottomSheetContainer, @NonNull ImageView ivQuizNew,
      @NonNull BottomNavigationView mainBottomNavigationView,
      @NonNull RoundConstraintLayout navigateView, @NonNull FrameLayout operateContainer,
      @NonNull FrameLayout pageFragmentContainer) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.ivQuizNew = ivQuizNew;
    this.mainBottomNavigationView = mainBottomNavigationView;
    this.navigateView = navigateView;
    this.operateContainer = operateContainer;
    this.pageFragmentContainer = pageFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params but
    // returns the layout root, not the parent, to bind.
    View root = inflater.inflate(LayoutIds.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block either by returning the binding or by a break when a lookup is
    // null; only the break path reaches the throw below.
    missingId: {
      id = ResourceIds.bottom_sheet_container;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = ResourceIds.iv_quiz_new;
      ImageView ivQuizNew = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizNew == null) {
        break missingId;
      }

      id = ResourceIds.main_bottom_navigation_view;
      // The declared type drives the cast of the generic lookup, so a view with this id of another
      // class throws ClassCastException here.
      BottomNavigationView mainBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigationView == null) {
        break missingId;
      }

      id = ResourceIds.navigate_view;
      // RoundConstraintLayout is the app's own widget, so the layout must use that exact class for
      // this id.
      RoundConstraintLayout navigateView = ViewBindings.findChildViewById(rootView, id);
      if (navigateView == null) {
        break missingId;
      }

      id = ResourceIds.operate_container;
      FrameLayout operateContainer = ViewBindings.findChildViewById(rootView, id);
      if (operateContainer == null) {
        break missingId;
      }

      id = ResourceIds.page_fragment_container;
      FrameLayout pageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageFragmentContainer == null) {
        break missingId;
      }

      // The root cast requires the main layout's top view to be a FrameLayout; every child is
      // non-null at this point.
      return new MainActivityBinding((FrameLayout) rootView, bottomSheetContainer, ivQuizNew,
          mainBottomNavigationView, navigateView, operateContainer, pageFragmentContainer);
    }
    // For example, if navigate_view is absent, id holds ResourceIds.navigate_view, the message
    // names that view, and the two containers after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
