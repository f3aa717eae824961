/*
 * Binds a chapter-number item made of a single rounded text view, which serves as both the root
 * and tvChapterNum. inflate creates the view, optionally adds it to the parent, and hands it to
 * bind.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.AppRoundTextView;

public final class ItemBibleChapterSelectBinding implements ViewBinding {
  @NonNull
  private final AppRoundTextView rootView;

  @NonNull
  public final AppRoundTextView tvChapterNum;

  private ItemBibleChapterSelectBinding(@NonNull AppRoundTextView rootView,
      @NonNull AppRoundTextView tvChapterNum) {
    this.rootView = rootView;
    this.tvChapterNum = tvChapterNum;
  }

  @Override
  @NonNull
  public AppRoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBibleChapterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBibleChapterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false gives the root the parent's layout
    // params without adding it. The addView call that follows does the attaching only when asked.
    View root = inflater.inflate(ResourceIdBankA.item_bible_chapter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBibleChapterSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tvChapterNum field is just the root under another name. A layout whose root is not an
    // AppRoundTextView fails here.
    AppRoundTextView tvChapterNum = (AppRoundTextView) rootView;

    return new ItemBibleChapterSelectBinding((AppRoundTextView) rootView, tvChapterNum);
  }
}
