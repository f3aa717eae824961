/*
 * Inflates the home_verse_item_view layout and looks up fifteen required descendant views by
 * resource id, holding them as public fields next to the FrameLayout root. Both inflate overloads
 * end in bind, which also works on a hierarchy that already exists. bind either returns a binding
 * with every field non-null or throws NullPointerException naming the first id it could not find.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.ads.nativetemplates.RoundTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 主页经文子项ViewBinding类.
 */
public final class HomeVerseItemViewBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is the descendant found with the ResourceIds constant of the same name, and
   * bind sets all of them, so none is null.
   */
  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final ImageView ivPraySuccess;

  @NonNull
  public final ImageView ivVerseTime;

  @NonNull
  public final RoundLinearLayout llVerse;

  @NonNull
  public final ConstraintLayout llVerseContent;

  @NonNull
  public final RoundConstraintLayout llVerseContent1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundTextView tvAmen;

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
   * Private, so an instance exists only after bind has found every view; the constructor just
   * stores the references.
   */
  private HomeVerseItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnLike, @NonNull MaterialButton btnShare,
      @NonNull ShapeableImageView ivContent, @NonNull ImageView ivPraySuccess,
      @NonNull ImageView ivVerseTime, @NonNull RoundLinearLayout llVerse,
      @NonNull ConstraintLayout llVerseContent,
      @NonNull RoundConstraintLayout llVerseContent1, @NonNull TextView textView,
      @NonNull RoundTextView tvAmen, @NonNull AppTextView tvVerseContent,
      @NonNull AppTextView tvVerseContent1, @NonNull AppTextView tvVerseFrom,
      @NonNull TextView tvVerseFrom1, @NonNull AppTextView tvVerseTitle) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.ivContent = ivContent;
    this.ivPraySuccess = ivPraySuccess;
    this.ivVerseTime = ivVerseTime;
    this.llVerse = llVerse;
    this.llVerseContent = llVerseContent;
    this.llVerseContent1 = llVerseContent1;
    this.textView = textView;
    this.tvAmen = tvAmen;
    this.tvVerseContent = tvVerseContent;
    this.tvVerseContent1 = tvVerseContent1;
    this.tvVerseFrom = tvVerseFrom;
    this.tvVerseFrom1 = tvVerseFrom1;
    this.tvVerseTitle = tvVerseTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML produce no layout parameters, and
   * the view is returned detached.
   */
  @NonNull
  public static HomeVerseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVerseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is false so the call returns the inflated root, not the parent, which is what
    // bind needs. If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.home_verse_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVerseItemViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each step writes id before its lookup and breaks on null, so the code after the block runs
    // only when a view is absent, and it reports the first such view. For example, if btnLike is
    // found but btnShare is absent, id stays ResourceIds.btnShare and the other thirteen lookups
    // are skipped.
    missingId: {
      id = ResourceIds.btnLike;
      // findChildViewById searches only the root's descendants and returns null if none has the
      // id. The generic result is cast on assignment, so a view of another class with this id
      // throws ClassCastException instead of taking the missing-view path.
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = ResourceIds.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ResourceIds.ivContent;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ResourceIds.ivPraySuccess;
      ImageView ivPraySuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPraySuccess == null) {
        break missingId;
      }

      id = ResourceIds.ivVerseTime;
      ImageView ivVerseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivVerseTime == null) {
        break missingId;
      }

      id = ResourceIds.llVerse;
      RoundLinearLayout llVerse = ViewBindings.findChildViewById(rootView, id);
      if (llVerse == null) {
        break missingId;
      }

      id = ResourceIds.llVerseContent;
      ConstraintLayout llVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (llVerseContent == null) {
        break missingId;
      }

      id = ResourceIds.llVerseContent1;
      RoundConstraintLayout llVerseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llVerseContent1 == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvAmen;
      RoundTextView tvAmen = ViewBindings.findChildViewById(rootView, id);
      if (tvAmen == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseContent;
      AppTextView tvVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseContent == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseContent1;
      AppTextView tvVerseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseContent1 == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseFrom;
      AppTextView tvVerseFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseFrom == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseFrom1;
      TextView tvVerseFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseFrom1 == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseTitle;
      AppTextView tvVerseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new HomeVerseItemViewBinding((FrameLayout) rootView, btnLike, btnShare, ivContent,
          ivPraySuccess, ivVerseTime, llVerse, llVerseContent, llVerseContent1, textView, tvAmen,
          tvVerseContent, tvVerseContent1, tvVerseFrom, tvVerseFrom1, tvVerseTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
