/*
 * Wraps the inflated fragment_today_verse layout and exposes thirty-three of its descendants as
 * typed final fields, with the ConstraintLayout root kept privately behind getRoot. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and hand it to bind.
 * bind looks the views up one by one in a fixed order and stops at the first id it cannot find,
 * throwing with that id's resource name. It constructs the binding only when all lookups succeed.
 * Unlike the mood binding, scrollView here is a child found by id, not the root.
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

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.ShadowView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Instances are built only by bind through the private constructor and hold no state beyond the
 * view references set once at construction.
 */
public final class FragmentTodayVerseBinding implements ViewBinding {
  /**
   * The ConstraintLayout the layout inflates to; the only view not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adView1 and adView2 share the TemplateView type but come from two distinct ids,
   * ResourceIds.adView1 and ResourceIds.adView2.
   */
  @NonNull
  public final TemplateView adView1;

  @NonNull
  public final TemplateView adView2;

  @NonNull
  public final ConstraintLayout amenFooter;

  @NonNull
  public final TextView btnAmen;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBannerClose;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnListen;

  @NonNull
  public final FrameLayout btnListenContainer;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnWallpaper;

  @NonNull
  public final ConstraintLayout faithHabitBanner;

  @NonNull
  public final LinearLayout heroActionButtons;

  @NonNull
  public final ConstraintLayout heroHeader;

  @NonNull
  public final TextView heroVerseReference;

  @NonNull
  public final TextView heroVerseText;

  @NonNull
  public final ImageView heroWaveDecoration;

  @NonNull
  public final ImageView ivBannerBell;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ProgressBar listenLoading;

  @NonNull
  public final TextView prayerContent;

  @NonNull
  public final LinearLayout prayerSection;

  @NonNull
  public final TextView quoteEnd;

  @NonNull
  public final TextView quoteStart;

