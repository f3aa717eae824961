/*
 * Wraps one inflated screen layout in an object that holds a typed, final reference to each of its
 * 95 named child views, so callers reach them through fields instead of repeated lookups. Callers
 * either inflate the layout with one of the two inflate overloads or pass an existing root to
 * bind. Both paths end in bind, which resolves every ID in a fixed order and only then calls the
 * private constructor. A single missing ID aborts the whole binding with a NullPointerException
 * that names that ID, so any instance that is returned has every field set. The object keeps no
 * other state and does no work after construction.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads go
 * through bind. Every field is final and assigned once, so a binding stays tied to the one view
 * tree it was built from. Inflating again gives a new, separate binding.
 */
public final class FragmentToolsBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the supplied root to LinearLayout only after all child
   * lookups succeed, so a root of another class fails with ClassCastException at that point and
   * not as a missing ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three banner fields have three different types: ImageView, LinearLayout and
   * RoundConstraintLayout. Each one is looked up and cast with its own declared type.
   */
  @NonNull
  public final ImageView bannerArrow;

  @NonNull
  public final LinearLayout bannerContent;

  @NonNull
  public final RoundConstraintLayout bannerSubscription;

  /**
   * btnBack is an ImageView, while btnLog, btnRestorePurchase and btnWsDiagnostic are TextViews.
   * Text can be set on the last three directly, but not on btnBack.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnLog;

  @NonNull
  public final TextView btnRestorePurchase;

  @NonNull
  public final TextView btnWsDiagnostic;

  /**
   * The two card fields use the app's RoundConstraintLayout type, like the banner, the three
   * containers and entryPrayCalendar.
   */
  @NonNull
  public final RoundConstraintLayout cardPrayerDays;

  @NonNull
  public final RoundConstraintLayout cardTotalPrayers;

  /**
   * This is the first of thirteen chevron ImageViews, chevronBookmarks through chevronWidgets.
   * Each suffix here also appears on one icon field and one text field, and twelve of them also
   * have a layer field.
   */
  @NonNull
  public final ImageView chevronBookmarks;

  @NonNull
  public final ImageView chevronFavorite;

  @NonNull
  public final ImageView chevronHighlights;

  @NonNull
  public final ImageView chevronOnThisDay;

  @NonNull
  public final ImageView chevronPrayCalendar;

  @NonNull
  public final ImageView chevronRateUs;

  @NonNull
  public final ImageView chevronSignIn;

  @NonNull
  public final ImageView chevronSupport;

  @NonNull
  public final ImageView chevronTheme;

  @NonNull
  public final ImageView chevronVerseCards;

  @NonNull
  public final ImageView chevronVerseReminder;

  @NonNull
  public final ImageView chevronWallpapers;

  @NonNull
  public final ImageView chevronWidgets;

  /**
   * The three container fields share the RoundConstraintLayout type. If they were swapped in the
   * constructor call, the code would still compile but the fields would be wired to the wrong
   * views.
   */
  @NonNull
  public final RoundConstraintLayout containerBibleTools;

  @NonNull
  public final RoundConstraintLayout containerHolyTools;

  @NonNull
  public final RoundConstraintLayout containerSettings;

  /**
   * Nine divider fields are declared as plain View: divider1, divider2, dividerBibleTools1 and
   * dividerSettings1 to dividerSettings6. Because the declared type is View, bind accepts a view
   * of any class for these IDs.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerBibleTools1;

  @NonNull
  public final View dividerSettings1;

  @NonNull
  public final View dividerSettings2;

  @NonNull
  public final View dividerSettings3;

  @NonNull
  public final View dividerSettings4;

  @NonNull
  public final View dividerSettings5;

  @NonNull
  public final View dividerSettings6;

  /**
   * entryPrayCalendar is a RoundConstraintLayout. PrayCalendar is the one suffix among the
   * thirteen chevrons that has no matching layer field.
   */
  @NonNull
  public final RoundConstraintLayout entryPrayCalendar;

  /**
   * The icon fields mix two types. Thirteen are FrameLayout, while iconPrayerDays and
   * iconTotalPrayers are ImageView. If the class of one of these views changes in the layout but
   * the field type here does not, bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout iconBookmarks;

  @NonNull
  public final FrameLayout iconFavorite;

  @NonNull
  public final FrameLayout iconHighlights;

  @NonNull
  public final FrameLayout iconOnThisDay;

  @NonNull
  public final FrameLayout iconPrayCalendar;

  @NonNull
  public final ImageView iconPrayerDays;

  @NonNull
  public final FrameLayout iconRateUs;

  @NonNull
  public final FrameLayout iconSignIn;

  @NonNull
  public final FrameLayout iconSupport;

  @NonNull
  public final FrameLayout iconTheme;

  @NonNull
  public final ImageView iconTotalPrayers;

  @NonNull
  public final FrameLayout iconVerseCards;

  @NonNull
  public final FrameLayout iconVerseReminder;

  @NonNull
  public final FrameLayout iconWallpapers;

  @NonNull
  public final FrameLayout iconWidgets;

  /**
   * There are twelve Layer fields, one for each chevron suffix except PrayCalendar. Layer is a
   * ConstraintLayout helper that refers to other views by ID rather than holding them as children.
   */
  @NonNull
  public final Layer layerBookmarks;

  @NonNull
  public final Layer layerFavorite;

  @NonNull
  public final Layer layerHighlights;

  @NonNull
  public final Layer layerOnThisDay;

  @NonNull
  public final Layer layerRateUs;

  @NonNull
  public final Layer layerSignIn;

  @NonNull
  public final Layer layerSupport;

  @NonNull
  public final Layer layerTheme;

  @NonNull
  public final Layer layerVerseCards;

  @NonNull
  public final Layer layerVerseReminder;

  @NonNull
  public final Layer layerWallpapers;

  @NonNull
  public final Layer layerWidgets;

  /**
   * layoutDebug and layoutLinks are required like every other field. bind throws if either ID is
   * absent from the inflated tree.
   */
  @NonNull
  public final LinearLayout layoutDebug;

  @NonNull
  public final LinearLayout layoutLinks;

  /**
   * navBar is the one field typed as a plain ConstraintLayout, and scrollView is the one
   * NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout statsContainer;

  /**
   * Thirteen text fields are LinearLayout. The other three, textPrivacyPolicy, textTermsOfService
   * and textVersion, are TextView. setText can only be called directly on those three, so the
   * LinearLayout ones have to be reached through their children.
   */
  @NonNull
  public final LinearLayout textBookmarks;

  @NonNull
  public final LinearLayout textFavorite;

  @NonNull
  public final LinearLayout textHighlights;

  @NonNull
  public final LinearLayout textOnThisDay;

  @NonNull
  public final LinearLayout textPrayCalendar;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final LinearLayout textRateUs;

  @NonNull
  public final LinearLayout textSignIn;

  @NonNull
  public final LinearLayout textSupport;

  @NonNull
  public final TextView textTermsOfService;

  @NonNull
  public final LinearLayout textTheme;

  @NonNull
  public final LinearLayout textVerseCards;

  @NonNull
  public final LinearLayout textVerseReminder;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final LinearLayout textWallpapers;

  @NonNull
  public final LinearLayout textWidgets;

  /**
   * The three title fields are TextViews, each placed after the text fields in both the
   * constructor and bind order.
   */
  @NonNull
  public final TextView titleBibleTools;

  @NonNull
  public final TextView titleHolyTools;

  @NonNull
  public final TextView titleSettings;

  /**
   * There are nine tv fields, all TextView. The names pair a Label with a Value for PrayerDays and
   * TotalPrayers, and a Title with a Desc for SignIn.
   */
  @NonNull
  public final TextView tvOnThisDayValue;

  @NonNull
  public final TextView tvPrayerDaysLabel;

  @NonNull
  public final TextView tvPrayerDaysValue;

  @NonNull
  public final TextView tvSignInDesc;

  @NonNull
  public final TextView tvSignInTitle;

  @NonNull
  public final TextView tvThemeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrayersLabel;

  @NonNull
  public final TextView tvTotalPrayersValue;

  /**
   * All parameters are positional, and many share a type, for example seventeen ImageViews.
   * Swapping two of them in the call inside bind would compile and silently cross-wire the fields.
   * The parameter order here and the argument order in bind must therefore stay matched one for
   * one.
   */
  private FragmentToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerArrow,
      @NonNull LinearLayout bannerContent, @NonNull RoundConstraintLayout bannerSubscription,
      @NonNull ImageView btnBack, @NonNull TextView btnLog, @NonNull TextView btnRestorePurchase,
      @NonNull TextView btnWsDiagnostic, @NonNull RoundConstraintLayout cardPrayerDays,
      @NonNull RoundConstraintLayout cardTotalPrayers, @NonNull ImageView chevronBookmarks,
      @NonNull ImageView chevronFavorite, @NonNull ImageView chevronHighlights,
      @NonNull ImageView chevronOnThisDay, @NonNull ImageView chevronPrayCalendar,
      @NonNull ImageView chevronRateUs, @NonNull ImageView chevronSignIn,
      @NonNull ImageView chevronSupport, @NonNull ImageView chevronTheme,
      @NonNull ImageView chevronVerseCards, @NonNull ImageView chevronVerseReminder,
      @NonNull ImageView chevronWallpapers, @NonNull ImageView chevronWidgets,
      @NonNull RoundConstraintLayout containerBibleTools,
      @NonNull RoundConstraintLayout containerHolyTools,
      @NonNull RoundConstraintLayout containerSettings, @NonNull View divider1,
      @NonNull View divider2, @NonNull View dividerBibleTools1, @NonNull View dividerSettings1,
      @NonNull View dividerSettings2, @NonNull View dividerSettings3,
      @NonNull View dividerSettings4, @NonNull View dividerSettings5,
      @NonNull View dividerSettings6, @NonNull RoundConstraintLayout entryPrayCalendar,
      @NonNull FrameLayout iconBookmarks, @NonNull FrameLayout iconFavorite,
      @NonNull FrameLayout iconHighlights, @NonNull FrameLayout iconOnThisDay,
      @NonNull FrameLayout iconPrayCalendar, @NonNull ImageView iconPrayerDays,
      @NonNull FrameLayout iconRateUs, @NonNull FrameLayout iconSignIn,
      @NonNull FrameLayout iconSupport, @NonNull FrameLayout iconTheme,
      @NonNull ImageView iconTotalPrayers, @NonNull FrameLayout iconVerseCards,
      @NonNull FrameLayout iconVerseReminder, @NonNull FrameLayout iconWallpapers,
      @NonNull FrameLayout iconWidgets, @NonNull Layer layerBookmarks, @NonNull Layer layerFavorite,
      @NonNull Layer layerHighlights, @NonNull Layer layerOnThisDay, @NonNull Layer layerRateUs,
      @NonNull Layer layerSignIn, @NonNull Layer layerSupport, @NonNull Layer layerTheme,
      @NonNull Layer layerVerseCards, @NonNull Layer layerVerseReminder,
      @NonNull Layer layerWallpapers, @NonNull Layer layerWidgets, @NonNull LinearLayout layoutDebug,
      @NonNull LinearLayout layoutLinks, @NonNull ConstraintLayout navBar,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout statsContainer,
      @NonNull LinearLayout textBookmarks, @NonNull LinearLayout textFavorite,
      @NonNull LinearLayout textHighlights, @NonNull LinearLayout textOnThisDay,
      @NonNull LinearLayout textPrayCalendar, @NonNull TextView textPrivacyPolicy,
      @NonNull LinearLayout textRateUs, @NonNull LinearLayout textSignIn,
      @NonNull LinearLayout textSupport, @NonNull TextView textTermsOfService,
      @NonNull LinearLayout textTheme, @NonNull LinearLayout textVerseCards,
      @NonNull LinearLayout textVerseReminder, @NonNull TextView textVersion,
      @NonNull LinearLayout textWallpapers, @NonNull LinearLayout textWidgets,
      @NonNull TextView titleBibleTools, @NonNull TextView titleHolyTools,
      @NonNull TextView titleSettings, @NonNull TextView tvOnThisDayValue,
      @NonNull TextView tvPrayerDaysLabel, @NonNull TextView tvPrayerDaysValue,
      @NonNull TextView tvSignInDesc, @NonNull TextView tvSignInTitle,
      @NonNull TextView tvThemeValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrayersLabel, @NonNull TextView tvTotalPrayersValue) {
    // These are plain assignments with no null checks. The @NonNull promise on each field holds
    // only because bind has already rejected every null before it calls this constructor.
    this.rootView = rootView;
    this.bannerArrow = bannerArrow;
    this.bannerContent = bannerContent;
    this.bannerSubscription = bannerSubscription;
    this.btnBack = btnBack;
    this.btnLog = btnLog;
    this.btnRestorePurchase = btnRestorePurchase;
    this.btnWsDiagnostic = btnWsDiagnostic;
    this.cardPrayerDays = cardPrayerDays;
    this.cardTotalPrayers = cardTotalPrayers;
    this.chevronBookmarks = chevronBookmarks;
    this.chevronFavorite = chevronFavorite;
    this.chevronHighlights = chevronHighlights;
    this.chevronOnThisDay = chevronOnThisDay;
    this.chevronPrayCalendar = chevronPrayCalendar;
    this.chevronRateUs = chevronRateUs;
    this.chevronSignIn = chevronSignIn;
    this.chevronSupport = chevronSupport;
    this.chevronTheme = chevronTheme;
    this.chevronVerseCards = chevronVerseCards;
    this.chevronVerseReminder = chevronVerseReminder;
    this.chevronWallpapers = chevronWallpapers;
    this.chevronWidgets = chevronWidgets;
    this.containerBibleTools = containerBibleTools;
    this.containerHolyTools = containerHolyTools;
    this.containerSettings = containerSettings;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerBibleTools1 = dividerBibleTools1;
    this.dividerSettings1 = dividerSettings1;
    this.dividerSettings2 = dividerSettings2;
    this.dividerSettings3 = dividerSettings3;
    this.dividerSettings4 = dividerSettings4;
    this.dividerSettings5 = dividerSettings5;
    this.dividerSettings6 = dividerSettings6;
    this.entryPrayCalendar = entryPrayCalendar;
    this.iconBookmarks = iconBookmarks;
    this.iconFavorite = iconFavorite;
    this.iconHighlights = iconHighlights;
    this.iconOnThisDay = iconOnThisDay;
    this.iconPrayCalendar = iconPrayCalendar;
    this.iconPrayerDays = iconPrayerDays;
    this.iconRateUs = iconRateUs;
    this.iconSignIn = iconSignIn;
    this.iconSupport = iconSupport;
    this.iconTheme = iconTheme;
    this.iconTotalPrayers = iconTotalPrayers;
    this.iconVerseCards = iconVerseCards;
    this.iconVerseReminder = iconVerseReminder;
    this.iconWallpapers = iconWallpapers;
    this.iconWidgets = iconWidgets;
    this.layerBookmarks = layerBookmarks;
    this.layerFavorite = layerFavorite;
    this.layerHighlights = layerHighlights;
    this.layerOnThisDay = layerOnThisDay;
    this.layerRateUs = layerRateUs;
    this.layerSignIn = layerSignIn;
    this.layerSupport = layerSupport;
    this.layerTheme = layerTheme;
    this.layerVerseCards = layerVerseCards;
    this.layerVerseReminder = layerVerseReminder;
    this.layerWallpapers = layerWallpapers;
    this.layerWidgets = layerWidgets;
    this.layoutDebug = layoutDebug;
    this.layoutLinks = layoutLinks;
    this.navBar = navBar;
    this.scrollView = scrollView;
    this.statsContainer = statsContainer;
    this.textBookmarks = textBookmarks;
    this.textFavorite = textFavorite;
    this.textHighlights = textHighlights;
    this.textOnThisDay = textOnThisDay;
    this.textPrayCalendar = textPrayCalendar;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textRateUs = textRateUs;
    this.textSignIn = textSignIn;
    this.textSupport = textSupport;
    this.textTermsOfService = textTermsOfService;
    this.textTheme = textTheme;
    this.textVerseCards = textVerseCards;
    this.textVerseReminder = textVerseReminder;
    this.textVersion = textVersion;
    this.textWallpapers = textWallpapers;
    this.textWidgets = textWidgets;
    this.titleBibleTools = titleBibleTools;
    this.titleHolyTools = titleHolyTools;
    this.titleSettings = titleSettings;
    this.tvOnThisDayValue = tvOnThisDayValue;
    this.tvPrayerDaysLabel = tvPrayerDaysLabel;
    this.tvPrayerDaysValue = tvPrayerDaysValue;
    this.tvSignInDesc = tvSignInDesc;
    this.tvSignInTitle = tvSignInTitle;
    this.tvThemeValue = tvThemeValue;
    this.tvTitle = tvTitle;
    this.tvTotalPrayersLabel = tvTotalPrayersLabel;
    this.tvTotalPrayersValue = tvTotalPrayersValue;
  }

  /**
   * This narrows the View return type of ViewBinding.getRoot to LinearLayout through a covariant
   * override, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same root instance that bind received, not a copy or a new lookup.
    return rootView;
  }

  /**
   * This overload has no parent. With a null root, LayoutInflater has nothing to build layout
   * params from, so the root's layout_ attributes in the XML take effect only once the view is
   * added to a container.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false, so the branch that calls addView
    // never runs here.
    return inflate(inflater, null, false);
  }

  /**
   * This inflates the layout LayoutIds.U1, attaches it by hand if asked, and then binds the new
   * root.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the new layout root itself. With true it would
    // return parent, and bind would then search and cast the parent instead. The parent is still
    // passed so the inflater can build layout params for the root from its layout_ attributes.
    View root = inflater.inflate(LayoutIds.U1, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If an ID is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * This works on any root that has already been inflated, whichever way that was done. Lookups
   * run in field order, and the first one that returns null ends the search, so only one missing
   * ID is reported even when several are absent.
   */
  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup returned null. The code after the block reads that value for the error message.
    int id;
    // The labelled block works as a forward jump. Every break missingId skips construction and
    // lands on the exception code. The block's only normal exit is the return statement, so
    // reaching the code after it always means a lookup failed.
    missingId: {
      // For example, if ResourceIds.L resolves but ResourceIds.M does not, id equals ResourceIds.M
      // when the break fires. The message then names the resource for M, not L.
      id = ResourceIds.L;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view has the ID. The result is cast to the variable's type, so a view with
      // the right ID but the wrong class throws ClassCastException here instead of taking the
      // missing-ID path.
      ImageView bannerArrow = ViewBindings.findChildViewById(rootView, id);
      if (bannerArrow == null) {
        break missingId;
      }

      id = ResourceIds.M;
      LinearLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = ResourceIds.N;
      RoundConstraintLayout bannerSubscription = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubscription == null) {
        break missingId;
      }

      // From here the four button lookups follow. btnBack is fetched as an ImageView and the next
      // three as TextViews, matching the field types.
      id = ResourceIds.h0;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.A0;
      TextView btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = ResourceIds.R0;
      TextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      id = ResourceIds.l1;
      TextView btnWsDiagnostic = ViewBindings.findChildViewById(rootView, id);
      if (btnWsDiagnostic == null) {
        break missingId;
      }

      id = ResourceIds.y1;
      RoundConstraintLayout cardPrayerDays = ViewBindings.findChildViewById(rootView, id);
      if (cardPrayerDays == null) {
        break missingId;
      }

      id = ResourceIds.z1;
      RoundConstraintLayout cardTotalPrayers = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalPrayers == null) {
        break missingId;
      }

      // The thirteen chevron lookups run in the same alphabetical order as the fields. Putting an
      // ID into the wrong variable here would compile, because every chevron is an ImageView.
      id = ResourceIds.F1;
      ImageView chevronBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (chevronBookmarks == null) {
        break missingId;
      }

      id = ResourceIds.G1;
      ImageView chevronFavorite = ViewBindings.findChildViewById(rootView, id);
      if (chevronFavorite == null) {
        break missingId;
      }

      id = ResourceIds.H1;
      ImageView chevronHighlights = ViewBindings.findChildViewById(rootView, id);
      if (chevronHighlights == null) {
        break missingId;
      }

      id = ResourceIds.I1;
      ImageView chevronOnThisDay = ViewBindings.findChildViewById(rootView, id);
      if (chevronOnThisDay == null) {
        break missingId;
      }

      id = ResourceIds.J1;
      ImageView chevronPrayCalendar = ViewBindings.findChildViewById(rootView, id);
      if (chevronPrayCalendar == null) {
        break missingId;
      }

      id = ResourceIds.K1;
      ImageView chevronRateUs = ViewBindings.findChildViewById(rootView, id);
      if (chevronRateUs == null) {
        break missingId;
      }

      id = ResourceIds.L1;
      ImageView chevronSignIn = ViewBindings.findChildViewById(rootView, id);
      if (chevronSignIn == null) {
        break missingId;
      }

      id = ResourceIds.M1;
      ImageView chevronSupport = ViewBindings.findChildViewById(rootView, id);
      if (chevronSupport == null) {
        break missingId;
      }

      id = ResourceIds.O1;
      ImageView chevronTheme = ViewBindings.findChildViewById(rootView, id);
      if (chevronTheme == null) {
        break missingId;
      }

      id = ResourceIds.P1;
      ImageView chevronVerseCards = ViewBindings.findChildViewById(rootView, id);
      if (chevronVerseCards == null) {
        break missingId;
      }

      id = ResourceIds.Q1;
      ImageView chevronVerseReminder = ViewBindings.findChildViewById(rootView, id);
      if (chevronVerseReminder == null) {
        break missingId;
      }

      id = ResourceIds.R1;
      ImageView chevronWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (chevronWallpapers == null) {
        break missingId;
      }

      id = ResourceIds.S1;
      ImageView chevronWidgets = ViewBindings.findChildViewById(rootView, id);
      if (chevronWidgets == null) {
        break missingId;
      }

      // The container lookups use ResourceIds.O2, P2 and R2, in that order. Each name keeps its
      // own constant, so reordering these blocks only changes which missing ID is reported first.
      id = ResourceIds.O2;
      RoundConstraintLayout containerBibleTools = ViewBindings.findChildViewById(rootView, id);
      if (containerBibleTools == null) {
        break missingId;
      }

      id = ResourceIds.P2;
      RoundConstraintLayout containerHolyTools = ViewBindings.findChildViewById(rootView, id);
      if (containerHolyTools == null) {
        break missingId;
      }

      id = ResourceIds.R2;
      RoundConstraintLayout containerSettings = ViewBindings.findChildViewById(rootView, id);
      if (containerSettings == null) {
        break missingId;
      }

      // The nine divider lookups return plain View, so no class mismatch can occur for these IDs;
      // only a missing ID can fail.
      id = ResourceIds.s3;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResourceIds.t3;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResourceIds.v3;
      View dividerBibleTools1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerBibleTools1 == null) {
        break missingId;
      }

      id = ResourceIds.x3;
      View dividerSettings1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSettings1 == null) {
        break missingId;
      }

      id = ResourceIds.y3;
      View dividerSettings2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSettings2 == null) {
        break missingId;
      }

      id = ResourceIds.z3;
      View dividerSettings3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSettings3 == null) {
        break missingId;
      }

      id = ResourceIds.A3;
      View dividerSettings4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSettings4 == null) {
        break missingId;
      }

      id = ResourceIds.B3;
      View dividerSettings5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSettings5 == null) {
        break missingId;
      }

      id = ResourceIds.C3;
      View dividerSettings6 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSettings6 == null) {
        break missingId;
      }

      id = ResourceIds.O3;
      RoundConstraintLayout entryPrayCalendar = ViewBindings.findChildViewById(rootView, id);
      if (entryPrayCalendar == null) {
        break missingId;
      }

      // In the icon lookups, FrameLayout and ImageView types alternate at iconPrayerDays and
      // iconTotalPrayers. The variable type at each block must match the field it feeds.
      id = ResourceIds.j5;
      FrameLayout iconBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (iconBookmarks == null) {
        break missingId;
      }

      id = ResourceIds.o5;
      FrameLayout iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = ResourceIds.s5;
      FrameLayout iconHighlights = ViewBindings.findChildViewById(rootView, id);
      if (iconHighlights == null) {
        break missingId;
      }

      id = ResourceIds.u5;
      FrameLayout iconOnThisDay = ViewBindings.findChildViewById(rootView, id);
      if (iconOnThisDay == null) {
        break missingId;
      }

      id = ResourceIds.v5;
      FrameLayout iconPrayCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconPrayCalendar == null) {
        break missingId;
      }

      id = ResourceIds.w5;
      ImageView iconPrayerDays = ViewBindings.findChildViewById(rootView, id);
      if (iconPrayerDays == null) {
        break missingId;
      }

      id = ResourceIds.x5;
      FrameLayout iconRateUs = ViewBindings.findChildViewById(rootView, id);
      if (iconRateUs == null) {
        break missingId;
      }

      id = ResourceIds.B5;
      FrameLayout iconSignIn = ViewBindings.findChildViewById(rootView, id);
      if (iconSignIn == null) {
        break missingId;
      }

      id = ResourceIds.D5;
      FrameLayout iconSupport = ViewBindings.findChildViewById(rootView, id);
      if (iconSupport == null) {
        break missingId;
      }

      id = ResourceIds.F5;
      FrameLayout iconTheme = ViewBindings.findChildViewById(rootView, id);
      if (iconTheme == null) {
        break missingId;
      }

      id = ResourceIds.G5;
      ImageView iconTotalPrayers = ViewBindings.findChildViewById(rootView, id);
      if (iconTotalPrayers == null) {
        break missingId;
      }

      id = ResourceIds.H5;
      FrameLayout iconVerseCards = ViewBindings.findChildViewById(rootView, id);
      if (iconVerseCards == null) {
        break missingId;
      }

      id = ResourceIds.I5;
      FrameLayout iconVerseReminder = ViewBindings.findChildViewById(rootView, id);
      if (iconVerseReminder == null) {
        break missingId;
      }

      id = ResourceIds.J5;
      FrameLayout iconWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (iconWallpapers == null) {
        break missingId;
      }

      id = ResourceIds.K5;
      FrameLayout iconWidgets = ViewBindings.findChildViewById(rootView, id);
      if (iconWidgets == null) {
        break missingId;
      }

      // The twelve Layer lookups use findChildViewById like all the others. A Layer that is
      // missing from the tree fails the whole binding, even though it only refers to other views.
      id = ResourceIds.j9;
      Layer layerBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (layerBookmarks == null) {
        break missingId;
      }

      id = ResourceIds.n9;
      Layer layerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layerFavorite == null) {
        break missingId;
      }

      id = ResourceIds.p9;
      Layer layerHighlights = ViewBindings.findChildViewById(rootView, id);
      if (layerHighlights == null) {
        break missingId;
      }

      id = ResourceIds.t9;
      Layer layerOnThisDay = ViewBindings.findChildViewById(rootView, id);
      if (layerOnThisDay == null) {
        break missingId;
      }

      id = ResourceIds.v9;
      Layer layerRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layerRateUs == null) {
        break missingId;
      }

      id = ResourceIds.w9;
      Layer layerSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layerSignIn == null) {
        break missingId;
      }

      id = ResourceIds.y9;
      Layer layerSupport = ViewBindings.findChildViewById(rootView, id);
      if (layerSupport == null) {
        break missingId;
      }

      id = ResourceIds.A9;
      Layer layerTheme = ViewBindings.findChildViewById(rootView, id);
      if (layerTheme == null) {
        break missingId;
      }

      id = ResourceIds.B9;
      Layer layerVerseCards = ViewBindings.findChildViewById(rootView, id);
      if (layerVerseCards == null) {
        break missingId;
      }

      id = ResourceIds.C9;
      Layer layerVerseReminder = ViewBindings.findChildViewById(rootView, id);
      if (layerVerseReminder == null) {
        break missingId;
      }

      id = ResourceIds.D9;
      Layer layerWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (layerWallpapers == null) {
        break missingId;
      }

      id = ResourceIds.E9;
      Layer layerWidgets = ViewBindings.findChildViewById(rootView, id);
      if (layerWidgets == null) {
        break missingId;
      }

      id = ResourceIds.G9;
      LinearLayout layoutDebug = ViewBindings.findChildViewById(rootView, id);
      if (layoutDebug == null) {
        break missingId;
      }

      id = ResourceIds.H9;
      LinearLayout layoutLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinks == null) {
        break missingId;
      }

      // navBar and scrollView are the only lookups for a ConstraintLayout and a NestedScrollView,
      // so a class change in the layout for either ID surfaces here as ClassCastException.
      id = ResourceIds.Xb;
      ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = ResourceIds.tf;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.Qf;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      // The sixteen text lookups switch to TextView at textPrivacyPolicy, textTermsOfService and
      // textVersion, and stay LinearLayout for the rest.
      id = ResourceIds.Hg;
      LinearLayout textBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (textBookmarks == null) {
        break missingId;
      }

      id = ResourceIds.Kg;
      LinearLayout textFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textFavorite == null) {
        break missingId;
      }

      id = ResourceIds.Lg;
      LinearLayout textHighlights = ViewBindings.findChildViewById(rootView, id);
      if (textHighlights == null) {
        break missingId;
      }

      id = ResourceIds.Mg;
      LinearLayout textOnThisDay = ViewBindings.findChildViewById(rootView, id);
      if (textOnThisDay == null) {
        break missingId;
      }

      id = ResourceIds.Ng;
      LinearLayout textPrayCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textPrayCalendar == null) {
        break missingId;
      }

      id = ResourceIds.Og;
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = ResourceIds.Pg;
      LinearLayout textRateUs = ViewBindings.findChildViewById(rootView, id);
      if (textRateUs == null) {
        break missingId;
      }

      id = ResourceIds.Qg;
      LinearLayout textSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textSignIn == null) {
        break missingId;
      }

      id = ResourceIds.Tg;
      LinearLayout textSupport = ViewBindings.findChildViewById(rootView, id);
      if (textSupport == null) {
        break missingId;
      }

      id = ResourceIds.Vg;
      TextView textTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (textTermsOfService == null) {
        break missingId;
      }

      id = ResourceIds.Wg;
      LinearLayout textTheme = ViewBindings.findChildViewById(rootView, id);
      if (textTheme == null) {
        break missingId;
      }

      id = ResourceIds.Xg;
      LinearLayout textVerseCards = ViewBindings.findChildViewById(rootView, id);
      if (textVerseCards == null) {
        break missingId;
      }

      id = ResourceIds.Yg;
      LinearLayout textVerseReminder = ViewBindings.findChildViewById(rootView, id);
      if (textVerseReminder == null) {
        break missingId;
      }

      id = ResourceIds.Zg;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = ResourceIds.hh;
      LinearLayout textWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (textWallpapers == null) {
        break missingId;
      }

      id = ResourceIds.ih;
      LinearLayout textWidgets = ViewBindings.findChildViewById(rootView, id);
      if (textWidgets == null) {
        break missingId;
      }

      // The three title lookups are followed by the nine tv lookups. Together they are the last
      // twelve IDs checked before construction.
      id = ResourceIds.th;
      TextView titleBibleTools = ViewBindings.findChildViewById(rootView, id);
      if (titleBibleTools == null) {
        break missingId;
      }

      id = ResourceIds.uh;
      TextView titleHolyTools = ViewBindings.findChildViewById(rootView, id);
      if (titleHolyTools == null) {
        break missingId;
      }

      id = ResourceIds.zh;
      TextView titleSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleSettings == null) {
        break missingId;
      }

      id = ResourceIds.pl;
      TextView tvOnThisDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOnThisDayValue == null) {
        break missingId;
      }

      id = ResourceIds.Wl;
      TextView tvPrayerDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerDaysLabel == null) {
        break missingId;
      }

      id = ResourceIds.Xl;
      TextView tvPrayerDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerDaysValue == null) {
        break missingId;
      }

      id = ResourceIds.nn;
      TextView tvSignInDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInDesc == null) {
        break missingId;
      }

      id = ResourceIds.on;
      TextView tvSignInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTitle == null) {
        break missingId;
      }

      id = ResourceIds.Un;
      TextView tvThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeValue == null) {
        break missingId;
      }

      id = ResourceIds.co;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.go;
      TextView tvTotalPrayersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrayersLabel == null) {
        break missingId;
      }

      // This is the ninety-fifth and final lookup. If it succeeds, control falls through to the
      // return, and the code after the block is never reached.
      id = ResourceIds.ho;
      TextView tvTotalPrayersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrayersValue == null) {
        break missingId;
      }

      // The root is cast here, after every child lookup has passed. The argument order must mirror
      // the constructor's parameter list exactly; see the constructor for why a mismatch of the
      // same type would go unnoticed.
      return new FragmentToolsBinding((LinearLayout) rootView, bannerArrow, bannerContent,
          bannerSubscription, btnBack, btnLog, btnRestorePurchase, btnWsDiagnostic,
          cardPrayerDays, cardTotalPrayers, chevronBookmarks, chevronFavorite, chevronHighlights,
          chevronOnThisDay, chevronPrayCalendar, chevronRateUs, chevronSignIn, chevronSupport,
          chevronTheme, chevronVerseCards, chevronVerseReminder, chevronWallpapers, chevronWidgets,
          containerBibleTools, containerHolyTools, containerSettings, divider1, divider2,
          dividerBibleTools1, dividerSettings1, dividerSettings2, dividerSettings3, dividerSettings4,
          dividerSettings5, dividerSettings6, entryPrayCalendar, iconBookmarks, iconFavorite,
          iconHighlights, iconOnThisDay, iconPrayCalendar, iconPrayerDays, iconRateUs, iconSignIn,
          iconSupport, iconTheme, iconTotalPrayers, iconVerseCards, iconVerseReminder,
          iconWallpapers, iconWidgets, layerBookmarks, layerFavorite, layerHighlights,
          layerOnThisDay, layerRateUs, layerSignIn, layerSupport, layerTheme, layerVerseCards,
          layerVerseReminder, layerWallpapers, layerWidgets, layoutDebug, layoutLinks, navBar,
          scrollView, statsContainer, textBookmarks, textFavorite, textHighlights, textOnThisDay,
          textPrayCalendar, textPrivacyPolicy, textRateUs, textSignIn, textSupport,
          textTermsOfService, textTheme, textVerseCards, textVerseReminder, textVersion,
          textWallpapers, textWidgets, titleBibleTools, titleHolyTools, titleSettings,
          tvOnThisDayValue, tvPrayerDaysLabel, tvPrayerDaysValue, tvSignInDesc, tvSignInTitle,
          tvThemeValue, tvTitle, tvTotalPrayersLabel, tvTotalPrayersValue);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // is readable. If the ID is not a known resource, this call throws Resources.NotFoundException
    // instead of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partially bound
    // object. concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
