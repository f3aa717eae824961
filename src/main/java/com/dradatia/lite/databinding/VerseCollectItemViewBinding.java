/*
 * Gives typed access to the eight child views of a list-item layout whose root is a LinearLayout,
 * so callers use public final fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind. Callers that already hold the root view call bind directly.
 * bind resolves every child by id and creates the instance only when all of them are found. Apart
 * from these view references the object keeps no state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;

public final class VerseCollectItemViewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and the value that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPrayResult;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final AppTextView tvPrayContent;

  @NonNull
  public final TextView tvPrayFrom;

  @NonNull
  public final AppTextView tvTitle;

  private VerseCollectItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivPrayResult, @NonNull LinearLayout llDay, @NonNull TextView textView,
      @NonNull TextView tvDay, @NonNull AppTextView tvPrayContent, @NonNull TextView tvPrayFrom,
      @NonNull AppTextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivPrayResult = ivPrayResult;
    this.llDay = llDay;
    this.textView = textView;
    this.tvDay = tvDay;
    this.tvPrayContent = tvPrayContent;
    this.tvPrayFrom = tvPrayFrom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseCollectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseCollectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate with attach set to false so that it still supplies layout
    // parameters, and attaching is done separately by addView. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.verse_collect_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseCollectItemViewBinding bind(@NonNull View rootView) {
    // Always holds the last id that was looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each lookup leaves this labeled block on the first null result, which skips the remaining
    // lookups and the constructor.
    missingId: {
      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.ivPrayResult;
      ImageView ivPrayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayResult == null) {
        break missingId;
      }

      id = ResourceIds.llDay;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayContent;
      AppTextView tvPrayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayContent == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayFrom;
      TextView tvPrayFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayFrom == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root of any other view type
      // throws ClassCastException here.
      return new VerseCollectItemViewBinding((LinearLayout) rootView, imageView, ivPrayResult,
          llDay, textView, tvDay, tvPrayContent, tvPrayFrom, tvTitle);
    }
    // For example, if tvDay is absent, id equals ResourceIds.tvDay, and getResourceName returns
    // its full package:type/entry name, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
