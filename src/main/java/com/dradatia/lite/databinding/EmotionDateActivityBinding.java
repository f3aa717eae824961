/*
 * Binds the emotion-date screen layout to typed fields: a calendar view, left and right arrow
 * images, a nested scroll view, a date title, a ViewPager2 and an included title bar. Either
 * inflate overload builds LayoutIds.emotion_date_activity and passes its root to bind. bind finds
 * each view by id in a fixed order and wraps the title bar in its own AppTitleLayoutBinding. The
 * binding is built only when every lookup succeeds; otherwise it throws, naming the first missing
 * id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.haibin.calendarview.CalendarView;

public final class EmotionDateActivityBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a binding, not a View, for the included title bar; its inner views are reached through
   * this object, and its root view through its getRoot.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private EmotionDateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull NestedScrollView scrollView,
      @NonNull AppTitleLayoutBinding titleLayout, @NonNull TextView tvDateTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tvDateTitle = tvDateTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionDateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not the parent, is returned and bound;
    // attachment is done by the explicit addView below.
    View root = inflater.inflate(LayoutIds.emotion_date_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionDateActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup; after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this block, skipping everything after it, including the
    // title-bar binding, and falls through to the throw.
    missingId: {
      id = ResourceIds.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = ResourceIds.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.title_layout;
      // Found as a plain View because it is only an anchor for the nested binding; the binding's
      // field type comes from the nested binding, not from this view.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; it
      // happens before tv_date_title and view_pager are looked up.
      AppTitleLayoutBinding binding_titleLayout = AppTitleLayoutBinding.bind(titleLayout);

      id = ResourceIds.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      // Example: if view_pager is absent, the six earlier lookups and the title-bar binding
      // succeed, id ends at view_pager, and the message names it.
      id = ResourceIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException even after
      // every id was found.
      return new EmotionDateActivityBinding((LinearLayout) rootView, calendarView, ivArrowLeft,
          ivArrowRight, scrollView, binding_titleLayout, tvDateTitle, viewPager);
    }
    // Resolves the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
