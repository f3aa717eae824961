/*
 * Binds the mood chat layout, whose root is a ConstraintLayout, to typed fields. inflate reads the
 * layout detached, adds it to the parent only when asked, and passes the root to bind. bind finds
 * the children by id in field order and wraps the included history section in a
 * MoodHistoryItemViewBinding. The root serves both getRoot and llMoodChat, and the first child not
 * found stops binding with an exception that names its id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundLinearLayout;

public final class MoodChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivHeaderBible;

  @NonNull
  public final ImageFilterView ivHeaderMine;

  @NonNull
  public final ImageView ivMoodMine;

  @NonNull
  public final RoundLinearLayout llContentMine;

  @NonNull
  public final ConstraintLayout llMoodChat;

  @NonNull
  public final MoodHistoryItemViewBinding llMoodHistory;

  @NonNull
  public final TextView tvMoodMine;

  private MoodChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivHeaderBible, @NonNull ImageFilterView ivHeaderMine,
      @NonNull ImageView ivMoodMine, @NonNull RoundLinearLayout llContentMine,
      @NonNull ConstraintLayout llMoodChat, @NonNull MoodHistoryItemViewBinding llMoodHistory,
      @NonNull TextView tvMoodMine) {
    this.rootView = rootView;
    this.ivHeaderBible = ivHeaderBible;
    this.ivHeaderMine = ivHeaderMine;
    this.ivMoodMine = ivMoodMine;
    this.llContentMine = llContentMine;
    this.llMoodChat = llMoodChat;
    this.llMoodHistory = llMoodHistory;
    this.tvMoodMine = tvMoodMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // casts to ConstraintLayout. The parent is still passed so that the root's layout params are
    // built for that parent.
    View root = inflater.inflate(LayoutIds.MOOD_CHAT_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodChatLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and each one sets id first. When several children are absent,
    // only the first one in that order, starting with ivHeaderBible, is named in the message.
    missingId: {
      id = ResourceIds.ivHeaderBible;
      ImageFilterView ivHeaderBible = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBible == null) {
        break missingId;
      }

      id = ResourceIds.ivHeaderMine;
      ImageFilterView ivHeaderMine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderMine == null) {
        break missingId;
      }

      id = ResourceIds.ivMoodMine;
      ImageView ivMoodMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodMine == null) {
        break missingId;
      }

      id = ResourceIds.llContentMine;
      RoundLinearLayout llContentMine = ViewBindings.findChildViewById(rootView, id);
      if (llContentMine == null) {
        break missingId;
      }

      // llMoodChat is the root itself, so it needs no lookup and leaves id unchanged.
      ConstraintLayout llMoodChat = (ConstraintLayout) rootView;

      id = ResourceIds.llMoodHistory;
      View llMoodHistory = ViewBindings.findChildViewById(rootView, id);
      if (llMoodHistory == null) {
        break missingId;
      }
      // A missing child inside the included section surfaces from MoodHistoryItemViewBinding.bind,
      // which reports that inner id rather than llMoodHistory.
      MoodHistoryItemViewBinding binding_llMoodHistory = MoodHistoryItemViewBinding.bind(llMoodHistory);

      id = ResourceIds.tvMoodMine;
      TextView tvMoodMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodMine == null) {
        break missingId;
      }

      return new MoodChatLayoutBinding((ConstraintLayout) rootView, ivHeaderBible, ivHeaderMine,
          ivMoodMine, llContentMine, llMoodChat, binding_llMoodHistory, tvMoodMine);
    }
    // getResourceName gives the saved id in package:type/entry form, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
