/*
 * Binds the book-select screen's layout to typed fields. inflate builds the view tree from
 * LayoutIds.activityBibleBookSelect and hands it to bind. bind looks up fourteen child views by id
 * and passes them, with the root, to the private constructor. The lookups run in a fixed order and
 * stop at the first absent view, so a layout lacking several views reports only the earliest of
 * them. The fields are final and set once, so a binding always refers to the tree it was built
 * from; inflating again yields a new binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ActivityBibleBookSelectBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNavBar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvChapterGrid;

  @NonNull
  public final RecyclerView rvNewTestament;

  @NonNull
  public final RecyclerView rvOldTestament;

  @NonNull
  public final RecyclerView rvVerseGrid;

  @NonNull
  public final NestedScrollView svBookStep;

  @NonNull
  public final NestedScrollView svChapterStep;

  @NonNull
  public final NestedScrollView svVerseStep;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvNewTestament;

  @NonNull
  public final TextView tvOldTestament;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. It only stores references and does no lookups of its own.
   */
  private ActivityBibleBookSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNavBar, @NonNull View divider, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvChapterGrid,
      @NonNull RecyclerView rvNewTestament, @NonNull RecyclerView rvOldTestament,
      @NonNull RecyclerView rvVerseGrid, @NonNull NestedScrollView svBookStep,
      @NonNull NestedScrollView svChapterStep, @NonNull NestedScrollView svVerseStep,
      @NonNull TextView tvNavTitle, @NonNull TextView tvNewTestament,
      @NonNull TextView tvOldTestament) {
    this.rootView = rootView;
    this.clNavBar = clNavBar;
    this.divider = divider;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.rvChapterGrid = rvChapterGrid;
    this.rvNewTestament = rvNewTestament;
    this.rvOldTestament = rvOldTestament;
    this.rvVerseGrid = rvVerseGrid;
    this.svBookStep = svBookStep;
    this.svChapterStep = svChapterStep;
    this.svVerseStep = svVerseStep;
    this.tvNavTitle = tvNavTitle;
    this.tvNewTestament = tvNewTestament;
    this.tvOldTestament = tvOldTestament;
  }

  /**
   * Returns the top of the tree to display or attach; every child field lives beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must place getRoot itself.
   */
  @NonNull
  public static ActivityBibleBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent only supplies
    // layout params here, and attaching happens through addView below, so the inflated root stays
    // the layout's own top view rather than the parent.
    View root = inflater.inflate(LayoutIds.activityBibleBookSelect, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a lookup fails the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBibleBookSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its resource id.
    int id;
    // id is reassigned before each lookup, so at any break it still holds the resource id of the
    // view that came back null.
    missingId: {
      id = ResourceIds.clNavBar;
      ConstraintLayout clNavBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavBar == null) {
        break missingId;
      }

      // Example: if the layout has clNavBar but no divider, this lookup returns null while id
      // equals ResourceIds.divider, and the exception names that resource.
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = ResourceIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.rvChapterGrid;
      RecyclerView rvChapterGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterGrid == null) {
        break missingId;
      }

      id = ResourceIds.rvNewTestament;
      RecyclerView rvNewTestament = ViewBindings.findChildViewById(rootView, id);
      if (rvNewTestament == null) {
        break missingId;
      }

      id = ResourceIds.rvOldTestament;
      RecyclerView rvOldTestament = ViewBindings.findChildViewById(rootView, id);
      if (rvOldTestament == null) {
        break missingId;
      }

      id = ResourceIds.rvVerseGrid;
      RecyclerView rvVerseGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvVerseGrid == null) {
        break missingId;
      }

      id = ResourceIds.svBookStep;
      NestedScrollView svBookStep = ViewBindings.findChildViewById(rootView, id);
      if (svBookStep == null) {
        break missingId;
      }

      id = ResourceIds.svChapterStep;
      NestedScrollView svChapterStep = ViewBindings.findChildViewById(rootView, id);
      if (svChapterStep == null) {
        break missingId;
      }

      id = ResourceIds.svVerseStep;
      NestedScrollView svVerseStep = ViewBindings.findChildViewById(rootView, id);
      if (svVerseStep == null) {
        break missingId;
      }

      id = ResourceIds.tvNavTitle;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvNewTestament;
      TextView tvNewTestament = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTestament == null) {
        break missingId;
      }

      id = ResourceIds.tvOldTestament;
      TextView tvOldTestament = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTestament == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityBibleBookSelectBinding((ConstraintLayout) rootView, clNavBar, divider,
          flContent, ivBack, rvChapterGrid, rvNewTestament, rvOldTestament, rvVerseGrid, svBookStep,
          svChapterStep, svVerseStep, tvNavTitle, tvNewTestament, tvOldTestament);
    }
    // Turns the numeric id into its full package:type/entry name for the message.
    // Resources.getResourceName throws NotFoundException for an id these resources do not know.
    String missingId =
        rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a fully populated binding or an exception, never a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
