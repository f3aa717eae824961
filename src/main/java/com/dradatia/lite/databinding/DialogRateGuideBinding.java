/*
 * Wraps the dialog_rate_guide layout, whose children include five star ImageViews, two round
 * buttons, and LinearLayouts bound from the default_state and success_state ids. inflate builds
 * the view tree and passes its root to bind. bind looks up thirteen required children in a fixed
 * order and creates the binding only when all of them exist. Callers then reach each child through
 * a public final field and the root through getRoot. The class keeps references only; it does no
 * rating logic.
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

import com.dradatia.lite.widget.AppRoundTextView;

public final class DialogRateGuideBinding implements ViewBinding {
    /**
     * getRoot returns this typed as a LinearLayout, matching the cast bind applies to the root
     * view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppRoundTextView btnDone;

    @NonNull
    public final AppRoundTextView btnSubmit;

    @NonNull
    public final LinearLayout defaultState;

    @NonNull
    public final View handleBar;

    /**
     * star1 to star5 are five separate fields rather than an array. Each is resolved by its own id
     * in bind, so all five must exist in the layout.
     */
    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    @NonNull
    public final ImageView star5;

    @NonNull
    public final LinearLayout starContainer;

    @NonNull
    public final LinearLayout successState;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, and bind is its only caller. Arguments go in parameter order, so adding or removing
     * a view means changing the fields, this signature and the call in bind together.
     */
    private DialogRateGuideBinding(@NonNull LinearLayout rootView, @NonNull AppRoundTextView btnDone,
            @NonNull AppRoundTextView btnSubmit, @NonNull LinearLayout defaultState,
            @NonNull View handleBar, @NonNull ImageView star1, @NonNull ImageView star2,
            @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
            @NonNull LinearLayout starContainer, @NonNull LinearLayout successState,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnSubmit = btnSubmit;
        this.defaultState = defaultState;
        this.handleBar = handleBar;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.starContainer = starContainer;
        this.successState = successState;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is attached nowhere.
     */
    @NonNull
    public static DialogRateGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater here, so the parent only lends layout params.
        // Attaching happens on the next lines, and fails if attachToParent is true while parent is
        // null.
        View root = inflater.inflate(LayoutIds.dialog_rate_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateGuideBinding bind(@NonNull View rootView) {
        // Each step stores its id before searching. The first null result therefore breaks out
        // with id still naming that view. The checks stop at the first failure: if both star3 and
        // tv_title were absent, the message would name only star3.
        int id;
        missingId: {
            id = ResourceIds.btn_done;
            AppRoundTextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = ResourceIds.btn_submit;
            AppRoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = ResourceIds.default_state;
            LinearLayout defaultState = ViewBindings.findChildViewById(rootView, id);
            if (defaultState == null) {
                break missingId;
            }

            id = ResourceIds.handle_bar;
            View handleBar = ViewBindings.findChildViewById(rootView, id);
            if (handleBar == null) {
                break missingId;
            }

            id = ResourceIds.star1;
            ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = ResourceIds.star2;
            ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = ResourceIds.star3;
            ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = ResourceIds.star4;
            ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = ResourceIds.star5;
            ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = ResourceIds.star_container;
            LinearLayout starContainer = ViewBindings.findChildViewById(rootView, id);
            if (starContainer == null) {
                break missingId;
            }

            id = ResourceIds.success_state;
            LinearLayout successState = ViewBindings.findChildViewById(rootView, id);
            if (successState == null) {
                break missingId;
            }

            id = ResourceIds.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A layout with a different root type fails here
            // rather than at the missing-view check.
            return new DialogRateGuideBinding((LinearLayout) rootView, btnDone, btnSubmit,
                    defaultState, handleBar, star1, star2, star3, star4, star5, starContainer,
                    successState, tvSubtitle, tvTitle);
        }
        // getResourceName turns the int id into its full resource name for the message. The
        // exception type is NullPointerException even though nothing is dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
