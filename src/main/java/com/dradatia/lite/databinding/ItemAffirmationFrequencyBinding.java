/*
 * Inflates the item_affirmation_frequency layout and binds four required descendants, plus the
 * root itself. The root is exposed twice: as the private rootView returned by getRoot and as the
 * public clFrequencyItem. bind either returns with all fields set or throws NullPointerException
 * naming the first id it could not find.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;

/**
 * 肯定语频率列表子项ViewBinding类.
 */
public final class ItemAffirmationFrequencyBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root cast, not from an id lookup, so it can
   * never be the reported missing view.
   */
  @NonNull
  public final RoundConstraintLayout clFrequencyItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvFrequencyTag;

  @NonNull
  public final TextView tvFrequencyTitle;

  @NonNull
  public final AppRoundTextView tvRecommended;

  private ItemAffirmationFrequencyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clFrequencyItem, @NonNull ImageView ivCheck,
      @NonNull TextView tvFrequencyTag, @NonNull TextView tvFrequencyTitle,
      @NonNull AppRoundTextView tvRecommended) {
    this.rootView = rootView;
    this.clFrequencyItem = clFrequencyItem;
    this.ivCheck = ivCheck;
    this.tvFrequencyTag = tvFrequencyTag;
    this.tvFrequencyTitle = tvFrequencyTitle;
    this.tvRecommended = tvRecommended;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffirmationFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffirmationFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root. An attachToParent of true requires
    // a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.item_affirmation_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffirmationFrequencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly rather than looked up, because findChildViewById searches only
      // the root's descendants. The cast runs before any lookup, so a root of another type throws
      // ClassCastException at once.
      RoundConstraintLayout clFrequencyItem = (RoundConstraintLayout) rootView;

      // Lookups run in the order ivCheck, tvFrequencyTag, tvFrequencyTitle, tvRecommended. For
      // example, if ivCheck exists but tvFrequencyTag does not, id stays
      // ResourceIds.tvFrequencyTag and the last two lookups are skipped.
      id = ResourceIds.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ResourceIds.tvFrequencyTag;
      TextView tvFrequencyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTag == null) {
        break missingId;
      }

      id = ResourceIds.tvFrequencyTitle;
      TextView tvFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvRecommended;
      AppRoundTextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and clFrequencyItem parameters.
      return new ItemAffirmationFrequencyBinding((RoundConstraintLayout) rootView,
          clFrequencyItem, ivCheck, tvFrequencyTag, tvFrequencyTitle, tvRecommended);
    }
    // id still holds the resource id of the failed lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
