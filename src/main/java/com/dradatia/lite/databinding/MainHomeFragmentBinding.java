/*
 * Holds typed references to the views of the main_home_fragment layout so callers reach them as
 * fields instead of looking them up by id. Either inflate overload inflates the layout and passes
 * its root to bind. bind finds each required child by id in a fixed order, wraps the aa child in
 * its own nested binding, and only then calls the private constructor. A binding therefore exists
 * only when every lookup succeeded, and the first absent id stops the search and becomes a
 * NullPointerException naming that resource.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.IndicatorView;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.ads.nativetemplates.RoundTextView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvavel.linearflow.FlowAppLayout;
import com.youth.banner.Banner;

/**
 * Instances cannot change after creation: every field is final and assigned once by the private
 * constructor. That constructor is reached only from bind, so any instance a caller holds has all
 * 31 references filled in.
 */
public final class MainHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; outside code reaches it only through getRoot,
   * which returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the nested binding that bind builds from the child view with id aa, not that view
   * itself, so the inner views of that part of the layout are reached through this object.
   */
  @NonNull
  public final AppAmenLayoutBinding aa;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardFlowLayout;

  @NonNull
  public final FlowAppLayout flowAppLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivAmenEntrance;

  @NonNull
  public final ImageView ivDevotionAmened;

  @NonNull
  public final ImageView ivHomeGold;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivReminderClose;

  @NonNull
  public final ImageView ivTaskEntrance;

  @NonNull
  public final RoundFrameLayout llBlessNew;

  @NonNull
  public final RoundLinearLayout llHomeBless;

  @NonNull
  public final RoundLinearLayout llHomeDailyVerse;

  @NonNull
  public final RoundLinearLayout llHomeDevotion;

  @NonNull
  public final RoundLinearLayout llHomeMood;

  @NonNull
  public final RoundLinearLayout llHomePlan;

  @NonNull
  public final RoundLinearLayout llHomeQuiz;

  @NonNull
  public final LinearLayoutCompat llReminder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LottieAnimationView taskAnimView;

  @NonNull
  public final TextView tvBlessCount;

  @NonNull
  public final AppTextView tvBlessNew;

  @NonNull
  public final TextView tvDevotionContent;

  @NonNull
  public final AppTextView tvDevotionDay;

  @NonNull
  public final RoundTextView tvDevotionStart;

  @NonNull
  public final AppTextView tvMoodDay;

  @NonNull
  public final TextView tvRemindType;

  @NonNull
  public final ViewPager2 vgVerse;

  /**
   * Stores the arguments without checking them; bind is the only caller and passes only values it
   * has already found to be non-null.
   */
  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppAmenLayoutBinding aa, @NonNull TemplateView adView,
      @NonNull Banner banner, @NonNull CardView cardFlowLayout,
      @NonNull FlowAppLayout flowAppLayout, @NonNull ImageView imageView,
      @NonNull IndicatorView indicator, @NonNull ImageView ivAmenEntrance,
      @NonNull ImageView ivDevotionAmened, @NonNull ImageView ivHomeGold, @NonNull ImageView ivMood,
      @NonNull ImageView ivReminderClose, @NonNull ImageView ivTaskEntrance,
      @NonNull RoundFrameLayout llBlessNew, @NonNull RoundLinearLayout llHomeBless,
      @NonNull RoundLinearLayout llHomeDailyVerse, @NonNull RoundLinearLayout llHomeDevotion,
      @NonNull RoundLinearLayout llHomeMood, @NonNull RoundLinearLayout llHomePlan,
      @NonNull RoundLinearLayout llHomeQuiz, @NonNull LinearLayoutCompat llReminder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LottieAnimationView taskAnimView,
      @NonNull TextView tvBlessCount, @NonNull AppTextView tvBlessNew,
      @NonNull TextView tvDevotionContent, @NonNull AppTextView tvDevotionDay,
      @NonNull RoundTextView tvDevotionStart, @NonNull AppTextView tvMoodDay,
      @NonNull TextView tvRemindType, @NonNull ViewPager2 vgVerse) {
    this.rootView = rootView;
    this.aa = aa;
    this.adView = adView;
    this.banner = banner;
    this.cardFlowLayout = cardFlowLayout;
    this.flowAppLayout = flowAppLayout;
    this.imageView = imageView;
    this.indicator = indicator;
    this.ivAmenEntrance = ivAmenEntrance;
    this.ivDevotionAmened = ivDevotionAmened;
    this.ivHomeGold = ivHomeGold;
    this.ivMood = ivMood;
    this.ivReminderClose = ivReminderClose;
    this.ivTaskEntrance = ivTaskEntrance;
    this.llBlessNew = llBlessNew;
    this.llHomeBless = llHomeBless;
    this.llHomeDailyVerse = llHomeDailyVerse;
    this.llHomeDevotion = llHomeDevotion;
    this.llHomeMood = llHomeMood;
    this.llHomePlan = llHomePlan;
    this.llHomeQuiz = llHomeQuiz;
    this.llReminder = llReminder;
    this.refreshLayout = refreshLayout;
    this.taskAnimView = taskAnimView;
    this.tvBlessCount = tvBlessCount;
    this.tvBlessNew = tvBlessNew;
    this.tvDevotionContent = tvDevotionContent;
    this.tvDevotionDay = tvDevotionDay;
    this.tvDevotionStart = tvDevotionStart;
    this.tvMoodDay = tvMoodDay;
    this.tvRemindType = tvRemindType;
    this.vgVerse = vgVerse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, so views added to or removed from it by
    // callers are seen through the fields as well.
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and nothing
    // is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent. The parent, when given, only supplies layout
    // parameters, and attaching is done separately below so that bind receives the right view.
    View root = inflater.inflate(LayoutIds.main_home_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a lookup fails and bind throws, the inflated
    // layout has still been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view, whether inflated here or elsewhere, and searches among the descendants of
   * rootView. Because each lookup result is assigned to a typed local, a view that has the right
   * id but a different class throws ClassCastException at that assignment, not the
   * NullPointerException at the end.
   */
  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error below.
    int id;
    // Leaving this block with break is the only way to reach the error code after it; success
    // always returns from inside.
    missingId: {
      // id is reassigned before every lookup so that at any break it holds the id that failed. For
      // example, if banner is absent, aa and adView were found, id equals ResourceIds.banner when
      // the block is left, and the message names that resource.
      id = ResourceIds.aa;
      View aa = ViewBindings.findChildViewById(rootView, id);
      if (aa == null) {
        break missingId;
      }
      // The nested bind runs immediately, before adView is looked up, so it runs even in cases
      // where a later lookup in this method then fails.
      AppAmenLayoutBinding binding_aa = AppAmenLayoutBinding.bind(aa);

      id = ResourceIds.adView;
      // The result of findChildViewById is inferred from the declared type; this local's type,
      // TemplateView, is what the view with this id must be.
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ResourceIds.cardFlowLayout;
      CardView cardFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardFlowLayout == null) {
        break missingId;
      }

      id = ResourceIds.flowAppLayout;
      FlowAppLayout flowAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowAppLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResourceIds.ivAmenEntrance;
      ImageView ivAmenEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivAmenEntrance == null) {
        break missingId;
      }

      id = ResourceIds.ivDevotionAmened;
      ImageView ivDevotionAmened = ViewBindings.findChildViewById(rootView, id);
      if (ivDevotionAmened == null) {
        break missingId;
      }

      id = ResourceIds.ivHomeGold;
      ImageView ivHomeGold = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeGold == null) {
        break missingId;
      }

      id = ResourceIds.ivMood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = ResourceIds.ivReminderClose;
      ImageView ivReminderClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderClose == null) {
        break missingId;
      }

      id = ResourceIds.ivTaskEntrance;
      ImageView ivTaskEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskEntrance == null) {
        break missingId;
      }

      id = ResourceIds.llBlessNew;
      RoundFrameLayout llBlessNew = ViewBindings.findChildViewById(rootView, id);
      if (llBlessNew == null) {
        break missingId;
      }

      id = ResourceIds.llHomeBless;
      RoundLinearLayout llHomeBless = ViewBindings.findChildViewById(rootView, id);
      if (llHomeBless == null) {
        break missingId;
      }

      id = ResourceIds.llHomeDailyVerse;
      RoundLinearLayout llHomeDailyVerse = ViewBindings.findChildViewById(rootView, id);
      if (llHomeDailyVerse == null) {
        break missingId;
      }

      id = ResourceIds.llHomeDevotion;
      RoundLinearLayout llHomeDevotion = ViewBindings.findChildViewById(rootView, id);
      if (llHomeDevotion == null) {
        break missingId;
      }

      id = ResourceIds.llHomeMood;
      RoundLinearLayout llHomeMood = ViewBindings.findChildViewById(rootView, id);
      if (llHomeMood == null) {
        break missingId;
      }

      id = ResourceIds.llHomePlan;
      RoundLinearLayout llHomePlan = ViewBindings.findChildViewById(rootView, id);
      if (llHomePlan == null) {
        break missingId;
      }

      id = ResourceIds.llHomeQuiz;
      RoundLinearLayout llHomeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llHomeQuiz == null) {
        break missingId;
      }

      id = ResourceIds.llReminder;
      LinearLayoutCompat llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      // The refresh layout is looked up like any other child, by id under the root, not taken as
      // the root; the root's class is only checked at the cast below.
      id = ResourceIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.taskAnimView;
      LottieAnimationView taskAnimView = ViewBindings.findChildViewById(rootView, id);
      if (taskAnimView == null) {
        break missingId;
      }

      id = ResourceIds.tvBlessCount;
      TextView tvBlessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessCount == null) {
        break missingId;
      }

      id = ResourceIds.tvBlessNew;
      AppTextView tvBlessNew = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessNew == null) {
        break missingId;
      }

      id = ResourceIds.tvDevotionContent;
      TextView tvDevotionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotionContent == null) {
        break missingId;
      }

      id = ResourceIds.tvDevotionDay;
      AppTextView tvDevotionDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotionDay == null) {
        break missingId;
      }

      id = ResourceIds.tvDevotionStart;
      RoundTextView tvDevotionStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotionStart == null) {
        break missingId;
      }

      id = ResourceIds.tvMoodDay;
      AppTextView tvMoodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodDay == null) {
        break missingId;
      }

      id = ResourceIds.tvRemindType;
      TextView tvRemindType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindType == null) {
        break missingId;
      }

      // This is the last lookup. The order only decides which id is reported when several are
      // absent, because the search stops at the first missing one and never checks the rest.
      id = ResourceIds.vgVerse;
      ViewPager2 vgVerse = ViewBindings.findChildViewById(rootView, id);
      if (vgVerse == null) {
        break missingId;
      }

      // Reached only after all 31 lookups succeed. The root is cast here, so a layout whose root
      // is not a ConstraintLayout fails only at this point.
      return new MainHomeFragmentBinding((ConstraintLayout) rootView, binding_aa, adView,
          banner, cardFlowLayout, flowAppLayout, imageView, indicator, ivAmenEntrance,
          ivDevotionAmened, ivHomeGold, ivMood, ivReminderClose, ivTaskEntrance, llBlessNew,
          llHomeBless, llHomeDailyVerse, llHomeDevotion, llHomeMood, llHomePlan, llHomeQuiz,
          llReminder, refreshLayout, taskAnimView, tvBlessCount, tvBlessNew, tvDevotionContent,
          tvDevotionDay, tvDevotionStart, tvMoodDay, tvRemindType, vgVerse);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message points at a layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure are discarded, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
