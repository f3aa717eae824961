/*
 * Binds the verse_font_dialog layout, whose root is a RoundLinearLayout from the flyco roundview
 * library, and exposes one required FontSeekBar. inflate builds the tree and passes it to bind.
 * bind finds seek_font below the root and throws a NullPointerException naming that ID if it is
 * absent.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.FontSeekBar;
import com.flyco.roundview.RoundLinearLayout;

public final class VerseFontDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FontSeekBar seekFont;

  /**
   * bind has already checked seekFont for null, so the constructor only stores the two views.
   */
  private VerseFontDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FontSeekBar seekFont) {
    this.rootView = rootView;
    this.seekFont = seekFont;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseFontDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseFontDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's root, not the parent. A null
    // parent combined with attachToParent true throws from addView.
    View root = inflater.inflate(LayoutIds.verse_font_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseFontDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.seek_font;
      FontSeekBar seekFont = ViewBindings.findChildViewById(rootView, id);
      if (seekFont == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout fails with a ClassCastException here rather than
      // with the missing-ID message.
      return new VerseFontDialogBinding((RoundLinearLayout) rootView, seekFont);
    }
    // seek_font is the only lookup, so it is the only ID the message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
