/*
 * Binds a download history screen: an exit icon, a RecyclerView list and a delete control typed as
 * RoundTextView from the native templates package. bind looks up the three children in a fixed
 * order, casts the root and builds the binding. Both inflate overloads end in bind.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;

public final class BibleDownloadHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The layout must declare the RoundTextView type at tv_delete for this field to match.
   */
  @NonNull
  public final RoundTextView tvDelete;

  private BibleDownloadHistoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExit, @NonNull RecyclerView rvList, @NonNull RoundTextView tvDelete) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleDownloadHistoryActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below, which reports the last looked-up id.
    int id;
    missingId: {
      // Checked in this order: exit icon, list, delete control. If the list and delete control are
      // both missing, only rv_list is reported.
      id = ResourceIds.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.tv_delete;
      RoundTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException once all lookups
      // have passed.
      return new BibleDownloadHistoryActivityBinding((LinearLayout) rootView, ivExit, rvList,
          tvDelete);
    }
    // Converts the last assigned id into its resource name; an unknown id makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BibleDownloadHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleDownloadHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the layout root for bind, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(LayoutIds.bible_download_history_activity, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
