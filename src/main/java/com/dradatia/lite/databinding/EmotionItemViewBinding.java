/*
 * Wraps a small FrameLayout item with two text views, an emoji and an emotion label, behind typed
 * fields. Callers either inflate and bind in one step, or call bind on an existing view, for
 * example a recycled item.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class EmotionItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvEmotion;

  private EmotionItemViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmoji,
      @NonNull TextView tvEmotion) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
    this.tvEmotion = tvEmotion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item root is created without a container's layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view, not the parent, reaches bind. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.emotion_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the view being looked up, so when tv_emoji is found and tv_emotion is not, the
    // message names tv_emotion.
    missingId: {
      id = ResourceIds.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = ResourceIds.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      // A root that is not a FrameLayout raises ClassCastException here.
      return new EmotionItemViewBinding((FrameLayout) rootView, tvEmoji, tvEmotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
