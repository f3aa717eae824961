/*
 * Binds the views of one inflated layout to typed final fields: a RelativeLayout root holding
 * copy, mark, note and share controls, a color list, a tab row and a horizontal scroll area. Both
 * inflate overloads end in bind, which looks up every required child by resource ID in a fixed
 * order. It then either builds the binding or throws, naming the first ID it could not find.
 * Instances hold their view references in final fields that are never reassigned.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundFrameLayout;

public final class BibleOperateDialogBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot hands it back so callers can attach
   * or show it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RoundConstraintLayout llContent;

  /**
   * Layer is a ConstraintLayout helper that applies rotation, scale and translation to the views
   * it references, and that set is declared in the layout resource; this is one of four Layer
   * fields.
   */
  @NonNull
  public final Layer llCopy;

  @NonNull
  public final ConstraintLayout llLeft;

  @NonNull
  public final Layer llMark;

  @NonNull
  public final Layer llNote;

  @NonNull
  public final Layer llShare;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rvListColor;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMyNote;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPublicNote;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final RoundFrameLayout viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so bind is the only way in; every argument has already been checked non-null there,
   * which backs the NonNull marks on the public fields.
   */
  private BibleOperateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCopy, @NonNull ImageView ivMark,
      @NonNull ImageView ivNote, @NonNull ImageView ivShare, @NonNull RoundConstraintLayout llContent,
      @NonNull Layer llCopy, @NonNull ConstraintLayout llLeft, @NonNull Layer llMark,
      @NonNull Layer llNote, @NonNull Layer llShare, @NonNull LinearLayout llTab,
      @NonNull RecyclerView rvListColor, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvCopy, @NonNull TextView tvMark, @NonNull TextView tvMyNote,
      @NonNull TextView tvNote, @NonNull TextView tvPublicNote, @NonNull TextView tvShare,
      @NonNull RoundFrameLayout viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCopy = ivCopy;
    this.ivMark = ivMark;
    this.ivNote = ivNote;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.llCopy = llCopy;
    this.llLeft = llLeft;
    this.llMark = llMark;
    this.llNote = llNote;
    this.llShare = llShare;
    this.llTab = llTab;
    this.rvListColor = rvListColor;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvMark = tvMark;
    this.tvMyNote = tvMyNote;
    this.tvNote = tvNote;
    this.tvPublicNote = tvPublicNote;
    this.tvShare = tvShare;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleOperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleOperateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // and attaching is done just below instead.
    View root = inflater.inflate(ResourceLayouts.layoutBibleOperateDialog, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so both entry points apply the same missing-view
    // check.
    return bind(root);
  }

  @NonNull
  public static BibleOperateDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id before searching, and any null result breaks out to the throw below;
    // reaching the return means all twenty-two children were found. If both ivMark and tvShare
    // were absent, id would equal ResourceIds.ivMark at the break, so only ivMark is named.
    missingId: {
      id = ResourceIds.flContainer;
      // The found view is assigned to the declared type without an explicit check, so a view of
      // another class under this ID fails with ClassCastException rather than the missing-view
      // exception.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = ResourceIds.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = ResourceIds.ivNote;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = ResourceIds.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ResourceIds.llContent;
      RoundConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.llCopy;
      Layer llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = ResourceIds.llLeft;
      ConstraintLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = ResourceIds.llMark;
      Layer llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = ResourceIds.llNote;
      Layer llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = ResourceIds.llShare;
      Layer llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = ResourceIds.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ResourceIds.rvListColor;
      RecyclerView rvListColor = ViewBindings.findChildViewById(rootView, id);
      if (rvListColor == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = ResourceIds.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = ResourceIds.tvMyNote;
      TextView tvMyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNote == null) {
        break missingId;
      }

      id = ResourceIds.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = ResourceIds.tvPublicNote;
      TextView tvPublicNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicNote == null) {
        break missingId;
      }

      id = ResourceIds.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = ResourceIds.viewLine;
      RoundFrameLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = ResourceIds.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast even after
      // all children were found.
      return new BibleOperateDialogBinding((RelativeLayout) rootView, flContainer, ivCopy, ivMark,
          ivNote, ivShare, llContent, llCopy, llLeft, llMark, llNote, llShare, llTab, rvListColor,
          scrollView, tvCopy, tvMark, tvMyNote, tvNote, tvPublicNote, tvShare, viewLine, viewLine1);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tvNote
    // yields a message ending in package:id/tvNote rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
