/*
 * Gives typed access to the list, add button and day label inside a LinearLayout root, so callers
 * skip repeated lookups. Both inflate overloads end in bind, and a caller holding an already
 * inflated view can call bind directly. bind is the only route to the private constructor.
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

import com.flyco.roundview.RoundTextView;

public final class EmotionDayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RoundTextView tvAddMood;

  @NonNull
  public final TextView tvDay;

  private EmotionDayFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull RoundTextView tvAddMood, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvAddMood = tvAddMood;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would then return the parent rather than the
    // inflated view, and bind needs the layout's own root. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.emotion_day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionDayFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first absent view. For
    // example, with rv_list present and tv_add_mood absent, the exception names tv_add_mood.
    missingId: {
      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.tv_add_mood;
      RoundTextView tvAddMood = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMood == null) {
        break missingId;
      }

      id = ResourceIds.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new EmotionDayFragmentBinding((LinearLayout) rootView, rvList, tvAddMood, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
