/*
 * Gives typed access to the activity_messages layout: a back button, a nav bar with two tab labels
 * and an indicator container, a progress bar, and a ViewPager2. The inflate overloads inflate the
 * layout and delegate to bind, which resolves all seven children by id before constructing the
 * binding. A lookup that finds nothing aborts the build and throws with that id's resource name.
 * The top-level view must be a ConstraintLayout, and getRoot returns that same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIds;
import resources.LayoutIds;

/**
 * 消息页面布局
 * 包含：顶部导航（返回按钮、Tab 切换）、ViewPager2 分页内容、进度条的 ViewBinding 绑定类
 */
public final class ActivityMessagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView; // 根布局（ConstraintLayout）
    @NonNull
    public final ImageView btnBack; // 返回按钮
    @NonNull
    public final ConstraintLayout navBar; // 顶部导航容器
    @NonNull
    public final ProgressBar progressBar; // 进度条
    @NonNull
    public final TextView tabBlessingsMain; // "祝福" Tab 文字
    @NonNull
    public final LinearLayout tabIndicatorContainer; // Tab 指示器容器
    @NonNull
    public final TextView tabRepliesMain; // "回信" Tab 文字
    @NonNull
    public final ViewPager2 viewPager; // 消息分页容器

    private ActivityMessagesBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView btnBack,
                                    @NonNull ConstraintLayout navBar,
                                    @NonNull ProgressBar progressBar,
                                    @NonNull TextView tabBlessingsMain,
                                    @NonNull LinearLayout tabIndicatorContainer,
                                    @NonNull TextView tabRepliesMain,
                                    @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.navBar = navBar;
        this.progressBar = progressBar;
        this.tabBlessingsMain = tabBlessingsMain;
        this.tabIndicatorContainer = tabIndicatorContainer;
        this.tabRepliesMain = tabRepliesMain;
        this.viewPager = viewPager;
    }

    /**
     * 获取根布局
     */

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, not a child found by id.
        return rootView;
    }

    /**
     * 绑定视图（通过 View 实例获取 Binding）
     */
    @NonNull
    public static ActivityMessagesBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // The id variable is assigned just before each search and is read after the block.
        // Whenever a break exits early, it identifies the view that could not be found. Checks run
        // from btn_back to view_pager and stop at the first null.
        missingId:
        {
            id = ResourceIds.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }

            id = ResourceIds.nav_bar;
            ConstraintLayout navBar = ViewBindings.findChildViewById(view, id);
            if (navBar == null) {
                break missingId;
            }

            id = ResourceIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.tab_blessings_main;
            TextView tabBlessingsMain = ViewBindings.findChildViewById(view, id);
            if (tabBlessingsMain == null) {
                break missingId;
            }

            id = ResourceIds.tab_indicator_container;
            LinearLayout tabIndicatorContainer = ViewBindings.findChildViewById(view, id);
            if (tabIndicatorContainer == null) {
                break missingId;
            }

            id = ResourceIds.tab_replies_main;
            TextView tabRepliesMain = ViewBindings.findChildViewById(view, id);
            if (tabRepliesMain == null) {
                break missingId;
            }

            id = ResourceIds.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. The cast fails with ClassCastException if
            // the bound view is not a ConstraintLayout.
            return new ActivityMessagesBinding((ConstraintLayout) view, btnBack, navBar, progressBar, tabBlessingsMain, tabIndicatorContainer, tabRepliesMain, viewPager);
        }
        // For example, if btn_back and nav_bar exist but progress_bar does not, id still holds the
        // progress_bar id and the message names that resource. Any later views are never checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 通过 LayoutInflater 实例化布局
     */

    @NonNull
    public static ActivityMessagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityMessagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params during inflation. The explicit addView
        // afterwards is what attaches the view, so a null parent with attachToParent true cannot
        // be added.
        View view = inflater.inflate(LayoutIds.activity_messages, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
