/*
 * Wraps the view tree inflated from layout ResourceIdBankA.prayResultFragment3 and exposes a
 * typed, non-null reference to each of its 36 required child views, with the NestedScrollView root
 * reachable through getRoot. Both inflate overloads funnel into bind, which callers may also call
 * directly with a root they inflated themselves. bind looks the ids up one by one in field order,
 * stops at the first one that is absent and throws a NullPointerException naming it. It calls the
 * constructor only when every lookup has succeeded. The binding holds no state beyond these final
 * references, so every access returns the same view objects.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.airbnb.lottie.LottieAnimationView;
import com.dradatia.lite.widget.ImaginaryLineView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.dradatia.lite.widget.ToggleButton;
import com.dradatia.lite.widget.scrolltext.NumberTextView;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public final class PrayResultFragment3Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root it receives to NestedScrollView, so
   * binding a root of any other class throws a ClassCastException after all child lookups have
   * passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Native ad TemplateView from the Google ads templates library; bind only requires that it
   * exists and does not load or populate an ad.
   */
  @NonNull
  public final TemplateView adView;

  /**
   * LottieAnimationView, which plays Lottie animation files; the binding only locates it and
   * neither sets an animation nor starts playback.
   */
  @NonNull
  public final LottieAnimationView animStar;

  /**
   * ConstraintLayout Group helpers are themselves views in the hierarchy, so they resolve by id
   * like any other child; setting a Group's visibility changes the visibility of the views it
   * references.
   */
  @NonNull
  public final Group groupBless;

  @NonNull
  public final Group groupQuiz;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivCheck3;

  @NonNull
  public final ImageView ivCheck4;

  @NonNull
  public final ImageView ivCheck5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLight;

  /**
   * Custom ImaginaryLineView instances, held with their exact type so callers can reach their own
   * API without casting.
   */
  @NonNull
  public final ImaginaryLineView lineBless;

  @NonNull
  public final ImaginaryLineView lineQuiz;

  @NonNull
  public final RoundLinearLayout llBless;

  @NonNull
  public final LinearLayout llOtherView;

  @NonNull
  public final RoundConstraintLayout llTask;

  @NonNull
  public final RoundConstraintLayout llTask1;

  @NonNull
  public final RoundConstraintLayout llTask2;

  @NonNull
  public final RoundConstraintLayout llTask3;

  @NonNull
  public final RoundConstraintLayout llTask4;

  @NonNull
  public final RoundConstraintLayout llTask5;

  @NonNull
  public final RoundLinearLayout llTip;

  @NonNull
  public final ToggleButton permissionBtn;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvBless;

  @NonNull
  public final TextView tvDevotion;

  @NonNull
  public final TextView tvFinishCount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPastor;

  /**
   * Declared as NumberTextView, so a plain TextView carrying this id would fail the cast in bind
   * instead of being accepted.
   */
  @NonNull
  public final NumberTextView tvPrayDay;

  @NonNull
  public final TextView tvQuiz;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVerse;

  /**
   * Held only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so construction goes only through bind, which has already confirmed every argument is
   * non-null; no further checking happens here.
   */
  private PrayResultFragment3Binding(@NonNull NestedScrollView rootView,
      @NonNull TemplateView adView, @NonNull LottieAnimationView animStar,
      @NonNull Group groupBless, @NonNull Group groupQuiz, @NonNull ImageView ivCheck1,
      @NonNull ImageView ivCheck2, @NonNull ImageView ivCheck3, @NonNull ImageView ivCheck4,
      @NonNull ImageView ivCheck5, @NonNull ImageView ivClose, @NonNull ImageView ivLight,
      @NonNull ImaginaryLineView lineBless, @NonNull ImaginaryLineView lineQuiz,
      @NonNull RoundLinearLayout llBless, @NonNull LinearLayout llOtherView,
      @NonNull RoundConstraintLayout llTask, @NonNull RoundConstraintLayout llTask1,
      @NonNull RoundConstraintLayout llTask2, @NonNull RoundConstraintLayout llTask3,
      @NonNull RoundConstraintLayout llTask4, @NonNull RoundConstraintLayout llTask5,
      @NonNull RoundLinearLayout llTip, @NonNull ToggleButton permissionBtn,
      @NonNull RecyclerView rvUserList, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView tvBless, @NonNull TextView tvDevotion, @NonNull TextView tvFinishCount,
      @NonNull TextView tvMore, @NonNull TextView tvPastor, @NonNull NumberTextView tvPrayDay,
      @NonNull TextView tvQuiz, @NonNull TextView tvTip, @NonNull TextView tvVerse,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.adView = adView;
    this.animStar = animStar;
    this.groupBless = groupBless;
    this.groupQuiz = groupQuiz;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.ivCheck5 = ivCheck5;
    this.ivClose = ivClose;
    this.ivLight = ivLight;
    this.lineBless = lineBless;
    this.lineQuiz = lineQuiz;
    this.llBless = llBless;
    this.llOtherView = llOtherView;
    this.llTask = llTask;
    this.llTask1 = llTask1;
    this.llTask2 = llTask2;
    this.llTask3 = llTask3;
    this.llTask4 = llTask4;
    this.llTask5 = llTask5;
    this.llTip = llTip;
    this.permissionBtn = permissionBtn;
    this.rvUserList = rvUserList;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvBless = tvBless;
    this.tvDevotion = tvDevotion;
    this.tvFinishCount = tvFinishCount;
    this.tvMore = tvMore;
    this.tvPastor = tvPastor;
    this.tvPrayDay = tvPrayDay;
    this.tvQuiz = tvQuiz;
    this.tvTip = tvTip;
    this.tvVerse = tvVerse;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayResultFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root's own layout attributes then get no
    // LayoutParams from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayResultFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false makes the inflater build LayoutParams
    // matching parent from the root's layout attributes, while attaching is done separately just
    // below.
    View root = inflater.inflate(ResourceIdBankA.prayResultFragment3, parent, false);
    // With attachToParent true, parent must not be null because addView is invoked on it directly;
    // the one-argument overload passes null with false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayResultFragment3Binding bind(@NonNull View rootView) {
    // Single variable reused by every lookup and assigned before each search, so whichever lookup
    // breaks out leaves its own id here for the error message after the block.
    int id;
    missingId: {
      id = ResourceIds.adView;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and its
      // generic return type means a matching id on a view of another class throws a
      // ClassCastException at this assignment instead of returning null.
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.animStar;
      LottieAnimationView animStar = ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      id = ResourceIds.groupBless;
      Group groupBless = ViewBindings.findChildViewById(rootView, id);
      if (groupBless == null) {
        break missingId;
      }

      id = ResourceIds.groupQuiz;
      Group groupQuiz = ViewBindings.findChildViewById(rootView, id);
      if (groupQuiz == null) {
        break missingId;
      }

      // The five ivCheck and five llTask lookups are separate steps, so a layout missing, for
      // example, only ivCheck3 passes ivCheck1 and ivCheck2, then stops with id set to
      // ResourceIds.ivCheck3 and reports that name.
      id = ResourceIds.ivCheck1;
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = ResourceIds.ivCheck2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = ResourceIds.ivCheck3;
      ImageView ivCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck3 == null) {
        break missingId;
      }

      id = ResourceIds.ivCheck4;
      ImageView ivCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck4 == null) {
        break missingId;
      }

      id = ResourceIds.ivCheck5;
      ImageView ivCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck5 == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = ResourceIds.lineBless;
      ImaginaryLineView lineBless = ViewBindings.findChildViewById(rootView, id);
      if (lineBless == null) {
        break missingId;
      }

      id = ResourceIds.lineQuiz;
      ImaginaryLineView lineQuiz = ViewBindings.findChildViewById(rootView, id);
      if (lineQuiz == null) {
        break missingId;
      }

      id = ResourceIds.llBless;
      RoundLinearLayout llBless = ViewBindings.findChildViewById(rootView, id);
      if (llBless == null) {
        break missingId;
      }

      id = ResourceIds.llOtherView;
      LinearLayout llOtherView = ViewBindings.findChildViewById(rootView, id);
      if (llOtherView == null) {
        break missingId;
      }

      id = ResourceIds.llTask;
      RoundConstraintLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = ResourceIds.llTask1;
      RoundConstraintLayout llTask1 = ViewBindings.findChildViewById(rootView, id);
      if (llTask1 == null) {
        break missingId;
      }

      id = ResourceIds.llTask2;
      RoundConstraintLayout llTask2 = ViewBindings.findChildViewById(rootView, id);
      if (llTask2 == null) {
        break missingId;
      }

      id = ResourceIds.llTask3;
      RoundConstraintLayout llTask3 = ViewBindings.findChildViewById(rootView, id);
      if (llTask3 == null) {
        break missingId;
      }

      id = ResourceIds.llTask4;
      RoundConstraintLayout llTask4 = ViewBindings.findChildViewById(rootView, id);
      if (llTask4 == null) {
        break missingId;
      }

      id = ResourceIds.llTask5;
      RoundConstraintLayout llTask5 = ViewBindings.findChildViewById(rootView, id);
      if (llTask5 == null) {
        break missingId;
      }

      id = ResourceIds.llTip;
      RoundLinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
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

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.tvBless;
      TextView tvBless = ViewBindings.findChildViewById(rootView, id);
      if (tvBless == null) {
        break missingId;
      }

      id = ResourceIds.tvDevotion;
      TextView tvDevotion = ViewBindings.findChildViewById(rootView, id);
      if (tvDevotion == null) {
        break missingId;
      }

      id = ResourceIds.tvFinishCount;
      TextView tvFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCount == null) {
        break missingId;
      }

      id = ResourceIds.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = ResourceIds.tvPastor;
      TextView tvPastor = ViewBindings.findChildViewById(rootView, id);
      if (tvPastor == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayDay;
      NumberTextView tvPrayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayDay == null) {
        break missingId;
      }

      id = ResourceIds.tvQuiz;
      TextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      id = ResourceIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ResourceIds.tvVerse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = ResourceIds.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null; argument order must match the
      // constructor's parameter list exactly, because several neighbouring parameters share a type
      // and a swap would still compile.
      return new PrayResultFragment3Binding((NestedScrollView) rootView, adView, animStar,
          groupBless, groupQuiz, ivCheck1, ivCheck2, ivCheck3, ivCheck4, ivCheck5, ivClose, ivLight,
          lineBless, lineQuiz, llBless, llOtherView, llTask, llTask1, llTask2, llTask3, llTask4,
          llTask5, llTip, permissionBtn, rvUserList, textView, textView1, tvBless, tvDevotion,
          tvFinishCount, tvMore, tvPastor, tvPrayDay, tvQuiz, tvTip, tvVerse, viewBg);
    }
    // Executes only after a break out of the labeled block; getResourceName converts the stored id
    // into its package:type/name string, so the exception identifies the missing view by name, not
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
