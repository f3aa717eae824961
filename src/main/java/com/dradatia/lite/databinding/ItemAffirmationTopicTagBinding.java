/*
 * Inflates the item_affirmation_topic_tag layout and binds an ImageView and a TextView found below
 * the root. The root is exposed both through getRoot and as the public clTopicTag. bind is the
 * only way to create an instance, and it throws NullPointerException naming the first id it could
 * not find.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

/**
 * 肯定语主题标签子项ViewBinding类.
 */
public final class ItemAffirmationTopicTagBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView; it comes from the root cast in bind, not from a lookup.
   */
  @NonNull
  public final RoundConstraintLayout clTopicTag;

  @NonNull
  public final ImageView ivTopicIcon;

  @NonNull
  public final TextView tvTopicName;

  private ItemAffirmationTopicTagBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clTopicTag, @NonNull ImageView ivTopicIcon,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.clTopicTag = clTopicTag;
    this.ivTopicIcon = ivTopicIcon;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffirmationTopicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffirmationTopicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(LayoutIds.item_affirmation_topic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffirmationTopicTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not examine the root itself, so the root is cast instead. A root
      // that is not a RoundConstraintLayout throws ClassCastException here.
      RoundConstraintLayout clTopicTag = (RoundConstraintLayout) rootView;

      // If ivTopicIcon is absent, the block ends here and tvTopicName is never looked up, so only
      // the first missing id is reported.
      id = ResourceIds.ivTopicIcon;
      ImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvTopicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The root fills both the rootView and clTopicTag parameters.
      return new ItemAffirmationTopicTagBinding((RoundConstraintLayout) rootView, clTopicTag,
          ivTopicIcon, tvTopicName);
    }
    // id holds the failed lookup's resource id; getResourceName turns it into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
