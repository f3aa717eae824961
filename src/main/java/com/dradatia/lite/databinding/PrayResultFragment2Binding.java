/*
 * Wraps the view tree inflated from layout ResourceIdBankA.prayResultFragment2 and holds a typed,
 * non-null reference to each of its 22 required child views plus the NestedScrollView root.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or pass an already inflated root straight to bind. bind resolves every id in a fixed order
 * and calls the constructor only when all of them are found, so a binding never exists with a
 * missing view. The first id that cannot be found aborts with a NullPointerException naming that
 * resource. All fields are final and no other state is kept, so getRoot and the public fields
 * return the same views for the binding's lifetime.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.RoundConstraintLayout;
import com.dradatia.lite.widget.ToggleButton;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class PrayResultFragment2Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the inflated root to NestedScrollView,
   * so the layout's top element must be of that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * TemplateView from the Google native ads templates library; like every public field below, it
   * is resolved by id in bind and is non-null once the binding exists.
   */
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageFilterView imageView5;

  @NonNull
  public final ImageFilterView imageView6;

  @NonNull
  public final ImageFilterView imageView7;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundConstraintLayout llDevotion;

  @NonNull
  public final RoundConstraintLayout llPreVerse;

  @NonNull
  public final RoundConstraintLayout llQuiz;

  @NonNull
  public final RoundLinearLayout llTip;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final ToggleButton permissionBtn;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RoundTextView tvDevotionAction;

  @NonNull
  public final TextView tvDevotionContent;

  @NonNull
  public final RoundTextView tvQuizAction;

  @NonNull
  public final TextView tvQuizContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RoundTextView tvVerseAction;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores the references as given.
   */
  private PrayResultFragment2Binding(@NonNull NestedScrollView rootView,
      @NonNull TemplateView adView, @NonNull ImageView imageView,
      @NonNull ImageFilterView imageView5, @NonNull ImageFilterView imageView6,
      @NonNull ImageFilterView imageView7, @NonNull ImageView ivClose,
      @NonNull RoundConstraintLayout llDevotion, @NonNull RoundConstraintLayout llPreVerse,
      @NonNull RoundConstraintLayout llQuiz, @NonNull RoundLinearLayout llTip,
      @NonNull ConstraintLayout llTop, @NonNull ToggleButton permissionBtn,
      @NonNull RecyclerView rvUserList, @NonNull TextView textView2, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull RoundTextView tvDevotionAction,
      @NonNull TextView tvDevotionContent, @NonNull RoundTextView tvQuizAction,
      @NonNull TextView tvQuizContent, @NonNull TextView tvTip,
      @NonNull RoundTextView tvVerseAction) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageView = imageView;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivClose = ivClose;
    this.llDevotion = llDevotion;
    this.llPreVerse = llPreVerse;
    this.llQuiz = llQuiz;
    this.llTip = llTip;
    this.llTop = llTop;
    this.permissionBtn = permissionBtn;
    this.rvUserList = rvUserList;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvDevotionAction = tvDevotionAction;
    this.tvDevotionContent = tvDevotionContent;
    this.tvQuizAction = tvQuizAction;
    this.tvQuizContent = tvQuizContent;
    this.tvTip = tvTip;
    this.tvVerseAction = tvVerseAction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayResultFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the root element get no LayoutParams
    // from a container; use the three-argument form when the view will sit inside a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayResultFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // from the root's layout attributes, while the actual attach is left to the explicit addView
    // below.
    View root = inflater.inflate(ResourceIdBankA.prayResultFragment2, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it directly; the
    // one-argument overload passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayResultFragment2Binding bind(@NonNull View rootView) {
    // Shared by every lookup and written before each one, so when the labeled block is left by a
    // break it holds the id that was just found missing.
    int id;
    missingId: {
      id = ResourceIds.adView;
      // findChildViewById searches rootView's descendants, not rootView itself, and is generic, so
      // a view with this id but a different class fails with a ClassCastException at this
      // assignment rather than yielding null.
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null; for example, if imageView5 is
      // absent, adView and imageView resolve, id is left at ResourceIds.imageView5, and the later
      // lookups are never attempted.
      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.imageView5;
      ImageFilterView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ResourceIds.imageView6;
      ImageFilterView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = ResourceIds.imageView7;
      ImageFilterView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.llDevotion;
      RoundConstraintLayout llDevotion = ViewBindings.findChildViewById(rootView, id);
      if (llDevotion == null) {
        break missingId;
      }

      id = ResourceIds.llPreVerse;
      RoundConstraintLayout llPreVerse = ViewBindings.findChildViewById(rootView, id);
      if (llPreVerse == null) {
        break missingId;
      }

      id = ResourceIds.llQuiz;
      RoundConstraintLayout llQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llQuiz == null) {
        break missingId;
      }

      id = ResourceIds.llTip;
      RoundLinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = ResourceIds.llTop;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = ResourceIds.permissionBtn;
      ToggleButton permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = ResourceIds.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = ResourceIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.tvDevotionAction;
      RoundTextView tvDevotionAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotionAction == null) {
        break missingId;
      }

      id = ResourceIds.tvDevotionContent;
      TextView tvDevotionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotionContent == null) {
        break missingId;
      }

      id = ResourceIds.tvQuizAction;
      RoundTextView tvQuizAction = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizAction == null) {
        break missingId;
      }

      id = ResourceIds.tvQuizContent;
      TextView tvQuizContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizContent == null) {
        break missingId;
      }

      id = ResourceIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseAction;
      RoundTextView tvVerseAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseAction == null) {
        break missingId;
      }

      // Reached only after all 22 lookups have succeeded; the cast here is the one place where
      // rootView's own class is checked.
      return new PrayResultFragment2Binding((NestedScrollView) rootView, adView, imageView,
          imageView5, imageView6, imageView7, ivClose, llDevotion, llPreVerse, llQuiz, llTip,
          llTop, permissionBtn, rvUserList, textView2, textView5, textView6, tvDevotionAction,
          tvDevotionContent, tvQuizAction, tvQuizContent, tvTip, tvVerseAction);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form, so the message names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
