/*
 * Binds the views of the fragment_plan layout to typed final fields. inflate builds the view tree
 * and hands its root to bind. bind looks up nine child views by id and builds the binding only
 * when all of them are found. The first absent child stops the lookups and throws with that id's
 * resource name. The root must itself be a NestedScrollView for the cast in bind to succeed.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivMyPlan;

  @NonNull
  public final ImageView ivPlanHead;

  @NonNull
  public final ConstraintLayout layoutMyPlan;

  @NonNull
  public final RecyclerView planRecyclerview;

  @NonNull
  public final TextView tvMyPlan;

  @NonNull
  public final TextView tvMyPlanDes;

  @NonNull
  public final TextView tvMyPlanDuration;

  @NonNull
  public final TextView tvMyPlanLabel;

  @NonNull
  public final TextView tvMyPlanName;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentPlanBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivMyPlan,
      @NonNull ImageView ivPlanHead, @NonNull ConstraintLayout layoutMyPlan,
      @NonNull RecyclerView planRecyclerview, @NonNull TextView tvMyPlan,
      @NonNull TextView tvMyPlanDes, @NonNull TextView tvMyPlanDuration,
      @NonNull TextView tvMyPlanLabel, @NonNull TextView tvMyPlanName) {
    this.rootView = rootView;
    this.ivMyPlan = ivMyPlan;
    this.ivPlanHead = ivPlanHead;
    this.layoutMyPlan = layoutMyPlan;
    this.planRecyclerview = planRecyclerview;
    this.tvMyPlan = tvMyPlan;
    this.tvMyPlanDes = tvMyPlanDes;
    this.tvMyPlanDuration = tvMyPlanDuration;
    this.tvMyPlanLabel = tvMyPlanLabel;
    this.tvMyPlanName = tvMyPlanName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout width and height attributes are not turned into
    // params and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root's layout
    // attributes become params suited to that parent, and any attaching is done separately below.
    View root = inflater.inflate(ResourceIdBankA.fragment_plan, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id being
    // searched, which skips the constructor call. Lookups run in the order written, so only the
    // first missing view is reported. For example, if tv_my_plan_des is absent, the first five
    // lookups succeed and id is left as ResourceIds.tv_my_plan_des.
    missingId: {
      id = ResourceIds.iv_my_plan;
      ImageView ivMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPlan == null) {
        break missingId;
      }

      id = ResourceIds.iv_plan_head;
      ImageView ivPlanHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanHead == null) {
        break missingId;
      }

      id = ResourceIds.layout_my_plan;
      ConstraintLayout layoutMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPlan == null) {
        break missingId;
      }

      id = ResourceIds.plan_recyclerview;
      RecyclerView planRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerview == null) {
        break missingId;
      }

      id = ResourceIds.tv_my_plan;
      TextView tvMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlan == null) {
        break missingId;
      }

      id = ResourceIds.tv_my_plan_des;
      TextView tvMyPlanDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_my_plan_duration;
      TextView tvMyPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanDuration == null) {
        break missingId;
      }

      id = ResourceIds.tv_my_plan_label;
      TextView tvMyPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_my_plan_name;
      TextView tvMyPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlanName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException here
      // even after all children were found.
      return new FragmentPlanBinding((NestedScrollView) rootView, ivMyPlan, ivPlanHead,
          layoutMyPlan, planRecyclerview, tvMyPlan, tvMyPlanDes, tvMyPlanDuration, tvMyPlanLabel,
          tvMyPlanName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
