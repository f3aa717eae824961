/*
 * Binds the views of one inflated layout, whose root is a CoordinatorLayout, to final typed fields
 * so callers can reach each child without their own id lookups. Both inflate overloads inflate the
 * layout and hand its root to bind, which can also be called directly on a view inflated
 * elsewhere. bind looks up every required child by id in a fixed order, stops at the first one it
 * cannot find and throws, and otherwise passes all the views to the private constructor. The
 * fields are set once there and never reassigned, so one binding stays tied to one view tree.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;

public final class FragmentBibleTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundConstraintLayout clAudioPlayerButton;

  @NonNull
  public final RoundConstraintLayout clChapterIndicator;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by an id lookup,
   * so it is the outer container itself rather than one of its children.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ConstraintLayout clTopNav;

  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final ImageView ivChapterArrow;

  @NonNull
  public final View navShadow;

  @NonNull
  public final ProgressBar pbAudioLoading;

  @NonNull
  public final TextView tvChapterText;

  @NonNull
  public final AppRoundTextView tvVersionIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind after every lookup has succeeded, so each instance holds
   * non-null views; arguments are positional, so swapping two of the same type would still compile
   * but bind the wrong views.
   */
  private FragmentBibleTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RoundConstraintLayout clAudioPlayerButton,
      @NonNull RoundConstraintLayout clChapterIndicator, @NonNull CoordinatorLayout clRoot,
      @NonNull ConstraintLayout clTopNav, @NonNull ImageView ivAudioIcon,
      @NonNull ImageView ivChapterArrow, @NonNull View navShadow, @NonNull ProgressBar pbAudioLoading,
      @NonNull TextView tvChapterText, @NonNull AppRoundTextView tvVersionIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clAudioPlayerButton = clAudioPlayerButton;
    this.clChapterIndicator = clChapterIndicator;
    this.clRoot = clRoot;
    this.clTopNav = clTopNav;
    this.ivAudioIcon = ivAudioIcon;
    this.ivChapterArrow = ivChapterArrow;
    this.navShadow = navShadow;
    this.pbAudioLoading = pbAudioLoading;
    this.tvChapterText = tvChapterText;
    this.tvVersionIndicator = tvVersionIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBibleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBibleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs, while a
    // given parent still supplies layout parameters; attachToParent true needs a non-null parent
    // because addView is called on it next.
    View root = inflater.inflate(LayoutIds.fragment_bible_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBibleTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, leaving id at the id
    // of the lookup that failed.
    missingId: {
      id = ResourceIds.cl_audio_player_button;
      RoundConstraintLayout clAudioPlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (clAudioPlayerButton == null) {
        break missingId;
      }

      id = ResourceIds.cl_chapter_indicator;
      RoundConstraintLayout clChapterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clChapterIndicator == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if the bound view is not a
      // CoordinatorLayout, but only after the two lookups above have succeeded.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = ResourceIds.cl_top_nav;
      ConstraintLayout clTopNav = ViewBindings.findChildViewById(rootView, id);
      if (clTopNav == null) {
        break missingId;
      }

      id = ResourceIds.iv_audio_icon;
      ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_chapter_arrow;
      ImageView ivChapterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterArrow == null) {
        break missingId;
      }

      id = ResourceIds.nav_shadow;
      View navShadow = ViewBindings.findChildViewById(rootView, id);
      if (navShadow == null) {
        break missingId;
      }

      id = ResourceIds.pb_audio_loading;
      ProgressBar pbAudioLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbAudioLoading == null) {
        break missingId;
      }

      id = ResourceIds.tv_chapter_text;
      TextView tvChapterText = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterText == null) {
        break missingId;
      }

      id = ResourceIds.tv_version_indicator;
      AppRoundTextView tvVersionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionIndicator == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBibleTabBinding((CoordinatorLayout) rootView, clAudioPlayerButton,
          clChapterIndicator, clRoot, clTopNav, ivAudioIcon, ivChapterArrow, navShadow,
          pbAudioLoading, tvChapterText, tvVersionIndicator, viewPager);
    }
    // Lookups run in alphabetical order of field name, so when several views are absent only the
    // first is named, e.g. with iv_audio_icon and tv_chapter_text both missing the message names
    // iv_audio_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
