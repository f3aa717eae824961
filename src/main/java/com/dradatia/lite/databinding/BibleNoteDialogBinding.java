/*
 * Binds the note dialog layout, whose root is a FrameLayout, and exposes that root both through
 * getRoot and as flContainer, together with a content text view. bind needs only one lookup, for
 * tv_content, because the container is the root itself.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceLayouts;
import app.resources.ResourceIds;

public final class BibleNoteDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvContent;

  /**
   * flContainer and rootView end up as the same object, so a change made through either one
   * affects the dialog root.
   */
  private BibleNoteDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(ResourceLayouts.bible_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleNoteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Only the tv_content lookup assigns id, and it is the only step that can reach the error
    // path.
    missingId: {
      // The root view itself serves as the container.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = ResourceIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast repeats the earlier one, so a root that is not a FrameLayout has already thrown
      // before this line.
      return new BibleNoteDialogBinding((FrameLayout) rootView, flContainer, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
