/*
 * Binds the mood activity layout to typed fields: inflate reads the layout, optionally adds it to
 * a parent, and passes the new root to bind. bind finds each child by id in a fixed order. Two
 * included sections are handed to their own binding classes, and the root serves as both getRoot
 * and llRoot. The first child that is not found ends binding with an exception naming its id.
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

import com.google.android.ads.nativetemplates.TemplateView;

public final class MoodActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MoodHistoryItemViewBinding llMoodHistory;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  private MoodActivityBinding(@NonNull LinearLayout rootView, @NonNull TemplateView adView,
      @NonNull ImageView imageView, @NonNull MoodHistoryItemViewBinding llMoodHistory,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvList,
      @NonNull AppTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageView = imageView;
    this.llMoodHistory = llMoodHistory;
    this.llRoot = llRoot;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attaching inflate returns the parent instead of the
    // layout's root, and bind needs that root. When the caller asks for it, attaching is done
    // separately just below.
    View root = inflater.inflate(LayoutIds.MOOD_ACTIVITY, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the absent view. For example,
    // if rvList is missing, the three earlier lookups pass, id holds ResourceIds.rvList, and the
    // message ends with that id's resource name.
    missingId: {
      id = ResourceIds.adView;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.llMoodHistory;
      View llMoodHistory = ViewBindings.findChildViewById(rootView, id);
      if (llMoodHistory == null) {
        break missingId;
      }
      // The included view goes to MoodHistoryItemViewBinding.bind, which throws its own exception
      // naming an inner id if one of its children is absent.
      MoodHistoryItemViewBinding binding_llMoodHistory = MoodHistoryItemViewBinding.bind(llMoodHistory);

      // llRoot is the root cast rather than a lookup, so id is left unchanged. A root of another
      // type would fail here with a ClassCastException instead of the missing-view message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ResourceIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      AppTitleLayoutBinding binding_titleLayout = AppTitleLayoutBinding.bind(titleLayout);

      return new MoodActivityBinding((LinearLayout) rootView, adView, imageView,
          binding_llMoodHistory, llRoot, rvList, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
