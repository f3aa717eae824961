/*
 * Ties the views of the user-profile dialog layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the layout from
 * LayoutIds.dialog_user_profile and passes its root to bind. bind finds ten required views under
 * that root by resource id and hands them to the private constructor. A binding exists only when
 * every lookup succeeded; otherwise bind throws, naming the first id it could not find. The fields
 * are final, so a binding keeps referring to the view tree it was built from.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;

public final class DialogUserProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as the layout's root class so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View handleBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final ImageFilterView tvAvatar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final AppRoundTextView tvPastorBadge;

  @NonNull
  public final TextView tvPastoralCareCount;

  @NonNull
  public final TextView tvPrayersReceivedCount;

  @NonNull
  public final TextView tvPrayersSentCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes here.
   */
  private DialogUserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View handleBar,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout statsContainer,
      @NonNull ImageFilterView tvAvatar, @NonNull TextView tvCountry,
      @NonNull AppRoundTextView tvPastorBadge, @NonNull TextView tvPastoralCareCount,
      @NonNull TextView tvPrayersReceivedCount, @NonNull TextView tvPrayersSentCount,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.handleBar = handleBar;
    this.progressBar = progressBar;
    this.statsContainer = statsContainer;
    this.tvAvatar = tvAvatar;
    this.tvCountry = tvCountry;
    this.tvPastorBadge = tvPastorBadge;
    this.tvPastoralCareCount = tvPastoralCareCount;
    this.tvPrayersReceivedCount = tvPrayersReceivedCount;
    this.tvPrayersSentCount = tvPrayersSentCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root are not resolved
    // against any container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, because inflating
    // with attach true would return the parent instead of the layout root. The parent is still
    // passed so the root's layout parameters are resolved, and the manual addView below gives the
    // same attachment while bind receives the layout root.
    View root = inflater.inflate(LayoutIds.dialog_user_profile, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block reports.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below; only full success returns from inside it.
    missingId: {
      id = ResourceIds.handle_bar;
      View handleBar = ViewBindings.findChildViewById(rootView, id);
      if (handleBar == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.stats_container;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_avatar;
      ImageFilterView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      // Example: if tv_country is absent, the four earlier lookups succeed, id is set to
      // tv_country, this check breaks, and the exception message names that resource.
      id = ResourceIds.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = ResourceIds.tv_pastor_badge;
      AppRoundTextView tvPastorBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPastorBadge == null) {
        break missingId;
      }

      id = ResourceIds.tv_pastoral_care_count;
      TextView tvPastoralCareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPastoralCareCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_prayers_received_count;
      TextView tvPrayersReceivedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayersReceivedCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_prayers_sent_count;
      TextView tvPrayersSentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayersSentCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type throws
      // ClassCastException here even after all ten ids were found.
      return new DialogUserProfileBinding((ConstraintLayout) rootView, handleBar, progressBar,
          statsContainer, tvAvatar, tvCountry, tvPastorBadge, tvPastoralCareCount,
          tvPrayersReceivedCount, tvPrayersSentCount, tvUserName);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which
    // makes the failure readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
