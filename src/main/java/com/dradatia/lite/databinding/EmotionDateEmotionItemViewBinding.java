/*
 * Binds one emotion entry layout to typed fields for four text views: emoji, emotion, time and
 * verse. Either inflate overload builds LayoutIds.emotion_date_emotion_item_view and passes its
 * root to bind. bind finds each text view by id and throws, naming the first id missing, so a
 * binding never holds a null view.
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

public final class EmotionDateEmotionItemViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVerse;

  private EmotionDateEmotionItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvEmoji, @NonNull TextView tvEmotion, @NonNull TextView tvTime,
      @NonNull TextView tvVerse) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
    this.tvEmotion = tvEmotion;
    this.tvTime = tvTime;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionDateEmotionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionDateEmotionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root; when attachment is requested, addView
    // below does it and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.emotion_date_emotion_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionDateEmotionItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, the exception names the absent view.
    int id;
    // The first null lookup breaks to the throw below; only when all four succeed is a binding
    // returned.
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

      // Example: if tv_time is missing, tv_emoji and tv_emotion are found, id is left at tv_time,
      // and the message names it.
      id = ResourceIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException here.
      return new EmotionDateEmotionItemViewBinding((FrameLayout) rootView, tvEmoji, tvEmotion,
          tvTime, tvVerse);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
