/*
 * Binds the denomination picker dialog layout to typed fields. The layout has three option rows,
 * each with its own radio, title and description views, plus a title, a handle bar, a button
 * container and two buttons. inflate builds the view tree and passes its root to bind. bind
 * resolves eighteen required children by ID and either constructs the binding or throws, naming
 * the first one missing. Fields are final and non-null once built, and the root must be a
 * LinearLayout because bind casts it.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.AppRoundTextView;

public final class DialogDenominationPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final AppRoundTextView btnConfirm;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final View handleBar;

    /**
     * Nothing in this binding links a row to its radio, title or description views. Any selection
     * state has to be set on each of those fields by the code that uses them.
     */
    @NonNull
    public final LinearLayout optionCatholic;

    @NonNull
    public final LinearLayout optionCommon;

    @NonNull
    public final LinearLayout optionProtestant;

    @NonNull
    public final LinearLayout optionsContainer;

    /**
     * Typed only as View, so anything beyond View methods needs a cast by the caller.
     */
    @NonNull
    public final View radioCatholic;

    @NonNull
    public final View radioCommon;

    @NonNull
    public final View radioProtestant;

    @NonNull
    public final TextView tvCatholicDesc;

    @NonNull
    public final TextView tvCatholicTitle;

    @NonNull
    public final TextView tvCommonDesc;

    @NonNull
    public final TextView tvCommonTitle;

    @NonNull
    public final TextView tvProtestantDesc;

    @NonNull
    public final TextView tvProtestantTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the alphabetical order of their IDs, which bind uses when calling.
     * Swapping two arguments of the same type, such as two of the title TextViews, would still
     * compile but would store the wrong view in a field.
     */
    private DialogDenominationPickerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull AppRoundTextView btnConfirm,
            @NonNull LinearLayout buttonContainer, @NonNull View handleBar,
            @NonNull LinearLayout optionCatholic, @NonNull LinearLayout optionCommon,
            @NonNull LinearLayout optionProtestant, @NonNull LinearLayout optionsContainer,
            @NonNull View radioCatholic, @NonNull View radioCommon, @NonNull View radioProtestant,
            @NonNull TextView tvCatholicDesc, @NonNull TextView tvCatholicTitle,
            @NonNull TextView tvCommonDesc, @NonNull TextView tvCommonTitle,
            @NonNull TextView tvProtestantDesc, @NonNull TextView tvProtestantTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.buttonContainer = buttonContainer;
        this.handleBar = handleBar;
        this.optionCatholic = optionCatholic;
        this.optionCommon = optionCommon;
        this.optionProtestant = optionProtestant;
        this.optionsContainer = optionsContainer;
        this.radioCatholic = radioCatholic;
        this.radioCommon = radioCommon;
        this.radioProtestant = radioProtestant;
        this.tvCatholicDesc = tvCatholicDesc;
        this.tvCatholicTitle = tvCatholicTitle;
        this.tvCommonDesc = tvCommonDesc;
        this.tvCommonTitle = tvCommonTitle;
        this.tvProtestantDesc = tvProtestantDesc;
        this.tvProtestantTitle = tvProtestantTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDenominationPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller is left to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDenominationPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by addView below, so the
        // inflater returns the new root itself and that root is what reaches bind.
        View root = inflater.inflate(ResourceIdBankA.dialog_denomination_picker, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDenominationPickerBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at a break it holds the ID that failed.
        int id;
        // For example, if option_common is absent, the lookups for btn_cancel through
        // option_catholic succeed and the sixth returns null. The break then skips the remaining
        // twelve lookups, and the exception names option_common.
        missingId: {
            id = ResourceIds.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = ResourceIds.btn_confirm;
            AppRoundTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = ResourceIds.button_container;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = ResourceIds.handle_bar;
            View handleBar = ViewBindings.findChildViewById(rootView, id);
            if (handleBar == null) {
                break missingId;
            }

            id = ResourceIds.option_catholic;
            LinearLayout optionCatholic = ViewBindings.findChildViewById(rootView, id);
            if (optionCatholic == null) {
                break missingId;
            }

            id = ResourceIds.option_common;
            LinearLayout optionCommon = ViewBindings.findChildViewById(rootView, id);
            if (optionCommon == null) {
                break missingId;
            }

            id = ResourceIds.option_protestant;
            LinearLayout optionProtestant = ViewBindings.findChildViewById(rootView, id);
            if (optionProtestant == null) {
                break missingId;
            }

            id = ResourceIds.options_container;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = ResourceIds.radio_catholic;
            View radioCatholic = ViewBindings.findChildViewById(rootView, id);
            if (radioCatholic == null) {
                break missingId;
            }

            id = ResourceIds.radio_common;
            View radioCommon = ViewBindings.findChildViewById(rootView, id);
            if (radioCommon == null) {
                break missingId;
            }

            id = ResourceIds.radio_protestant;
            View radioProtestant = ViewBindings.findChildViewById(rootView, id);
            if (radioProtestant == null) {
                break missingId;
            }

            id = ResourceIds.tv_catholic_desc;
            TextView tvCatholicDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCatholicDesc == null) {
                break missingId;
            }

            id = ResourceIds.tv_catholic_title;
            TextView tvCatholicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCatholicTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_common_desc;
            TextView tvCommonDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonDesc == null) {
                break missingId;
            }

            id = ResourceIds.tv_common_title;
            TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_protestant_desc;
            TextView tvProtestantDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvProtestantDesc == null) {
                break missingId;
            }

            id = ResourceIds.tv_protestant_title;
            TextView tvProtestantTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProtestantTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all eighteen lookups succeed. Casting the root throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new DialogDenominationPickerBinding((LinearLayout) rootView, btnCancel,
                    btnConfirm, buttonContainer, handleBar, optionCatholic, optionCommon,
                    optionProtestant, optionsContainer, radioCatholic, radioCommon, radioProtestant,
                    tvCatholicDesc, tvCatholicTitle, tvCommonDesc, tvCommonTitle, tvProtestantDesc,
                    tvProtestantTitle, tvTitle);
        }
        // getResourceName turns the failed numeric ID into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
