/*
 * Binds a first-run selection screen with two option rows, each with an image, plus two
 * AppTextViews. The root doubles as the llFirstEnter field. bind resolves six child ids in a fixed
 * order and takes the root by cast, since child lookups never match the root. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;

public final class BibleFirstSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivOld;

  /**
   * Refers to the same view as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout llFirstEnter;

  /**
   * llNew and llOld are child ConstraintLayouts found by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout llNew;

  @NonNull
  public final ConstraintLayout llOld;

  @NonNull
  public final AppTextView textView;

  @NonNull
  public final AppTextView textView1;

  private BibleFirstSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNew, @NonNull ImageView ivOld,
      @NonNull ConstraintLayout llFirstEnter, @NonNull ConstraintLayout llNew,
      @NonNull ConstraintLayout llOld, @NonNull AppTextView textView,
      @NonNull AppTextView textView1) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.ivOld = ivOld;
    this.llFirstEnter = llFirstEnter;
    this.llNew = llNew;
    this.llOld = llOld;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleFirstSelectLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below, which reports the last looked-up id.
    int id;
    missingId: {
      // The two images are checked first. For example, if iv_old is missing, the exception names
      // iv_old and ll_new onward are never checked.
      id = ResourceIds.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = ResourceIds.iv_old;
      ImageView ivOld = ViewBindings.findChildViewById(rootView, id);
      if (ivOld == null) {
        break missingId;
      }

      // id is not changed here. A root that is not a ConstraintLayout throws ClassCastException at
      // this point, before the remaining lookups.
      ConstraintLayout llFirstEnter = (ConstraintLayout) rootView;

      id = ResourceIds.ll_new;
      ConstraintLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = ResourceIds.ll_old;
      ConstraintLayout llOld = ViewBindings.findChildViewById(rootView, id);
      if (llOld == null) {
        break missingId;
      }

      id = ResourceIds.text_view;
      AppTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // text_view1 is its own id; a layout that has text_view but lacks text_view1 still fails
      // here.
      id = ResourceIds.text_view1;
      AppTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // rootView and llFirstEnter are both passed and are the same object.
      return new BibleFirstSelectLayoutBinding((ConstraintLayout) rootView, ivNew, ivOld,
          llFirstEnter, llNew, llOld, textView, textView1);
    }
    // id holds the value set before the failed lookup; getResourceName gives its
    // package:type/entry name, or throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BibleFirstSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleFirstSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(LayoutIds.bible_first_select_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
