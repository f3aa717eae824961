/*
 * Binds the screen-3 layout to typed fields: its ConstraintLayout root and 19 required
 * descendants. inflate builds the tree from LayoutIds.fragment_upgrade_guide_screen3 and delegates
 * to bind. bind resolves each ResourceIds entry in turn and builds the binding only if none is
 * missing; otherwise it throws a NullPointerException carrying the first missing resource name.
 * The twelve avatar fields are TextView and btnBegin is the app's AppRoundTextView, so callers use
 * these types directly without casting.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.ShadowView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each instance covers
 * one complete tree.
 */
public final class FragmentUpgradeGuideScreen3Binding implements ViewBinding {
  /**
   * Holds the view given to bind, already cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatar1 through avatar12 are twelve separate fields rather than an array, so code that updates
   * all of them has to name each one.
   */
  @NonNull
  public final TextView avatar1;

  @NonNull
  public final TextView avatar10;

  @NonNull
  public final TextView avatar11;

  @NonNull
  public final TextView avatar12;

  @NonNull
  public final TextView avatar2;

  @NonNull
  public final TextView avatar3;

  @NonNull
  public final TextView avatar4;

  @NonNull
  public final TextView avatar5;

  @NonNull
  public final TextView avatar6;

  @NonNull
  public final TextView avatar7;

  @NonNull
  public final TextView avatar8;

  @NonNull
  public final TextView avatar9;

  @NonNull
  public final FrameLayout avatarCloud;

  @NonNull
  public final AppRoundTextView btnBegin;

  @NonNull
  public final LinearLayout communityTextArea;

  @NonNull
  public final ConstraintLayout communityVisualArea;

  @NonNull
  public final LinearLayout prayerCountBadge;

  @NonNull
  public final ShadowView shadow;

  /**
   * tvCommunityCount is a required TextView like the avatars; bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView tvCommunityCount;

  /**
   * Copies each argument into its final field with no checks; bind has already rejected nulls.
   */
  private FragmentUpgradeGuideScreen3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avatar1, @NonNull TextView avatar10, @NonNull TextView avatar11,
      @NonNull TextView avatar12, @NonNull TextView avatar2, @NonNull TextView avatar3,
      @NonNull TextView avatar4, @NonNull TextView avatar5, @NonNull TextView avatar6,
      @NonNull TextView avatar7, @NonNull TextView avatar8, @NonNull TextView avatar9,
      @NonNull FrameLayout avatarCloud, @NonNull AppRoundTextView btnBegin,
      @NonNull LinearLayout communityTextArea, @NonNull ConstraintLayout communityVisualArea,
      @NonNull LinearLayout prayerCountBadge, @NonNull ShadowView shadow,
      @NonNull TextView tvCommunityCount) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar10 = avatar10;
    this.avatar11 = avatar11;
    this.avatar12 = avatar12;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.avatar7 = avatar7;
    this.avatar8 = avatar8;
    this.avatar9 = avatar9;
    this.avatarCloud = avatarCloud;
    this.btnBegin = btnBegin;
    this.communityTextArea = communityTextArea;
    this.communityVisualArea = communityVisualArea;
    this.prayerCountBadge = prayerCountBadge;
    this.shadow = shadow;
    this.tvCommunityCount = tvCommunityCount;
  }

  /**
   * Returns the stored root, the top of the inflated tree, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller decides where the returned root is placed.
   */
  @NonNull
  public static FragmentUpgradeGuideScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeGuideScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself, which bind requires; parent
    // only shapes the layout params.
    View root = inflater.inflate(LayoutIds.fragment_upgrade_guide_screen3, parent, false);
    // parent must be non-null in this branch, because addView is called on it; the add happens
    // before bind's checks.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains all 19 ids, but the view passed in must itself be a
   * ConstraintLayout, or the cast in the final return fails.
   */
  @NonNull
  public static FragmentUpgradeGuideScreen3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The final return exits the block on success, so the code after it runs only when a lookup
    // broke out with id set to the failing resource.
    missingId: {
      id = ResourceIds.avatar1;
      TextView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      // Lookups follow string order of the names, so avatar10 to avatar12 are checked before
      // avatar2; with avatar2 and avatar11 both absent, the message names avatar11.
      id = ResourceIds.avatar10;
      TextView avatar10 = ViewBindings.findChildViewById(rootView, id);
      if (avatar10 == null) {
        break missingId;
      }

      id = ResourceIds.avatar11;
      TextView avatar11 = ViewBindings.findChildViewById(rootView, id);
      if (avatar11 == null) {
        break missingId;
      }

      id = ResourceIds.avatar12;
      TextView avatar12 = ViewBindings.findChildViewById(rootView, id);
      if (avatar12 == null) {
        break missingId;
      }

      id = ResourceIds.avatar2;
      TextView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = ResourceIds.avatar3;
      TextView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = ResourceIds.avatar4;
      TextView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = ResourceIds.avatar5;
      TextView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = ResourceIds.avatar6;
      TextView avatar6 = ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = ResourceIds.avatar7;
      TextView avatar7 = ViewBindings.findChildViewById(rootView, id);
      if (avatar7 == null) {
        break missingId;
      }

      id = ResourceIds.avatar8;
      TextView avatar8 = ViewBindings.findChildViewById(rootView, id);
      if (avatar8 == null) {
        break missingId;
      }

      id = ResourceIds.avatar9;
      TextView avatar9 = ViewBindings.findChildViewById(rootView, id);
      if (avatar9 == null) {
        break missingId;
      }

      id = ResourceIds.avatarCloud;
      FrameLayout avatarCloud = ViewBindings.findChildViewById(rootView, id);
      if (avatarCloud == null) {
        break missingId;
      }

      id = ResourceIds.btnBegin;
      AppRoundTextView btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = ResourceIds.communityTextArea;
      LinearLayout communityTextArea = ViewBindings.findChildViewById(rootView, id);
      if (communityTextArea == null) {
        break missingId;
      }

      id = ResourceIds.communityVisualArea;
      ConstraintLayout communityVisualArea = ViewBindings.findChildViewById(rootView, id);
      if (communityVisualArea == null) {
        break missingId;
      }

      id = ResourceIds.prayerCountBadge;
      LinearLayout prayerCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (prayerCountBadge == null) {
        break missingId;
      }

      // The generic lookup is cast to ShadowView at this assignment, so a different view class
      // under this id throws ClassCastException here instead of taking the missing-view path.
      id = ResourceIds.shadow;
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ResourceIds.tvCommunityCount;
      TextView tvCommunityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCount == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded, so each @NonNull argument holds.
      return new FragmentUpgradeGuideScreen3Binding((ConstraintLayout) rootView, avatar1, avatar10,
          avatar11, avatar12, avatar2, avatar3, avatar4, avatar5, avatar6, avatar7, avatar8,
          avatar9, avatarCloud, btnBegin, communityTextArea, communityVisualArea, prayerCountBadge,
          shadow, tvCommunityCount);
    }
    // getResourceName gives the package:type/entry form, which names the missing entry in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
