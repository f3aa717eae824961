/*
 * Turns one inflated screen layout into an object of typed, final references to its child views,
 * so callers can reach each view without looking it up again. Control runs from either inflate
 * overload into bind and then into the private constructor. inflate builds the view tree from the
 * layout resource. bind finds every required child by id and stops at the first one that is
 * absent. The constructor only stores what bind found. The seven calendar-day children are each
 * wrapped in their own nested ItemCalendarDayBinding rather than held as plain views. Nothing is
 * shared or changed after construction.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.dradatia.lite.today.ParticleView;
import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.ToggleButton;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Holds one reference per required view in the layout, plus the root. Because the constructor is
 * private and bind only calls it once every lookup has succeeded, no field of a constructed
 * instance is ever null.
 */
public final class ActivityAmenFinishBinding implements ViewBinding {
    /**
     * The top of the inflated tree, which getRoot returns. bind casts the passed view to
     * FrameLayout, so a layout whose top element is some other view class fails in bind with a
     * ClassCastException before any instance exists.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TemplateView adView1;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final AppRoundTextView btnUpgrade;

    @NonNull
    public final LinearLayout calendarWeek;

    @NonNull
    public final ParticleView celebrationParticleView;

    @NonNull
    public final LinearLayout communityBanner;

    @NonNull
    public final TextView communityBannerTitle;

    @NonNull
    public final ConstraintLayout completionOverlay;

    /**
     * day0 to day6 are nested bindings, not views: each wraps the child with the matching day id,
     * so its own inner views are reached through fields of that ItemCalendarDayBinding.
     */
    @NonNull
    public final ItemCalendarDayBinding day0;

    @NonNull
    public final ItemCalendarDayBinding day1;

    @NonNull
    public final ItemCalendarDayBinding day2;

    @NonNull
    public final ItemCalendarDayBinding day3;

    @NonNull
    public final ItemCalendarDayBinding day4;

    @NonNull
    public final ItemCalendarDayBinding day5;

    @NonNull
    public final ItemCalendarDayBinding day6;

    /**
     * Declared as a plain View because only the base type is needed here, so any view class in the
     * layout satisfies the lookup for this id, and the same holds for iconBg.
     */
    @NonNull
    public final View guidePulseIndicator;

    @NonNull
    public final View iconBg;

    @NonNull
    public final ImageView iconCheck;

    @NonNull
    public final ConstraintLayout iconWrapper;

    @NonNull
    public final TextView identityLabel;

    @NonNull
    public final TextView identityScripture;

    @NonNull
    public final TextView identityText;

    @NonNull
    public final ConstraintLayout navBar;

    @NonNull
    public final TextView navTitle;

    @NonNull
    public final LinearLayout notificationCard;

    @NonNull
    public final ImageView notificationIcon;

    /**
     * This is the app's own ToggleButton from its widget package, not the platform class of the
     * same simple name; the import decides which one the lookup's type check expects.
     */
    @NonNull
    public final ToggleButton notificationSwitch;

    @NonNull
    public final TextView notificationTitle;

    /**
     * particleView and celebrationParticleView are separate ParticleView instances found under
     * different ids, so the layout must contain both for bind to succeed.
     */
    @NonNull
    public final ParticleView particleView;

    @NonNull
    public final LinearLayout phase1Content;

    @NonNull
    public final LinearLayout phase2Content;

    @NonNull
    public final AppRoundTextView prayerGuideBtn;

    @NonNull
    public final LinearLayout prayerGuideCard;

    @NonNull
    public final TextView prayerGuideSubtitle;

    @NonNull
    public final TextView prayerGuideTitle;

    @NonNull
    public final NestedScrollView resultPage;

    @NonNull
    public final RecyclerView rvCommunityPosts;

    @NonNull
    public final ConstraintLayout streakContent;

    @NonNull
    public final ConstraintLayout streakSection;

    @NonNull
    public final TextView streakValue;

