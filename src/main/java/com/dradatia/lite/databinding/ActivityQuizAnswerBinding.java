/*
 * Wraps the view tree inflated from LayoutIds.activity_quiz_answer so callers reach its 40 child
 * views through typed final fields instead of repeated id lookups. An instance comes either from
 * inflate, which inflates the layout and hands the root to bind, or from bind called directly on a
 * tree that is already inflated. bind looks up every child id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a constructed binding never holds a
 * null field. The root must be a ConstraintLayout because bind casts it, and getRoot returns that
 * same root.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.dradatia.lite.widget.ShadowView;

/**
 * Instances are immutable: every field is final and is assigned exactly once in the private
 * constructor, which only bind calls.
 */
public final class ActivityQuizAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes the root plus 40 views, in the same order bind passes them. Many parameters share a type
   * (five plain Views, many TextViews), so swapping two arguments of the same type still compiles
   * but silently binds the wrong view to a field.
   */
  private ActivityQuizAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnResultBack,
      @NonNull RoundConstraintLayout btnResultRetry, @NonNull RoundConstraintLayout btnResultStudy,
      @NonNull ImageView ivProgressCheck, @NonNull ImageView ivResultIcon,
      @NonNull ImageView ivResultPuzzleBg, @NonNull ImageView ivResultPuzzleBorder,
      @NonNull ConstraintLayout navBar, @NonNull RoundConstraintLayout option1,
      @NonNull RoundConstraintLayout option2, @NonNull RoundConstraintLayout option3,
      @NonNull RoundConstraintLayout option4, @NonNull ConstraintLayout optionsArea,
      @NonNull LinearLayout progressBarContainer, @NonNull FrameLayout progressCheck,
      @NonNull LinearLayout progressSection, @NonNull View progressSegment1,
      @NonNull View progressSegment2, @NonNull View progressSegment3,
      @NonNull View progressSegment4, @NonNull View progressSegment5,
      @NonNull LinearLayout questionArea, @NonNull FrameLayout resultLockOverlay,
      @NonNull ConstraintLayout resultNavBar, @NonNull ConstraintLayout resultPage,
      @NonNull RoundConstraintLayout resultPuzzleCard, @NonNull ShadowView shadow,
      @NonNull TextView tvNavTitle, @NonNull TextView tvOption1, @NonNull TextView tvOption2,
      @NonNull TextView tvOption3, @NonNull TextView tvOption4, @NonNull TextView tvPassLabel,
      @NonNull TextView tvQuestionCounter, @NonNull TextView tvQuestionText,
      @NonNull TextView tvResultRetryText, @NonNull TextView tvResultTitle,
      @NonNull TextView tvResultVerse, @NonNull TextView tvResultVerseRef) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResultBack = btnResultBack;
    this.btnResultRetry = btnResultRetry;
    this.btnResultStudy = btnResultStudy;
    this.ivProgressCheck = ivProgressCheck;
    this.ivResultIcon = ivResultIcon;
    this.ivResultPuzzleBg = ivResultPuzzleBg;
    this.ivResultPuzzleBorder = ivResultPuzzleBorder;
    this.navBar = navBar;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionsArea = optionsArea;
    this.progressBarContainer = progressBarContainer;
    this.progressCheck = progressCheck;
    this.progressSection = progressSection;
    this.progressSegment1 = progressSegment1;
    this.progressSegment2 = progressSegment2;
    this.progressSegment3 = progressSegment3;
    this.progressSegment4 = progressSegment4;
    this.progressSegment5 = progressSegment5;
    this.questionArea = questionArea;
    this.resultLockOverlay = resultLockOverlay;
    this.resultNavBar = resultNavBar;
    this.resultPage = resultPage;
    this.resultPuzzleCard = resultPuzzleCard;
    this.shadow = shadow;
    this.tvNavTitle = tvNavTitle;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvPassLabel = tvPassLabel;
    this.tvQuestionCounter = tvQuestionCounter;
    this.tvQuestionText = tvQuestionText;
    this.tvResultRetryText = tvResultRetryText;
    this.tvResultTitle = tvResultTitle;
    this.tvResultVerse = tvResultVerse;
    this.tvResultVerseRef = tvResultVerseRef;
  }

  /**
   * Returns the same root that bind was given. When inflate is used, this is the layout's own top
   * view, which the caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each public field below holds the view that bind found under the ResourceIds constant with the
   * matching snake_case name, for example btnBack from ResourceIds.btn_back. None can be null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnResultBack;

  @NonNull
  public final RoundConstraintLayout btnResultRetry;

  @NonNull
  public final RoundConstraintLayout btnResultStudy;

  @NonNull
  public final ImageView ivProgressCheck;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final ImageView ivResultPuzzleBg;

  @NonNull
  public final ImageView ivResultPuzzleBorder;

  @NonNull
  public final ConstraintLayout navBar;

  /**
   * option1 to option4 are RoundConstraintLayout views, while tvOption1 to tvOption4 further down
   * are separate TextView fields found by their own ids. This class keeps no link between the two
   * groups.
   */
  @NonNull
  public final RoundConstraintLayout option1;

  @NonNull
  public final RoundConstraintLayout option2;

  @NonNull
  public final RoundConstraintLayout option3;

  @NonNull
  public final RoundConstraintLayout option4;

  @NonNull
  public final ConstraintLayout optionsArea;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final FrameLayout progressCheck;

  @NonNull
  public final LinearLayout progressSection;

  /**
   * The five progress segments are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View progressSegment1;

  @NonNull
  public final View progressSegment2;

  @NonNull
  public final View progressSegment3;

  @NonNull
  public final View progressSegment4;

  @NonNull
  public final View progressSegment5;

  @NonNull
  public final LinearLayout questionArea;

  @NonNull
  public final FrameLayout resultLockOverlay;

  @NonNull
  public final ConstraintLayout resultNavBar;

  @NonNull
  public final ConstraintLayout resultPage;

  @NonNull
  public final RoundConstraintLayout resultPuzzleCard;

  /**
   * Typed as the app's ShadowView. A view with this id but of another class would make the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ShadowView shadow;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvPassLabel;

  @NonNull
  public final TextView tvQuestionCounter;

  @NonNull
  public final TextView tvQuestionText;

  @NonNull
  public final TextView tvResultRetryText;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvResultVerse;

  @NonNull
  public final TextView tvResultVerseRef;

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places it, typically through getRoot.
   */
  @NonNull
  public static ActivityQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false so that inflate returns the layout's own root, which bind needs, instead of
    // the parent it would return when attaching.
    View root = inflater.inflate(LayoutIds.activity_quiz_answer, parent, false);
    // Attaching happens after inflation. A null parent with attachToParent true fails here with
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated view, attached or not, goes through the same lookups, so a layout missing an
    // id fails right here, at inflation time.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
   * returns null when an id is absent. Its generic result is cast at each assignment, so a view
   * found under the right id but of the wrong class throws ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public static ActivityQuizAnswerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block's only normal exit is the return at its end. Every break therefore leaves
    // id holding the id of the lookup that failed. For example, if option3 is absent, the first
    // eleven lookups succeed, id becomes ResourceIds.option3, and the code after the block reports
    // that name.
    missingId: {
      // id is set before each lookup so that a break reports exactly this view. Setting it after
      // the lookup would report the previous view's id instead.
      id = ResourceIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btn_result_back;
      ImageView btnResultBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResultBack == null) {
        break missingId;
      }

      id = ResourceIds.btn_result_retry;
      RoundConstraintLayout btnResultRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnResultRetry == null) {
        break missingId;
      }

      id = ResourceIds.btn_result_study;
      RoundConstraintLayout btnResultStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnResultStudy == null) {
        break missingId;
      }

      id = ResourceIds.iv_progress_check;
      ImageView ivProgressCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressCheck == null) {
        break missingId;
      }

      id = ResourceIds.iv_result_icon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_result_puzzle_bg;
      ImageView ivResultPuzzleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResultPuzzleBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_result_puzzle_border;
      ImageView ivResultPuzzleBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivResultPuzzleBorder == null) {
        break missingId;
      }

      id = ResourceIds.nav_bar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.option1;
      RoundConstraintLayout option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = ResourceIds.option2;
      RoundConstraintLayout option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = ResourceIds.option3;
      RoundConstraintLayout option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = ResourceIds.option4;
      RoundConstraintLayout option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = ResourceIds.options_area;
      ConstraintLayout optionsArea = ViewBindings.findChildViewById(rootView, id);
      if (optionsArea == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = ResourceIds.progress_check;
      FrameLayout progressCheck = ViewBindings.findChildViewById(rootView, id);
      if (progressCheck == null) {
        break missingId;
      }

      id = ResourceIds.progress_section;
      LinearLayout progressSection = ViewBindings.findChildViewById(rootView, id);
      if (progressSection == null) {
        break missingId;
      }

      id = ResourceIds.progress_segment1;
      View progressSegment1 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment1 == null) {
        break missingId;
      }

      id = ResourceIds.progress_segment2;
      View progressSegment2 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment2 == null) {
        break missingId;
      }

      id = ResourceIds.progress_segment3;
      View progressSegment3 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment3 == null) {
        break missingId;
      }

      id = ResourceIds.progress_segment4;
      View progressSegment4 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment4 == null) {
        break missingId;
      }

      id = ResourceIds.progress_segment5;
      View progressSegment5 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment5 == null) {
        break missingId;
      }

      id = ResourceIds.question_area;
      LinearLayout questionArea = ViewBindings.findChildViewById(rootView, id);
      if (questionArea == null) {
        break missingId;
      }

      id = ResourceIds.result_lock_overlay;
      FrameLayout resultLockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (resultLockOverlay == null) {
        break missingId;
      }

      id = ResourceIds.result_nav_bar;
      ConstraintLayout resultNavBar = ViewBindings.findChildViewById(rootView, id);
      if (resultNavBar == null) {
        break missingId;
      }

      id = ResourceIds.result_page;
      ConstraintLayout resultPage = ViewBindings.findChildViewById(rootView, id);
      if (resultPage == null) {
        break missingId;
      }

      id = ResourceIds.result_puzzle_card;
      RoundConstraintLayout resultPuzzleCard = ViewBindings.findChildViewById(rootView, id);
      if (resultPuzzleCard == null) {
        break missingId;
      }

      id = ResourceIds.shadow;
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ResourceIds.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_option1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_option2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_option3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = ResourceIds.tv_option4;
      TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = ResourceIds.tv_pass_label;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_question_counter;
      TextView tvQuestionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCounter == null) {
        break missingId;
      }

      id = ResourceIds.tv_question_text;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      id = ResourceIds.tv_result_retry_text;
      TextView tvResultRetryText = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRetryText == null) {
        break missingId;
      }

      id = ResourceIds.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_result_verse;
      TextView tvResultVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvResultVerse == null) {
        break missingId;
      }

      id = ResourceIds.tv_result_verse_ref;
      TextView tvResultVerseRef = ViewBindings.findChildViewById(rootView, id);
      if (tvResultVerseRef == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all 40 lookups have passed.
      return new ActivityQuizAnswerBinding((ConstraintLayout) rootView, btnBack, btnResultBack,
          btnResultRetry, btnResultStudy, ivProgressCheck, ivResultIcon, ivResultPuzzleBg,
          ivResultPuzzleBorder, navBar, option1, option2, option3, option4, optionsArea,
          progressBarContainer, progressCheck, progressSection, progressSegment1, progressSegment2,
          progressSegment3, progressSegment4, progressSegment5, questionArea, resultLockOverlay,
          resultNavBar, resultPage, resultPuzzleCard, shadow, tvNavTitle, tvOption1, tvOption2,
          tvOption3, tvOption4, tvPassLabel, tvQuestionCounter, tvQuestionText, tvResultRetryText,
          tvResultTitle, tvResultVerse, tvResultVerseRef);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names only the first missing id. Any later ids that are also missing show
    // up one at a time, as each earlier one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
