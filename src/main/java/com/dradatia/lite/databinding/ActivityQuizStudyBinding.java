/*
 * Binds the views of the quiz study layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up six required descendants in a fixed order and either returns a
 * binding that holds all of them or throws, naming the first id it could not find. The fields are
 * final, so callers read them directly and use getRoot as the view to display.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.ShadowView;

public final class ActivityQuizStudyBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that type, which lets
   * getRoot return the narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final ShadowView navShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvNavTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so the NonNull marks on
   * the public fields hold for every instance.
   */
  private ActivityQuizStudyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout navBar, @NonNull ShadowView navShadow,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvNavTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.navBar = navBar;
    this.navShadow = navShadow;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // attaching. Attaching is left to addView, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(LayoutIds.activity_quiz_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizStudyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.nav_bar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.nav_shadow;
      ShadowView navShadow = ViewBindings.findChildViewById(rootView, id);
      if (navShadow == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout,
      // even when all six ids were found beneath it.
      return new ActivityQuizStudyBinding((ConstraintLayout) rootView, btnBack, navBar, navShadow,
          recyclerView, scrollView, tvNavTitle);
    }
    // This line is reached only through a break, so id still holds the id being looked up at that
    // moment. For example, if btn_back and nav_bar are found but nav_shadow is not, the message
    // ends with the resource name of nav_shadow in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
