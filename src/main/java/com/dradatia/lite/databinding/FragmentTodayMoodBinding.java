/*
 * Wraps the inflated fragment_today_mood layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and hand the root to bind; bind can also be called
 * directly on a root inflated elsewhere. bind resolves fifteen descendants by id in a fixed order
 * and takes the root itself as the scroll view. It builds the binding only when every lookup
 * succeeds; the first absent id ends the search with an exception naming it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Every field is assigned once in the private constructor, so a binding never changes which views
 * it points to after bind returns.
 */
public final class FragmentTodayMoodBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and also stored a second time as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TemplateView adView1;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView labelBodyMind;

  @NonNull
  public final TextView labelDeepEmotion;

  @NonNull
  public final TextView labelLifeBurdens;

  @NonNull
  public final TextView labelRelationships;

  @NonNull
  public final TextView labelSpirituality;

  @NonNull
  public final LinearLayout moodSectionContainer;

  @NonNull
  public final RecyclerView rvBodyMind;

  @NonNull
  public final RecyclerView rvDeepEmotion;

  @NonNull
  public final RecyclerView rvLifeBurdens;

  @NonNull
  public final RecyclerView rvRelationships;

  @NonNull
  public final RecyclerView rvSpirituality;

  /**
   * Not resolved by id: bind casts the root view to NestedScrollView and passes it here, so this
   * is the same object as getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentTodayMoodBinding(@NonNull NestedScrollView rootView,
      @NonNull TemplateView adView1, @NonNull LinearLayout headerContainer,
      @NonNull TextView labelBodyMind, @NonNull TextView labelDeepEmotion,
      @NonNull TextView labelLifeBurdens, @NonNull TextView labelRelationships,
      @NonNull TextView labelSpirituality, @NonNull LinearLayout moodSectionContainer,
      @NonNull RecyclerView rvBodyMind, @NonNull RecyclerView rvDeepEmotion,
      @NonNull RecyclerView rvLifeBurdens, @NonNull RecyclerView rvRelationships,
      @NonNull RecyclerView rvSpirituality, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.headerContainer = headerContainer;
    this.labelBodyMind = labelBodyMind;
    this.labelDeepEmotion = labelDeepEmotion;
    this.labelLifeBurdens = labelLifeBurdens;
    this.labelRelationships = labelRelationships;
    this.labelSpirituality = labelSpirituality;
    this.moodSectionContainer = moodSectionContainer;
    this.rvBodyMind = rvBodyMind;
    this.rvDeepEmotion = rvDeepEmotion;
    this.rvLifeBurdens = rvLifeBurdens;
    this.rvRelationships = rvRelationships;
    this.rvSpirituality = rvSpirituality;
    this.scrollView = scrollView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is inflated with no container to build its layout params from,
   * and it is not attached anywhere.
   */
  @NonNull
  public static FragmentTodayMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind needs the root; attaching is done by hand just below.
    View root = inflater.inflate(LayoutIds.fragment_today_mood, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate. Because findChildViewById is
   * generic, a view of the wrong class under an id fails with ClassCastException at its assignment
   * rather than through the missing-id path.
   */
  @NonNull
  public static FragmentTodayMoodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the labeled block is left with
    // this still set, so the code after the block knows which id to report.
    int id;
    missingId: {
      id = ResourceIds.adView1;
      TemplateView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = ResourceIds.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.labelBodyMind;
      TextView labelBodyMind = ViewBindings.findChildViewById(rootView, id);
      if (labelBodyMind == null) {
        break missingId;
      }

      id = ResourceIds.labelDeepEmotion;
      TextView labelDeepEmotion = ViewBindings.findChildViewById(rootView, id);
      if (labelDeepEmotion == null) {
        break missingId;
      }

      id = ResourceIds.labelLifeBurdens;
      TextView labelLifeBurdens = ViewBindings.findChildViewById(rootView, id);
      if (labelLifeBurdens == null) {
        break missingId;
      }

      id = ResourceIds.labelRelationships;
      TextView labelRelationships = ViewBindings.findChildViewById(rootView, id);
      if (labelRelationships == null) {
        break missingId;
      }

      id = ResourceIds.labelSpirituality;
      TextView labelSpirituality = ViewBindings.findChildViewById(rootView, id);
      if (labelSpirituality == null) {
        break missingId;
      }

      id = ResourceIds.moodSectionContainer;
      LinearLayout moodSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moodSectionContainer == null) {
        break missingId;
      }

      id = ResourceIds.rvBodyMind;
      RecyclerView rvBodyMind = ViewBindings.findChildViewById(rootView, id);
      if (rvBodyMind == null) {
        break missingId;
      }

      id = ResourceIds.rvDeepEmotion;
      RecyclerView rvDeepEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvDeepEmotion == null) {
        break missingId;
      }

      id = ResourceIds.rvLifeBurdens;
      RecyclerView rvLifeBurdens = ViewBindings.findChildViewById(rootView, id);
      if (rvLifeBurdens == null) {
        break missingId;
      }

      id = ResourceIds.rvRelationships;
      RecyclerView rvRelationships = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationships == null) {
        break missingId;
      }

      id = ResourceIds.rvSpirituality;
      RecyclerView rvSpirituality = ViewBindings.findChildViewById(rootView, id);
      if (rvSpirituality == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that isn't a NestedScrollView throws
      // ClassCastException here, after the first thirteen lookups have already passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ResourceIds.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTodayMoodBinding((NestedScrollView) rootView, adView1, headerContainer,
          labelBodyMind, labelDeepEmotion, labelLifeBurdens, labelRelationships, labelSpirituality,
          moodSectionContainer, rvBodyMind, rvDeepEmotion, rvLifeBurdens, rvRelationships,
          rvSpirituality, scrollView, tvSubtitle, tvTitle);
    }
    // Reached only through a break. Example: if labelDeepEmotion is absent, the block exits with
    // id equal to ResourceIds.labelDeepEmotion, and getResourceName turns it into a
    // package:id/labelDeepEmotion string for the message; later ids such as tvTitle are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
