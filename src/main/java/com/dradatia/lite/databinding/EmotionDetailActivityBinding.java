/*
 * Exposes typed references to the nine views of a detail screen under a LinearLayout root: an exit
 * image, a title container, a list, emoji, emotion, note, note-tip and time texts, and a
 * title-side text. Callers get an instance by inflating through either overload, which both end in
 * bind, or by calling bind on a view they already inflated. Because bind reaches the private
 * constructor only after every lookup succeeds, each public field is non-null for the life of the
 * instance. getRoot hands back the same root that bind received, for use with setContentView or a
 * parent container.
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

import com.flyco.roundview.RoundTextView;

public final class EmotionDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final RoundTextView tvNote;

  @NonNull
  public final TextView tvNoteTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Only stores references. bind passes the found views in the same order as the fields are
   * declared.
   */
  private EmotionDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExit,
      @NonNull LinearLayout llTitleContent, @NonNull RecyclerView rvList, @NonNull TextView tvEmoji,
      @NonNull TextView tvEmotion, @NonNull RoundTextView tvNote, @NonNull TextView tvNoteTip,
      @NonNull TextView tvTime, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.llTitleContent = llTitleContent;
    this.rvList = rvList;
    this.tvEmoji = tvEmoji;
    this.tvEmotion = tvEmotion;
    this.tvNote = tvNote;
    this.tvNoteTip = tvNoteTip;
    this.tvTime = tvTime;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without a container's layout parameters and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because a true value would make inflate
    // return the parent and bind would then search the wrong tree. Passing parent still yields
    // matching layout parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.emotion_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order: iv_exit, ll_title_content, rv_list, tv_emoji, tv_emotion,
    // tv_note, tv_note_tip, tv_time, tv_title_right. Only the first missing one is reported. For
    // example, if tv_emoji and tv_time are both absent, id stops at tv_emoji.
    missingId: {
      id = ResourceIds.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = ResourceIds.ll_title_content;
      LinearLayout llTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContent == null) {
        break missingId;
      }

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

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

      id = ResourceIds.tv_note;
      RoundTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = ResourceIds.tv_note_tip;
      TextView tvNoteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTip == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new EmotionDetailActivityBinding((LinearLayout) rootView, ivExit, llTitleContent,
          rvList, tvEmoji, tvEmotion, tvNote, tvNoteTip, tvTime, tvTitleRight);
    }
    // getResourceName yields the full name in package:type/entry form, which is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
