/*
 * Binds the verse_share_html_fragment layout: twenty-two child views under a ConstraintLayout root
 * are resolved once and kept as final public fields. Among them are share-row containers, a scroll
 * view, image views and a set of AppTextView text fields. inflate builds the tree and always ends
 * in bind. bind looks up each ID in a fixed order inside a labeled block, and the first missing
 * view ends the search with a NullPointerException carrying that view's resource name. Only when
 * all lookups succeed does bind call the private constructor, so a binding never holds a null
 * field.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.dradatia.lite.widget.AppTextView;
import com.dradatia.lite.widget.RoundConstraintLayout;
import com.flyco.roundview.RoundLinearLayout;

/**
 * Holds references only and no other state. Two bindings made from the same root refer to the same
 * view objects.
 */
public final class VerseShareHtmlFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, so only ImageView methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final ImageView ivVerseContent;

  @NonNull
  public final ImageView ivVerseTime;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RoundLinearLayout llBottom;

  /**
   * A constraint-layout Layer is itself a View with an ID, so it is looked up and null-checked
   * exactly like the ordinary children.
   */
  @NonNull
  public final Layer llFrom1;

  @NonNull
  public final LinearLayout llShareCopy;

  @NonNull
  public final LinearLayout llShareFb;

  @NonNull
  public final LinearLayout llShareMore;

  @NonNull
  public final LinearLayout llShareTwitter;

  @NonNull
  public final LinearLayout llShareWhatsApp;

  /**
   * Typed as the app's own RoundConstraintLayout, so bind's lookup only type-checks if the layout
   * declares that class for this ID.
   */
  @NonNull
  public final RoundConstraintLayout llVerseContent1;

  /**
   * Typed as NestedScrollView, so the layout must use that exact class or a subclass for this ID,
   * or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppTextView tvPrayTitle;

  @NonNull
  public final AppTextView tvPrayer;

  @NonNull
  public final AppTextView tvThought;

  @NonNull
  public final AppTextView tvThoughtTitle;

  @NonNull
  public final AppTextView tvVerseContent;

  @NonNull
  public final AppTextView tvVerseContent1;

  @NonNull
  public final AppTextView tvVerseFrom;

  /**
   * Unlike the neighbouring text fields, this one is typed as a plain TextView, so
   * AppTextView-specific methods are not reachable through it.
   */
  @NonNull
  public final TextView tvVerseFrom1;

  @NonNull
  public final AppTextView tvVerseTitle;

  /**
   * Private constructor with twenty-three parameters that must line up positionally with the call
   * in bind. Reordering one side without the other would silently swap same-typed views, such as
   * the various LinearLayout share rows.
   */
  private VerseShareHtmlFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVerseContent, @NonNull ImageView ivVerseTime,
      @NonNull LinearLayout linearLayout, @NonNull RoundLinearLayout llBottom,
      @NonNull Layer llFrom1, @NonNull LinearLayout llShareCopy, @NonNull LinearLayout llShareFb,
      @NonNull LinearLayout llShareMore, @NonNull LinearLayout llShareTwitter,
      @NonNull LinearLayout llShareWhatsApp, @NonNull RoundConstraintLayout llVerseContent1,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView,
      @NonNull AppTextView tvPrayTitle, @NonNull AppTextView tvPrayer, @NonNull AppTextView tvThought,
      @NonNull AppTextView tvThoughtTitle, @NonNull AppTextView tvVerseContent,
      @NonNull AppTextView tvVerseContent1, @NonNull AppTextView tvVerseFrom,
      @NonNull TextView tvVerseFrom1, @NonNull AppTextView tvVerseTitle) {
    this.rootView = rootView;
    this.ivVerseContent = ivVerseContent;
    this.ivVerseTime = ivVerseTime;
    this.linearLayout = linearLayout;
    this.llBottom = llBottom;
    this.llFrom1 = llFrom1;
    this.llShareCopy = llShareCopy;
    this.llShareFb = llShareFb;
    this.llShareMore = llShareMore;
    this.llShareTwitter = llShareTwitter;
    this.llShareWhatsApp = llShareWhatsApp;
    this.llVerseContent1 = llVerseContent1;
    this.scrollView = scrollView;
    this.textView = textView;
    this.tvPrayTitle = tvPrayTitle;
    this.tvPrayer = tvPrayer;
    this.tvThought = tvThought;
    this.tvThoughtTitle = tvThoughtTitle;
    this.tvVerseContent = tvVerseContent;
    this.tvVerseContent1 = tvVerseContent1;
    this.tvVerseFrom = tvVerseFrom;
    this.tvVerseFrom1 = tvVerseFrom1;
    this.tvVerseTitle = tvVerseTitle;
  }

  /**
   * Returns the stored root, which is the same view that was passed to bind, never a copy or a
   * lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseShareHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching: the result is a detached tree without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseShareHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching keeps the returned view as the layout
    // root, which is what bind expects to receive.
    View root = inflater.inflate(LayoutIds.verse_share_html_fragment, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The result does not depend on which inflate path produced rootView; any view whose descendants
   * carry these IDs can be bound directly.
   */
  @NonNull
  public static VerseShareHtmlFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id is rewritten before each lookup, so when the block is left by break it names exactly the
    // view that was not found.
    missingId: {
      // ivVerseContent is checked first. If several views are missing, the exception names the
      // earliest one in this sequence, not all of them.
      id = ResourceIds.ivVerseContent;
      ImageView ivVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (ivVerseContent == null) {
        break missingId;
      }

      id = ResourceIds.ivVerseTime;
      ImageView ivVerseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivVerseTime == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.llBottom;
      RoundLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Layer fails the same way as any other child: a null result breaks to the error path with
      // id equal to ResourceIds.llFrom1.
      id = ResourceIds.llFrom1;
      Layer llFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (llFrom1 == null) {
        break missingId;
      }

      id = ResourceIds.llShareCopy;
      LinearLayout llShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (llShareCopy == null) {
        break missingId;
      }

      id = ResourceIds.llShareFb;
      LinearLayout llShareFb = ViewBindings.findChildViewById(rootView, id);
      if (llShareFb == null) {
        break missingId;
      }

      id = ResourceIds.llShareMore;
      LinearLayout llShareMore = ViewBindings.findChildViewById(rootView, id);
      if (llShareMore == null) {
        break missingId;
      }

      id = ResourceIds.llShareTwitter;
      LinearLayout llShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llShareTwitter == null) {
        break missingId;
      }

      id = ResourceIds.llShareWhatsApp;
      LinearLayout llShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareWhatsApp == null) {
        break missingId;
      }

      id = ResourceIds.llVerseContent1;
      RoundConstraintLayout llVerseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llVerseContent1 == null) {
        break missingId;
      }

      // Each lookup assigns straight into its declared type, so a view with the right ID but the
      // wrong class fails with ClassCastException rather than reaching the null check.
      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayTitle;
      AppTextView tvPrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvPrayer;
      AppTextView tvPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayer == null) {
        break missingId;
      }

      id = ResourceIds.tvThought;
      AppTextView tvThought = ViewBindings.findChildViewById(rootView, id);
      if (tvThought == null) {
        break missingId;
      }

      id = ResourceIds.tvThoughtTitle;
      AppTextView tvThoughtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThoughtTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseContent;
      AppTextView tvVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseContent == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseContent1;
      AppTextView tvVerseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseContent1 == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseFrom;
      AppTextView tvVerseFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseFrom == null) {
        break missingId;
      }

      // Example: a layout missing only tvVerseFrom1 passes all twenty earlier checks, then breaks
      // here, and tvVerseTitle is never looked up.
      id = ResourceIds.tvVerseFrom1;
      TextView tvVerseFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseFrom1 == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseTitle;
      AppTextView tvVerseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast assumes the root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new VerseShareHtmlFragmentBinding((ConstraintLayout) rootView, ivVerseContent,
          ivVerseTime, linearLayout, llBottom, llFrom1, llShareCopy, llShareFb, llShareMore,
          llShareTwitter, llShareWhatsApp, llVerseContent1, scrollView, textView, tvPrayTitle,
          tvPrayer, tvThought, tvThoughtTitle, tvVerseContent, tvVerseContent1, tvVerseFrom,
          tvVerseFrom1, tvVerseTitle);
    }
    // Builds the message from the resource name of the last ID tried, which after a break is
    // always the failing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with a descriptive message, so a layout without a required
    // view fails at bind time instead of when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
