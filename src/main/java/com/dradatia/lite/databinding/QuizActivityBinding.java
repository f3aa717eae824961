/*
 * Binds the LayoutIds.quizActivity layout to an immutable holder of its LinearLayout root, an
 * ImageView, an AppSlidingTabLayout and a ViewPager. Both inflate overloads lead into bind, which
 * searches the three ids in order. bind either returns a complete instance or throws, so callers
 * never see a partly bound object.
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
import androidx.viewpager.widget.ViewPager;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppSlidingTabLayout;

public final class QuizActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final AppSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private QuizActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExit,
      @NonNull AppSlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the layout params set on it in the XML are
    // dropped until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.quizActivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this first lookup fails because rootView is not a ViewGroup or has no children, the
      // error names ivExit even though the other two ids would be missing as well.
      id = ResourceIds.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      AppSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // tabLayout and viewPager are bound independently; nothing in this class connects the tab
      // strip to the pager.
      return new QuizActivityBinding((LinearLayout) rootView, ivExit, tabLayout, viewPager);
    }
    // getResourceName converts the numeric id into a readable resource name for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