    @NonNull
    public final TextView textBlessed;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView tvGuideMiniAvatars;

    @NonNull
    public final TextView tvGuideOnlineLabel;

    /**
     * Takes every view already resolved by bind and stores it unchanged. It checks nothing itself,
     * and the parameter order must match the argument order in bind exactly, because many
     * parameters share a type and a swap would still compile.
     */
    private ActivityAmenFinishBinding(@NonNull FrameLayout rootView, @NonNull TemplateView adView1,
            @NonNull ImageView btnBack, @NonNull AppRoundTextView btnUpgrade,
            @NonNull LinearLayout calendarWeek, @NonNull ParticleView celebrationParticleView,
            @NonNull LinearLayout communityBanner, @NonNull TextView communityBannerTitle,
            @NonNull ConstraintLayout completionOverlay, @NonNull ItemCalendarDayBinding day0,
            @NonNull ItemCalendarDayBinding day1, @NonNull ItemCalendarDayBinding day2,
            @NonNull ItemCalendarDayBinding day3, @NonNull ItemCalendarDayBinding day4,
            @NonNull ItemCalendarDayBinding day5, @NonNull ItemCalendarDayBinding day6,
            @NonNull View guidePulseIndicator, @NonNull View iconBg, @NonNull ImageView iconCheck,
            @NonNull ConstraintLayout iconWrapper, @NonNull TextView identityLabel,
            @NonNull TextView identityScripture, @NonNull TextView identityText,
            @NonNull ConstraintLayout navBar, @NonNull TextView navTitle,
            @NonNull LinearLayout notificationCard, @NonNull ImageView notificationIcon,
            @NonNull ToggleButton notificationSwitch, @NonNull TextView notificationTitle,
            @NonNull ParticleView particleView, @NonNull LinearLayout phase1Content,
            @NonNull LinearLayout phase2Content, @NonNull AppRoundTextView prayerGuideBtn,
            @NonNull LinearLayout prayerGuideCard, @NonNull TextView prayerGuideSubtitle,
            @NonNull TextView prayerGuideTitle, @NonNull NestedScrollView resultPage,
            @NonNull RecyclerView rvCommunityPosts, @NonNull ConstraintLayout streakContent,
            @NonNull ConstraintLayout streakSection, @NonNull TextView streakValue,
            @NonNull TextView textBlessed, @NonNull TextView textSubtitle,
            @NonNull TextView tvGuideMiniAvatars, @NonNull TextView tvGuideOnlineLabel) {
        // rootView is the same object that was passed to bind, so getRoot returns the exact tree
        // that was searched rather than a copy.
        this.rootView = rootView;
        this.adView1 = adView1;
        this.btnBack = btnBack;
        this.btnUpgrade = btnUpgrade;
        this.calendarWeek = calendarWeek;
        this.celebrationParticleView = celebrationParticleView;
        this.communityBanner = communityBanner;
        this.communityBannerTitle = communityBannerTitle;
        this.completionOverlay = completionOverlay;
        this.day0 = day0;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.guidePulseIndicator = guidePulseIndicator;
        this.iconBg = iconBg;
        this.iconCheck = iconCheck;
        this.iconWrapper = iconWrapper;
        this.identityLabel = identityLabel;
        this.identityScripture = identityScripture;
        this.identityText = identityText;
        this.navBar = navBar;
        this.navTitle = navTitle;
        this.notificationCard = notificationCard;
        this.notificationIcon = notificationIcon;
        this.notificationSwitch = notificationSwitch;
        this.notificationTitle = notificationTitle;
        this.particleView = particleView;
        this.phase1Content = phase1Content;
        this.phase2Content = phase2Content;
        this.prayerGuideBtn = prayerGuideBtn;
        this.prayerGuideCard = prayerGuideCard;
        this.prayerGuideSubtitle = prayerGuideSubtitle;
        this.prayerGuideTitle = prayerGuideTitle;
        this.resultPage = resultPage;
        this.rvCommunityPosts = rvCommunityPosts;
        this.streakContent = streakContent;
        this.streakSection = streakSection;
        this.streakValue = streakValue;
        this.textBlessed = textBlessed;
        this.textSubtitle = textSubtitle;
        this.tvGuideMiniAvatars = tvGuideMiniAvatars;
        this.tvGuideOnlineLabel = tvGuideOnlineLabel;
    }

