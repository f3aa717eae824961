/*
 * Holds typed references to ten required child views of a layout rooted in a ConstraintLayout,
 * among them a ViewPager2, a ScrollView, a HorizontalScrollView and two LinearLayout containers.
 * inflate builds the tree unattached, adds it to a parent if asked, and passes it to bind. bind
 * looks up each child by ID and constructs the binding only when all ten are found. Callers reach
 * the views through the final public fields and getRoot.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.AppRoundTextView;

public final class ActivityAddWidgetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppRoundTextView btnAddWidget;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout dotsContainer;

    @NonNull
    public final TextView navTitle;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout topNav;

    @NonNull
    public final TextView tvWidgetLabel;

    /**
     * The binding only holds this reference and sets nothing on it, so adapter and page setup stay
     * with the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout wallpaperRow;

    @NonNull
    public final HorizontalScrollView wallpaperScroll;

    /**
     * Parameters are positional: dotsContainer and wallpaperRow are both LinearLayout, and
     * navTitle and tvWidgetLabel are both TextView. A swap in the call inside bind compiles but
     * binds the wrong views, so the order here must match that call.
     */
    private ActivityAddWidgetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppRoundTextView btnAddWidget,
            @NonNull ImageView btnBack,
            @NonNull LinearLayout dotsContainer,
            @NonNull TextView navTitle,
            @NonNull ScrollView scrollView,
            @NonNull ConstraintLayout topNav,
            @NonNull TextView tvWidgetLabel,
            @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout wallpaperRow,
            @NonNull HorizontalScrollView wallpaperScroll) {
        this.rootView = rootView;
        this.btnAddWidget = btnAddWidget;
        this.btnBack = btnBack;
        this.dotsContainer = dotsContainer;
        this.navTitle = navTitle;
        this.scrollView = scrollView;
        this.topNav = topNav;
        this.tvWidgetLabel = tvWidgetLabel;
        this.viewPager = viewPager;
        this.wallpaperRow = wallpaperRow;
        this.wallpaperScroll = wallpaperScroll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is returned as ConstraintLayout, a covariant narrowing of the View type that
        // ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static ActivityAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddWidgetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only layout params here. Attaching happens through addView below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.activity_add_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddWidgetBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported
        int id;
        // A null lookup breaks out of this labeled block with id still naming the missing view.
        // Example: if view_pager is absent, the eight earlier lookups succeed, id stays
        // view_pager, and wallpaper_row and wallpaper_scroll are never tried.
        missingId: {
        id = ResourceIds.btn_add_widget;
        AppRoundTextView btnAddWidget = ViewBindings.findChildViewById(rootView, id);
        if (btnAddWidget == null) {
            break missingId;
        }
        id = ResourceIds.btn_back;
        // The btn_back ID is also looked up by ActivityAccountBinding. Each search is confined to
        // the root passed in, so the same ID in different layouts does not clash.
        ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
            break missingId;
        }
        id = ResourceIds.dots_container;
        LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
        if (dotsContainer == null) {
            break missingId;
        }
        id = ResourceIds.nav_title;
        TextView navTitle = ViewBindings.findChildViewById(rootView, id);
        if (navTitle == null) {
            break missingId;
        }
        id = ResourceIds.scroll_view;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            break missingId;
        }
        id = ResourceIds.top_nav;
        ConstraintLayout topNav = ViewBindings.findChildViewById(rootView, id);
        if (topNav == null) {
            break missingId;
        }
        id = ResourceIds.tv_widget_label;
        TextView tvWidgetLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvWidgetLabel == null) {
            break missingId;
        }
        id = ResourceIds.view_pager;
        // The generic result is cast to ViewPager2 on assignment, so a different view class under
        // view_pager throws ClassCastException instead of breaking out.
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            break missingId;
        }
        id = ResourceIds.wallpaper_row;
        LinearLayout wallpaperRow = ViewBindings.findChildViewById(rootView, id);
        if (wallpaperRow == null) {
            break missingId;
        }
        id = ResourceIds.wallpaper_scroll;
        HorizontalScrollView wallpaperScroll = ViewBindings.findChildViewById(rootView, id);
        if (wallpaperScroll == null) {
            break missingId;
        }

        // The root cast throws ClassCastException when bind receives a view that is not a
        // ConstraintLayout.
        return new ActivityAddWidgetBinding((ConstraintLayout) rootView, btnAddWidget, btnBack, dotsContainer, navTitle,
                scrollView, topNav, tvWidgetLabel, viewPager, wallpaperRow, wallpaperScroll);
        }
        // getResourceName resolves the last attempted ID to its full name for the message. It
        // throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
