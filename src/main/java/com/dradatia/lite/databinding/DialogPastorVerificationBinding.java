/*
 * Binds the pastor verification dialog layout: a title, a body text, a handle bar and an email
 * verification button under a ConstraintLayout root. inflate builds the view tree and passes its
 * root to bind. bind checks the four IDs in order and either constructs the binding or throws,
 * naming the first ID it cannot find. All fields are final and non-null once an instance exists.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.AppRoundTextView;

public final class DialogPastorVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppRoundTextView btnVerifyEmail;

    @NonNull
    public final View handleBar;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after all four
     * lookups succeed.
     */
    private DialogPastorVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppRoundTextView btnVerifyEmail, @NonNull View handleBar,
            @NonNull TextView tvBody, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnVerifyEmail = btnVerifyEmail;
        this.handleBar = handleBar;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPastorVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPastorVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new root rather than the parent. The
        // parent, if any, only provides layout params.
        View root = inflater.inflate(ResourceIdBankA.dialog_pastor_verification, parent, false);
        // Requires a non-null parent; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPastorVerificationBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the missing view.
        missingId: {
            id = ResourceIds.btn_verify_email;
            AppRoundTextView btnVerifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyEmail == null) {
                break missingId;
            }

            // handle_bar is also looked up by the denomination picker binding. Each lookup
            // searches only below its own rootView, so the shared ID name causes no clash.
            id = ResourceIds.handle_bar;
            View handleBar = ViewBindings.findChildViewById(rootView, id);
            if (handleBar == null) {
                break missingId;
            }

            id = ResourceIds.tv_body;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogPastorVerificationBinding((ConstraintLayout) rootView, btnVerifyEmail,
                    handleBar, tvBody, tvTitle);
        }
        // Resolves the failed ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
