/*
 * Binds a feedback screen under a RelativeLayout root: an input field, an image, content and
 * success containers, a submit button, and an included title layout exposed as its own
 * AppTitleLayoutBinding. Callers inflate through either overload or bind an existing view. bind
 * finds each child, wraps the title view in a nested binding, and only then calls the private
 * constructor, so every field is set. Because titleLayout is a binding rather than a view, its
 * inner views are reached through it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSuccess;

  /**
   * A nested binding built from the view found under title_layout, not a plain view reference.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final RoundTextView tvSubmit;

  private FeedbackActivityBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivMap, @NonNull LinearLayout llContent, @NonNull LinearLayout llSuccess,
      @NonNull AppTitleLayoutBinding titleLayout, @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivMap = ivMap;
    this.llContent = llContent;
    this.llSuccess = llSuccess;
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is unattached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which is what bind searches.
    // The explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in order from et_content to tv_submit. id is updated before each lookup so a
    // break reports the first absent view; for example, if ll_success is missing, tv_submit is
    // never looked up.
    missingId: {
      id = ResourceIds.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = ResourceIds.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = ResourceIds.title_layout;
      // Fetched as a plain View because it is not stored directly. It only seeds the nested
      // binding.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs after the title view is confirmed present and before tv_submit is checked, so any
      // failure inside this call surfaces before a missing tv_submit would.
      AppTitleLayoutBinding titleLayout = AppTitleLayoutBinding.bind(titleView);

      id = ResourceIds.tv_submit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FeedbackActivityBinding((RelativeLayout) rootView, etContent, ivMap, llContent,
          llSuccess, titleLayout, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
