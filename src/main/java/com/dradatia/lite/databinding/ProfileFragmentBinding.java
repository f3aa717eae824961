/*
 * Binds the LayoutIds.profileFragment layout, whose root is a NestedScrollView, to one immutable
 * object of typed view references. Callers either inflate, which builds the tree and may attach it
 * to a parent, or bind a tree they already hold; both paths end in bind. bind walks the ids in a
 * fixed order and keeps the current id in a local. It either returns a fully populated instance or
 * throws, naming the first view it could not find. Fields are final, so the references never
 * change after construction, and instances share no state.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundLinearLayout;
import com.google.android.ads.nativetemplates.RoundTextView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.haibin.calendarview.CalendarView;

/**
 * Typed references to the profile screen's views under a NestedScrollView root. All 29 child views
 * are required, and one missing id makes bind throw, so every field can be used without null
 * checks.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as NestedScrollView so callers reach its
   * scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The declared type is checked when bind assigns the lookup result, so a view with this id of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivNameEdit;

  @NonNull
  public final ImageView ivRemoveAd;

  /**
   * Despite the layer prefix this is a plain TextView; of the four layer-named fields only
   * layerLogin is typed Layer.
   */
  @NonNull
  public final TextView layerCollect;

  @NonNull
  public final TextView layerHighlight;

  /**
   * Layer is a ConstraintLayout helper rather than a content view, yet it is looked up like the
   * rest and must be present for bind to succeed.
   */
  @NonNull
  public final Layer layerLogin;

  @NonNull
  public final TextView layerProgress;

  @NonNull
  public final RoundLinearLayout llReSync;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final LinearLayout llRemoveAd;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCalendarMore;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final RoundTextView tvGoogleLogin;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrayCount;

  @NonNull
  public final TextView tvPrayDays;

  @NonNull
  public final TextView tvRemoveAd;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTestPush;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvUMP;

  /**
   * Private, so bind is the only way to build an instance. Nineteen parameters share the type
   * TextView, so swapping two of them here or in the call at the end of bind still compiles but
   * wires the wrong view to a field. Keep the parameter order, these assignments and that call
   * aligned.
   */
  private ProfileFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TemplateView adView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivNameEdit, @NonNull ImageView ivRemoveAd,
      @NonNull TextView layerCollect, @NonNull TextView layerHighlight,
      @NonNull Layer layerLogin, @NonNull TextView layerProgress,
      @NonNull RoundLinearLayout llReSync, @NonNull LinearLayout llReminder,
      @NonNull LinearLayout llRemoveAd,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvAbout,
      @NonNull TextView tvCalendarMore, @NonNull TextView tvFeedback,
      @NonNull RoundTextView tvGoogleLogin, @NonNull TextView tvLog, @NonNull TextView tvLoginTip,
      @NonNull TextView tvLogout, @NonNull TextView tvName, @NonNull TextView tvPrayCount,
      @NonNull TextView tvPrayDays, @NonNull TextView tvRemoveAd, @NonNull TextView tvShare,
      @NonNull TextView tvTestPush, @NonNull TextView tvTheme, @NonNull TextView tvUMP) {
    this.rootView = rootView;
    this.adView = adView;
    this.calendarView = calendarView;
    this.ivHeader = ivHeader;
    this.ivNameEdit = ivNameEdit;
    this.ivRemoveAd = ivRemoveAd;
    this.layerCollect = layerCollect;
    this.layerHighlight = layerHighlight;
    this.layerLogin = layerLogin;
    this.layerProgress = layerProgress;
    this.llReSync = llReSync;
    this.llReminder = llReminder;
    this.llRemoveAd = llRemoveAd;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvAbout = tvAbout;
    this.tvCalendarMore = tvCalendarMore;
    this.tvFeedback = tvFeedback;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvLog = tvLog;
    this.tvLoginTip = tvLoginTip;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvPrayCount = tvPrayCount;
    this.tvPrayDays = tvPrayDays;
    this.tvRemoveAd = tvRemoveAd;
    this.tvShare = tvShare;
    this.tvTestPush = tvTestPush;
    this.tvTheme = tvTheme;
    this.tvUMP = tvUMP;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and the layout params written for it in the
    // XML are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. parent is given only so the root gets
    // matching layout params, and the explicit addView below does the attaching. A true flag with
    // a null parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(LayoutIds.profileFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the constructor call and
    // falls through to the throw, with id still set to the lookup that returned null.
    missingId: {
      // findChildViewById searches only below rootView, not rootView itself. If rootView is not a
      // ViewGroup it returns null here, and the error names adView.
      id = ResourceIds.adView;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Lookups stop at the first null. If ivHeader and tvUMP are both absent, only ivHeader is
      // reported, and fixing it lets the next run report tvUMP.
      id = ResourceIds.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = ResourceIds.ivNameEdit;
      ImageView ivNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNameEdit == null) {
        break missingId;
      }

      id = ResourceIds.ivRemoveAd;
      ImageView ivRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAd == null) {
        break missingId;
      }

      id = ResourceIds.layerCollect;
      TextView layerCollect = ViewBindings.findChildViewById(rootView, id);
      if (layerCollect == null) {
        break missingId;
      }

      id = ResourceIds.layerHighlight;
      TextView layerHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layerHighlight == null) {
        break missingId;
      }

      // The generic lookup returns whatever view carries the id. The assignment to Layer is where
      // a class mismatch surfaces.
      id = ResourceIds.layerLogin;
      Layer layerLogin = ViewBindings.findChildViewById(rootView, id);
      if (layerLogin == null) {
        break missingId;
      }

      id = ResourceIds.layerProgress;
      TextView layerProgress = ViewBindings.findChildViewById(rootView, id);
      if (layerProgress == null) {
        break missingId;
      }

      id = ResourceIds.llReSync;
      RoundLinearLayout llReSync = ViewBindings.findChildViewById(rootView, id);
      if (llReSync == null) {
        break missingId;
      }

      id = ResourceIds.llReminder;
      LinearLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = ResourceIds.llRemoveAd;
      LinearLayout llRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAd == null) {
        break missingId;
      }

      id = ResourceIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = ResourceIds.tvCalendarMore;
      TextView tvCalendarMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMore == null) {
        break missingId;
      }

      id = ResourceIds.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = ResourceIds.tvGoogleLogin;
      RoundTextView tvGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleLogin == null) {
        break missingId;
      }

      id = ResourceIds.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = ResourceIds.tvLoginTip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = ResourceIds.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = ResourceIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayCount;
      TextView tvPrayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayCount == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayDays;
      TextView tvPrayDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayDays == null) {
        break missingId;
      }

      id = ResourceIds.tvRemoveAd;
      TextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      id = ResourceIds.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = ResourceIds.tvTestPush;
      TextView tvTestPush = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPush == null) {
        break missingId;
      }

      id = ResourceIds.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // This is the last lookup. Only after it succeeds is the constructor reached, so no instance
      // ever holds a subset of the views.
      id = ResourceIds.tvUMP;
      TextView tvUMP = ViewBindings.findChildViewById(rootView, id);
      if (tvUMP == null) {
        break missingId;
      }

      // The root is cast only once every lookup has passed. A root that is not a NestedScrollView
      // throws ClassCastException here rather than the missing-view error.
      return new ProfileFragmentBinding((NestedScrollView) rootView, adView, calendarView, ivHeader,
          ivNameEdit, ivRemoveAd, layerCollect, layerHighlight, layerLogin, layerProgress, llReSync,
          llReminder, llRemoveAd, textView1, textView2, tvAbout, tvCalendarMore, tvFeedback,
          tvGoogleLogin, tvLog, tvLoginTip, tvLogout, tvName, tvPrayCount, tvPrayDays, tvRemoveAd,
          tvShare, tvTestPush, tvTheme, tvUMP);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message. If
    // that id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
