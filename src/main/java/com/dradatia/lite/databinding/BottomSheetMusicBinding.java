/*
 * Gives typed access to a music bottom sheet: a handle bar, an icon, a title section with title
 * and subtitle texts, and a grid RecyclerView, all inside a ConstraintLayout root. inflate creates
 * the layout detached, optionally adds it to a parent, and hands it to bind. bind resolves the six
 * children by id in declaration order. It either returns a binding holding all of them or throws
 * with the resource name of the first one not found. The fields are final and set once by the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class BottomSheetMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods for this element.
   */
  @NonNull
  public final View handleBar;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final RecyclerView rvMusicGrid;

  @NonNull
  public final LinearLayout titleSection;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetMusicBinding(@NonNull ConstraintLayout rootView, @NonNull View handleBar,
      @NonNull ImageView ivMusicIcon, @NonNull RecyclerView rvMusicGrid,
      @NonNull LinearLayout titleSection, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.handleBar = handleBar;
    this.ivMusicIcon = ivMusicIcon;
    this.rvMusicGrid = rvMusicGrid;
    this.titleSection = titleSection;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added. The addView call below does the adding, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.bottom_sheet_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Searched in this order; if handle_bar and tv_title were both missing, only handle_bar is
      // reported, because the block is left at the first failure.
      id = ResourceIds.handle_bar;
      View handleBar = ViewBindings.findChildViewById(rootView, id);
      if (handleBar == null) {
        break missingId;
      }

      id = ResourceIds.iv_music_icon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      id = ResourceIds.rv_music_grid;
      RecyclerView rvMusicGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicGrid == null) {
        break missingId;
      }

      id = ResourceIds.title_section;
      LinearLayout titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      id = ResourceIds.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children were found; the root is cast to ConstraintLayout, which fails with
      // ClassCastException for any other root type.
      return new BottomSheetMusicBinding((ConstraintLayout) rootView, handleBar, ivMusicIcon,
          rvMusicGrid, titleSection, tvSubtitle, tvTitle);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
