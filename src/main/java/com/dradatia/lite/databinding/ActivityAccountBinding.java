/*
 * Holds typed references to 29 required child views of a layout rooted in a ConstraintLayout,
 * including RoundConstraintLayout and AppRoundTextView widgets and ConstraintLayout Layer helpers.
 * inflate creates the tree unattached, adds it to a parent if asked, and passes it to bind. bind
 * looks up each child by ID in alphabetical field order and stops at the first one missing. Only
 * when every lookup succeeds does the private constructor store the views, so each public field of
 * a returned instance is non-null. All fields are final, so an instance describes one view tree,
 * and re-inflating needs a new binding.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ActivityAccountBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout so getRoot can return it without a cast. bind supplies it by
     * casting the view it receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout avatarContainer;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final AppRoundTextView btnCopyUserId;

    @NonNull
    public final ImageView chevronSync;

    @NonNull
    public final RoundConstraintLayout containerActions;

    @NonNull
    public final RoundConstraintLayout containerManagement;

    /**
     * Declared as a plain View, so a view of any class under divider_actions satisfies the lookup.
     */
    @NonNull
    public final View dividerActions;

    @NonNull
    public final FrameLayout iconDelete;

    @NonNull
    public final FrameLayout iconSignOut;

    @NonNull
    public final FrameLayout iconSync;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarPlaceholder;

    @NonNull
    public final ImageView ivSyncing;

    /**
     * Layer extends View through ConstraintHelper, so findChildViewById returns these three
     * helpers like any other child. A layout without them fails bind just as for a missing widget.
     */
    @NonNull
    public final Layer layerDelete;

    @NonNull
    public final Layer layerSignOut;

    @NonNull
    public final Layer layerSync;

    /**
     * This is a nested ConstraintLayout, separate from the root. The lookups in bind search below
     * the root, so views inside it are found by their own IDs without going through this field.
     */
    @NonNull
    public final ConstraintLayout navBar;

    @NonNull
    public final LinearLayout textDelete;

    @NonNull
    public final LinearLayout textSignOut;

    @NonNull
    public final LinearLayout textSync;

    @NonNull
    public final TextView titleActions;

    @NonNull
    public final TextView titleManagement;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserIdLabel;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final LinearLayout userCard;

    @NonNull
    public final LinearLayout userIdSection;

    /**
     * Parameters are positional, and many share a type; for example, seven TextView parameters run
     * in a row from titleActions to tvUserName. Swapping two in the call inside bind still
     * compiles but binds the wrong views, so this order must match that call exactly.
     */
    private ActivityAccountBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout avatarContainer,
            @NonNull ImageView btnBack,
            @NonNull AppRoundTextView btnCopyUserId,
            @NonNull ImageView chevronSync,
            @NonNull RoundConstraintLayout containerActions,
            @NonNull RoundConstraintLayout containerManagement,
            @NonNull View dividerActions,
            @NonNull FrameLayout iconDelete,
            @NonNull FrameLayout iconSignOut,
            @NonNull FrameLayout iconSync,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivAvatarPlaceholder,
            @NonNull ImageView ivSyncing,
            @NonNull Layer layerDelete,
            @NonNull Layer layerSignOut,
            @NonNull Layer layerSync,
            @NonNull ConstraintLayout navBar,
            @NonNull LinearLayout textDelete,
            @NonNull LinearLayout textSignOut,
            @NonNull LinearLayout textSync,
            @NonNull TextView titleActions,
            @NonNull TextView titleManagement,
            @NonNull TextView tvTitle,
            @NonNull TextView tvUserEmail,
            @NonNull TextView tvUserId,
            @NonNull TextView tvUserIdLabel,
            @NonNull TextView tvUserName,
            @NonNull LinearLayout userCard,
            @NonNull LinearLayout userIdSection) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        this.btnBack = btnBack;
        this.btnCopyUserId = btnCopyUserId;
        this.chevronSync = chevronSync;
        this.containerActions = containerActions;
        this.containerManagement = containerManagement;
        this.dividerActions = dividerActions;
        this.iconDelete = iconDelete;
        this.iconSignOut = iconSignOut;
        this.iconSync = iconSync;
        this.ivAvatar = ivAvatar;
        this.ivAvatarPlaceholder = ivAvatarPlaceholder;
        this.ivSyncing = ivSyncing;
        this.layerDelete = layerDelete;
        this.layerSignOut = layerSignOut;
        this.layerSync = layerSync;
        this.navBar = navBar;
        this.textDelete = textDelete;
        this.textSignOut = textSignOut;
        this.textSync = textSync;
        this.titleActions = titleActions;
        this.titleManagement = titleManagement;
        this.tvTitle = tvTitle;
        this.tvUserEmail = tvUserEmail;
        this.tvUserId = tvUserId;
        this.tvUserIdLabel = tvUserIdLabel;
        this.tvUserName = tvUserName;
        this.userCard = userCard;
        this.userIdSection = userIdSection;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
     * allows as a covariant return.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.activity_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value survives the break and can be
        // turned into a resource name below.
        int id;
        // Each child is looked up in turn, and any null result breaks out past the return. The
        // order of lookups decides which ID is reported when several are missing. Example: if both
        // icon_sync and tv_user_name are absent, the message names icon_sync, because it is tried
        // first and stops the search.
        missingId: {
        id = ResourceIds.avatar_container;
        // findChildViewById is generic, so its result is cast to the declared type on assignment.
        // A view of another class under this ID throws ClassCastException rather than breaking
        // out.
        RoundConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
        if (avatarContainer == null) {
            break missingId;
        }
        id = ResourceIds.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
            break missingId;
        }
        id = ResourceIds.btn_copy_user_id;
        AppRoundTextView btnCopyUserId = ViewBindings.findChildViewById(rootView, id);
        if (btnCopyUserId == null) {
            break missingId;
        }
        id = ResourceIds.chevron_sync;
        ImageView chevronSync = ViewBindings.findChildViewById(rootView, id);
        if (chevronSync == null) {
            break missingId;
        }
        id = ResourceIds.container_actions;
        RoundConstraintLayout containerActions = ViewBindings.findChildViewById(rootView, id);
        if (containerActions == null) {
            break missingId;
        }
        id = ResourceIds.container_management;
        RoundConstraintLayout containerManagement = ViewBindings.findChildViewById(rootView, id);
        if (containerManagement == null) {
            break missingId;
        }
        id = ResourceIds.divider_actions;
        View dividerActions = ViewBindings.findChildViewById(rootView, id);
        if (dividerActions == null) {
            break missingId;
        }
        id = ResourceIds.icon_delete;
        FrameLayout iconDelete = ViewBindings.findChildViewById(rootView, id);
        if (iconDelete == null) {
            break missingId;
        }
        id = ResourceIds.icon_sign_out;
        FrameLayout iconSignOut = ViewBindings.findChildViewById(rootView, id);
        if (iconSignOut == null) {
            break missingId;
        }
        id = ResourceIds.icon_sync;
        FrameLayout iconSync = ViewBindings.findChildViewById(rootView, id);
        if (iconSync == null) {
            break missingId;
        }
        id = ResourceIds.iv_avatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            break missingId;
        }
        id = ResourceIds.iv_avatar_placeholder;
        ImageView ivAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatarPlaceholder == null) {
            break missingId;
        }
        id = ResourceIds.iv_syncing;
        ImageView ivSyncing = ViewBindings.findChildViewById(rootView, id);
        if (ivSyncing == null) {
            break missingId;
        }
        // The three Layer lookups run after the FrameLayout icons and the avatar images. A missing
        // icon is therefore reported before a missing layer.
        id = ResourceIds.layer_delete;
        Layer layerDelete = ViewBindings.findChildViewById(rootView, id);
        if (layerDelete == null) {
            break missingId;
        }
        id = ResourceIds.layer_sign_out;
        Layer layerSignOut = ViewBindings.findChildViewById(rootView, id);
        if (layerSignOut == null) {
            break missingId;
        }
        id = ResourceIds.layer_sync;
        Layer layerSync = ViewBindings.findChildViewById(rootView, id);
        if (layerSync == null) {
            break missingId;
        }
        id = ResourceIds.nav_bar;
        ConstraintLayout navBar = ViewBindings.findChildViewById(rootView, id);
        if (navBar == null) {
            break missingId;
        }
        id = ResourceIds.text_delete;
        LinearLayout textDelete = ViewBindings.findChildViewById(rootView, id);
        if (textDelete == null) {
            break missingId;
        }
        id = ResourceIds.text_sign_out;
        LinearLayout textSignOut = ViewBindings.findChildViewById(rootView, id);
        if (textSignOut == null) {
            break missingId;
        }
        id = ResourceIds.text_sync;
        LinearLayout textSync = ViewBindings.findChildViewById(rootView, id);
        if (textSync == null) {
            break missingId;
        }
        id = ResourceIds.title_actions;
        TextView titleActions = ViewBindings.findChildViewById(rootView, id);
        if (titleActions == null) {
            break missingId;
        }
        id = ResourceIds.title_management;
        TextView titleManagement = ViewBindings.findChildViewById(rootView, id);
        if (titleManagement == null) {
            break missingId;
        }
        id = ResourceIds.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }
        id = ResourceIds.tv_user_email;
        TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
        if (tvUserEmail == null) {
            break missingId;
        }
        // tv_user_id is tried before tv_user_id_label; if both are missing, only tv_user_id
        // appears in the message.
        id = ResourceIds.tv_user_id;
        TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
        if (tvUserId == null) {
            break missingId;
        }
        id = ResourceIds.tv_user_id_label;
        TextView tvUserIdLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvUserIdLabel == null) {
            break missingId;
        }
        id = ResourceIds.tv_user_name;
        TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
        if (tvUserName == null) {
            break missingId;
        }
        id = ResourceIds.user_card;
        LinearLayout userCard = ViewBindings.findChildViewById(rootView, id);
        if (userCard == null) {
            break missingId;
        }
        id = ResourceIds.user_id_section;
        LinearLayout userIdSection = ViewBindings.findChildViewById(rootView, id);
        if (userIdSection == null) {
            break missingId;
        }

        // Reached only after all 29 lookups return non-null. The root cast throws
        // ClassCastException if bind was called directly with a view that is not a
        // ConstraintLayout.
        return new ActivityAccountBinding((ConstraintLayout) rootView, avatarContainer, btnBack, btnCopyUserId,
                chevronSync, containerActions, containerManagement, dividerActions, iconDelete, iconSignOut, iconSync,
                ivAvatar, ivAvatarPlaceholder, ivSyncing, layerDelete, layerSignOut, layerSync, navBar, textDelete,
                textSignOut, textSync, titleActions, titleManagement, tvTitle, tvUserEmail, tvUserId, tvUserIdLabel,
                tvUserName, userCard, userIdSection);
        }
        // getResourceName turns the stored numeric ID into its full resource name for the message.
        // It throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout lacking only user_id_section passes the 28 earlier lookups and then
        // fails with a message naming user_id_section.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
