/*
 * Gives typed access to the two action rows of the more menu dialog layout, share and report, both
 * of them LinearLayouts. inflate builds the view tree and passes its root to bind. bind looks up
 * btn_report and then btn_share, and throws NullPointerException naming whichever one is missing
 * first. The root must be a LinearLayout because bind casts it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

public final class DialogMoreMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnReport;

    @NonNull
    public final LinearLayout btnShare;

    private DialogMoreMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnReport, @NonNull LinearLayout btnShare) {
        this.rootView = rootView;
        this.btnReport = btnReport;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root, not the parent. addView
        // does the attaching when it is requested.
        View root = inflater.inflate(ResourceIdBankA.dialog_more_menu, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMoreMenuBinding bind(@NonNull View rootView) {
        int id;
        // If both rows are missing, only btn_report is reported, because it is checked first.
        missingId: {
            id = ResourceIds.btn_report;
            LinearLayout btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = ResourceIds.btn_share;
            LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new DialogMoreMenuBinding((LinearLayout) rootView, btnReport, btnShare);
        }
        // id still holds the failed lookup, and it is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
