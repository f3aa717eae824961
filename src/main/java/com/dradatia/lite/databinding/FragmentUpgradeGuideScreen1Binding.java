/*
 * Wraps the inflated fragment_upgrade_guide_screen1 layout. inflate produces a ConstraintLayout
 * root, and bind then resolves five descendants by id, which the binding keeps as final fields. A
 * lookup that comes back null ends bind with a NullPointerException naming the id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.ShadowView;

public final class FragmentUpgradeGuideScreen1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppRoundTextView btnNext;

  @NonNull
  public final ImageView iconFeature1;

  @NonNull
  public final ImageView iconFeature2;

  @NonNull
  public final ImageView iconFeature3;

  @NonNull
  public final ShadowView shadow;

  /**
   * Only bind calls this, with all five views already found.
   */
  private FragmentUpgradeGuideScreen1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppRoundTextView btnNext, @NonNull ImageView iconFeature1,
      @NonNull ImageView iconFeature2, @NonNull ImageView iconFeature3,
      @NonNull ShadowView shadow) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.iconFeature1 = iconFeature1;
    this.iconFeature2 = iconFeature2;
    this.iconFeature3 = iconFeature3;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeGuideScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeGuideScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view for bind. Any attaching is
    // done below by addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_upgrade_guide_screen1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btnNext, iconFeature1, iconFeature2, iconFeature3, shadow. For
   * instance, if only iconFeature2 is missing, the first two pass, id is left at
   * ResourceIds.iconFeature2 and the message names it, while iconFeature3 and shadow are never
   * checked.
   */
  @NonNull
  public static FragmentUpgradeGuideScreen1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.btnNext;
      AppRoundTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ResourceIds.iconFeature1;
      ImageView iconFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (iconFeature1 == null) {
        break missingId;
      }

      id = ResourceIds.iconFeature2;
      ImageView iconFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (iconFeature2 == null) {
        break missingId;
      }

      id = ResourceIds.iconFeature3;
      ImageView iconFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (iconFeature3 == null) {
        break missingId;
      }

      id = ResourceIds.shadow;
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root of another class throws
      // ClassCastException.
      return new FragmentUpgradeGuideScreen1Binding((ConstraintLayout) rootView, btnNext,
          iconFeature1, iconFeature2, iconFeature3, shadow);
    }
    // Reached only by a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
