/*
 * Wraps the dialog_time_picker layout. inflate builds the view tree, bind resolves five required
 * children by id, and the result gives callers typed access to a RecyclerView, three text views
 * and a divider. The class fills no list and handles no taps; it only holds the views for the code
 * that does.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class DialogTimePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * No adapter is set here; the calling code must attach one before the list can show items.
     */
    @NonNull
    public final RecyclerView rvTimeOptions;

    /**
     * tvCancel and tvDone are plain TextViews, so any click listeners come from the caller.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvDone;

    private DialogTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull RecyclerView rvTimeOptions, @NonNull TextView tvCancel,
            @NonNull TextView tvDialogTitle, @NonNull TextView tvDone) {
        this.rootView = rootView;
        this.divider = divider;
        this.rvTimeOptions = rvTimeOptions;
        this.tvCancel = tvCancel;
        this.tvDialogTitle = tvDialogTitle;
        this.tvDone = tvDone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent without attaching. It is added below only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.dialog_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimePickerBinding bind(@NonNull View rootView) {
        // id records the current lookup, so a break can report which view was missing.
        int id;
        missingId: {
            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.rv_time_options;
            RecyclerView rvTimeOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvTimeOptions == null) {
                break missingId;
            }

            id = ResourceIds.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = ResourceIds.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogTimePickerBinding((ConstraintLayout) rootView, divider, rvTimeOptions,
                    tvCancel, tvDialogTitle, tvDone);
        }
        // Only the first missing id in lookup order is reported. divider is checked first, so it
        // is named even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
