/*
 * Binds a RelativeLayout footer holding a single rounded text view, tvMarkRead. Both inflate
 * overloads end in bind, and bind can also take an already inflated footer. Since there is only
 * one child to check, bind tests it directly and throws straight away if it is absent, so an
 * instance always holds a non-null tvMarkRead.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundTextView;

public final class FootBibleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView tvMarkRead;

  private FootBibleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView tvMarkRead) {
    this.rootView = rootView;
    this.tvMarkRead = tvMarkRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootBibleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the footer root is unattached and lacks container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootBibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the footer root, which bind needs. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.foot_bible_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootBibleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id = ResourceIds.tv_mark_read;
    RoundTextView tvMarkRead = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup, id already names the missing view, so it is resolved and thrown here.
    if (tvMarkRead == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new FootBibleLayoutBinding((RelativeLayout) rootView, tvMarkRead);
  }
}
