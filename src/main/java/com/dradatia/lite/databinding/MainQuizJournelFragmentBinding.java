/*
 * Binds the journal quiz layout, a ConstraintLayout root holding a FadeRecyclerView list and a
 * RoundTextView. inflate loads the layout and passes its root to bind. bind requires both child
 * ids, rv_list and then tv_start. If one is missing, it throws a NullPointerException with that
 * id's resource name. The fields are final and set once, so a binding always refers to the views
 * of a single inflated tree.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.FadeRecyclerView;
import com.google.android.ads.nativetemplates.RoundTextView;

public final class MainQuizJournelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FadeRecyclerView rvList;

  @NonNull
  public final RoundTextView tvStart;

  private MainQuizJournelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadeRecyclerView rvList, @NonNull RoundTextView tvStart) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainQuizJournelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView; otherwise the root is added only
   * after inflation, so the binding wraps the layout root and not the parent.
   */
  @NonNull
  public static MainQuizJournelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.main_quiz_journel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainQuizJournelFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // A view found under this id but of another class fails the implicit cast to
      // FadeRecyclerView with ClassCastException, not with the missing-view error.
      id = ResourceIds.rv_list;
      FadeRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.tv_start;
      RoundTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; both children were already checked non-null,
      // matching the @NonNull fields.
      return new MainQuizJournelFragmentBinding((ConstraintLayout) rootView, rvList, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
