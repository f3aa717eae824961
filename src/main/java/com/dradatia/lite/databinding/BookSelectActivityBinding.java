/*
 * Holds typed references to the views of a book selection screen: three RecyclerViews, three
 * TextViews, three line views, a book container, a frame container, and an included title layout
 * wrapped in its own binding. inflate builds the layout and hands it to bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. Instances come only from bind, since the constructor is private.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * The root must be a LinearLayout; bind casts it, so any other root type fails with
 * ClassCastException.
 */
public final class BookSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View lineBook;

  @NonNull
  public final View lineChapter;

  @NonNull
  public final View lineVerse;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final RecyclerView rvListBook;

  @NonNull
  public final RecyclerView rvListChapter;

  @NonNull
  public final RecyclerView rvListVerse;

  /**
   * Wraps the included title layout in its own binding rather than exposing the included root
   * view.
   */
  @NonNull
  public final AppTitleLayoutBinding title;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvVerse;

  private BookSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull View lineBook, @NonNull View lineChapter,
      @NonNull View lineVerse, @NonNull LinearLayout llBook, @NonNull RecyclerView rvListBook,
      @NonNull RecyclerView rvListChapter, @NonNull RecyclerView rvListVerse,
      @NonNull AppTitleLayoutBinding title, @NonNull TextView tvBook, @NonNull TextView tvChapter,
      @NonNull TextView tvVerse) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.lineBook = lineBook;
    this.lineChapter = lineChapter;
    this.lineVerse = lineVerse;
    this.llBook = llBook;
    this.rvListBook = rvListBook;
    this.rvListChapter = rvListChapter;
    this.rvListVerse = rvListVerse;
    this.title = title;
    this.tvBook = tvBook;
    this.tvChapter = tvChapter;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static BookSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root are not applied, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, so parent only supplies layout
    // params here; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(LayoutIds.book_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSelectActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order; if fl_container and ll_book were both absent, id would
      // still hold fl_container when the block is left, and that name is reported.
      id = ResourceIds.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.line_book;
      View lineBook = ViewBindings.findChildViewById(rootView, id);
      if (lineBook == null) {
        break missingId;
      }

      id = ResourceIds.line_chapter;
      View lineChapter = ViewBindings.findChildViewById(rootView, id);
      if (lineChapter == null) {
        break missingId;
      }

      id = ResourceIds.line_verse;
      View lineVerse = ViewBindings.findChildViewById(rootView, id);
      if (lineVerse == null) {
        break missingId;
      }

      id = ResourceIds.ll_book;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = ResourceIds.rv_list_book;
      RecyclerView rvListBook = ViewBindings.findChildViewById(rootView, id);
      if (rvListBook == null) {
        break missingId;
      }

      id = ResourceIds.rv_list_chapter;
      RecyclerView rvListChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvListChapter == null) {
        break missingId;
      }

      id = ResourceIds.rv_list_verse;
      RecyclerView rvListVerse = ViewBindings.findChildViewById(rootView, id);
      if (rvListVerse == null) {
        break missingId;
      }

      // The title is found as a plain View and wrapped with AppTitleLayoutBinding.bind before the
      // three text views are looked up.
      id = ResourceIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      AppTitleLayoutBinding binding_title = AppTitleLayoutBinding.bind(title);

      id = ResourceIds.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = ResourceIds.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = ResourceIds.tv_verse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself is cast to LinearLayout.
      return new BookSelectActivityBinding((LinearLayout) rootView, flContainer, lineBook,
          lineChapter, lineVerse, llBook, rvListBook, rvListChapter, rvListVerse, binding_title,
          tvBook, tvChapter, tvVerse);
    }
    // Turns the numeric id of the missing view into its resource name for the exception message;
    // this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
