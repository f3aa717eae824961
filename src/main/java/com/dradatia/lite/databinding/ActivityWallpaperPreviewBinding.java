/*
 * Wraps the wallpaper preview layout in one object that holds its close and download buttons, the
 * two RoundLinearLayout action buttons, their container, the navigation bar and a ViewPager2. The
 * inflate overloads build the layout and pass its root to bind. bind resolves the seven child
 * views by ID in declaration order and builds the binding only after all of them are found. If any
 * lookup fails, it throws a NullPointerException that names the missing ID. The root is a
 * FrameLayout and is returned by getRoot.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundLinearLayout;

public final class ActivityWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDownload;

  /**
   * Declared as the app's RoundLinearLayout, so the view in the layout under this ID must be that
   * class or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final RoundLinearLayout btnSetWallpaper;

  @NonNull
  public final RoundLinearLayout btnShuffleVerse;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout navBar;

  /**
   * ViewPager2 holding the preview pages; code outside this binding uses this field to set its
   * adapter and listen for page changes.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWallpaperPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnDownload, @NonNull RoundLinearLayout btnSetWallpaper,
      @NonNull RoundLinearLayout btnShuffleVerse, @NonNull LinearLayout buttonContainer,
      @NonNull ConstraintLayout navBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnShuffleVerse = btnShuffleVerse;
    this.buttonContainer = buttonContainer;
    this.navBar = navBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout root; when
    // attachment is requested, the step below does it by hand.
    View root = inflater.inflate(LayoutIds.activity_wallpaper_preview, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping construction. Because the
    // lookups run in order, only the first missing view is reported even if several are absent.
    missingId: {
      id = ResourceIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ResourceIds.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = ResourceIds.btn_set_wallpaper;
      RoundLinearLayout btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = ResourceIds.btn_shuffle_verse;
      RoundLinearLayout btnShuffleVerse = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffleVerse == null) {
        break missingId;
      }

      id = ResourceIds.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ResourceIds.nav_bar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root element of the preview layout to be a FrameLayout.
      return new ActivityWallpaperPreviewBinding((FrameLayout) rootView, btnClose, btnDownload,
          btnSetWallpaper, btnShuffleVerse, buttonContainer, navBar, viewPager);
    }
    // At this point id is the last ID that was tried. For example, if btn_download is missing,
    // btn_close has already been found and the message names btn_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
