/*
 * Gives typed access to the eighteen child views of a LinearLayout-rooted fragment layout: a
 * TemplateView, three RoundConstraintLayout containers, and the image and text views inside them.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up each child in
 * the order of the constructor's parameters, returns a new instance only when none is missing, and
 * otherwise throws one exception naming the first missing id. The instance keeps only these
 * references, so every access after binding is a field read, not a search of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public final class VerseDayFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TemplateView, so whatever view carries this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException, because findChildViewById
   * returns a generically typed result.
   */
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivDevotionResult;

  @NonNull
  public final ImageView ivPrayNightResult;

  @NonNull
  public final ImageView ivPrayResult;

  /**
   * This and the next two fields are containers whose child image and text views are also bound
   * directly below. Callers therefore never need to search inside these containers.
   */
  @NonNull
  public final RoundConstraintLayout llDevotion;

  @NonNull
  public final RoundConstraintLayout llMorning;

  @NonNull
  public final RoundConstraintLayout llNight;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final AppTextView tvDevotion;

  @NonNull
  public final AppTextView tvDevotionContent;

  @NonNull
  public final AppTextView tvPrayContent;

  @NonNull
  public final TextView tvPrayFrom;

  @NonNull
  public final AppTextView tvPrayNightContent;

  @NonNull
  public final TextView tvPrayNightFrom;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once
   * construction succeeds.
   */
  private VerseDayFragmentBinding(@NonNull LinearLayout rootView, @NonNull TemplateView adView,
      @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull ImageView ivDevotionResult, @NonNull ImageView ivPrayNightResult,
      @NonNull ImageView ivPrayResult, @NonNull RoundConstraintLayout llDevotion,
      @NonNull RoundConstraintLayout llMorning, @NonNull RoundConstraintLayout llNight,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView tvDay,
      @NonNull AppTextView tvDevotion, @NonNull AppTextView tvDevotionContent,
      @NonNull AppTextView tvPrayContent, @NonNull TextView tvPrayFrom,
      @NonNull AppTextView tvPrayNightContent, @NonNull TextView tvPrayNightFrom) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.ivDevotionResult = ivDevotionResult;
    this.ivPrayNightResult = ivPrayNightResult;
    this.ivPrayResult = ivPrayResult;
    this.llDevotion = llDevotion;
    this.llMorning = llMorning;
    this.llNight = llNight;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvDay = tvDay;
    this.tvDevotion = tvDevotion;
    this.tvDevotionContent = tvDevotionContent;
    this.tvPrayContent = tvPrayContent;
    this.tvPrayFrom = tvPrayFrom;
    this.tvPrayNightContent = tvPrayNightContent;
    this.tvPrayNightFrom = tvPrayNightFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching: the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call; the optional addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.verse_day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseDayFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id whose view came
    // back null.
    int id;
    // The labeled block replaces eighteen separate throw statements: any null lookup breaks out to
    // the single error path after the block.
    missingId: {
      // The lookups run in constructor-parameter order, so when several views are missing, only
      // the first one in this order is reported.
      id = ResourceIds.adView;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.ivDevotionResult;
      ImageView ivDevotionResult = ViewBindings.findChildViewById(rootView, id);
      if (ivDevotionResult == null) {
        break missingId;
      }

      id = ResourceIds.ivPrayNightResult;
      ImageView ivPrayNightResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayNightResult == null) {
        break missingId;
      }

      id = ResourceIds.ivPrayResult;
      ImageView ivPrayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayResult == null) {
        break missingId;
      }

      id = ResourceIds.llDevotion;
      RoundConstraintLayout llDevotion = ViewBindings.findChildViewById(rootView, id);
      if (llDevotion == null) {
        break missingId;
      }

      id = ResourceIds.llMorning;
      RoundConstraintLayout llMorning = ViewBindings.findChildViewById(rootView, id);
      if (llMorning == null) {
        break missingId;
      }

      id = ResourceIds.llNight;
      RoundConstraintLayout llNight = ViewBindings.findChildViewById(rootView, id);
      if (llNight == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = ResourceIds.tvDevotion;
      AppTextView tvDevotion = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotion == null) {
        break missingId;
      }

      id = ResourceIds.tvDevotionContent;
      AppTextView tvDevotionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotionContent == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayContent;
      AppTextView tvPrayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayContent == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayFrom;
      TextView tvPrayFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayFrom == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayNightContent;
      AppTextView tvPrayNightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayNightContent == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayNightFrom;
      TextView tvPrayNightFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayNightFrom == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the LinearLayout cast throws
      // ClassCastException if the root is another type.
      return new VerseDayFragmentBinding((LinearLayout) rootView, adView, imageView, imageView1,
          ivDevotionResult, ivPrayNightResult, ivPrayResult, llDevotion, llMorning, llNight,
          textView, textView1, tvDay, tvDevotion, tvDevotionContent, tvPrayContent, tvPrayFrom,
          tvPrayNightContent, tvPrayNightFrom);
    }
    // For example, if llNight is missing while all earlier views exist, id equals
    // ResourceIds.llNight, and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
