/*
 * Holds typed references to the ten child views of the bible_translate_dialog layout and to its
 * LinearLayout root. Each inflate overload builds the tree and delegates to bind, which searches
 * the root for each child by ID in a fixed order and throws on the first one absent, so a returned
 * binding has every field set. The root is not exposed as a child field and is reached only
 * through getRoot.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundLinearLayout;

public final class BibleTranslateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references; the
   * layout decides which views those are, so contentGroup and emptyGroup let callers switch whole
   * sets at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RoundLinearLayout llSearch;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvWord;

  private BibleTranslateDialogBinding(@NonNull LinearLayout rootView, @NonNull Group contentGroup,
      @NonNull Group emptyGroup, @NonNull ImageView imageView, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivLoading, @NonNull RoundLinearLayout llSearch,
      @NonNull TextView tvEmpty, @NonNull TextView tvResult, @NonNull TextView tvSymbol,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.emptyGroup = emptyGroup;
    this.imageView = imageView;
    this.ivEmpty = ivEmpty;
    this.ivLoading = ivLoading;
    this.llSearch = llSearch;
    this.tvEmpty = tvEmpty;
    this.tvResult = tvResult;
    this.tvSymbol = tvSymbol;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleTranslateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleTranslateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because false is passed here; addView does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.bible_translate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleTranslateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order the fields are declared, and a break leaves id holding the
    // ID just searched; if both empty_group and tv_word are absent, only empty_group is reported
    // because it is checked first.
    missingId: {
      id = ResourceIds.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ResourceIds.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = ResourceIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ResourceIds.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = ResourceIds.ll_search;
      // findChildViewById returns a generic type, so a view of another class under ll_search fails
      // with ClassCastException at this assignment rather than returning null.
      RoundLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = ResourceIds.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ResourceIds.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = ResourceIds.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = ResourceIds.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type throws ClassCastException here.
      return new BibleTranslateDialogBinding((LinearLayout) rootView, contentGroup, emptyGroup,
          imageView, ivEmpty, ivLoading, llSearch, tvEmpty, tvResult, tvSymbol, tvWord);
    }
    // The ID left in id by the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
