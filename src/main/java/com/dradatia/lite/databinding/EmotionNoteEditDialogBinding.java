/*
 * Binds a dialog layout whose root is a RoundConstraintLayout, holding a text input inside a
 * RoundFrameLayout, cancel and save texts, and a title. Callers inflate it with one of the two
 * overloads or bind an already inflated view. Either way, bind checks the five required children
 * before the private constructor runs, so every field is non-null once an instance exists.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundFrameLayout;

public final class EmotionNoteEditDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Holds a RoundFrameLayout, the container that bind looks up under ll_edit.
   */
  @NonNull
  public final RoundFrameLayout llEdit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private EmotionNoteEditDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull RoundFrameLayout llEdit, @NonNull TextView tvCancel,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llEdit = llEdit;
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
  public static EmotionNoteEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionNoteEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the dialog root itself is returned for bind. Passing parent
    // still lets its layout parameters be built. attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(LayoutIds.emotion_note_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionNoteEditDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of checks is et_content, ll_edit, tv_cancel, tv_save, tv_title. With et_content
    // present but ll_edit missing, the block exits with id on ll_edit, and that name goes into the
    // exception.
    missingId: {
      id = ResourceIds.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_edit;
      // The generic lookup casts to RoundFrameLayout on assignment, so a view of another class
      // with this id throws ClassCastException.
      RoundFrameLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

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

      // A root that is not a RoundConstraintLayout fails this cast with ClassCastException.
      return new EmotionNoteEditDialogBinding((RoundConstraintLayout) rootView, etContent, llEdit,
          tvCancel, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
