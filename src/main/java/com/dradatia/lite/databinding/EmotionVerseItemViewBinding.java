/*
 * Gives typed access to a list item under a FrameLayout root: a rounded content container, a
 * source row with its text, an AppTextView for the verse, and a rounded text view named tyPray.
 * Both inflate overloads end in bind, which also serves code that already holds an inflated item,
 * such as a recycled holder. bind calls the private constructor only after all five children are
 * found, so no public field is null.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;

public final class EmotionVerseItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout clContent;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final AppTextView tvVerse;

  @NonNull
  public final RoundTextView tyPray;

  /**
   * Only assigns, and the argument order matches the order bind passes its lookups.
   */
  private EmotionVerseItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout clContent, @NonNull LinearLayout llFrom,
      @NonNull TextView tvFrom, @NonNull AppTextView tvVerse, @NonNull RoundTextView tyPray) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llFrom = llFrom;
    this.tvFrom = tvFrom;
    this.tvVerse = tvVerse;
    this.tyPray = tyPray;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionVerseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item without a parent, so it gets no layout parameters from a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionVerseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because a true value makes inflate return the parent. Here bind must
    // receive the item root. When attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.emotion_verse_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionVerseItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the order cl_content, ll_from, tv_from, tv_verse, ty_pray, and id is set
    // before each one. If ll_from and ty_pray are both missing, the block exits on ll_from and
    // only that name is reported.
    missingId: {
      id = ResourceIds.cl_content;
      RoundConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = ResourceIds.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse;
      // The generic return is cast to AppTextView on assignment, so a plain view with this id
      // throws ClassCastException instead of breaking out.
      AppTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = ResourceIds.ty_pray;
      RoundTextView tyPray = ViewBindings.findChildViewById(rootView, id);
      if (tyPray == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new EmotionVerseItemViewBinding((FrameLayout) rootView, clContent, llFrom, tvFrom,
          tvVerse, tyPray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
