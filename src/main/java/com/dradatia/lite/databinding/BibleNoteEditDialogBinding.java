/*
 * Binds the note-edit dialog layout, rooted at a RoundConstraintLayout. Its fields hold the
 * content editor, the public toggle icon and row, the rounded edit frame, and the cancel, save and
 * title labels. Both inflate overloads end in bind, which resolves the seven children in order and
 * builds the binding only when all are found. The first missing child stops the lookup with an
 * exception naming its id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceLayouts;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundFrameLayout;

public final class BibleNoteEditDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivPublic;

  /**
   * llEdit holds a RoundFrameLayout, so the view under ll_edit must be of that type for bind to
   * succeed.
   */
  @NonNull
  public final RoundFrameLayout llEdit;

  @NonNull
  public final LinearLayoutCompat llPublic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances only come from bind, after all seven views have been
   * found.
   */
  private BibleNoteEditDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivPublic,
      @NonNull RoundFrameLayout llEdit, @NonNull LinearLayoutCompat llPublic,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivPublic = ivPublic;
    this.llEdit = llEdit;
    this.llPublic = llPublic;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleNoteEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleNoteEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.bible_note_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleNoteEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the failing step leaves id set for the
    // exception built after the block.
    missingId: {
      id = ResourceIds.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = ResourceIds.iv_public;
      ImageView ivPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivPublic == null) {
        break missingId;
      }

      id = ResourceIds.ll_edit;
      // findChildViewById is generic, so a view under ll_edit of another type fails with
      // ClassCastException here instead of returning null.
      RoundFrameLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = ResourceIds.ll_public;
      LinearLayoutCompat llPublic = ViewBindings.findChildViewById(rootView, id);
      if (llPublic == null) {
        break missingId;
      }

      // Ids such as tv_cancel are also looked up in other dialog bindings; each search covers only
      // this root's descendants, so they don't collide.
      id = ResourceIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RoundConstraintLayout.
      return new BibleNoteEditDialogBinding((RoundConstraintLayout) rootView, etContent,
          ivPublic, llEdit, llPublic, tvCancel, tvSave, tvTitle);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
