/*
 * Holds direct references to the views of the activity_main layout so callers can reach them
 * without their own id lookups. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks up six required child views by id and builds the binding only when every one is
 * found; otherwise it throws, naming the first id that was missing. The view given to bind must
 * itself be a FrameLayout, and getRoot returns it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.google.android.ads.nativetemplates.RoundTextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 主页面布局的 ViewBinding 绑定类
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView_; // 根布局（FrameLayout）
    @NonNull
    public final CoordinatorLayout bottomSheetContainer; // 底部弹窗容器
    @NonNull
    public final BottomNavigationView mainBottomNavigationView;
    @NonNull
    public final FrameLayout operateContainer; // 操作容器
    @NonNull
    public final FrameLayout pageFragmentContainer;
    /**
     * Not the same view as rootView_: this ConstraintLayout is a child found through the root_view
     * id, while getRoot returns the outer FrameLayout that was passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundTextView tvNew;

    private ActivityMainBinding(@NonNull FrameLayout rootView_,
                                @NonNull CoordinatorLayout bottomSheetContainer,
                                @NonNull BottomNavigationView mainBottomNavigationView,
                                @NonNull FrameLayout operateContainer,
                                @NonNull FrameLayout pageFragmentContainer,
                                @NonNull ConstraintLayout rootView,
                                @NonNull RoundTextView tvNew) {
        this.rootView_ = rootView_;
        this.bottomSheetContainer = bottomSheetContainer;
        this.mainBottomNavigationView = mainBottomNavigationView;
        this.operateContainer = operateContainer;
        this.pageFragmentContainer = pageFragmentContainer;
        this.rootView = rootView;
        this.tvNew = tvNew;
    }

    /**
     * 获取根布局
     */

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    /**
     * 绑定视图（通过 View 实例获取 Binding）
     */
    @NonNull
    public static ActivityMainBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Each step stores its id before searching, so breaking out of this labeled block leaves
        // id set to the lookup that failed. Lookups run in field order and stop at the first miss,
        // so only one missing view is ever reported.
        missingId:
        {
            id = ResourceIds.bottom_sheet_container;
            CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(view, id);
            if (bottomSheetContainer == null) {
                break missingId;
            }

            id = ResourceIds.main_bottom_navigation_view;
            BottomNavigationView mainBottomNavigationView = ViewBindings.findChildViewById(view, id);
            if (mainBottomNavigationView == null) {
                break missingId;
            }

            id = ResourceIds.operate_container; FrameLayout operateContainer; if ((operateContainer = (FrameLayout)ViewBindings.findChildViewById(view,id)) == null) break missingId;
            id = ResourceIds.page_fragment_container; FrameLayout pageFragmentContainer; if ((pageFragmentContainer = (FrameLayout)ViewBindings.findChildViewById(view,id)) == null) break missingId;
            id = ResourceIds.root_view; ConstraintLayout rootView; if ((rootView=(ConstraintLayout)ViewBindings.findChildViewById(view,id)) == null) break missingId;
            id = ResourceIds.tv_new; RoundTextView tvNew; if ((tvNew=(RoundTextView)ViewBindings.findChildViewById(view,id)) == null) break missingId;
            // The cast requires the bound view itself to be a FrameLayout. Any other type throws
            // ClassCastException here, even when all six children were found.
            return new ActivityMainBinding((FrameLayout) view, bottomSheetContainer, mainBottomNavigationView, operateContainer, pageFragmentContainer,rootView,tvNew);
        }
        // Reached only by a break, so id still holds the failed lookup. For example, if
        // operate_container is absent, the exception message carries that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 通过 LayoutInflater 实例化布局
     */

    @NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout params from a container and is
        // left unattached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // attaching. Attaching happens separately, and only when requested, so parent must be
        // non-null whenever attachToParent is true.
        View view = inflater.inflate(LayoutIds.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