  /**
   * Found by id under the root, so unlike the root it is a separate NestedScrollView inside the
   * ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowView shadow;

  @NonNull
  public final TextView thoughtsContent;

  @NonNull
  public final LinearLayout thoughtsSection;

  @NonNull
  public final TextView tvBannerText;

  @NonNull
  public final TextView verseReference;

  @NonNull
  public final ConstraintLayout verseSection;

  @NonNull
  public final TextView verseSectionTitle;

  @NonNull
  public final TextView verseText;

  /**
   * Called only from bind once all thirty-three lookups have succeeded. The argument order must
   * match the order bind passes them in, since many parameters share a type and a swap would still
   * compile.
   */
  private FragmentTodayVerseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView adView1, @NonNull TemplateView adView2,
      @NonNull ConstraintLayout amenFooter, @NonNull TextView btnAmen, @NonNull ImageView btnBack,
      @NonNull ImageView btnBannerClose, @NonNull ImageView btnFavorite,
      @NonNull ImageView btnListen, @NonNull FrameLayout btnListenContainer,
      @NonNull ImageView btnShare, @NonNull ImageView btnWallpaper,
      @NonNull ConstraintLayout faithHabitBanner, @NonNull LinearLayout heroActionButtons,
      @NonNull ConstraintLayout heroHeader, @NonNull TextView heroVerseReference,
      @NonNull TextView heroVerseText, @NonNull ImageView heroWaveDecoration,
      @NonNull ImageView ivBannerBell, @NonNull ImageView ivContent,
      @NonNull ProgressBar listenLoading, @NonNull TextView prayerContent,
      @NonNull LinearLayout prayerSection, @NonNull TextView quoteEnd, @NonNull TextView quoteStart,
      @NonNull NestedScrollView scrollView, @NonNull ShadowView shadow,
      @NonNull TextView thoughtsContent, @NonNull LinearLayout thoughtsSection,
      @NonNull TextView tvBannerText, @NonNull TextView verseReference,
      @NonNull ConstraintLayout verseSection, @NonNull TextView verseSectionTitle,
      @NonNull TextView verseText) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.amenFooter = amenFooter;
    this.btnAmen = btnAmen;
    this.btnBack = btnBack;
    this.btnBannerClose = btnBannerClose;
    this.btnFavorite = btnFavorite;
    this.btnListen = btnListen;
    this.btnListenContainer = btnListenContainer;
    this.btnShare = btnShare;
    this.btnWallpaper = btnWallpaper;
    this.faithHabitBanner = faithHabitBanner;
    this.heroActionButtons = heroActionButtons;
    this.heroHeader = heroHeader;
    this.heroVerseReference = heroVerseReference;
    this.heroVerseText = heroVerseText;
    this.heroWaveDecoration = heroWaveDecoration;
    this.ivBannerBell = ivBannerBell;
    this.ivContent = ivContent;
    this.listenLoading = listenLoading;
    this.prayerContent = prayerContent;
    this.prayerSection = prayerSection;
    this.quoteEnd = quoteEnd;
    this.quoteStart = quoteStart;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.thoughtsContent = thoughtsContent;
    this.thoughtsSection = thoughtsSection;
    this.tvBannerText = tvBannerText;
    this.verseReference = verseReference;
    this.verseSection = verseSection;
    this.verseSectionTitle = verseSectionTitle;
    this.verseText = verseText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentTodayVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root, which
    // bind requires; a given parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_today_verse, parent, false);
    // When true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView for one id. Because findChildViewById is
   * generic, a view of the wrong class under an id fails with ClassCastException at its assignment
   * rather than through the missing-id path.
   */
  @NonNull
  public static FragmentTodayVerseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it can still be read after a break.
    int id;
    // Any break leaves this block before the return, skipping the remaining lookups and falling
    // through to the exception below.
    missingId: {
      id = ResourceIds.adView1;
      TemplateView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = ResourceIds.adView2;
      TemplateView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = ResourceIds.amenFooter;
      ConstraintLayout amenFooter = ViewBindings.findChildViewById(rootView, id);
      if (amenFooter == null) {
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

      id = ResourceIds.btnBannerClose;
      ImageView btnBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerClose == null) {
        break missingId;
      }

      id = ResourceIds.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = ResourceIds.btnListen;
      ImageView btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = ResourceIds.btnListenContainer;
      FrameLayout btnListenContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnListenContainer == null) {
        break missingId;
      }

      id = ResourceIds.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ResourceIds.btnWallpaper;
      ImageView btnWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnWallpaper == null) {
        break missingId;
      }

      id = ResourceIds.faithHabitBanner;
      ConstraintLayout faithHabitBanner = ViewBindings.findChildViewById(rootView, id);
      if (faithHabitBanner == null) {
        break missingId;
      }

      id = ResourceIds.heroActionButtons;
      LinearLayout heroActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (heroActionButtons == null) {
        break missingId;
      }

      id = ResourceIds.heroHeader;
      ConstraintLayout heroHeader = ViewBindings.findChildViewById(rootView, id);
      if (heroHeader == null) {
        break missingId;
      }

      id = ResourceIds.heroVerseReference;
      TextView heroVerseReference = ViewBindings.findChildViewById(rootView, id);
      if (heroVerseReference == null) {
        break missingId;
      }

      id = ResourceIds.heroVerseText;
      TextView heroVerseText = ViewBindings.findChildViewById(rootView, id);
      if (heroVerseText == null) {
        break missingId;
      }

      id = ResourceIds.heroWaveDecoration;
      ImageView heroWaveDecoration = ViewBindings.findChildViewById(rootView, id);
      if (heroWaveDecoration == null) {
        break missingId;
      }

      id = ResourceIds.ivBannerBell;
      ImageView ivBannerBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBell == null) {
        break missingId;
      }

      id = ResourceIds.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ResourceIds.listenLoading;
      ProgressBar listenLoading = ViewBindings.findChildViewById(rootView, id);
      if (listenLoading == null) {
        break missingId;
      }

      id = ResourceIds.prayerContent;
      TextView prayerContent = ViewBindings.findChildViewById(rootView, id);
      if (prayerContent == null) {
        break missingId;
      }

      id = ResourceIds.prayerSection;
      LinearLayout prayerSection = ViewBindings.findChildViewById(rootView, id);
      if (prayerSection == null) {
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

      // Looked up like the other views, so a layout without this id stops here with the scrollView
      // id reported.
      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The class expected here is ShadowView from the app's widget package; a view of another
      // class at this id fails the implicit cast.
      id = ResourceIds.shadow;
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ResourceIds.thoughtsContent;
      TextView thoughtsContent = ViewBindings.findChildViewById(rootView, id);
      if (thoughtsContent == null) {
        break missingId;
      }

      id = ResourceIds.thoughtsSection;
      LinearLayout thoughtsSection = ViewBindings.findChildViewById(rootView, id);
      if (thoughtsSection == null) {
        break missingId;
      }

      id = ResourceIds.tvBannerText;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      id = ResourceIds.verseReference;
      TextView verseReference = ViewBindings.findChildViewById(rootView, id);
      if (verseReference == null) {
        break missingId;
      }

      id = ResourceIds.verseSection;
      ConstraintLayout verseSection = ViewBindings.findChildViewById(rootView, id);
      if (verseSection == null) {
        break missingId;
      }

      id = ResourceIds.verseSectionTitle;
      TextView verseSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (verseSectionTitle == null) {
        break missingId;
      }

      id = ResourceIds.verseText;
      TextView verseText = ViewBindings.findChildViewById(rootView, id);
      if (verseText == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes; a root that isn't a ConstraintLayout
      // throws ClassCastException here instead of the missing-id exception.
      return new FragmentTodayVerseBinding((ConstraintLayout) rootView, adView1, adView2,
          amenFooter, btnAmen, btnBack, btnBannerClose, btnFavorite, btnListen, btnListenContainer,
          btnShare, btnWallpaper, faithHabitBanner, heroActionButtons, heroHeader,
          heroVerseReference, heroVerseText, heroWaveDecoration, ivBannerBell, ivContent,
          listenLoading, prayerContent, prayerSection, quoteEnd, quoteStart, scrollView, shadow,
          thoughtsContent, thoughtsSection, tvBannerText, verseReference, verseSection,
          verseSectionTitle, verseText);
    }
    // id still holds the failed lookup. Example: if verseText, the last one checked, is absent,
    // all thirty-two earlier lookups pass and the message names it as package:id/verseText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
