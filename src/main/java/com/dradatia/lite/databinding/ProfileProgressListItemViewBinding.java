/*
 * Binds the LayoutIds.profileProgressListItemView layout to a holder of its RoundLinearLayout
 * root, a HorizontalProgressView and two TextViews. Each instance comes from one tree, made either
 * by inflate or by bind on a tree built elsewhere. Its fields are final, so the references never
 * change after bind returns. A tree missing any of the three ids cannot produce an instance.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.HorizontalProgressView;
import com.flyco.roundview.RoundLinearLayout;

public final class ProfileProgressListItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final HorizontalProgressView progressView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvProgress;

  private ProfileProgressListItemViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull HorizontalProgressView progressView, @NonNull TextView tvBookName,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tvBookName = tvBookName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the root typed as RoundLinearLayout, which the cast in bind must satisfy.
    return rootView;
  }

  @NonNull
  public static ProfileProgressListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileProgressListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent's type. Attaching
    // is left to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.profileProgressListItemView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileProgressListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order progressView, tvBookName, tvProgress. id is reassigned before
      // each search, so the throw below reports the one that came back null.
      id = ResourceIds.progressView;
      HorizontalProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ResourceIds.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = ResourceIds.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root of any type other than RoundLinearLayout
      // throws ClassCastException on this cast.
      return new ProfileProgressListItemViewBinding((RoundLinearLayout) rootView, progressView,
          tvBookName, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
