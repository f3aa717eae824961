/*
 * Holds typed references to the child views of one inflated layout whose root is a
 * ConstraintLayout. The inflate methods build the view tree from the layout resource, optionally
 * add it to a parent, and then pass it to bind. bind looks up each required child by id and stops
 * at the first one it cannot find, throwing NullPointerException with that view's resource name.
 * If every lookup succeeds, bind hands all the views to the private constructor. Callers then read
 * the final fields directly and use getRoot for the top view.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * The constructor is private, so instances come only from bind. Every public field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentOnboardingScreen2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout moodContainer;

  @NonNull
  public final RecyclerView rvMoodBodyMind;

  @NonNull
  public final RecyclerView rvMoodDeepEmotion;

  @NonNull
  public final RecyclerView rvMoodLifeBurdens;

  @NonNull
  public final RecyclerView rvMoodRelationships;

  @NonNull
  public final RecyclerView rvMoodSpirituality;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCategoryBodyMind;

  @NonNull
  public final TextView tvCategoryDeepEmotion;

  @NonNull
  public final TextView tvCategoryLifeBurdens;

  @NonNull
  public final TextView tvCategoryRelationships;

  @NonNull
  public final TextView tvCategorySpirituality;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSubtitle;

  private FragmentOnboardingScreen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout moodContainer, @NonNull RecyclerView rvMoodBodyMind,
      @NonNull RecyclerView rvMoodDeepEmotion, @NonNull RecyclerView rvMoodLifeBurdens,
      @NonNull RecyclerView rvMoodRelationships, @NonNull RecyclerView rvMoodSpirituality,
      @NonNull ScrollView scrollView, @NonNull TextView tvCategoryBodyMind,
      @NonNull TextView tvCategoryDeepEmotion, @NonNull TextView tvCategoryLifeBurdens,
      @NonNull TextView tvCategoryRelationships, @NonNull TextView tvCategorySpirituality,
      @NonNull TextView tvHeadline, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.moodContainer = moodContainer;
    this.rvMoodBodyMind = rvMoodBodyMind;
    this.rvMoodDeepEmotion = rvMoodDeepEmotion;
    this.rvMoodLifeBurdens = rvMoodLifeBurdens;
    this.rvMoodRelationships = rvMoodRelationships;
    this.rvMoodSpirituality = rvMoodSpirituality;
    this.scrollView = scrollView;
    this.tvCategoryBodyMind = tvCategoryBodyMind;
    this.tvCategoryDeepEmotion = tvCategoryDeepEmotion;
    this.tvCategoryLifeBurdens = tvCategoryLifeBurdens;
    this.tvCategoryRelationships = tvCategoryRelationships;
    this.tvCategorySpirituality = tvCategorySpirituality;
    this.tvHeadline = tvHeadline;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate the root's layout params from it. The
    // false flag keeps attaching out of inflation, and the next step does it explicitly.
    View root = inflater.inflate(LayoutIds.fragment_onboarding_screen2, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a required view throws with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingScreen2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block is left only by a break on a missing view or by the return on success. The
    // code after it therefore runs only on failure, with id holding the last id tried.
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found. If
      // both moodContainer and tvSubtitle are absent, only moodContainer is reported, because it
      // is checked first.
      id = ResourceIds.moodContainer;
      LinearLayout moodContainer = ViewBindings.findChildViewById(rootView, id);
      if (moodContainer == null) {
        break missingId;
      }

      id = ResourceIds.rvMoodBodyMind;
      RecyclerView rvMoodBodyMind = ViewBindings.findChildViewById(rootView, id);
      if (rvMoodBodyMind == null) {
        break missingId;
      }

      id = ResourceIds.rvMoodDeepEmotion;
      RecyclerView rvMoodDeepEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvMoodDeepEmotion == null) {
        break missingId;
      }

      id = ResourceIds.rvMoodLifeBurdens;
      RecyclerView rvMoodLifeBurdens = ViewBindings.findChildViewById(rootView, id);
      if (rvMoodLifeBurdens == null) {
        break missingId;
      }

      id = ResourceIds.rvMoodRelationships;
      RecyclerView rvMoodRelationships = ViewBindings.findChildViewById(rootView, id);
      if (rvMoodRelationships == null) {
        break missingId;
      }

      id = ResourceIds.rvMoodSpirituality;
      RecyclerView rvMoodSpirituality = ViewBindings.findChildViewById(rootView, id);
      if (rvMoodSpirituality == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tvCategoryBodyMind;
      TextView tvCategoryBodyMind = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryBodyMind == null) {
        break missingId;
      }

      id = ResourceIds.tvCategoryDeepEmotion;
      TextView tvCategoryDeepEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDeepEmotion == null) {
        break missingId;
      }

      id = ResourceIds.tvCategoryLifeBurdens;
      TextView tvCategoryLifeBurdens = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLifeBurdens == null) {
        break missingId;
      }

      id = ResourceIds.tvCategoryRelationships;
      TextView tvCategoryRelationships = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRelationships == null) {
        break missingId;
      }

      id = ResourceIds.tvCategorySpirituality;
      TextView tvCategorySpirituality = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySpirituality == null) {
        break missingId;
      }

      id = ResourceIds.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = ResourceIds.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with
      // ClassCastException, and only after all thirteen lookups have passed.
      return new FragmentOnboardingScreen2Binding((ConstraintLayout) rootView, moodContainer,
          rvMoodBodyMind, rvMoodDeepEmotion, rvMoodLifeBurdens, rvMoodRelationships,
          rvMoodSpirituality, scrollView, tvCategoryBodyMind, tvCategoryDeepEmotion,
          tvCategoryLifeBurdens, tvCategoryRelationships, tvCategorySpirituality, tvHeadline,
          tvSubtitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