    /**
     * Meets the ViewBinding contract: the returned FrameLayout is the tree that holds every
     * field's view, so adding it to a parent or window shows all of them together.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a view tree with no parent: it passes null and false. The root therefore gets
     * no layout parameters from a container and is attached nowhere until the caller adds it.
     */
    @NonNull
    public static ActivityAmenFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then delegates to bind, so a missing id fails here exactly as it
     * would in a direct bind call. When attachToParent is true, parent must be non-null, since
     * addView is then called on it.
     */
    @NonNull
    public static ActivityAmenFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, even when attaching. parent is used only to
        // build fitting layout parameters for the root, and the actual attachment is done
        // separately below, so the root returned here is the inflated view itself and not the
        // parent.
        View root = inflater.inflate(LayoutIds.activityAmenFinish, parent, false);
        // Attaching only after inflation keeps root as the layout's own top view. That is the view
        // bind needs, since it searches beneath it and casts it to FrameLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is fully built and, if requested, already attached before bind walks it, so the
        // returned binding refers to views that are live in the parent.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as it came from this layout. Lookups run
     * in a fixed order, and each result must be non-null before the next one starts. If any view
     * is missing, no binding is returned and a NullPointerException naming the first absent id is
     * thrown instead.
     */
    @NonNull
    public static ActivityAmenFinishBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        // The labelled block allows one shared failure path. Every missing view jumps past the
        // constructor call to the exception code below, so falling out of the block always means a
        // lookup failed.
        missingId: {
            // id is reassigned before each lookup, so at any break it holds exactly the id that
            // just failed. For example, if adView1 is found but btnBack is not, the break happens
            // with id equal to ResourceIds.btnBack, and the error names that id and not adView1.
            id = ResourceIds.adView1;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when nothing matches. Its result is cast to the declared local type at assignment,
            // so a view with the right id but a different class throws ClassCastException rather
            // than reaching the null check.
            TemplateView adView1 = ViewBindings.findChildViewById(rootView, id);
            if (adView1 == null) {
                break missingId;
            }

            id = ResourceIds.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = ResourceIds.btnUpgrade;
            AppRoundTextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = ResourceIds.calendarWeek;
            LinearLayout calendarWeek = ViewBindings.findChildViewById(rootView, id);
            if (calendarWeek == null) {
                break missingId;
            }

            id = ResourceIds.celebrationParticleView;
            ParticleView celebrationParticleView = ViewBindings.findChildViewById(rootView, id);
            if (celebrationParticleView == null) {
                break missingId;
            }

            id = ResourceIds.communityBanner;
            LinearLayout communityBanner = ViewBindings.findChildViewById(rootView, id);
            if (communityBanner == null) {
                break missingId;
            }

            id = ResourceIds.communityBannerTitle;
            TextView communityBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (communityBannerTitle == null) {
                break missingId;
            }

            id = ResourceIds.completionOverlay;
            ConstraintLayout completionOverlay = ViewBindings.findChildViewById(rootView, id);
            if (completionOverlay == null) {
                break missingId;
            }

            id = ResourceIds.day0;
            // The day views are looked up as plain View first, because their type is only needed
            // by the nested binding. The null check must come before the nested bind so that a
            // missing day is reported here under its own id.
            View day0 = ViewBindings.findChildViewById(rootView, id);
            if (day0 == null) {
                break missingId;
            }
            // Reached only with a non-null day0, so ItemCalendarDayBinding.bind never receives
            // null from this method. The same order of find, check and then wrap repeats for day1
            // to day6.
            ItemCalendarDayBinding binding_day0 = ItemCalendarDayBinding.bind(day0);

            id = ResourceIds.day1;
            View day1 = ViewBindings.findChildViewById(rootView, id);
            if (day1 == null) {
                break missingId;
            }
            ItemCalendarDayBinding binding_day1 = ItemCalendarDayBinding.bind(day1);

            id = ResourceIds.day2;
            View day2 = ViewBindings.findChildViewById(rootView, id);
            if (day2 == null) {
                break missingId;
            }
            ItemCalendarDayBinding binding_day2 = ItemCalendarDayBinding.bind(day2);

            id = ResourceIds.day3;
            View day3 = ViewBindings.findChildViewById(rootView, id);
            if (day3 == null) {
                break missingId;
            }
            ItemCalendarDayBinding binding_day3 = ItemCalendarDayBinding.bind(day3);

            id = ResourceIds.day4;
            View day4 = ViewBindings.findChildViewById(rootView, id);
            if (day4 == null) {
                break missingId;
            }
            ItemCalendarDayBinding binding_day4 = ItemCalendarDayBinding.bind(day4);

            id = ResourceIds.day5;
            View day5 = ViewBindings.findChildViewById(rootView, id);
            if (day5 == null) {
                break missingId;
            }
            ItemCalendarDayBinding binding_day5 = ItemCalendarDayBinding.bind(day5);

            id = ResourceIds.day6;
            View day6 = ViewBindings.findChildViewById(rootView, id);
            if (day6 == null) {
                break missingId;
            }
            ItemCalendarDayBinding binding_day6 = ItemCalendarDayBinding.bind(day6);

            id = ResourceIds.guidePulseIndicator;
            View guidePulseIndicator = ViewBindings.findChildViewById(rootView, id);
            if (guidePulseIndicator == null) {
                break missingId;
            }

            id = ResourceIds.iconBg;
            // Like guidePulseIndicator, this lookup accepts any view class, so for this id only a
            // wholly absent view can fail.
            View iconBg = ViewBindings.findChildViewById(rootView, id);
            if (iconBg == null) {
                break missingId;
            }

            id = ResourceIds.iconCheck;
            ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
            if (iconCheck == null) {
                break missingId;
            }

            id = ResourceIds.iconWrapper;
            ConstraintLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
            if (iconWrapper == null) {
                break missingId;
            }

            id = ResourceIds.identityLabel;
            TextView identityLabel = ViewBindings.findChildViewById(rootView, id);
            if (identityLabel == null) {
                break missingId;
            }

            id = ResourceIds.identityScripture;
            TextView identityScripture = ViewBindings.findChildViewById(rootView, id);
            if (identityScripture == null) {
                break missingId;
            }

            id = ResourceIds.identityText;
            TextView identityText = ViewBindings.findChildViewById(rootView, id);
            if (identityText == null) {
                break missingId;
            }

            id = ResourceIds.navBar;
            ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            id = ResourceIds.navTitle;
            TextView navTitle = ViewBindings.findChildViewById(rootView, id);
            if (navTitle == null) {
                break missingId;
            }

            id = ResourceIds.notificationCard;
            LinearLayout notificationCard = ViewBindings.findChildViewById(rootView, id);
            if (notificationCard == null) {
                break missingId;
            }

            id = ResourceIds.notificationIcon;
            ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) {
                break missingId;
            }

