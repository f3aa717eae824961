/*
 * Binds the verse_history_fragment layout, whose root is a ConstraintLayout. The three history_
 * entries are wrapped in nested VerseHistoryItemViewBinding objects rather than exposed as raw
 * views; two LinearLayouts and a RoundTextView are exposed directly. bind checks that each history
 * view exists and binds it immediately, so each nested bind runs before the later lookups. The
 * error path after the labelled block reports only views this class searches for itself. Whatever
 * a nested bind does on failure is reported by that bind, not by this class.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.google.android.ads.nativetemplates.RoundTextView;

public final class VerseHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are nested bindings, not views. Reach the views inside an entry through the
   * binding's own fields, and reach the entry's root view through its getRoot().
   */
  @NonNull
  public final VerseHistoryItemViewBinding history1;

  @NonNull
  public final VerseHistoryItemViewBinding history2;

  @NonNull
  public final VerseHistoryItemViewBinding history3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RoundTextView tvMore;

  /**
   * The three history parameters share a type, so their order must match the call in bind, or the
   * entries would be swapped without any compile error.
   */
  private VerseHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerseHistoryItemViewBinding history1, @NonNull VerseHistoryItemViewBinding history2,
      @NonNull VerseHistoryItemViewBinding history3, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llContainer, @NonNull RoundTextView tvMore) {
    this.rootView = rootView;
    this.history1 = history1;
    this.history2 = history2;
    this.history3 = history3;
    this.linearLayout = linearLayout;
    this.llContainer = llContainer;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root reaches bind. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.verse_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.history_1;
      // Looked up as a plain View because only the nested binding needs its concrete type. This
      // null check covers only the history_1 view itself, not the views inside it.
      View history1 = ViewBindings.findChildViewById(rootView, id);
      if (history1 == null) {
        break missingId;
      }
      // The nested bind runs before history_2 is searched. If it throws, the exception leaves this
      // method directly, skipping the error code after the block, so the message is whatever that
      // bind reports.
      VerseHistoryItemViewBinding binding_history1 = VerseHistoryItemViewBinding.bind(history1);

      id = ResourceIds.history_2;
      View history2 = ViewBindings.findChildViewById(rootView, id);
      if (history2 == null) {
        break missingId;
      }
      VerseHistoryItemViewBinding binding_history2 = VerseHistoryItemViewBinding.bind(history2);

      id = ResourceIds.history_3;
      View history3 = ViewBindings.findChildViewById(rootView, id);
      if (history3 == null) {
        break missingId;
      }
      VerseHistoryItemViewBinding binding_history3 = VerseHistoryItemViewBinding.bind(history3);

      // From here on, the lookups work exactly as in the other bindings: id is set first, so a
      // break reports the view that is missing.
      id = ResourceIds.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_more;
      RoundTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with a ClassCastException here, after all six
      // lookups and the three nested binds have succeeded.
      return new VerseHistoryFragmentBinding((ConstraintLayout) rootView, binding_history1,
          binding_history2, binding_history3, linearLayout, llContainer, tvMore);
    }
    // Example: if ll_container is absent, id still holds ResourceIds.ll_container, and the message
    // names that resource. tv_more is never searched, so only the first missing ID appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
