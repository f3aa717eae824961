/*
 * Binds the verse-operate dialog layout to typed fields: a bookmark container and its icon, four
 * color containers (cream, rose, sage, sky), each with a matching check image, and a handle bar.
 * Either inflate overload builds LayoutIds.dialog_verse_operate and passes the root to bind. bind
 * looks up all eleven views in a fixed order and builds the binding only if none is missing,
 * otherwise it throws with the first missing id. Because each color container and its check image
 * are separate fields, callers update the container and the check image separately.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class DialogVerseOperateBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout so callers can add or remove it without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundConstraintLayout clBookmark;

  @NonNull
  public final RoundConstraintLayout clColorCream;

  @NonNull
  public final RoundConstraintLayout clColorRose;

  @NonNull
  public final RoundConstraintLayout clColorSage;

  @NonNull
  public final RoundConstraintLayout clColorSky;

  @NonNull
  public final View handleBar;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivCreamCheck;

  @NonNull
  public final ImageView ivRoseCheck;

  @NonNull
  public final ImageView ivSageCheck;

  @NonNull
  public final ImageView ivSkyCheck;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogVerseOperateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout clBookmark, @NonNull RoundConstraintLayout clColorCream,
      @NonNull RoundConstraintLayout clColorRose, @NonNull RoundConstraintLayout clColorSage,
      @NonNull RoundConstraintLayout clColorSky, @NonNull View handleBar,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivCreamCheck, @NonNull ImageView ivRoseCheck,
      @NonNull ImageView ivSageCheck, @NonNull ImageView ivSkyCheck) {
    this.rootView = rootView;
    this.clBookmark = clBookmark;
    this.clColorCream = clColorCream;
    this.clColorRose = clColorRose;
    this.clColorSage = clColorSage;
    this.clColorSky = clColorSky;
    this.handleBar = handleBar;
    this.ivBookmark = ivBookmark;
    this.ivCreamCheck = ivCreamCheck;
    this.ivRoseCheck = ivRoseCheck;
    this.ivSageCheck = ivSageCheck;
    this.ivSkyCheck = ivSkyCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerseOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root's declared layout parameters stay unresolved until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerseOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root rather than parent; attachment,
    // if requested, happens through the explicit addView that follows.
    View root = inflater.inflate(LayoutIds.dialog_verse_operate, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerseOperateBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that, after a break, the exception can report exactly
    // which view was absent.
    int id;
    // Lookups run in declaration order and the first null breaks out; later ids are never checked
    // once one is missing.
    missingId: {
      id = ResourceIds.cl_bookmark;
      RoundConstraintLayout clBookmark = ViewBindings.findChildViewById(rootView, id);
      if (clBookmark == null) {
        break missingId;
      }

      id = ResourceIds.cl_color_cream;
      RoundConstraintLayout clColorCream = ViewBindings.findChildViewById(rootView, id);
      if (clColorCream == null) {
        break missingId;
      }

      id = ResourceIds.cl_color_rose;
      RoundConstraintLayout clColorRose = ViewBindings.findChildViewById(rootView, id);
      if (clColorRose == null) {
        break missingId;
      }

      id = ResourceIds.cl_color_sage;
      RoundConstraintLayout clColorSage = ViewBindings.findChildViewById(rootView, id);
      if (clColorSage == null) {
        break missingId;
      }

      id = ResourceIds.cl_color_sky;
      RoundConstraintLayout clColorSky = ViewBindings.findChildViewById(rootView, id);
      if (clColorSky == null) {
        break missingId;
      }

      // The lookup only searches views under this rootView, so another layout that uses the same
      // handle_bar id cannot satisfy it.
      id = ResourceIds.handle_bar;
      View handleBar = ViewBindings.findChildViewById(rootView, id);
      if (handleBar == null) {
        break missingId;
      }

      id = ResourceIds.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = ResourceIds.iv_cream_check;
      ImageView ivCreamCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCreamCheck == null) {
        break missingId;
      }

      // Example: if iv_rose_check is absent, the eight lookups before it succeed, id becomes
      // iv_rose_check, the break fires, and the message names that id.
      id = ResourceIds.iv_rose_check;
      ImageView ivRoseCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRoseCheck == null) {
        break missingId;
      }

      id = ResourceIds.iv_sage_check;
      ImageView ivSageCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSageCheck == null) {
        break missingId;
      }

      id = ResourceIds.iv_sky_check;
      ImageView ivSkyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSkyCheck == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another type throws
      // ClassCastException here even though every id was found.
      return new DialogVerseOperateBinding((LinearLayout) rootView, clBookmark, clColorCream,
          clColorRose, clColorSage, clColorSky, handleBar, ivBookmark, ivCreamCheck, ivRoseCheck,
          ivSageCheck, ivSkyCheck);
    }
    // Converts the last attempted id to its resource name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
