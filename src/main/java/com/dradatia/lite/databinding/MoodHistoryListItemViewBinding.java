/*
 * Binds the mood history list item layout, a ConstraintLayout root with a date-time text view and
 * a line image view. inflate reads the layout detached, adds it to a parent only when asked, and
 * passes the root to bind. bind finds both children by id and throws an exception naming the first
 * one that is absent.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MoodHistoryListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final ImageFilterView viewLine;

  private MoodHistoryListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDateTime, @NonNull ImageFilterView viewLine) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodHistoryListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodHistoryListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(LayoutIds.MOOD_HISTORY_LIST_ITEM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodHistoryListItemViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // If tvDateTime is present but viewLine is not, id already holds ResourceIds.viewLine when the
    // break runs, so the message names viewLine.
    missingId: {
      id = ResourceIds.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = ResourceIds.viewLine;
      ImageFilterView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only the two lookups guard construction; the root's type is checked by this cast alone.
      return new MoodHistoryListItemViewBinding((ConstraintLayout) rootView, tvDateTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
