/*
 * Binds the main_bible_fragment layout to typed fields. inflate builds the view tree through a
 * LayoutInflater and hands its root to bind, which looks up nineteen required children by id and
 * passes them with the root to the private constructor. The root itself must be a FrameLayout and
 * is stored twice, as rootView and as flRoot. Any absent child stops binding with a
 * NullPointerException naming that id, so a caller gets either a fully populated binding or none.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundRelativeLayout;
import com.google.android.ads.nativetemplates.RoundTextView;

public final class MainBibleFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it to the same object as flRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChapter;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPrev;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ConstraintLayout groupButton;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChapter;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final RoundRelativeLayout rlChronicles;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RoundRelativeLayout rlType;

  @NonNull
  public final RoundTextView tvBackToPlan;

  @NonNull
  public final TextView tvChronicles;

  @NonNull
  public final ImageView tvTexSetting;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the stub as found at bind time; inflating a ViewStub replaces it in the hierarchy, and
   * this field still points to the stub rather than to the view that takes its place.
   */
  @NonNull
  public final ViewStub viewStubFirst;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MainBibleFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChapter, @NonNull FrameLayout flNext, @NonNull FrameLayout flPrev,
      @NonNull FrameLayout flRoot, @NonNull ConstraintLayout groupButton, @NonNull ImageView ivArrow,
      @NonNull ImageView ivChapter, @NonNull ImageView ivMusic, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrev, @NonNull RoundRelativeLayout rlChronicles,
      @NonNull ConstraintLayout rlContainer, @NonNull RelativeLayout rlHead,
      @NonNull RoundRelativeLayout rlType, @NonNull RoundTextView tvBackToPlan,
      @NonNull TextView tvChronicles, @NonNull ImageView tvTexSetting, @NonNull TextView tvType,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub viewStubFirst) {
    this.rootView = rootView;
    this.flChapter = flChapter;
    this.flNext = flNext;
    this.flPrev = flPrev;
    this.flRoot = flRoot;
    this.groupButton = groupButton;
    this.ivArrow = ivArrow;
    this.ivChapter = ivChapter;
    this.ivMusic = ivMusic;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.rlChronicles = rlChronicles;
    this.rlContainer = rlContainer;
    this.rlHead = rlHead;
    this.rlType = rlType;
    this.tvBackToPlan = tvBackToPlan;
    this.tvChronicles = tvChronicles;
    this.tvTexSetting = tvTexSetting;
    this.tvType = tvType;
    this.viewPager = viewPager;
    this.viewStubFirst = viewStubFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object as flRoot, since bind passes the one root view for both.
    return rootView;
  }

  @NonNull
  public static MainBibleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its layout attributes that need a parent to
    // build layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off so the returned view is the layout root itself, which
    // bind needs; parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(LayoutIds.main_bible_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBibleFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    // For example, if fl_chapter and fl_next are present but fl_prev is absent, id holds fl_prev
    // at the break, the message names it, and no later id is searched.
    missingId: {
      id = ResourceIds.fl_chapter;
      // findChildViewById searches below rootView and returns the match as the declared type; a
      // view of another type under this id fails at the assignment with ClassCastException, not
      // with the missing-view error.
      FrameLayout flChapter = ViewBindings.findChildViewById(rootView, id);
      if (flChapter == null) {
        break missingId;
      }

      id = ResourceIds.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = ResourceIds.fl_prev;
      FrameLayout flPrev = ViewBindings.findChildViewById(rootView, id);
      if (flPrev == null) {
        break missingId;
      }

      // The root is used directly rather than searched for; if it is not a FrameLayout this cast
      // throws ClassCastException, after the three lookups above have already run.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = ResourceIds.group_button;
      ConstraintLayout groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_chapter;
      ImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivChapter == null) {
        break missingId;
      }

      id = ResourceIds.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = ResourceIds.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = ResourceIds.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = ResourceIds.rl_chronicles;
      RoundRelativeLayout rlChronicles = ViewBindings.findChildViewById(rootView, id);
      if (rlChronicles == null) {
        break missingId;
      }

      id = ResourceIds.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ResourceIds.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = ResourceIds.rl_type;
      RoundRelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = ResourceIds.tv_back_to_plan;
      RoundTextView tvBackToPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToPlan == null) {
        break missingId;
      }

      id = ResourceIds.tv_chronicles;
      TextView tvChronicles = ViewBindings.findChildViewById(rootView, id);
      if (tvChronicles == null) {
        break missingId;
      }

      id = ResourceIds.tv_tex_setting;
      ImageView tvTexSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTexSetting == null) {
        break missingId;
      }

      id = ResourceIds.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ResourceIds.view_stub_first;
      ViewStub viewStubFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewStubFirst == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the root is cast again for the
      // rootView parameter, so rootView and flRoot are the same object.
      return new MainBibleFragmentBinding((FrameLayout) rootView, flChapter, flNext, flPrev,
          flRoot, groupButton, ivArrow, ivChapter, ivMusic, ivNext, ivPrev, rlChronicles,
          rlContainer, rlHead, rlType, tvBackToPlan, tvChronicles, tvTexSetting, tvType, viewPager,
          viewStubFirst);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
