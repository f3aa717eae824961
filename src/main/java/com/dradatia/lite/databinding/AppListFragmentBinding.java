/*
 * Wraps a layout with a ConstraintLayout root holding a paged container and a list. inflate
 * creates the view without attaching unless asked, then bind looks up multiView before rvList.
 * Whichever is missing first is named by resource name in the thrown NullPointerException;
 * otherwise a binding with both non-null views is returned.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.MultiplePageView;

public final class AppListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiplePageView multiView;

  @NonNull
  public final RecyclerView rvList;

  private AppListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiplePageView multiView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.multiView = multiView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the new root is added to it with
    // addView after inflation.
    View root = inflater.inflate(ResourceIdBankA.app_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path names the id that failed.
    int id;
    missingId: {
      id = ResourceIds.multiView;
      MultiplePageView multiView = ViewBindings.findChildViewById(rootView, id);
      if (multiView == null) {
        break missingId;
      }

      id = ResourceIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AppListFragmentBinding((ConstraintLayout) rootView, multiView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
