/*
 * Gives typed access to the views of the verse_detail_activity layout, so callers do not have to
 * look each one up by ID. Either inflate overload builds the view tree and passes it to bind. A
 * caller that already has the inflated tree can call bind directly. bind finds the 28 required
 * views in a fixed order and hands them to the private constructor, which stores them in final
 * fields. If any lookup fails, bind throws and no partial binding is ever returned, so every field
 * is non-null once an instance exists.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.dradatia.lite.widget.anim.SlideAnimView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so the only way to get an instance is through bind, directly or via
 * inflate. getRoot meets the ViewBinding contract by returning the layout's outermost view.
 */
public final class VerseDetailActivityBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to RelativeLayout. A root of any other class therefore
   * fails with a ClassCastException, not with the missing-ID error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. None can be null, because
   * bind refuses to construct the binding when a lookup returns null.
   */
  @NonNull
  public final TemplateView adView1;

  @NonNull
  public final TemplateView adView2;

  @NonNull
  public final SlideAnimView animSlideView;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ConstraintLayout clSubscribeGuide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseSubscribeGuide;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivVerseContent;

  @NonNull
  public final ImageView ivVerseTime;

  /**
   * This field is a ConstraintLayout Layer helper, unlike llTitle, which is a LinearLayout. Layer
   * is a plain View, not a ViewGroup, so container methods such as addView are not available on
   * it.
   */
  @NonNull
  public final Layer llFrom1;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RoundConstraintLayout llVerseContent1;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The text fields mix plain TextView and AppTextView. If a view's class changes in the layout,
   * its type must change both here and in bind.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAmen;

  @NonNull
  public final TextView tvFullRead;

  @NonNull
  public final AppTextView tvPrayTitle;

  @NonNull
  public final AppTextView tvPrayer;

  @NonNull
  public final AppTextView tvThought;

  @NonNull
  public final AppTextView tvThoughtTitle;

  @NonNull
  public final AppTextView tvVerseContent;

  @NonNull
  public final AppTextView tvVerseContent1;

  @NonNull
  public final AppTextView tvVerseFrom;

  @NonNull
  public final TextView tvVerseFrom1;

  @NonNull
  public final AppTextView tvVerseTitle;

  /**
   * bind checks every argument for null before calling this, so the constructor does no checks of
   * its own. Many neighbouring parameters share a type, so the argument order in bind must match
   * this list exactly: a swap would still compile and would silently bind the wrong views.
   */
  private VerseDetailActivityBinding(@NonNull RelativeLayout rootView, @NonNull TemplateView adView1,
      @NonNull TemplateView adView2, @NonNull SlideAnimView animSlideView,
      @NonNull MaterialButton btnLike, @NonNull MaterialButton btnShare,
      @NonNull ConstraintLayout clSubscribeGuide, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseSubscribeGuide, @NonNull ImageView ivFont,
      @NonNull ImageView ivMusic, @NonNull ImageView ivVerseContent, @NonNull ImageView ivVerseTime,
      @NonNull Layer llFrom1, @NonNull LinearLayout llTitle,
      @NonNull RoundConstraintLayout llVerseContent1, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView, @NonNull TextView tvAmen, @NonNull TextView tvFullRead,
      @NonNull AppTextView tvPrayTitle, @NonNull AppTextView tvPrayer,
      @NonNull AppTextView tvThought, @NonNull AppTextView tvThoughtTitle,
      @NonNull AppTextView tvVerseContent, @NonNull AppTextView tvVerseContent1,
      @NonNull AppTextView tvVerseFrom, @NonNull TextView tvVerseFrom1,
      @NonNull AppTextView tvVerseTitle) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.animSlideView = animSlideView;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.clSubscribeGuide = clSubscribeGuide;
    this.ivBack = ivBack;
    this.ivCloseSubscribeGuide = ivCloseSubscribeGuide;
    this.ivFont = ivFont;
    this.ivMusic = ivMusic;
    this.ivVerseContent = ivVerseContent;
    this.ivVerseTime = ivVerseTime;
    this.llFrom1 = llFrom1;
    this.llTitle = llTitle;
    this.llVerseContent1 = llVerseContent1;
    this.scrollView = scrollView;
    this.textView = textView;
    this.tvAmen = tvAmen;
    this.tvFullRead = tvFullRead;
    this.tvPrayTitle = tvPrayTitle;
    this.tvPrayer = tvPrayer;
    this.tvThought = tvThought;
    this.tvThoughtTitle = tvThoughtTitle;
    this.tvVerseContent = tvVerseContent;
    this.tvVerseContent1 = tvVerseContent1;
    this.tvVerseFrom = tvVerseFrom;
    this.tvVerseFrom1 = tvVerseFrom1;
    this.tvVerseTitle = tvVerseTitle;
  }

  /**
   * Returns the same view object that bind received, whether it came from inflate or from a
   * caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static VerseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given; the parent only supplies
    // layout parameters. Attaching separately below matters because LayoutInflater returns the
    // parent, not the layout root, when it attaches. bind needs the layout's own root.
    View root = inflater.inflate(LayoutIds.verse_detail_activity, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseDetailActivityBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it still names the view that was not found.
    int id;
    // The labelled block gives every failure a single exit. Any null lookup breaks out to the
    // error code after the block, and only a run in which all lookups succeed reaches the return
    // inside it.
    missingId: {
      id = ResourceIds.ad_view_1;
      // findChildViewById searches the views below rootView and returns a generic type. If a
      // view's class in the layout does not match the declared local type, this compiles but
      // throws a ClassCastException at the assignment.
      TemplateView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = ResourceIds.ad_view_2;
      TemplateView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = ResourceIds.anim_slide_view;
      SlideAnimView animSlideView = ViewBindings.findChildViewById(rootView, id);
      if (animSlideView == null) {
        break missingId;
      }

      id = ResourceIds.btn_like;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = ResourceIds.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ResourceIds.cl_subscribe_guide;
      ConstraintLayout clSubscribeGuide = ViewBindings.findChildViewById(rootView, id);
      if (clSubscribeGuide == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_close_subscribe_guide;
      ImageView ivCloseSubscribeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSubscribeGuide == null) {
        break missingId;
      }

      id = ResourceIds.iv_font;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = ResourceIds.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = ResourceIds.iv_verse_content;
      ImageView ivVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (ivVerseContent == null) {
        break missingId;
      }

      id = ResourceIds.iv_verse_time;
      ImageView ivVerseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivVerseTime == null) {
        break missingId;
      }

      id = ResourceIds.ll_from_1;
      Layer llFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (llFrom1 == null) {
        break missingId;
      }

      id = ResourceIds.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = ResourceIds.ll_verse_content_1;
      RoundConstraintLayout llVerseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llVerseContent1 == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tv_amen;
      TextView tvAmen = ViewBindings.findChildViewById(rootView, id);
      if (tvAmen == null) {
        break missingId;
      }

      id = ResourceIds.tv_full_read;
      TextView tvFullRead = ViewBindings.findChildViewById(rootView, id);
      if (tvFullRead == null) {
        break missingId;
      }

      id = ResourceIds.tv_pray_title;
      AppTextView tvPrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_prayer;
      AppTextView tvPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayer == null) {
        break missingId;
      }

      id = ResourceIds.tv_thought;
      AppTextView tvThought = ViewBindings.findChildViewById(rootView, id);
      if (tvThought == null) {
        break missingId;
      }

      id = ResourceIds.tv_thought_title;
      AppTextView tvThoughtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThoughtTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse_content;
      AppTextView tvVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse_content_1;
      AppTextView tvVerseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseContent1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse_from;
      AppTextView tvVerseFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseFrom == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse_from_1;
      TextView tvVerseFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseFrom1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse_title;
      AppTextView tvVerseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseTitle == null) {
        break missingId;
      }

      // Only reached when all 28 lookups succeeded. This is where a root that is not a
      // RelativeLayout fails.
      return new VerseDetailActivityBinding((RelativeLayout) rootView, adView1, adView2,
          animSlideView, btnLike, btnShare, clSubscribeGuide, ivBack, ivCloseSubscribeGuide, ivFont,
          ivMusic, ivVerseContent, ivVerseTime, llFrom1, llTitle, llVerseContent1, scrollView,
          textView, tvAmen, tvFullRead, tvPrayTitle, tvPrayer, tvThought, tvThoughtTitle,
          tvVerseContent, tvVerseContent1, tvVerseFrom, tvVerseFrom1, tvVerseTitle);
    }
    // Example: if the btn_share lookup returns null, id still holds ResourceIds.btn_share.
    // getResourceName turns it into its full resource name, and the message reads "Missing
    // required view with ID: " followed by that name. Lookups after the missing one are never
    // tried, so only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing by throwing rather than returning null keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
