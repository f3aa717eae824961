/*
 * Binds a list-item layout whose root is itself a rounded text view, so the root and tvBookName
 * are the same object. inflate builds the view and passes it to bind, which checks it and casts
 * it.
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

public final class ItemBibleBookSelectBinding implements ViewBinding {
  @NonNull
  private final AppRoundTextView rootView;

  @NonNull
  public final AppRoundTextView tvBookName;

  private ItemBibleBookSelectBinding(@NonNull AppRoundTextView rootView,
      @NonNull AppRoundTextView tvBookName) {
    this.rootView = rootView;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public AppRoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBibleBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBibleBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. Attaching is done
    // separately below, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(ResourceIdBankA.item_bible_book_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBibleBookSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so no child lookup is needed. A root of any other class fails
    // this cast with ClassCastException.
    AppRoundTextView tvBookName = (AppRoundTextView) rootView;

    return new ItemBibleBookSelectBinding((AppRoundTextView) rootView, tvBookName);
  }
}
