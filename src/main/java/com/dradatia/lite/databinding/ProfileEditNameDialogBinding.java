/*
 * Wraps the view tree of the LayoutIds.profileEditNameDialog layout in one object with final,
 * typed references to its ConstraintLayout root and five child views. Both inflate overloads hand
 * the tree to bind, which searches for each id and either builds the object or throws. An instance
 * therefore exists only when every view was found.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.RoundTextView;

public final class ProfileEditNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RoundTextView save;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvLimit;

  /**
   * Private, so bind is the only caller; three parameters are TextView-typed and two are
   * RoundTextView, so a swapped argument still compiles but wires the wrong view.
   */
  private ProfileEditNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancel, @NonNull EditText etName, @NonNull RoundTextView save,
      @NonNull TextView textView, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etName = etName;
    this.save = save;
    this.textView = textView;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params, and addView does
    // the attaching. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(LayoutIds.profileEditNameDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditNameDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failed one. If etName is
    // absent, id equals ResourceIds.etName, save, textView and tvLimit are never searched, and the
    // message names etName.
    missingId: {
      id = ResourceIds.cancel;
      RoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ResourceIds.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = ResourceIds.save;
      RoundTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // Runs only after all five lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ProfileEditNameDialogBinding((ConstraintLayout) rootView, cancel, etName, save,
          textView, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
