/*
 * Wraps the layout loaded from LayoutIds.activity_upgrade_guide in a holder exposing a ViewPager2
 * and two plain Views for a progress background and a progress fill. The inflate overloads build
 * the tree and pass its root to bind, which looks up the three ids in order and builds the holder
 * only if all are present. Otherwise bind throws, naming the first id it could not find.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ActivityUpgradeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View progressBackground;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup and its cast.
   */
  @NonNull
  public final View progressFill;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUpgradeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull View progressBackground, @NonNull View progressFill,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
    this.progressFill = progressFill;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand makes inflate return this root, not the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_upgrade_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeGuideBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error after the block can name it; if view_pager alone is
    // absent, the first two checks pass and the message names view_pager.
    int id;
    missingId: {
      id = ResourceIds.progress_background;
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = ResourceIds.progress_fill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      // The generic lookup casts to ViewPager2 on this assignment, so a view of another class with
      // this id throws ClassCastException instead of the missing-id error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found.
      return new ActivityUpgradeGuideBinding((ConstraintLayout) rootView, progressBackground,
          progressFill, viewPager);
    }
    // getResourceName maps the int id back to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
