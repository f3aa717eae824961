/*
 * Holds typed references to the views of the billing_activity layout, including a nested binding
 * for an included title layout. Each inflate overload builds the tree and calls bind, which finds
 * each child by ID, hands the title view to AppTitleLayoutBinding.bind, and throws on the first
 * view missing. The root LinearLayout is kept twice, privately as the root and publicly as llRoot.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;

public final class BillingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView; bind casts the root rather than finding a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A binding for an included layout rather than a view; its own fields hold that layout's
   * children.
   */
  @NonNull
  public final AppTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final RoundTextView tvPurchase;

  @NonNull
  public final TextView tvRestore;

  private BillingActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvList,
      @NonNull AppTitleLayoutBinding titleLayout, @NonNull TextView tvPrivacy,
      @NonNull RoundTextView tvPurchase, @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llRoot = llRoot;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
    this.tvPrivacy = tvPrivacy;
    this.tvPurchase = tvPurchase;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params; addView attaches, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.billing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID just searched, so the exception names the first view absent
    // in the order image_view, rv_list, title_layout, tv_privacy, tv_purchase, tv_restore.
    missingId: {
      id = ResourceIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast without a lookup, so it can only fail with ClassCastException, never with
      // the missing-ID error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ResourceIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.title_layout;
      // Found as a plain View because it is the root of an included layout; the checks on its
      // children happen inside the AppTitleLayoutBinding.bind call below, not in this block.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      AppTitleLayoutBinding binding_titleLayout = AppTitleLayoutBinding.bind(titleLayout);

      id = ResourceIds.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = ResourceIds.tv_purchase;
      RoundTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = ResourceIds.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      return new BillingActivityBinding((LinearLayout) rootView, imageView, llRoot, rvList,
          binding_titleLayout, tvPrivacy, tvPurchase, tvRestore);
    }
    // Turns the ID left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
