/*
 * Binds the screen-2 layout to typed references: its ConstraintLayout root and 24 required child
 * views. The inflate overloads build the tree from LayoutIds.fragment_upgrade_guide_screen2 and
 * pass it to bind. bind looks up each child by its ResourceIds entry in a fixed order and calls
 * the private constructor only when every lookup succeeds. A lookup that returns null ends the
 * sequence with a NullPointerException naming that resource, so a binding never holds a null view.
 * The fields are final and set once, so a binding always points at the views of the tree it was
 * built from.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import resources.LayoutIds;

import com.dradatia.lite.widget.AppRoundTextView;
import com.dradatia.lite.widget.ShadowView;

/**
 * Instances come only from bind, because the constructor is private, so every instance stands for
 * a tree that passed all 24 lookups.
 */
public final class FragmentUpgradeGuideScreen2Binding implements ViewBinding {
  /**
   * This is the view that was passed to bind, narrowed to ConstraintLayout there; getRoot hands
   * out this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioCenterIcon;

  @NonNull
  public final LinearLayout audioTextArea;

  @NonNull
  public final ConstraintLayout audioVisualArea;

  @NonNull
  public final AppRoundTextView btnNext;

  @NonNull
  public final FrameLayout rippleContainer;

  /**
   * The four ring fields and the thirteen waveBar fields are declared as plain View, so callers
   * get only View methods on them without a cast.
   */
  @NonNull
  public final View rippleRing1;

  @NonNull
  public final View rippleRing2;

  @NonNull
  public final View rippleRing3;

  @NonNull
  public final View rippleRing4;

  /**
   * findChildViewById is generic, so the cast to ShadowView happens at the assignment in bind; if
   * the layout puts another view class under this id, a ClassCastException is thrown there instead
   * of the missing-view error.
   */
  @NonNull
  public final ShadowView shadow;

  @NonNull
  public final View waveBar1;

  @NonNull
  public final View waveBar10;

  @NonNull
  public final View waveBar11;

  @NonNull
  public final View waveBar12;

  @NonNull
  public final View waveBar13;

  @NonNull
  public final View waveBar2;

  @NonNull
  public final View waveBar3;

  @NonNull
  public final View waveBar4;

  @NonNull
  public final View waveBar5;

  @NonNull
  public final View waveBar6;

  @NonNull
  public final View waveBar7;

  @NonNull
  public final View waveBar8;

  @NonNull
  public final View waveBar9;

  @NonNull
  public final LinearLayout waveformBars;

