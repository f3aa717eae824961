/*
 * Binds a verse row: a rounded constraint root holding a verse-number text view and a verse-text
 * view. inflate creates the row, optionally attaches it, and delegates to bind. bind resolves each
 * child by id and throws if either one is absent.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdBankA;

import com.dradatia.lite.widget.RoundConstraintLayout;

public final class ItemBibleTabVerseBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clVerseItem;

  @NonNull
  public final TextView tvVerseNumber;

  @NonNull
  public final TextView tvVerseText;

  private ItemBibleTabVerseBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clVerseItem, @NonNull TextView tvVerseNumber,
      @NonNull TextView tvVerseText) {
    this.rootView = rootView;
    this.clVerseItem = clVerseItem;
    this.tvVerseNumber = tvVerseNumber;
    this.tvVerseText = tvVerseText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBibleTabVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBibleTabVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdBankA.item_bible_tab_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBibleTabVerseBinding bind(@NonNull View rootView) {

    // clVerseItem is the root itself, so that field and getRoot return the same view. A root of
    // another class fails this cast before any lookup runs.
    RoundConstraintLayout clVerseItem = (RoundConstraintLayout) rootView;
    int id;
    // id is set before each lookup, so on a break out of this block it names the first child that
    // was not found. The lookups run in this fixed order: number, then text.
    missingId: {
      id = ResourceIds.tvVerseNumber;
      TextView tvVerseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseNumber == null) {
        break missingId;
      }

      id = ResourceIds.tvVerseText;
      TextView tvVerseText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseText == null) {
        break missingId;
      }

      return new ItemBibleTabVerseBinding((RoundConstraintLayout) rootView, clVerseItem,
          tvVerseNumber, tvVerseText);
    }
    // Reaching this point means a lookup broke out of the block. For example, if tvVerseNumber is
    // found but tvVerseText is missing, id is ResourceIds.tvVerseText and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
