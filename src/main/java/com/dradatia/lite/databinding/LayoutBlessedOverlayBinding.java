/*
 * Gives typed access to the layout_blessed_overlay views: a ConstraintLayout root, an icon group,
 * a ParticleView, and a text block with title and subtitle. inflate creates the tree and passes it
 * to bind. bind takes the root by casting, then resolves six children by id in order: icon_bg,
 * icon_check, icon_wrapper, particle_view, text_content, tv_blessed_subtitle, tv_blessed_title.
 * The instance is built only when all of them are present. If any is absent, it throws a
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.today.ParticleView;

public final class LayoutBlessedOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind obtains it by cast, not by id lookup, so it can
   * never be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout blessedOverlayRoot;

  @NonNull
  public final View iconBg;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ConstraintLayout iconWrapper;

  @NonNull
  public final ParticleView particleView;

  @NonNull
  public final LinearLayout textContent;

  @NonNull
  public final TextView tvBlessedSubtitle;

  @NonNull
  public final TextView tvBlessedTitle;

  private LayoutBlessedOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blessedOverlayRoot, @NonNull View iconBg,
      @NonNull ImageView iconCheck, @NonNull ConstraintLayout iconWrapper,
      @NonNull ParticleView particleView, @NonNull LinearLayout textContent,
      @NonNull TextView tvBlessedSubtitle, @NonNull TextView tvBlessedTitle) {
    this.rootView = rootView;
    this.blessedOverlayRoot = blessedOverlayRoot;
    this.iconBg = iconBg;
    this.iconCheck = iconCheck;
    this.iconWrapper = iconWrapper;
    this.particleView = particleView;
    this.textContent = textContent;
    this.tvBlessedSubtitle = tvBlessedSubtitle;
    this.tvBlessedTitle = tvBlessedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlessedOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlessedOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; the explicit addView below
    // attaches when requested and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_blessed_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlessedOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout blessedOverlayRoot = (ConstraintLayout) rootView;

      id = ResourceIds.icon_bg;
      View iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = ResourceIds.icon_check;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = ResourceIds.icon_wrapper;
      // iconWrapper is a nested ConstraintLayout found among the root's descendants, separate from
      // the root itself.
      ConstraintLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = ResourceIds.particle_view;
      // Assigning to ParticleView means a view of another class under particle_view throws
      // ClassCastException rather than reaching the missing-id message.
      ParticleView particleView = ViewBindings.findChildViewById(rootView, id);
      if (particleView == null) {
        break missingId;
      }

      id = ResourceIds.text_content;
      LinearLayout textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // Subtitle is resolved before title, so if both are absent, tv_blessed_subtitle is the id
      // reported.
      id = ResourceIds.tv_blessed_subtitle;
      TextView tvBlessedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessedSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_blessed_title;
      TextView tvBlessedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessedTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as blessedOverlayRoot, so both fields
      // point at one view.
      return new LayoutBlessedOverlayBinding((ConstraintLayout) rootView, blessedOverlayRoot, iconBg,
          iconCheck, iconWrapper, particleView, textContent, tvBlessedSubtitle, tvBlessedTitle);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
