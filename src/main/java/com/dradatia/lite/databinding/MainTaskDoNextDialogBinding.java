/*
 * Binds the next-task dialog layout, a ConstraintLayout root with a logo image, one task row,
 * three text views and a continue button. inflate produces the root, and bind resolves the six
 * child ids in field order. The object is built only when all six are found. Otherwise bind throws
 * a NullPointerException naming the first missing id, and callers then fill or read the public
 * fields directly.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;

public final class MainTaskDoNextDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as the project's RoundConstraintLayout, so the layout must use that class under
   * ll_task1 or the lookup's cast fails.
   */
  @NonNull
  public final RoundConstraintLayout llTask1;

  @NonNull
  public final TextView textView;

  /**
   * This RoundTextView is the com.flyco.roundview class, not the same-named native templates class
   * used by the journal binding, so the two field types are not interchangeable.
   */
  @NonNull
  public final RoundTextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call in bind; three parameters are plain TextView, so swapping
   * two of them would still compile and bind the wrong views.
   */
  private MainTaskDoNextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RoundConstraintLayout llTask1,
      @NonNull TextView textView, @NonNull RoundTextView tvContinue, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llTask1 = llTask1;
    this.textView = textView;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTaskDoNextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTaskDoNextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because false is passed, and addView attaches it
    // afterwards only when asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(ResourceLayouts.main_task_do_next_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTaskDoNextDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If iv_logo and tv_title are both missing, only iv_logo is reported, because the search stops
    // at the first null.
    missingId: {
      id = ResourceIds.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ResourceIds.ll_task1;
      RoundConstraintLayout llTask1 = ViewBindings.findChildViewById(rootView, id);
      if (llTask1 == null) {
        break missingId;
      }

      id = ResourceIds.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tv_continue;
      RoundTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = ResourceIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all six
      // children were found.
      return new MainTaskDoNextDialogBinding((ConstraintLayout) rootView, ivLogo, llTask1, textView,
          tvContinue, tvDesc, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id, and the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
