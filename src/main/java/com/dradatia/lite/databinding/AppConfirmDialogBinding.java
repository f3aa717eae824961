/*
 * Wraps the confirm dialog layout in one object that holds its content text, left and right action
 * texts and a divider view, with a RoundConstraintLayout as the root. The inflate overloads build
 * the layout and pass its root to bind. bind finds the four children by ID in declaration order
 * and constructs the binding only if all are present. On the first missing ID it throws a
 * NullPointerException whose message names that ID.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class AppConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed as a plain View because bind looks it up with no narrower type; it is still required to
   * exist.
   */
  @NonNull
  public final View viewLine;

  private AppConfirmDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the dialog root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the dialog root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(LayoutIds.app_confirm_dialog, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks straight to the error path below, so no binding is built from a
    // partial set of views.
    missingId: {
      id = ResourceIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = ResourceIds.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = ResourceIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be the app's RoundConstraintLayout.
      return new AppConfirmDialogBinding((RoundConstraintLayout) rootView, tvContent, tvLeft,
          tvRight, viewLine);
    }
    // id holds the ID of the lookup that failed; for example, a missing view_line is reported by
    // name even though the three text views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