            id = ResourceIds.notificationSwitch;
            // The type used here is the one imported from the app's widget package. A platform
            // ToggleButton placed under this id would be cast to that type at assignment and fail.
            ToggleButton notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            id = ResourceIds.notificationTitle;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = ResourceIds.particleView;
            ParticleView particleView = ViewBindings.findChildViewById(rootView, id);
            if (particleView == null) {
                break missingId;
            }

            id = ResourceIds.phase1Content;
            LinearLayout phase1Content = ViewBindings.findChildViewById(rootView, id);
            if (phase1Content == null) {
                break missingId;
            }

            id = ResourceIds.phase2Content;
            LinearLayout phase2Content = ViewBindings.findChildViewById(rootView, id);
            if (phase2Content == null) {
                break missingId;
            }

            id = ResourceIds.prayerGuideBtn;
            AppRoundTextView prayerGuideBtn = ViewBindings.findChildViewById(rootView, id);
            if (prayerGuideBtn == null) {
                break missingId;
            }

            id = ResourceIds.prayerGuideCard;
            LinearLayout prayerGuideCard = ViewBindings.findChildViewById(rootView, id);
            if (prayerGuideCard == null) {
                break missingId;
            }

            id = ResourceIds.prayerGuideSubtitle;
            TextView prayerGuideSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (prayerGuideSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.prayerGuideTitle;
            TextView prayerGuideTitle = ViewBindings.findChildViewById(rootView, id);
            if (prayerGuideTitle == null) {
                break missingId;
            }

            // resultPage is looked up by id like any other child. bind does not require it to be
            // an ancestor of the other views, so the layout's nesting can change without changing
            // this method as long as every id stays unique below the root.
            id = ResourceIds.resultPage;
            NestedScrollView resultPage = ViewBindings.findChildViewById(rootView, id);
            if (resultPage == null) {
                break missingId;
            }

            id = ResourceIds.rvCommunityPosts;
            RecyclerView rvCommunityPosts = ViewBindings.findChildViewById(rootView, id);
            if (rvCommunityPosts == null) {
                break missingId;
            }

            id = ResourceIds.streakContent;
            ConstraintLayout streakContent = ViewBindings.findChildViewById(rootView, id);
            if (streakContent == null) {
                break missingId;
            }

            id = ResourceIds.streakSection;
            ConstraintLayout streakSection = ViewBindings.findChildViewById(rootView, id);
            if (streakSection == null) {
                break missingId;
            }

            id = ResourceIds.streakValue;
            TextView streakValue = ViewBindings.findChildViewById(rootView, id);
            if (streakValue == null) {
                break missingId;
            }

            id = ResourceIds.textBlessed;
            TextView textBlessed = ViewBindings.findChildViewById(rootView, id);
            if (textBlessed == null) {
                break missingId;
            }

            id = ResourceIds.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.tvGuideMiniAvatars;
            TextView tvGuideMiniAvatars = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideMiniAvatars == null) {
                break missingId;
            }

