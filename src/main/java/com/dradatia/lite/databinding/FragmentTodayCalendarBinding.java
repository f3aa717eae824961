/*
 * Keeps references to the ten child views of the fragment_today_calendar layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind, which looks up each id in turn and
 * throws a NullPointerException naming the first one that is absent; only a complete set reaches
 * the private constructor. The views are one ad TemplateView, three section containers, and three
 * pairs of TextViews: a devotion title and content, plus a reference and a text for morning and
 * for night.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentTodayCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TemplateView comes from the Google native ad templates library. bind treats it like any other
   * required child, so the layout must contain ad_view1.
   */
  @NonNull
  public final TemplateView adView1;

  @NonNull
  public final LinearLayout sectionDevotion;

  @NonNull
  public final LinearLayout sectionMorning;

  @NonNull
  public final LinearLayout sectionNight;

  @NonNull
  public final TextView tvDevotionContent;

  @NonNull
  public final TextView tvDevotionTitle;

  /**
   * The morning and night reference and text views are found by their own ids from the root; bind
   * does not check which section holds them.
   */
  @NonNull
  public final TextView tvMorningVerseRef;

  @NonNull
  public final TextView tvMorningVerseText;

  @NonNull
  public final TextView tvNightVerseRef;

  @NonNull
  public final TextView tvNightVerseText;

  private FragmentTodayCalendarBinding(@NonNull LinearLayout rootView, @NonNull TemplateView adView1,
      @NonNull LinearLayout sectionDevotion, @NonNull LinearLayout sectionMorning,
      @NonNull LinearLayout sectionNight, @NonNull TextView tvDevotionContent,
      @NonNull TextView tvDevotionTitle, @NonNull TextView tvMorningVerseRef,
      @NonNull TextView tvMorningVerseText, @NonNull TextView tvNightVerseRef,
      @NonNull TextView tvNightVerseText) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.sectionDevotion = sectionDevotion;
    this.sectionMorning = sectionMorning;
    this.sectionNight = sectionNight;
    this.tvDevotionContent = tvDevotionContent;
    this.tvDevotionTitle = tvDevotionTitle;
    this.tvMorningVerseRef = tvMorningVerseRef;
    this.tvMorningVerseText = tvMorningVerseText;
    this.tvNightVerseRef = tvNightVerseRef;
    this.tvNightVerseText = tvNightVerseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so a given parent only supplies layout params. Passing
    // attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(ResourceLayouts.fragment_today_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below. The first null jumps past the return with id left at that
    // lookup's value, so views after it are never searched.
    missingId: {
      id = ResourceIds.ad_view1;
      // The generic result is cast to TemplateView at this assignment; a view of another type
      // under ad_view1 raises ClassCastException instead of the missing-view error.
      TemplateView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = ResourceIds.section_devotion;
      LinearLayout sectionDevotion = ViewBindings.findChildViewById(rootView, id);
      if (sectionDevotion == null) {
        break missingId;
      }

      id = ResourceIds.section_morning;
      LinearLayout sectionMorning = ViewBindings.findChildViewById(rootView, id);
      if (sectionMorning == null) {
        break missingId;
      }

      id = ResourceIds.section_night;
      LinearLayout sectionNight = ViewBindings.findChildViewById(rootView, id);
      if (sectionNight == null) {
        break missingId;
      }

      id = ResourceIds.tv_devotion_content;
      TextView tvDevotionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotionContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_devotion_title;
      TextView tvDevotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotionTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_morning_verse_ref;
      TextView tvMorningVerseRef = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningVerseRef == null) {
        break missingId;
      }

      id = ResourceIds.tv_morning_verse_text;
      TextView tvMorningVerseText = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningVerseText == null) {
        break missingId;
      }

      id = ResourceIds.tv_night_verse_ref;
      TextView tvNightVerseRef = ViewBindings.findChildViewById(rootView, id);
      if (tvNightVerseRef == null) {
        break missingId;
      }

      id = ResourceIds.tv_night_verse_text;
      TextView tvNightVerseText = ViewBindings.findChildViewById(rootView, id);
      if (tvNightVerseText == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root, otherwise this cast throws
      // ClassCastException after every child has been found.
      return new FragmentTodayCalendarBinding((LinearLayout) rootView, adView1, sectionDevotion,
          sectionMorning, sectionNight, tvDevotionContent, tvDevotionTitle, tvMorningVerseRef,
          tvMorningVerseText, tvNightVerseRef, tvNightVerseText);
    }
    // Example: a tree lacking section_night stops at that lookup after three successes, and the
    // message ends with the resource name for section_night.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
