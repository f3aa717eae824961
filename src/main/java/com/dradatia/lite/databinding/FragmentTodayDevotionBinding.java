/*
 * Keeps references to twenty-one child views of the fragment_today_devotion layout, whose root is
 * a ConstraintLayout. The inflate overloads build the tree from that layout and call bind, which
 * checks each id in a fixed order and throws a NullPointerException naming the first view it
 * cannot find. Only after all lookups pass does bind cast the root and call the private
 * constructor, so each public field of a returned binding is non-null and final. The fields
 * include two ad TemplateViews, two RecyclerViews, a NestedScrollView, a ProgressBar, and several
 * TextViews and layout containers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.ShadowView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentTodayDevotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adView1 and adView2 share a type but have their own ids, and both must be present. ad_view1 is
   * the same id that FragmentTodayCalendarBinding looks up, though each binding searches only
   * beneath its own root.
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

  /**
   * btnListen, listenLoading and btnListenContainer each have their own id; bind does not confirm
   * that the first two sit inside the container.
   */
  @NonNull
  public final ImageView btnListen;

  @NonNull
  public final FrameLayout btnListenContainer;

  @NonNull
  public final TextView devotionTitle;

  @NonNull
  public final ProgressBar listenLoading;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView prayerContent;

  @NonNull
  public final LinearLayout prayerSection;

  @NonNull
  public final TextView quoteEnd;

  @NonNull
  public final TextView quoteStart;

  /**
   * The two RecyclerViews are kept under distinct ids. bind only finds them and sets no adapter or
   * layout manager, so callers must configure both before they show any items.
   */
  @NonNull
  public final RecyclerView rvDevotionContent;

  @NonNull
  public final RecyclerView rvDevotionContent1;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * ShadowView is an app widget. The shadow id is also used by FragmentTodayBinding, but the two
   * lookups are independent because each starts from a different root.
   */
  @NonNull
  public final ShadowView shadow;

  @NonNull
  public final TextView verseReference;

  @NonNull
  public final ConstraintLayout verseSection;

  @NonNull
  public final TextView verseText;

  /**
   * Private. The twenty-two arguments, root included, arrive already checked non-null by bind and
   * are assigned as references.
   */
  private FragmentTodayDevotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView adView1, @NonNull TemplateView adView2,
      @NonNull ConstraintLayout amenFooter, @NonNull TextView btnAmen, @NonNull ImageView btnBack,
      @NonNull ImageView btnListen, @NonNull FrameLayout btnListenContainer,
      @NonNull TextView devotionTitle, @NonNull ProgressBar listenLoading,
      @NonNull LinearLayout llContent, @NonNull TextView prayerContent,
      @NonNull LinearLayout prayerSection, @NonNull TextView quoteEnd,
      @NonNull TextView quoteStart, @NonNull RecyclerView rvDevotionContent,
      @NonNull RecyclerView rvDevotionContent1, @NonNull NestedScrollView scrollView,
      @NonNull ShadowView shadow, @NonNull TextView verseReference,
      @NonNull ConstraintLayout verseSection, @NonNull TextView verseText) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.amenFooter = amenFooter;
    this.btnAmen = btnAmen;
    this.btnBack = btnBack;
    this.btnListen = btnListen;
    this.btnListenContainer = btnListenContainer;
    this.devotionTitle = devotionTitle;
    this.listenLoading = listenLoading;
    this.llContent = llContent;
    this.prayerContent = prayerContent;
    this.prayerSection = prayerSection;
    this.quoteEnd = quoteEnd;
    this.quoteStart = quoteStart;
    this.rvDevotionContent = rvDevotionContent;
    this.rvDevotionContent1 = rvDevotionContent1;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.verseReference = verseReference;
    this.verseSection = verseSection;
    this.verseText = verseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayDevotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayDevotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps bind working on the layout's own root. When
    // attachToParent is true, the root is added to parent afterwards, which must then be non-null
    // or addView throws.
    View root = inflater.inflate(ResourceLayouts.fragment_today_devotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayDevotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labelled block to the throw below, with id still set to
    // the lookup that failed. The return inside the block is reached only when every view was
    // found.
    missingId: {
      id = ResourceIds.ad_view1;
      // findChildViewById is generic, so the type is checked at this assignment; a view of the
      // wrong class under ad_view1 raises ClassCastException rather than the missing-view error.
      TemplateView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = ResourceIds.ad_view2;
      TemplateView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = ResourceIds.amen_footer;
      ConstraintLayout amenFooter = ViewBindings.findChildViewById(rootView, id);
      if (amenFooter == null) {
        break missingId;
      }

      id = ResourceIds.btn_amen;
      TextView btnAmen = ViewBindings.findChildViewById(rootView, id);
      if (btnAmen == null) {
        break missingId;
      }

      id = ResourceIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btn_listen;
      ImageView btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = ResourceIds.btn_listen_container;
      FrameLayout btnListenContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnListenContainer == null) {
        break missingId;
      }

      id = ResourceIds.devotion_title;
      TextView devotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (devotionTitle == null) {
        break missingId;
      }

      id = ResourceIds.listen_loading;
      ProgressBar listenLoading = ViewBindings.findChildViewById(rootView, id);
      if (listenLoading == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.prayer_content;
      TextView prayerContent = ViewBindings.findChildViewById(rootView, id);
      if (prayerContent == null) {
        break missingId;
      }

      id = ResourceIds.prayer_section;
      LinearLayout prayerSection = ViewBindings.findChildViewById(rootView, id);
      if (prayerSection == null) {
        break missingId;
      }

      id = ResourceIds.quote_end;
      TextView quoteEnd = ViewBindings.findChildViewById(rootView, id);
      if (quoteEnd == null) {
        break missingId;
      }

      id = ResourceIds.quote_start;
      TextView quoteStart = ViewBindings.findChildViewById(rootView, id);
      if (quoteStart == null) {
        break missingId;
      }

      id = ResourceIds.rv_devotion_content;
      RecyclerView rvDevotionContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDevotionContent == null) {
        break missingId;
      }

      id = ResourceIds.rv_devotion_content1;
      RecyclerView rvDevotionContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rvDevotionContent1 == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.shadow;
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ResourceIds.verse_reference;
      TextView verseReference = ViewBindings.findChildViewById(rootView, id);
      if (verseReference == null) {
        break missingId;
      }

      id = ResourceIds.verse_section;
      ConstraintLayout verseSection = ViewBindings.findChildViewById(rootView, id);
      if (verseSection == null) {
        break missingId;
      }

      id = ResourceIds.verse_text;
      TextView verseText = ViewBindings.findChildViewById(rootView, id);
      if (verseText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all twenty-one lookups have succeeded.
      return new FragmentTodayDevotionBinding((ConstraintLayout) rootView, adView1, adView2,
          amenFooter, btnAmen, btnBack, btnListen, btnListenContainer, devotionTitle,
          listenLoading, llContent, prayerContent, prayerSection, quoteEnd, quoteStart,
          rvDevotionContent, rvDevotionContent1, scrollView, shadow, verseReference, verseSection,
          verseText);
    }
    // Example: if ad_view1 and ad_view2 are found but amen_footer is not, the third lookup breaks
    // out with id equal to ResourceIds.amen_footer, and the exception message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
