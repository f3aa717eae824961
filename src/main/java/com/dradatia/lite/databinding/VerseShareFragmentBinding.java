/*
 * Binds the verse_share_fragment layout: ten child references are resolved under a
 * ConstraintLayout root and stored as final fields. One of them is an included sub-layout, so it
 * is held as a nested VerseShareItemView1Binding rather than a plain view. inflate creates the
 * tree and delegates to bind. bind checks each ID in a fixed order and throws NullPointerException
 * naming the first one that is missing, or else builds the instance through the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import com.flyco.roundview.RoundLinearLayout;

/**
 * Instances are created only by bind, so every public field is a live view, or a live nested
 * binding, inside the tree returned by getRoot.
 */
public final class VerseShareFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNameAction;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RoundLinearLayout llBottom;

  @NonNull
  public final LinearLayout llShareDownload;

  @NonNull
  public final LinearLayout llShareFb;

  @NonNull
  public final LinearLayout llShareMore;

  @NonNull
  public final LinearLayout llShareTwitter;

  @NonNull
  public final LinearLayout llShareWhatsApp;

  @NonNull
  public final TextView textView;

  /**
   * Nested binding for the included item layout. Its own views are reached through this object,
   * for example verseShareView.getRoot() for the included root.
   */
  @NonNull
  public final VerseShareItemView1Binding verseShareView;

  /**
   * Private constructor that only stores references. bind has already done all the null checks and
   * built the nested binding before calling it.
   */
  private VerseShareFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNameAction, @NonNull LinearLayout linearLayout,
      @NonNull RoundLinearLayout llBottom, @NonNull LinearLayout llShareDownload,
      @NonNull LinearLayout llShareFb, @NonNull LinearLayout llShareMore,
      @NonNull LinearLayout llShareTwitter, @NonNull LinearLayout llShareWhatsApp,
      @NonNull TextView textView, @NonNull VerseShareItemView1Binding verseShareView) {
    this.rootView = rootView;
    this.ivNameAction = ivNameAction;
    this.linearLayout = linearLayout;
    this.llBottom = llBottom;
    this.llShareDownload = llShareDownload;
    this.llShareFb = llShareFb;
    this.llShareMore = llShareMore;
    this.llShareTwitter = llShareTwitter;
    this.llShareWhatsApp = llShareWhatsApp;
    this.textView = textView;
    this.verseShareView = verseShareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and returns the tree detached; the caller is responsible for
    // placing getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerseShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching is done
    // separately below so that bind always receives the layout root itself.
    View root = inflater.inflate(LayoutIds.verse_share_fragment, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseShareFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and leaves id set to the failing ID for the
    // error message after it.
    missingId: {
      id = ResourceIds.ivNameAction;
      ImageView ivNameAction = ViewBindings.findChildViewById(rootView, id);
      if (ivNameAction == null) {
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

      id = ResourceIds.llShareDownload;
      LinearLayout llShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (llShareDownload == null) {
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

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.verseShareView;
      // Found as a plain View because its typed form comes from wrapping it in the nested binding
      // on the next step, not from a cast.
      View verseShareView = ViewBindings.findChildViewById(rootView, id);
      if (verseShareView == null) {
        break missingId;
      }
      // Runs only after the included view was found, so the nested bind always gets a non-null
      // root. Any failure raised inside it comes from that class, not from this one.
      VerseShareItemView1Binding binding_verseShareView = VerseShareItemView1Binding.bind(verseShareView);

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new VerseShareFragmentBinding((ConstraintLayout) rootView, ivNameAction, linearLayout,
          llBottom, llShareDownload, llShareFb, llShareMore, llShareTwitter, llShareWhatsApp,
          textView, binding_verseShareView);
    }
    // Turns the numeric ID into its resource name so the exception points at the layout entry. For
    // example, a missing llShareTwitter is reported by its name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
