/*
 * Wraps the dialog_sign_in layout. inflate creates the view tree, bind finds seven required
 * children by id and builds the binding, and getRoot returns the ConstraintLayout root.
 * btnSignInGoogle is bound as a RoundConstraintLayout rather than a text view. ivGoogleIcon and
 * tvGoogleText are bound as separate fields of their own. Any failed lookup stops bind with an
 * exception naming the missing id.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class DialogSignInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnCancel is a plain TextView. Any click handling is attached by the code that uses this
     * binding.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final RoundConstraintLayout btnSignInGoogle;

    @NonNull
    public final View handleBar;

    @NonNull
    public final ImageView ivGoogleIcon;

    @NonNull
    public final TextView tvGoogleText;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no field is ever
     * null.
     */
    private DialogSignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull RoundConstraintLayout btnSignInGoogle, @NonNull View handleBar,
            @NonNull ImageView ivGoogleIcon, @NonNull TextView tvGoogleText,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSignInGoogle = btnSignInGoogle;
        this.handleBar = handleBar;
        this.ivGoogleIcon = ivGoogleIcon;
        this.tvGoogleText = tvGoogleText;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: no parent is given and nothing is attached.
     */
    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. It is added to the parent below only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(LayoutIds.dialog_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignInBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a break can report exactly which
        // view was absent.
        int id;
        missingId: {
            id = ResourceIds.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = ResourceIds.btn_sign_in_google;
            // The lookup result is assigned to RoundConstraintLayout. A view of another class
            // under btn_sign_in_google fails here with a ClassCastException, not with the
            // missing-view exception below.
            RoundConstraintLayout btnSignInGoogle = ViewBindings.findChildViewById(rootView, id);
            if (btnSignInGoogle == null) {
                break missingId;
            }

            id = ResourceIds.handle_bar;
            View handleBar = ViewBindings.findChildViewById(rootView, id);
            if (handleBar == null) {
                break missingId;
            }

            id = ResourceIds.iv_google_icon;
            ImageView ivGoogleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGoogleIcon == null) {
                break missingId;
            }

            id = ResourceIds.tv_google_text;
            TextView tvGoogleText = ViewBindings.findChildViewById(rootView, id);
            if (tvGoogleText == null) {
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

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogSignInBinding((ConstraintLayout) rootView, btnCancel, btnSignInGoogle,
                    handleBar, ivGoogleIcon, tvGoogleText, tvSubtitle, tvTitle);
        }
        // Reached only by a break out of the block above. Only the first missing id in lookup
        // order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
