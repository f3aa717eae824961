/*
 * Binds the my-note fragment layout, rooted at a ConstraintLayout, to fields for its floating
 * add-note image, its paged container and its list. Inflation leaves attachment to the caller's
 * flag and always finishes through bind. bind requires all three children and throws an exception
 * naming the first one it can't find.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceLayouts;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.MultiplePageView;

public final class BibleMyNoteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddNoteFloat;

  @NonNull
  public final MultiplePageView multiView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The constructor is private, so only bind creates instances, and only after all three lookups
   * have succeeded.
   */
  private BibleMyNoteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddNoteFloat, @NonNull MultiplePageView multiView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivAddNoteFloat = ivAddNoteFloat;
    this.multiView = multiView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleMyNoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleMyNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachment off and added below only on request; attachToParent
    // true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(ResourceLayouts.bible_my_note_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleMyNoteFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_add_note_float, multi_view, rv_list, so with several views
    // missing the message names the earliest in that order.
    missingId: {
      id = ResourceIds.iv_add_note_float;
      ImageView ivAddNoteFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoteFloat == null) {
        break missingId;
      }

      id = ResourceIds.multi_view;
      MultiplePageView multiView = ViewBindings.findChildViewById(rootView, id);
      if (multiView == null) {
        break missingId;
      }

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new BibleMyNoteFragmentBinding((ConstraintLayout) rootView, ivAddNoteFloat,
          multiView, rvList);
    }
    // The id left by the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
