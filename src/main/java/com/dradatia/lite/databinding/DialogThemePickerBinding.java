/*
 * Wraps the dialog_theme_picker layout. It has three option rows (dark, light and system), each
 * with a radio view, a title text and a description text, plus cancel and confirm controls and a
 * heading. inflate creates the view tree and hands its root to bind. bind looks up eighteen
 * required children in a fixed order and throws on the first one it cannot find. The binding holds
 * references only: picking an option, marking a radio view and reacting to confirm all happen in
 * the calling code.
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

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;

public final class DialogThemePickerBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; bind casts the root view to this type.
     */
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
     * optionDark, optionLight and optionSystem are one LinearLayout per choice, each bound by its
     * own id. Nothing here groups them.
     */
    @NonNull
    public final LinearLayout optionDark;

    @NonNull
    public final LinearLayout optionLight;

    @NonNull
    public final LinearLayout optionSystem;

    @NonNull
    public final LinearLayout optionsContainer;

    /**
     * The three radio fields are plain Views, not RadioButtons in a RadioGroup. Nothing in this
     * class keeps only one of them selected, so the caller must keep the three in step.
     */
    @NonNull
    public final View radioDark;

    @NonNull
    public final View radioLight;

    @NonNull
    public final View radioSystem;

    /**
     * Titles and descriptions come in one pair per option. Each of the six is required, so a
     * layout missing any one of them makes bind throw.
     */
    @NonNull
    public final TextView tvDarkDesc;

    @NonNull
    public final TextView tvDarkTitle;

    @NonNull
    public final TextView tvLightDesc;

    @NonNull
    public final TextView tvLightTitle;

    @NonNull
    public final TextView tvSystemDesc;

    @NonNull
    public final TextView tvSystemTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and called only from bind, which passes the eighteen views in this parameter order.
     * Reordering fields means changing both places.
     */
    private DialogThemePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull AppRoundTextView btnConfirm, @NonNull LinearLayout buttonContainer,
            @NonNull View handleBar, @NonNull LinearLayout optionDark,
            @NonNull LinearLayout optionLight, @NonNull LinearLayout optionSystem,
            @NonNull LinearLayout optionsContainer, @NonNull View radioDark,
            @NonNull View radioLight, @NonNull View radioSystem, @NonNull TextView tvDarkDesc,
            @NonNull TextView tvDarkTitle, @NonNull TextView tvLightDesc,
            @NonNull TextView tvLightTitle, @NonNull TextView tvSystemDesc,
            @NonNull TextView tvSystemTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.buttonContainer = buttonContainer;
        this.handleBar = handleBar;
        this.optionDark = optionDark;
        this.optionLight = optionLight;
        this.optionSystem = optionSystem;
        this.optionsContainer = optionsContainer;
        this.radioDark = radioDark;
        this.radioLight = radioLight;
        this.radioSystem = radioSystem;
        this.tvDarkDesc = tvDarkDesc;
        this.tvDarkTitle = tvDarkTitle;
        this.tvLightDesc = tvLightDesc;
        this.tvLightTitle = tvLightTitle;
        this.tvSystemDesc = tvSystemDesc;
        this.tvSystemTitle = tvSystemTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root gets no layout params from a container and is not attached.
     */
    @NonNull
    public static DialogThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogThemePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params because attach is false here. The explicit
        // addView below runs only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.dialog_theme_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogThemePickerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. After a break, it still names the view that was not
        // found.
        int id;
        missingId: {
            // The lookup order decides which id the exception names when several are absent.
            // btn_cancel is checked first and tv_title last, so with both missing the message
            // names btn_cancel.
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

            id = ResourceIds.option_dark;
            LinearLayout optionDark = ViewBindings.findChildViewById(rootView, id);
            if (optionDark == null) {
                break missingId;
            }

            id = ResourceIds.option_light;
            LinearLayout optionLight = ViewBindings.findChildViewById(rootView, id);
            if (optionLight == null) {
                break missingId;
            }

            id = ResourceIds.option_system;
            LinearLayout optionSystem = ViewBindings.findChildViewById(rootView, id);
            if (optionSystem == null) {
                break missingId;
            }

            id = ResourceIds.options_container;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = ResourceIds.radio_dark;
            View radioDark = ViewBindings.findChildViewById(rootView, id);
            if (radioDark == null) {
                break missingId;
            }

            id = ResourceIds.radio_light;
            View radioLight = ViewBindings.findChildViewById(rootView, id);
            if (radioLight == null) {
                break missingId;
            }

            id = ResourceIds.radio_system;
            View radioSystem = ViewBindings.findChildViewById(rootView, id);
            if (radioSystem == null) {
                break missingId;
            }

            id = ResourceIds.tv_dark_desc;
            TextView tvDarkDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDarkDesc == null) {
                break missingId;
            }

            id = ResourceIds.tv_dark_title;
            TextView tvDarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDarkTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_light_desc;
            TextView tvLightDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLightDesc == null) {
                break missingId;
            }

            id = ResourceIds.tv_light_title;
            TextView tvLightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLightTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_system_desc;
            TextView tvSystemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemDesc == null) {
                break missingId;
            }

            id = ResourceIds.tv_system_title;
            TextView tvSystemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; another root type fails
            // with a ClassCastException.
            return new DialogThemePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    buttonContainer, handleBar, optionDark, optionLight, optionSystem,
                    optionsContainer, radioDark, radioLight, radioSystem, tvDarkDesc, tvDarkTitle,
                    tvLightDesc, tvLightTitle, tvSystemDesc, tvSystemTitle, tvTitle);
        }
        // The int id is resolved to its full resource name so the message identifies the missing
        // view. This line runs only after a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
