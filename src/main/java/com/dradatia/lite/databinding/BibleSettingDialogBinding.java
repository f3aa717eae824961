/*
 * Binds a RelativeLayout root to typed final fields: a theme list, five FontSeekBar sliders, three
 * ConstraintLayout containers and a close text. Both inflate overloads end in bind, which resolves
 * twelve children by resource ID in a fixed order. The first missing one stops the search and is
 * reported by name in a NullPointerException; otherwise the private constructor stores them all.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.ResourceLayouts;

import com.dradatia.lite.widget.FontSeekBar;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundFrameLayout;

public final class BibleSettingDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundConstraintLayout llContent;

    @NonNull
    public final ConstraintLayout rlFootNote;

    @NonNull
    public final ConstraintLayout rlPublicNote;

    @NonNull
    public final ConstraintLayout rlRed;

    @NonNull
    public final RecyclerView rvTheme;

    /**
     * FontSeekBar is this program's own widget class; the binding sets none of its range or
     * listeners and only hands out the instance.
     */
    @NonNull
    public final FontSeekBar seekFont;

    @NonNull
    public final FontSeekBar seekFootNote;

    @NonNull
    public final FontSeekBar seekPublicNote;

    @NonNull
    public final FontSeekBar seekRed;

    @NonNull
    public final FontSeekBar seekSpacing;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final RoundFrameLayout viewLine;

    /**
     * Private; bind calls it only after all twelve lookups returned non-null views.
     */
    private BibleSettingDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundConstraintLayout llContent, @NonNull ConstraintLayout rlFootNote,
            @NonNull ConstraintLayout rlPublicNote, @NonNull ConstraintLayout rlRed,
            @NonNull RecyclerView rvTheme, @NonNull FontSeekBar seekFont,
            @NonNull FontSeekBar seekFootNote, @NonNull FontSeekBar seekPublicNote,
            @NonNull FontSeekBar seekRed, @NonNull FontSeekBar seekSpacing,
            @NonNull TextView tvClose, @NonNull RoundFrameLayout viewLine) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.rlFootNote = rlFootNote;
        this.rlPublicNote = rlPublicNote;
        this.rlRed = rlRed;
        this.rvTheme = rvTheme;
        this.seekFont = seekFont;
        this.seekFootNote = seekFootNote;
        this.seekPublicNote = seekPublicNote;
        this.seekRed = seekRed;
        this.seekSpacing = seekSpacing;
        this.tvClose = tvClose;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root unchanged on every call.
        return rootView;
    }

    @NonNull
    public static BibleSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root receives no container layout params until the caller adds it.
        return inflate(inflater, null, false);

    }

    @NonNull
    public static BibleSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater derive layout params from
        // it while still returning this layout's root, not the parent.
        View root = inflater.inflate(ResourceLayouts.layoutBibleSettingDialog, parent, false);
        // Callers asking to attach must pass a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    @NonNull
    public static BibleSettingDialogBinding bind(@NonNull View rootView) {
        // Declared before the block so its last value survives a break and identifies the failed
        // lookup.
        int id;
        // The labeled block acts as a forward jump: any break skips the return and lands on the
        // throw. With seekRed missing, the earlier eight lookups succeed and id is set to
        // ResourceIds.seekRed. The message then names seekRed even if tvClose is missing too.
        missingId:
        {
            id = ResourceIds.llContent;
            RoundConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = ResourceIds.rlFootNote;
            ConstraintLayout rlFootNote = ViewBindings.findChildViewById(rootView, id);
            if (rlFootNote == null) {
                break missingId;
            }

            id = ResourceIds.rlPublicNote;
            ConstraintLayout rlPublicNote = ViewBindings.findChildViewById(rootView, id);
            if (rlPublicNote == null) {
                break missingId;
            }

            id = ResourceIds.rlRed;
            ConstraintLayout rlRed = ViewBindings.findChildViewById(rootView, id);
            if (rlRed == null) {
                break missingId;
            }

            id = ResourceIds.rvTheme;
            RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvTheme == null) {
                break missingId;
            }

            id = ResourceIds.seekFont;
            // The found view is assigned to FontSeekBar without an explicit check, so a different
            // class under this ID fails with ClassCastException rather than the missing-view
            // exception.
            FontSeekBar seekFont = ViewBindings.findChildViewById(rootView, id);
            if (seekFont == null) {
                break missingId;
            }

            id = ResourceIds.seekFootNote;
            FontSeekBar seekFootNote = ViewBindings.findChildViewById(rootView, id);
            if (seekFootNote == null) {
                break missingId;
            }

            id = ResourceIds.seekPublicNote;
            FontSeekBar seekPublicNote = ViewBindings.findChildViewById(rootView, id);
            if (seekPublicNote == null) {
                break missingId;
            }

            id = ResourceIds.seekRed;
            FontSeekBar seekRed = ViewBindings.findChildViewById(rootView, id);
            if (seekRed == null) {
                break missingId;
            }

            id = ResourceIds.seekSpacing;
            FontSeekBar seekSpacing = ViewBindings.findChildViewById(rootView, id);
            if (seekSpacing == null) {
                break missingId;
            }

            id = ResourceIds.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = ResourceIds.viewLine;
            RoundFrameLayout viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout; the cast throws otherwise.
            return new BibleSettingDialogBinding((RelativeLayout) rootView, llContent, rlFootNote,
                    rlPublicNote, rlRed, rvTheme, seekFont, seekFootNote, seekPublicNote, seekRed,
                    seekSpacing, tvClose, viewLine);
        }
        // getResourceName gives the package:type/entry string, so the message is readable instead
        // of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
