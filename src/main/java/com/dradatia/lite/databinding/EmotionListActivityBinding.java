/*
 * Collects typed references to a list screen under a LinearLayout root: an exit image, a
 * title-side image and text, a title container, the list, a title text, and a divider view.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child and
 * reaches the private constructor only when all seven are present, so the fields never hold null.
 * Code holding an already inflated tree can call bind directly and skip inflation.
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

public final class EmotionListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View viewTitleLine;

  /**
   * Receives the views in declaration order from bind and only stores them.
   */
  private EmotionListActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExit,
      @NonNull ImageView ivTitleRight, @NonNull LinearLayout llTitleContent,
      @NonNull RecyclerView rvList, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvTitleRight, @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.ivTitleRight = ivTitleRight;
    this.llTitleContent = llTitleContent;
    this.rvList = rvList;
    this.tvActivityTitle = tvActivityTitle;
    this.tvTitleRight = tvTitleRight;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout parameters come only
    // from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return the parent and bind would look
    // for ids on the wrong view. Attaching is done by the explicit addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.emotion_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in order from iv_exit to view_title_line, each setting id first. The first
    // null ends the block with id still on that view, for example ll_title_content when both it
    // and rv_list are absent.
    missingId: {
      id = ResourceIds.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = ResourceIds.iv_title_right;
      // findChildViewById is generic over the target type, so a view with this id but the wrong
      // class throws ClassCastException on assignment rather than returning null.
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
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

      id = ResourceIds.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = ResourceIds.view_title_line;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new EmotionListActivityBinding((LinearLayout) rootView, ivExit, ivTitleRight,
          llTitleContent, rvList, tvActivityTitle, tvTitleRight, viewTitleLine);
    }
    // Reached only by a break, and turns the id of the first missing view into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
