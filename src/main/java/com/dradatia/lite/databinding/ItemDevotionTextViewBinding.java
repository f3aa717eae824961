/*
 * Binds a layout whose root is a ConstraintLayout and exposes its one required child,
 * devotionContent. Both inflate overloads end in bind, which finds the child by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class ItemDevotionTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devotionContent;

  private ItemDevotionTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView devotionContent) {
    this.rootView = rootView;
    this.devotionContent = devotionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevotionTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevotionTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which bind needs; the
    // optional attach follows by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.itemDevotionTextView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevotionTextViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.devotionContent;
      TextView devotionContent = ViewBindings.findChildViewById(rootView, id);
      if (devotionContent == null) {
        break missingId;
      }

      // Reached only once the child is found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemDevotionTextViewBinding((ConstraintLayout) rootView, devotionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
