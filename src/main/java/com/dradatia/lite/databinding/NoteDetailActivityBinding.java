/*
 * Holds the views of the note detail screen layout in final fields, so callers reach each view
 * without looking it up again. A binding object is only built by bind, which both inflate methods
 * call after inflating the layout. bind looks up each required child by id, wraps the included
 * title section in its own AppTitleLayoutBinding, and passes everything to the private
 * constructor. The first child that is not found stops the lookups and raises a
 * NullPointerException naming that id, so every returned binding holds a full set of views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.MultiplePageView;
import com.flyco.roundview.RoundFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public final class NoteDetailActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llRoot, because bind casts the passed view once
   * for each of them.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * Not found by id. It is the outer LinearLayout itself, so binding.llRoot == binding.getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final MultiplePageView multiView;

  /**
   * A nested binding for the included title layout rather than a raw View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundFrameLayout viewLine;

  private NoteDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TemplateView adView,
      @NonNull ImageView ivMore, @NonNull ConstraintLayout llContent, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llShare, @NonNull MultiplePageView multiView, @NonNull AppTitleLayoutBinding titleLayout,
      @NonNull TextView tvContent, @NonNull TextView tvFrom, @NonNull TextView tvNoteContent, @NonNull TextView tvTime,
      @NonNull RoundFrameLayout viewLine) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivMore = ivMore;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.multiView = multiView;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvNoteContent = tvNoteContent;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached tree; the caller must put getRoot() on screen,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies the layout params and bind
    // always receives the layout's own root. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.note_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteDetailActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it names exactly the view that was
    // missing.
    int id;
    // Each null result breaks out of this block to the throw below. The return inside is reached
    // only when all eleven lookups succeed.
    missingId: {
      id = ResourceIds.adView;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ResourceIds.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is not searched for. The cast throws ClassCastException if the passed view is not
      // a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ResourceIds.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = ResourceIds.multiView;
      MultiplePageView multiView = ViewBindings.findChildViewById(rootView, id);
      if (multiView == null) {
        break missingId;
      }

      id = ResourceIds.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included layout's root is found by id and then bound; its own inner lookups happen
      // inside AppTitleLayoutBinding.bind.
      AppTitleLayoutBinding bindingTitleLayout = AppTitleLayoutBinding.bind(titleLayout);

      id = ResourceIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.tvNoteContent;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = ResourceIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.viewLine;
      RoundFrameLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new NoteDetailActivityBinding((LinearLayout) rootView, adView, ivMore, llContent, llRoot, llShare,
          multiView, bindingTitleLayout, tvContent, tvFrom, tvNoteContent, tvTime, viewLine);
    }
    // For example, if tvFrom is absent, id still equals ResourceIds.tvFrom, and getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
