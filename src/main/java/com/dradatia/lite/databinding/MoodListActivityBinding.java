/*
 * Binds the mood list activity layout: a LinearLayout root holding a year-month row and text, a
 * RecyclerView, and an included title section. inflate reads the layout detached, adds it to a
 * parent only when asked, and passes the root to bind. bind finds the four children by id in field
 * order and passes the title view to AppTitleLayoutBinding.bind. It throws an exception naming the
 * first child not found.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundRelativeLayout;

public final class MoodListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout rlYearMonth;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvYearMonth;

  private MoodListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout rlYearMonth, @NonNull RecyclerView rvList,
      @NonNull AppTitleLayoutBinding titleLayout, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.rlYearMonth = rlYearMonth;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, not the parent; bind
    // then casts it to LinearLayout.
    View root = inflater.inflate(LayoutIds.MOOD_LIST_ACTIVITY, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodListActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup first stores its id, so a break reports the view that stopped binding. For
    // example, with rvList absent, rlYearMonth passes and the message names rvList.
    missingId: {
      id = ResourceIds.rlYearMonth;
      RoundRelativeLayout rlYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlYearMonth == null) {
        break missingId;
      }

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
      // The title view is kept only through its binding; the raw view is not stored as a field.
      AppTitleLayoutBinding binding_titleLayout = AppTitleLayoutBinding.bind(titleLayout);

      id = ResourceIds.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      return new MoodListActivityBinding((LinearLayout) rootView, rlYearMonth, rvList,
          binding_titleLayout, tvYearMonth);
    }
    // getResourceName turns the saved id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
