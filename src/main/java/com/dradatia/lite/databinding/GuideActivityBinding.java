/*
 * Binds the layout LayoutIds.guide_activity to its ConstraintLayout root and six required views.
 * inflate creates the tree and passes it to bind. bind looks up each view by ResourceIds in a
 * fixed order and either returns a binding with every field non-null or throws a
 * NullPointerException naming the first missing resource.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.AppTextView;
import com.google.android.ads.nativetemplates.RoundTextView;

/**
 * The constructor is private, so instances come only from bind, after all six lookups have
 * succeeded.
 */
public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * textView is the app's AppTextView while textView1 is a plain TextView; the assignments in bind
   * cast to these exact types.
   */
  @NonNull
  public final AppTextView textView;

  @NonNull
  public final TextView textView1;

  /**
   * tvAction is a RoundTextView from the nativetemplates package, so the layout must use that
   * class for this id or the lookup's cast fails.
   */
  @NonNull
  public final RoundTextView tvAction;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSkip;

  private GuideActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppTextView textView, @NonNull TextView textView1, @NonNull RoundTextView tvAction,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvAction = tvAction;
    this.tvPrivacy = tvPrivacy;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(LayoutIds.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must itself be a ConstraintLayout, since it is cast before the constructor
   * call.
   */
  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because the block ends in a return, the code after it runs only when a lookup broke out with
    // id set to the missing view.
    missingId: {
      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      AppTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.tvAction;
      RoundTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ResourceIds.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = ResourceIds.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, so the @NonNull fields hold.
      return new GuideActivityBinding((ConstraintLayout) rootView, ivClose, textView, textView1,
          tvAction, tvPrivacy, tvSkip);
    }
    // getResourceName renders the failing id as package:type/entry, so the message names the
    // missing view and is thrown instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
