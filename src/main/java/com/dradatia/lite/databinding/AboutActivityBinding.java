/*
 * Builds a typed holder of view references for an inflated layout rooted in a LinearLayout.
 * inflate creates the view tree without attaching it, adds it to a parent if asked, and hands it
 * to bind. bind finds seven required children by ID, wraps the title section in its own nested
 * binding, and only then calls the private constructor. A returned instance therefore has every
 * public field set, and the static factories are the only way to obtain one.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

public final class AboutActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnFcm;

    @NonNull
    public final ImageView ivAppLogo;

    /**
     * Holds a nested binding rather than a view, so the title section's own children are reached
     * through this object instead of through fields here.
     */
    @NonNull
    public final AppTitleLayoutBinding titleLayout;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvTermsService;

    private AboutActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnFcm,
            @NonNull ImageView ivAppLogo,
            @NonNull AppTitleLayoutBinding titleLayout,
            @NonNull TextView tvAppName,
            @NonNull TextView tvAppVersion,
            @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvTermsService) {
        this.rootView = rootView;
        this.btnFcm = btnFcm;
        this.ivAppLogo = ivAppLogo;
        this.titleLayout = titleLayout;
        this.tvAppName = tvAppName;
        this.tvAppVersion = tvAppVersion;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTermsService = tvTermsService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only for layout params and is told not to attach. If
        // attachToParent is true, addView on the next lines needs a non-null parent.
        View root = inflater.inflate(LayoutIds.about_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported
        int id;
        // Any failed lookup breaks out of this labeled block past the return, leaving id set to
        // the ID that was not found. Only a full pass reaches the constructor.
        missingId: {
        id = ResourceIds.btn_fcm;
        Button btnFcm = ViewBindings.findChildViewById(rootView, id);
        if (btnFcm == null) {
            break missingId;
        }
        id = ResourceIds.iv_app_logo;
        ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivAppLogo == null) {
            break missingId;
        }
        id = ResourceIds.title_layout;
        View titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
            break missingId;
        }
        // The title view is wrapped as soon as it is found, before tv_app_name and the later views
        // are looked up.
        AppTitleLayoutBinding binding_titleLayout = AppTitleLayoutBinding.bind(titleLayout);
        id = ResourceIds.tv_app_name;
        TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
        if (tvAppName == null) {
            break missingId;
        }
        id = ResourceIds.tv_app_version;
        TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvAppVersion == null) {
            break missingId;
        }
        id = ResourceIds.tv_privacy_policy;
        TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (tvPrivacyPolicy == null) {
            break missingId;
        }
        id = ResourceIds.tv_terms_service;
        TextView tvTermsService = ViewBindings.findChildViewById(rootView, id);
        if (tvTermsService == null) {
            break missingId;
        }

        // The cast assumes the passed root is a LinearLayout. If bind is called directly with
        // another view type, it throws ClassCastException.
        return new AboutActivityBinding((LinearLayout) rootView, btnFcm, ivAppLogo,
                binding_titleLayout, tvAppName, tvAppVersion, tvPrivacyPolicy, tvTermsService);
        }
        // Example: if btn_fcm and iv_app_logo are present but title_layout is missing, id still
        // holds title_layout. The message names that resource, and the four TextView lookups after
        // it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
