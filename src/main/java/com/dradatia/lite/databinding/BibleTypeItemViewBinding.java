/*
 * Holds typed references to the check icon, download progress view, download button and two title
 * texts of the bible_type_item_view layout under a ConstraintLayout root. Each inflate overload
 * builds the tree and calls bind, which finds the five children by ID and throws if any is
 * missing. A returned binding therefore always has every field set, and callers use getRoot to add
 * the row to a parent.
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

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.HorizontalProgressView;
import com.google.android.ads.nativetemplates.RoundTextView;

public final class BibleTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final HorizontalProgressView pbDownload;

  @NonNull
  public final RoundTextView tvDownload;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private BibleTypeItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull HorizontalProgressView pbDownload, @NonNull RoundTextView tvDownload,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.pbDownload = pbDownload;
    this.tvDownload = tvDownload;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed to the inflater, the parent only shapes the root's layout params; addView
    // attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.bible_type_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleTypeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the exception can name the view that was absent; e.g. when
    // iv_check and pb_download are found but tv_download is not, id holds ResourceIds.tv_download
    // at the break.
    missingId: {
      id = ResourceIds.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ResourceIds.pb_download;
      // The assignment casts to the declared type, so a view of another class under pb_download
      // throws ClassCastException instead of failing the null check.
      HorizontalProgressView pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = ResourceIds.tv_download;
      RoundTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = ResourceIds.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a wrong root type is reported
      // after the child checks have passed.
      return new BibleTypeItemViewBinding((ConstraintLayout) rootView, ivCheck, pbDownload,
          tvDownload, tvSubTitle, tvTitle);
    }
    // Resolves the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
