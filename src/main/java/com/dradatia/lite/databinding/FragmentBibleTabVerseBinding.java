/*
 * Binds the single required list view of a layout whose root is a ConstraintLayout; inflate
 * delegates to bind, which looks the list up by id and throws naming that id when it is absent,
 * and otherwise stores the list with the root in final fields.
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

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class FragmentBibleTabVerseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVerseList;

  private FragmentBibleTabVerseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVerseList) {
    this.rootView = rootView;
    this.rvVerseList = rvVerseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBibleTabVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBibleTabVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned and bound; attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_bible_tab_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBibleTabVerseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.rvVerseList;
      RecyclerView rvVerseList = ViewBindings.findChildViewById(rootView, id);
      if (rvVerseList == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException, and only after the list has been found.
      return new FragmentBibleTabVerseBinding((ConstraintLayout) rootView, rvVerseList);
    }
    // Only the rvVerseList lookup can lead here, so id always holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
