/*
 * Wraps the dialog_prayer_reply_input layout. inflate builds the view tree and hands its root to
 * bind. bind finds four required children by id and stores them, with the root, in final fields.
 * If a child is missing, bind throws instead of returning a partly filled object.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;

public final class DialogPrayerReplyInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppRoundTextView btnSend;

    @NonNull
    public final EditText etReplyInput;

    @NonNull
    public final View handleBar;

    @NonNull
    public final TextView tvLabel;

    /**
     * Only bind calls this, after checking every view, so no field can hold null.
     */
    private DialogPrayerReplyInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppRoundTextView btnSend, @NonNull EditText etReplyInput,
            @NonNull View handleBar, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etReplyInput = etReplyInput;
        this.handleBar = handleBar;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrayerReplyInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so it only supplies layout params.
     * The root is added by hand below when attachToParent is true, which then needs a non-null
     * parent.
     */
    @NonNull
    public static DialogPrayerReplyInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_prayer_reply_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrayerReplyInputBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup returns null and breaks out, the code after
        // the block still knows which view was not found.
        int id;
        missingId: {
            id = ResourceIds.btn_send;
            AppRoundTextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = ResourceIds.et_reply_input;
            EditText etReplyInput = ViewBindings.findChildViewById(rootView, id);
            if (etReplyInput == null) {
                break missingId;
            }

            id = ResourceIds.handle_bar;
            View handleBar = ViewBindings.findChildViewById(rootView, id);
            if (handleBar == null) {
                break missingId;
            }

            id = ResourceIds.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout. Any other root type
            // fails here with a ClassCastException.
            return new DialogPrayerReplyInputBinding((ConstraintLayout) rootView, btnSend,
                    etReplyInput, handleBar, tvLabel);
        }
        // This is reached only through a break. The int id is turned into its full resource name,
        // so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
