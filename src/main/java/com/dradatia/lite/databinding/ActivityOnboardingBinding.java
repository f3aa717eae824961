/*
 * Binds the activity_onboarding layout, which holds a ViewPager2 for the pages and two plain Views
 * forming a progress indicator, a background and a fill. Inflating goes through bind, which
 * requires all three children and a ConstraintLayout root, and throws with the resource name of
 * the first child it cannot find.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIds;
import resources.LayoutIds;

/**
 * 引导页布局
 * 包含：ViewPager2（引导页滑动容器）、进度条（背景 + 填充）的 ViewBinding 绑定类
 */
public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView; // 根布局（ConstraintLayout）
    @NonNull
    public final View progressBackground; // 进度条背景
    @NonNull
    public final View progressFill; // 进度条填充
    @NonNull
    public final ViewPager2 viewPager; // 引导分页容器

    private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View progressBackground,
                                      @NonNull View progressFill,
                                      @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.progressBackground = progressBackground;
        this.progressFill = progressFill;
        this.viewPager = viewPager;
    }

    /**
     * 获取根布局
     */

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定视图（通过 View 实例获取 Binding）
     */
    @NonNull
    public static ActivityOnboardingBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Every lookup writes its id first, so on a break the code after the block reports exactly
        // the view that was missing. Checks stop at the first null.
        missingId:
        {
            id = ResourceIds.progress_background; View progressBackground; if ((progressBackground = ViewBindings.findChildViewById(view,id)) == null) break missingId;
            id = ResourceIds.progress_fill;
            View progressFill = ViewBindings.findChildViewById(view, id);
            if (progressFill == null) {
                break missingId;
            }

            id = ResourceIds.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when the background, fill and pager all resolved. The root cast throws
            // ClassCastException if the view is not a ConstraintLayout.
            return new ActivityOnboardingBinding((ConstraintLayout) view, progressBackground, progressFill, viewPager);
        }
        // Only a break reaches here. For example, if progress_fill is missing, id holds its id and
        // the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 通过 LayoutInflater 实例化布局
     */
    @NonNull
    public static ActivityOnboardingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params without attaching. When attachToParent is true
        // the view is added explicitly, which requires a non-null parent.
        View view = inflater.inflate(LayoutIds.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
