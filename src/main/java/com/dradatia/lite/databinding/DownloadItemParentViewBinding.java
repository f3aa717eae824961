/*
 * Binds the download list's parent-row layout to typed fields for an arrow image, a check image, a
 * file-size text and a title text. It looks up the same four ids in the same order as the
 * child-row binding but inflates LayoutIds.download_item_parent_view, so both layouts must define
 * all four ids. bind throws on the first one that is missing.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class DownloadItemParentViewBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  private DownloadItemParentViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCheck, @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row, not the parent, is returned and bound; addView below handles
    // attachment and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.download_item_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemParentViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception after the block names the view that
    // failed.
    int id;
    // The first null lookup breaks to the throw after this block; when all four lookups succeed,
    // the binding is returned from inside it.
    missingId: {
      id = ResourceIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ResourceIds.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // Example: if only tv_title is missing, the first three lookups succeed, id ends at
      // tv_title, and the error names that resource.
      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException
      // here.
      return new DownloadItemParentViewBinding((LinearLayout) rootView, ivArrow, ivCheck,
          tvFileSize, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
