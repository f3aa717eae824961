/*
 * Inflates or wraps the layout LayoutIds.activity_prayer_detail and exposes its ConstraintLayout
 * root and 36 child views as final typed fields, so callers reach them without their own lookups.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up each child
 * by id in a fixed order and calls the private constructor only after all of them are found. A
 * binding therefore exists only when every required view was present, and its fields never change
 * afterwards. A missing view ends bind with a NullPointerException naming the id, and no partial
 * binding is returned.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.dradatia.lite.widget.ShadowView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot;
 * instances are built only by bind.
 */
public final class ActivityPrayerDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  /**
   * Each of the three reaction containers has a matching count, emoji and label TextView further
   * down; the fields are independent references, and nothing in this class links a container to
   * its text views beyond the shared names.
   */
  @NonNull
  public final RoundConstraintLayout btnReactionAmen;

  @NonNull
  public final RoundConstraintLayout btnReactionHope;

  @NonNull
  public final RoundConstraintLayout btnReactionTogether;

  @NonNull
  public final AppRoundTextView categoryTag;

  @NonNull
  public final LinearLayout emptyStateSection;

  /**
   * fabReply and fabReplyShadow are two separately looked-up views; this class sets neither's
   * visibility or position, so keeping them in step is left to callers.
   */
  @NonNull
  public final RoundConstraintLayout fabReply;

  @NonNull
  public final ShadowView fabReplyShadow;

  @NonNull
  public final FlexboxLayout facepileContainer;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final LinearLayout postHeader;

  @NonNull
  public final LinearLayout prayerPostSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reactionButtonsContainer;

  @NonNull
  public final LinearLayout repliesSection;

  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowView shadow;

  /**
   * Typed as ImageFilterView even though it shares the tv prefix of the TextView fields; casting
   * it to TextView would fail at run time.
   */
  @NonNull
  public final ImageFilterView tvAvatar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPastoralGuidanceTitle;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPrayerContent;

  @NonNull
  public final TextView tvReactionAmenCount;

  @NonNull
  public final TextView tvReactionAmenEmoji;

  @NonNull
  public final TextView tvReactionAmenLabel;

  @NonNull
  public final TextView tvReactionHopeCount;

  @NonNull
  public final TextView tvReactionHopeEmoji;

  @NonNull
  public final TextView tvReactionHopeLabel;

  @NonNull
  public final TextView tvReactionTogetherCount;

  @NonNull
  public final TextView tvReactionTogetherEmoji;

  @NonNull
  public final TextView tvReactionTogetherLabel;

  @NonNull
  public final TextView tvSocialProof;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ActivityPrayerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnMenu, @NonNull RoundConstraintLayout btnReactionAmen,
      @NonNull RoundConstraintLayout btnReactionHope,
      @NonNull RoundConstraintLayout btnReactionTogether, @NonNull AppRoundTextView categoryTag,
      @NonNull LinearLayout emptyStateSection, @NonNull RoundConstraintLayout fabReply,
      @NonNull ShadowView fabReplyShadow, @NonNull FlexboxLayout facepileContainer,
      @NonNull ConstraintLayout navBar, @NonNull LinearLayout postHeader,
      @NonNull LinearLayout prayerPostSection, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout reactionButtonsContainer, @NonNull LinearLayout repliesSection,
      @NonNull RecyclerView rvReplies, @NonNull NestedScrollView scrollView,
      @NonNull ShadowView shadow, @NonNull ImageFilterView tvAvatar, @NonNull TextView tvCountry,
      @NonNull TextView tvPastoralGuidanceTitle, @NonNull TextView tvPostTime,
      @NonNull TextView tvPrayerContent, @NonNull TextView tvReactionAmenCount,
      @NonNull TextView tvReactionAmenEmoji, @NonNull TextView tvReactionAmenLabel,
      @NonNull TextView tvReactionHopeCount, @NonNull TextView tvReactionHopeEmoji,
      @NonNull TextView tvReactionHopeLabel, @NonNull TextView tvReactionTogetherCount,
      @NonNull TextView tvReactionTogetherEmoji, @NonNull TextView tvReactionTogetherLabel,
      @NonNull TextView tvSocialProof, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    // Plain field copies; no view is touched, attached or modified here.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnReactionAmen = btnReactionAmen;
    this.btnReactionHope = btnReactionHope;
    this.btnReactionTogether = btnReactionTogether;
    this.categoryTag = categoryTag;
    this.emptyStateSection = emptyStateSection;
    this.fabReply = fabReply;
    this.fabReplyShadow = fabReplyShadow;
    this.facepileContainer = facepileContainer;
    this.navBar = navBar;
    this.postHeader = postHeader;
    this.prayerPostSection = prayerPostSection;
    this.progressBar = progressBar;
    this.reactionButtonsContainer = reactionButtonsContainer;
    this.repliesSection = repliesSection;
    this.rvReplies = rvReplies;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.tvAvatar = tvAvatar;
    this.tvCountry = tvCountry;
    this.tvPastoralGuidanceTitle = tvPastoralGuidanceTitle;
    this.tvPostTime = tvPostTime;
    this.tvPrayerContent = tvPrayerContent;
    this.tvReactionAmenCount = tvReactionAmenCount;
    this.tvReactionAmenEmoji = tvReactionAmenEmoji;
    this.tvReactionAmenLabel = tvReactionAmenLabel;
    this.tvReactionHopeCount = tvReactionHopeCount;
    this.tvReactionHopeEmoji = tvReactionHopeEmoji;
    this.tvReactionHopeLabel = tvReactionHopeLabel;
    this.tvReactionTogetherCount = tvReactionTogetherCount;
    this.tvReactionTogetherEmoji = tvReactionTogetherEmoji;
    this.tvReactionTogetherLabel = tvReactionTogetherLabel;
    this.tvSocialProof = tvSocialProof;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPrayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the layout_ attributes of the layout's root
    // element into LayoutParams, so they take effect only according to how the caller later adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than the parent, while a non-null parent still supplies
    // LayoutParams; bind needs that root.
    View root = inflater.inflate(LayoutIds.activity_prayer_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. Attaching happens before bind, so if bind then throws, the view stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller of inflate unchanged; nothing is caught here.
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below. id is
    // reassigned before each lookup, so after a break it holds the id that failed. Example: if
    // btn_back and btn_menu are found but btn_reaction_amen is not, the third check breaks with id
    // equal to ResourceIds.btn_reaction_amen, and the remaining lookups never run.
    missingId: {
      id = ResourceIds.btn_back;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // Its generic return type is inferred from the variable, so a view of another class under
      // this id fails with a ClassCastException on assignment rather than being reported as
      // missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = ResourceIds.btn_reaction_amen;
      RoundConstraintLayout btnReactionAmen = ViewBindings.findChildViewById(rootView, id);
      if (btnReactionAmen == null) {
        break missingId;
      }

      id = ResourceIds.btn_reaction_hope;
      RoundConstraintLayout btnReactionHope = ViewBindings.findChildViewById(rootView, id);
      if (btnReactionHope == null) {
        break missingId;
      }

      id = ResourceIds.btn_reaction_together;
      RoundConstraintLayout btnReactionTogether = ViewBindings.findChildViewById(rootView, id);
      if (btnReactionTogether == null) {
        break missingId;
      }

      id = ResourceIds.category_tag;
      AppRoundTextView categoryTag = ViewBindings.findChildViewById(rootView, id);
      if (categoryTag == null) {
        break missingId;
      }

      id = ResourceIds.empty_state_section;
      LinearLayout emptyStateSection = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSection == null) {
        break missingId;
      }

      id = ResourceIds.fab_reply;
      RoundConstraintLayout fabReply = ViewBindings.findChildViewById(rootView, id);
      if (fabReply == null) {
        break missingId;
      }

      id = ResourceIds.fab_reply_shadow;
      ShadowView fabReplyShadow = ViewBindings.findChildViewById(rootView, id);
      if (fabReplyShadow == null) {
        break missingId;
      }

      id = ResourceIds.facepile_container;
      FlexboxLayout facepileContainer = ViewBindings.findChildViewById(rootView, id);
      if (facepileContainer == null) {
        break missingId;
      }

      id = ResourceIds.nav_bar;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.post_header;
      LinearLayout postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }

      id = ResourceIds.prayer_post_section;
      LinearLayout prayerPostSection = ViewBindings.findChildViewById(rootView, id);
      if (prayerPostSection == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.reaction_buttons_container;
      LinearLayout reactionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionButtonsContainer == null) {
        break missingId;
      }

      id = ResourceIds.replies_section;
      LinearLayout repliesSection = ViewBindings.findChildViewById(rootView, id);
      if (repliesSection == null) {
        break missingId;
      }

      // Only located here; no adapter or layout manager is set, so callers must configure the list
      // before it shows anything.
      id = ResourceIds.rv_replies;
      RecyclerView rvReplies = ViewBindings.findChildViewById(rootView, id);
      if (rvReplies == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // ResourceIds.shadow and ResourceIds.fab_reply_shadow are separate ids, and both must be
      // present for bind to succeed.
      id = ResourceIds.shadow;
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ResourceIds.tv_avatar;
      ImageFilterView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = ResourceIds.tv_pastoral_guidance_title;
      TextView tvPastoralGuidanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPastoralGuidanceTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_prayer_content;
      TextView tvPrayerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerContent == null) {
        break missingId;
      }

      // The nine reaction text views are checked in amen, hope, together order, with count before
      // emoji before label within each group. That order decides which id is reported when several
      // are absent.
      id = ResourceIds.tv_reaction_amen_count;
      TextView tvReactionAmenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionAmenCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_reaction_amen_emoji;
      TextView tvReactionAmenEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionAmenEmoji == null) {
        break missingId;
      }

      id = ResourceIds.tv_reaction_amen_label;
      TextView tvReactionAmenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionAmenLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_reaction_hope_count;
      TextView tvReactionHopeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionHopeCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_reaction_hope_emoji;
      TextView tvReactionHopeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionHopeEmoji == null) {
        break missingId;
      }

      id = ResourceIds.tv_reaction_hope_label;
      TextView tvReactionHopeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionHopeLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_reaction_together_count;
      TextView tvReactionTogetherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionTogetherCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_reaction_together_emoji;
      TextView tvReactionTogetherEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionTogetherEmoji == null) {
        break missingId;
      }

      id = ResourceIds.tv_reaction_together_label;
      TextView tvReactionTogetherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionTogetherLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_social_proof;
      TextView tvSocialProof = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialProof == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup; only when it succeeds are all locals assigned and non-null for the
      // constructor call below.
      id = ResourceIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after all 36 lookups pass, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new ActivityPrayerDetailBinding((ConstraintLayout) rootView, btnBack, btnMenu,
          btnReactionAmen, btnReactionHope, btnReactionTogether, categoryTag, emptyStateSection,
          fabReply, fabReplyShadow, facepileContainer, navBar, postHeader, prayerPostSection,
          progressBar, reactionButtonsContainer, repliesSection, rvReplies, scrollView, shadow,
          tvAvatar, tvCountry, tvPastoralGuidanceTitle, tvPostTime, tvPrayerContent,
          tvReactionAmenCount, tvReactionAmenEmoji, tvReactionAmenLabel, tvReactionHopeCount,
          tvReactionHopeEmoji, tvReactionHopeLabel, tvReactionTogetherCount,
          tvReactionTogetherEmoji, tvReactionTogetherLabel, tvSocialProof, tvTitle, tvUserName);
    }
    // Reached only through a break. getResourceName returns the full name in the form
    // package:type/entry, so the message ends with something like id/btn_back, which is easier to
    // trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