  /**
   * Stores each argument unchanged and checks nothing itself; the non-null guarantee rests on bind
   * being the only caller.
   */
  private FragmentUpgradeGuideScreen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioCenterIcon, @NonNull LinearLayout audioTextArea,
      @NonNull ConstraintLayout audioVisualArea, @NonNull AppRoundTextView btnNext,
      @NonNull FrameLayout rippleContainer, @NonNull View rippleRing1, @NonNull View rippleRing2,
      @NonNull View rippleRing3, @NonNull View rippleRing4, @NonNull ShadowView shadow,
      @NonNull View waveBar1, @NonNull View waveBar10, @NonNull View waveBar11,
      @NonNull View waveBar12, @NonNull View waveBar13, @NonNull View waveBar2,
      @NonNull View waveBar3, @NonNull View waveBar4, @NonNull View waveBar5,
      @NonNull View waveBar6, @NonNull View waveBar7, @NonNull View waveBar8,
      @NonNull View waveBar9, @NonNull LinearLayout waveformBars) {
    this.rootView = rootView;
    this.audioCenterIcon = audioCenterIcon;
    this.audioTextArea = audioTextArea;
    this.audioVisualArea = audioVisualArea;
    this.btnNext = btnNext;
    this.rippleContainer = rippleContainer;
    this.rippleRing1 = rippleRing1;
    this.rippleRing2 = rippleRing2;
    this.rippleRing3 = rippleRing3;
    this.rippleRing4 = rippleRing4;
    this.shadow = shadow;
    this.waveBar1 = waveBar1;
    this.waveBar10 = waveBar10;
    this.waveBar11 = waveBar11;
    this.waveBar12 = waveBar12;
    this.waveBar13 = waveBar13;
    this.waveBar2 = waveBar2;
    this.waveBar3 = waveBar3;
    this.waveBar4 = waveBar4;
    this.waveBar5 = waveBar5;
    this.waveBar6 = waveBar6;
    this.waveBar7 = waveBar7;
    this.waveBar8 = waveBar8;
    this.waveBar9 = waveBar9;
    this.waveformBars = waveformBars;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object bind received rather than
   * a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root is left detached and the inflater has no parent to
   * build layout params from; the caller must attach the view itself.
   */
  @NonNull
  public static FragmentUpgradeGuideScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentUpgradeGuideScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit
    // parent while still returning the inflated root rather than parent, and bind needs that root
    // as its argument.
    View root = inflater.inflate(LayoutIds.fragment_upgrade_guide_screen2, parent, false);
    // The view is added before bind runs, so if a required child is missing, the exception is
    // thrown after root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 24 ids; the view itself must be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentUpgradeGuideScreen2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break, id names exactly the view that
    // failed; control reaches the code after the block only through a break, because the block
    // ends in a return.
    missingId: {
      // findChildViewById returns null when no descendant has this id, and that null is the only
      // thing that leaves the block early.
      id = ResourceIds.audioCenterIcon;
      FrameLayout audioCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioCenterIcon == null) {
        break missingId;
      }

      id = ResourceIds.audioTextArea;
      LinearLayout audioTextArea = ViewBindings.findChildViewById(rootView, id);
      if (audioTextArea == null) {
        break missingId;
      }

      id = ResourceIds.audioVisualArea;
      ConstraintLayout audioVisualArea = ViewBindings.findChildViewById(rootView, id);
      if (audioVisualArea == null) {
        break missingId;
      }

      id = ResourceIds.btnNext;
      AppRoundTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ResourceIds.rippleContainer;
      FrameLayout rippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rippleContainer == null) {
        break missingId;
      }

      id = ResourceIds.rippleRing1;
      View rippleRing1 = ViewBindings.findChildViewById(rootView, id);
      if (rippleRing1 == null) {
        break missingId;
      }

      id = ResourceIds.rippleRing2;
      View rippleRing2 = ViewBindings.findChildViewById(rootView, id);
      if (rippleRing2 == null) {
        break missingId;
      }

      id = ResourceIds.rippleRing3;
      View rippleRing3 = ViewBindings.findChildViewById(rootView, id);
      if (rippleRing3 == null) {
        break missingId;
      }

      id = ResourceIds.rippleRing4;
      View rippleRing4 = ViewBindings.findChildViewById(rootView, id);
      if (rippleRing4 == null) {
        break missingId;
      }

      id = ResourceIds.shadow;
      ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Lookups follow the order of the field names as strings, so waveBar10 to waveBar13 come
      // before waveBar2; if both waveBar2 and waveBar10 are absent, the exception names waveBar10.
      id = ResourceIds.waveBar1;
      View waveBar1 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar1 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar10;
      View waveBar10 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar10 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar11;
      View waveBar11 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar11 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar12;
      View waveBar12 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar12 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar13;
      View waveBar13 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar13 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar2;
      View waveBar2 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar2 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar3;
      View waveBar3 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar3 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar4;
      View waveBar4 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar4 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar5;
      View waveBar5 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar5 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar6;
      View waveBar6 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar6 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar7;
      View waveBar7 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar7 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar8;
      View waveBar8 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar8 == null) {
        break missingId;
      }

      id = ResourceIds.waveBar9;
      View waveBar9 = ViewBindings.findChildViewById(rootView, id);
      if (waveBar9 == null) {
        break missingId;
      }

      id = ResourceIds.waveformBars;
      LinearLayout waveformBars = ViewBindings.findChildViewById(rootView, id);
      if (waveformBars == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null values, so each constructor argument
      // meets its @NonNull annotation.
      return new FragmentUpgradeGuideScreen2Binding((ConstraintLayout) rootView, audioCenterIcon,
          audioTextArea, audioVisualArea, btnNext, rippleContainer, rippleRing1, rippleRing2,
          rippleRing3, rippleRing4, shadow, waveBar1, waveBar10, waveBar11, waveBar12, waveBar13,
          waveBar2, waveBar3, waveBar4, waveBar5, waveBar6, waveBar7, waveBar8, waveBar9,
          waveformBars);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
