/*
 * Binds a layout that is just a FrameLayout holding one RecyclerView. bind finds the list, casts
 * the root, and both inflate overloads delegate to it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class BibleChildFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private BibleChildFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleChildFragmentBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the failure is reported right where
    // the lookup returns null.
    int id = ResourceIds.rv_list;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new BibleChildFragmentBinding((FrameLayout) rootView, rvList);
  }

  @NonNull
  public static BibleChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind receives the inflated root; attaching, when asked, happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.bible_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