            id = ResourceIds.tvGuideOnlineLabel;
            TextView tvGuideOnlineLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideOnlineLabel == null) {
                break missingId;
            }

            // Reached only after every lookup above has returned non-null. The FrameLayout cast
            // applies only to the root; every child has already been type-checked when its local
            // was assigned.
            return new ActivityAmenFinishBinding((FrameLayout) rootView, adView1, btnBack, btnUpgrade,
                    calendarWeek, celebrationParticleView, communityBanner, communityBannerTitle,
                    completionOverlay, binding_day0, binding_day1, binding_day2, binding_day3,
                    binding_day4, binding_day5, binding_day6, guidePulseIndicator, iconBg, iconCheck,
                    iconWrapper, identityLabel, identityScripture, identityText, navBar, navTitle,
                    notificationCard, notificationIcon, notificationSwitch, notificationTitle,
                    particleView, phase1Content, phase2Content, prayerGuideBtn, prayerGuideCard,
                    prayerGuideSubtitle, prayerGuideTitle, resultPage, rvCommunityPosts, streakContent,
                    streakSection, streakValue, textBlessed, textSubtitle, tvGuideMiniAvatars,
                    tvGuideOnlineLabel);
        }
        // Turns the int id left by the failing lookup into its resource name for the message. It
        // uses the root's Resources, so the name comes from the same resources the layout was
        // inflated with.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown so that a layout lacking a required view fails at bind
        // time with the view named, instead of leaving a null field to be hit later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
