/*
 * Binds an audio player panel: seven image controls, a loading spinner, a DiscreteSeekBar for
 * position, and two TextViews. The panel field is the root view itself. bind checks eleven child
 * ids in a fixed order and fails on the first missing one. It takes the panel from the root by
 * casting, because findChildViewById never matches the root. The inflate overloads inflate the
 * layout and hand the root to bind.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class BibleAudioDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioBackward;

  @NonNull
  public final ImageView ivAudioClose;

  @NonNull
  public final ImageView ivAudioDownload;

  @NonNull
  public final ImageView ivAudioForward;

  @NonNull
  public final ImageView ivAudioNext;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivAudioPre;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final RoundConstraintLayout llAudioPanel;

  @NonNull
  public final ProgressBar pbAudioLoading;

  @NonNull
  public final DiscreteSeekBar progressAudio;

  @NonNull
  public final TextView tvAudioOffline;

  @NonNull
  public final TextView tvAudioTitle;

  private BibleAudioDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivAudioBackward, @NonNull ImageView ivAudioClose,
      @NonNull ImageView ivAudioDownload, @NonNull ImageView ivAudioForward,
      @NonNull ImageView ivAudioNext, @NonNull ImageView ivAudioPlay, @NonNull ImageView ivAudioPre,
      @NonNull RoundConstraintLayout llAudioPanel, @NonNull ProgressBar pbAudioLoading,
      @NonNull DiscreteSeekBar progressAudio, @NonNull TextView tvAudioOffline,
      @NonNull TextView tvAudioTitle) {
    this.rootView = rootView;
    this.ivAudioBackward = ivAudioBackward;
    this.ivAudioClose = ivAudioClose;
    this.ivAudioDownload = ivAudioDownload;
    this.ivAudioForward = ivAudioForward;
    this.ivAudioNext = ivAudioNext;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioPre = ivAudioPre;
    this.llAudioPanel = llAudioPanel;
    this.pbAudioLoading = pbAudioLoading;
    this.progressAudio = progressAudio;
    this.tvAudioOffline = tvAudioOffline;
    this.tvAudioTitle = tvAudioTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleAudioDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below, which reports the last looked-up id.
    int id;
    missingId: {
      // The seven image controls are resolved first, in this order; a failure at any one skips all
      // later lookups.
      id = ResourceIds.iv_audio_backward;
      ImageView ivAudioBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBackward == null) {
        break missingId;
      }

      id = ResourceIds.iv_audio_close;
      ImageView ivAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_audio_download;
      ImageView ivAudioDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDownload == null) {
        break missingId;
      }

      id = ResourceIds.iv_audio_forward;
      ImageView ivAudioForward = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioForward == null) {
        break missingId;
      }

      id = ResourceIds.iv_audio_next;
      ImageView ivAudioNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioNext == null) {
        break missingId;
      }

      id = ResourceIds.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = ResourceIds.iv_audio_pre;
      ImageView ivAudioPre = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPre == null) {
        break missingId;
      }

      // No lookup happens here, so id is not reassigned. If the root is not a
      // RoundConstraintLayout, ClassCastException is thrown here, before the loading spinner, seek
      // bar and text views are checked.
      RoundConstraintLayout llAudioPanel = (RoundConstraintLayout) rootView;

      // id is set again before each remaining lookup. For example, if pb_audio_loading is missing,
      // id holds that value when control jumps to the shared error.
      id = ResourceIds.pb_audio_loading;
      ProgressBar pbAudioLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbAudioLoading == null) {
        break missingId;
      }

      id = ResourceIds.progress_audio;
      // The seek bar class comes from the discreteseekbar library; the layout must declare that
      // exact type at this id or the assignment fails.
      DiscreteSeekBar progressAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressAudio == null) {
        break missingId;
      }

      id = ResourceIds.tv_audio_offline;
      TextView tvAudioOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioOffline == null) {
        break missingId;
      }

      id = ResourceIds.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      // rootView and llAudioPanel are both passed, and both refer to the same view.
      return new BibleAudioDialogBinding((RoundConstraintLayout) rootView, ivAudioBackward,
          ivAudioClose, ivAudioDownload, ivAudioForward, ivAudioNext, ivAudioPlay, ivAudioPre,
          llAudioPanel, pbAudioLoading, progressAudio, tvAudioOffline, tvAudioTitle);
    }
    // Resolves the failing id to its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BibleAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the panel root itself rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(LayoutIds.bible_audio_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
