/*
 * Binds the fragment_quiz layout to twenty-two typed view fields plus the private root. inflate
 * builds the view tree and hands its root to bind. bind resolves twenty-one of the fields as child
 * lookups by id and takes scrollView from the root itself. Lookups run in declaration order, and
 * the first absent id stops the rest with a NullPointerException carrying that id's resource name.
 * The root must be a NestedScrollView because bind casts it both for scrollView and for rootView,
 * so those two fields refer to the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnGallery;

  /**
   * A RoundConstraintLayout rather than a Button. findChildViewById's generic result is cast on
   * assignment, so a view of another type under btn_start throws ClassCastException in bind.
   */
  @NonNull
  public final RoundConstraintLayout btnStart;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView iconRule1;

  @NonNull
  public final ImageView iconRule2;

  @NonNull
  public final ImageView iconRule3;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final ImageView ivQuizBg;

  @NonNull
  public final ImageView ivQuizBorder;

  @NonNull
  public final FrameLayout lockOverlay;

  @NonNull
  public final FrameLayout puzzleArea;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final LinearLayout rulesSection;

  /**
   * Same object that getRoot returns. It is not looked up by id, so no layout id is needed for it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so any view class under status_bar_space is accepted.
   */
  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvInfoDesc;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final TextView tvVerse;

  @NonNull
  public final LinearLayout verseHintOverlay;

  /**
   * Private, and bind is the only caller. bind passes the root twice, once as rootView and once as
   * scrollView.
   */
  private FragmentQuizBinding(@NonNull NestedScrollView rootView, @NonNull ImageView btnGallery,
      @NonNull RoundConstraintLayout btnStart, @NonNull ConstraintLayout header,
      @NonNull ImageView iconRule1, @NonNull ImageView iconRule2, @NonNull ImageView iconRule3,
      @NonNull LinearLayout infoSection, @NonNull ImageView ivQuizBg,
      @NonNull ImageView ivQuizBorder, @NonNull FrameLayout lockOverlay,
      @NonNull FrameLayout puzzleArea, @NonNull ConstraintLayout rootContent,
      @NonNull LinearLayout rulesSection, @NonNull NestedScrollView scrollView,
      @NonNull View statusBarSpace, @NonNull TextView tvDate, @NonNull TextView tvFrom,
      @NonNull TextView tvInfoDesc, @NonNull TextView tvInfoTitle, @NonNull TextView tvStartText,
      @NonNull TextView tvVerse, @NonNull LinearLayout verseHintOverlay) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.btnStart = btnStart;
    this.header = header;
    this.iconRule1 = iconRule1;
    this.iconRule2 = iconRule2;
    this.iconRule3 = iconRule3;
    this.infoSection = infoSection;
    this.ivQuizBg = ivQuizBg;
    this.ivQuizBorder = ivQuizBorder;
    this.lockOverlay = lockOverlay;
    this.puzzleArea = puzzleArea;
    this.rootContent = rootContent;
    this.rulesSection = rulesSection;
    this.scrollView = scrollView;
    this.statusBarSpace = statusBarSpace;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvInfoDesc = tvInfoDesc;
    this.tvInfoTitle = tvInfoTitle;
    this.tvStartText = tvStartText;
    this.tvVerse = tvVerse;
    this.verseHintOverlay = verseHintOverlay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout width and height attributes are not turned into
    // params and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and parent, if given, only shapes the
    // root's layout params. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(ResourceIdBankA.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id still set to the view being sought, so the later
    // lookups never run. For example, if lock_overlay and tv_verse are both absent, the first nine
    // lookups pass, id stays ResourceIds.lock_overlay, and only that name is reported.
    missingId: {
      id = ResourceIds.btn_gallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = ResourceIds.btn_start;
      RoundConstraintLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = ResourceIds.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.icon_rule1;
      ImageView iconRule1 = ViewBindings.findChildViewById(rootView, id);
      if (iconRule1 == null) {
        break missingId;
      }

      id = ResourceIds.icon_rule2;
      ImageView iconRule2 = ViewBindings.findChildViewById(rootView, id);
      if (iconRule2 == null) {
        break missingId;
      }

      id = ResourceIds.icon_rule3;
      ImageView iconRule3 = ViewBindings.findChildViewById(rootView, id);
      if (iconRule3 == null) {
        break missingId;
      }

      id = ResourceIds.info_section;
      LinearLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = ResourceIds.iv_quiz_bg;
      ImageView ivQuizBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_quiz_border;
      ImageView ivQuizBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBorder == null) {
        break missingId;
      }

      id = ResourceIds.lock_overlay;
      FrameLayout lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = ResourceIds.puzzle_area;
      FrameLayout puzzleArea = ViewBindings.findChildViewById(rootView, id);
      if (puzzleArea == null) {
        break missingId;
      }

      id = ResourceIds.root_content;
      ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = ResourceIds.rules_section;
      LinearLayout rulesSection = ViewBindings.findChildViewById(rootView, id);
      if (rulesSection == null) {
        break missingId;
      }

      // The root itself serves as scrollView, and id is not changed for it. This cast runs before
      // the remaining lookups, so a root that is not a NestedScrollView throws ClassCastException
      // here even if views looked up after this point are missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ResourceIds.status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = ResourceIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ResourceIds.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.tv_info_desc;
      TextView tvInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDesc == null) {
        break missingId;
      }

      id = ResourceIds.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_start_text;
      TextView tvStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartText == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = ResourceIds.verse_hint_overlay;
      LinearLayout verseHintOverlay = ViewBindings.findChildViewById(rootView, id);
      if (verseHintOverlay == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. rootView is cast here again, to the same
      // type as for scrollView.
      return new FragmentQuizBinding((NestedScrollView) rootView, btnGallery, btnStart, header,
          iconRule1, iconRule2, iconRule3, infoSection, ivQuizBg, ivQuizBorder, lockOverlay,
          puzzleArea, rootContent, rulesSection, scrollView, statusBarSpace, tvDate, tvFrom,
          tvInfoDesc, tvInfoTitle, tvStartText, tvVerse, verseHintOverlay);
    }
    // getResourceName expands the last id assigned before the break into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
