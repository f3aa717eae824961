/*
 * Wraps the views of the affirmations settings dialog layout in typed fields, so callers do not
 * have to repeat ID lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves ten required children by ID in a fixed order and either constructs the binding or
 * throws, naming the first child it could not find. Every field is final and set once in the
 * private constructor, so a finished instance holds all ten views. The root must be a
 * ConstraintLayout, because bind casts it before storing it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;

public final class DialogAffirmationsSettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same top-level view that
     * was handed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppRoundTextView btnSave;

    @NonNull
    public final RoundConstraintLayout clEndTime;

    @NonNull
    public final RoundConstraintLayout clStartTime;

    @NonNull
    public final RecyclerView rvFrequencyOptions;

    @NonNull
    public final RecyclerView rvTopicOptions;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvSheetTitle;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final View vHandle;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * returned a non-null view.
     */
    private DialogAffirmationsSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppRoundTextView btnSave, @NonNull RoundConstraintLayout clEndTime,
            @NonNull RoundConstraintLayout clStartTime, @NonNull RecyclerView rvFrequencyOptions,
            @NonNull RecyclerView rvTopicOptions, @NonNull NestedScrollView svContent,
            @NonNull TextView tvEndTime, @NonNull TextView tvSheetTitle,
            @NonNull TextView tvStartTime, @NonNull View vHandle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clEndTime = clEndTime;
        this.clStartTime = clStartTime;
        this.rvFrequencyOptions = rvFrequencyOptions;
        this.rvTopicOptions = rvTopicOptions;
        this.svContent = svContent;
        this.tvEndTime = tvEndTime;
        this.tvSheetTitle = tvSheetTitle;
        this.tvStartTime = tvStartTime;
        this.vHandle = vHandle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAffirmationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root's layout_ attributes are not turned into
        // layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAffirmationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. With true, inflate would return the parent
        // instead of the new root, and bind needs the root. The parent is still passed so the
        // inflater can build layout params from the root's attributes.
        View root = inflater.inflate(ResourceIdBankA.dialog_affirmations_settings, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAffirmationsSettingsBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the view
        // that was not found.
        int id;
        // Each lookup breaks out of this block on its first null, in top-to-bottom order. If both
        // cl_end_time and tv_start_time were absent, only cl_end_time would be reported, because
        // its check runs first.
        missingId: {
            id = ResourceIds.btn_save;
            AppRoundTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = ResourceIds.cl_end_time;
            RoundConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
            if (clEndTime == null) {
                break missingId;
            }

            id = ResourceIds.cl_start_time;
            RoundConstraintLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
            if (clStartTime == null) {
                break missingId;
            }

            id = ResourceIds.rv_frequency_options;
            RecyclerView rvFrequencyOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvFrequencyOptions == null) {
                break missingId;
            }

            id = ResourceIds.rv_topic_options;
            RecyclerView rvTopicOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvTopicOptions == null) {
                break missingId;
            }

            id = ResourceIds.sv_content;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = ResourceIds.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = ResourceIds.tv_sheet_title;
            TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSheetTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = ResourceIds.v_handle;
            View vHandle = ViewBindings.findChildViewById(rootView, id);
            if (vHandle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new DialogAffirmationsSettingsBinding((ConstraintLayout) rootView, btnSave,
                    clEndTime, clStartTime, rvFrequencyOptions, rvTopicOptions, svContent,
                    tvEndTime, tvSheetTitle, tvStartTime, vHandle);
        }
        // Converts the numeric ID into its full resource name, so the exception message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
