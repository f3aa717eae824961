/*
 * Binds the layout LayoutIds.fragment_verse_operate to its ConstraintLayout root and six required
 * child views. inflate creates the tree and calls bind. bind finds each child by its ResourceIds
 * entry, throws a NullPointerException naming the first one not found, and otherwise returns a
 * binding whose fields are all non-null.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

/**
 * Built only by bind through the private constructor, so a binding always stands for a tree with
 * all six views present.
 */
public final class FragmentVerseOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBookmark and clContent are the app's RoundConstraintLayout type; the lookups cast to it, so
   * a layout that uses another class for these ids fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundConstraintLayout clBookmark;

  @NonNull
  public final RoundConstraintLayout clContent;

  @NonNull
  public final View handleBar;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * The binding only locates this RecyclerView; it sets no adapter or layout manager, so callers
   * must set those up before it shows items.
   */
  @NonNull
  public final RecyclerView rvHighlightColors;

  private FragmentVerseOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clBookmark, @NonNull RoundConstraintLayout clContent,
      @NonNull View handleBar, @NonNull ImageView ivBookmark, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView rvHighlightColors) {
    this.rootView = rootView;
    this.clBookmark = clBookmark;
    this.clContent = clContent;
    this.handleBar = handleBar;
    this.ivBookmark = ivBookmark;
    this.llToolbar = llToolbar;
    this.rvHighlightColors = rvHighlightColors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerseOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it before bind
   * checks the children.
   */
  @NonNull
  public static FragmentVerseOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_verse_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout whose descendants carry all six ids; the final
   * cast and each lookup enforce this.
   */
  @NonNull
  public static FragmentVerseOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = ResourceIds.clBookmark;
      RoundConstraintLayout clBookmark = ViewBindings.findChildViewById(rootView, id);
      if (clBookmark == null) {
        break missingId;
      }

      id = ResourceIds.clContent;
      RoundConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.handleBar;
      View handleBar = ViewBindings.findChildViewById(rootView, id);
      if (handleBar == null) {
        break missingId;
      }

      id = ResourceIds.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = ResourceIds.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = ResourceIds.rvHighlightColors;
      RecyclerView rvHighlightColors = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlightColors == null) {
        break missingId;
      }

      return new FragmentVerseOperateBinding((ConstraintLayout) rootView, clBookmark, clContent,
          handleBar, ivBookmark, llToolbar, rvHighlightColors);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
