/*
 * Binds a download screen with exit, history and pause icons, a download row holding a
 * HorizontalProgressView, a RecyclerView list and two status TextViews. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all eight children by id in
 * declaration order. The first missing child aborts with a NullPointerException naming it. Each
 * binding searches only its own view tree, so ids reused by other layouts here, such as rv_list
 * and iv_exit, do not collide.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.HorizontalProgressView;

public final class BibleDownloadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPause;

  /**
   * Unlike the root, this LinearLayout is a child found by id, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final HorizontalProgressView pbDownload;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusValue;

  private BibleDownloadActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExit,
      @NonNull ImageView ivHistory, @NonNull ImageView ivPause, @NonNull LinearLayout llDownload,
      @NonNull HorizontalProgressView pbDownload, @NonNull RecyclerView rvList,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusValue) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.ivHistory = ivHistory;
    this.ivPause = ivPause;
    this.llDownload = llDownload;
    this.pbDownload = pbDownload;
    this.rvList = rvList;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleDownloadActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below, which reports the last looked-up id.
    int id;
    missingId: {
      // Order matters only for the error: the first null lookup decides which name is reported.
      // For example, with ll_download and tv_status both missing, the message names ll_download.
      id = ResourceIds.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = ResourceIds.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = ResourceIds.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = ResourceIds.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = ResourceIds.pb_download;
      // The widget at pb_download must be the project's HorizontalProgressView type to match this
      // field.
      HorizontalProgressView pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ResourceIds.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      // All eight views are non-null here. The cast requires the layout root to be a LinearLayout.
      return new BibleDownloadActivityBinding((LinearLayout) rootView, ivExit, ivHistory, ivPause,
          llDownload, pbDownload, rvList, tvStatus, tvStatusValue);
    }
    // id was last set just before the failed lookup; getResourceName renders it as
    // package:type/entry and throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BibleDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root rather than parent, which bind must get; parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(LayoutIds.bible_download_activity, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
