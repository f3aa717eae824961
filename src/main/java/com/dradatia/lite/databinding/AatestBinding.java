/*
 * Wraps a layout whose root is a LinearLayout and looks up no child views, so bind only checks for
 * null and casts the root. Both inflate overloads end in bind, and getRoot returns the stored
 * root.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class AatestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Private constructor untuk inisialisasi binding
    private AatestBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    // Method untuk binding ke view yang sudah di-inflate
    @NonNull
    public static AatestBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView". A non-null view that is not a
        // LinearLayout fails at the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new java.lang.NullPointerException("rootView");
        }

        return new AatestBinding((LinearLayout) rootView);
    }

    // Method utama untuk inflate layout
    @NonNull
    public static AatestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Method untuk inflate layout dengan parent
    @NonNull
    public static AatestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // The parent is passed only so the inflater can build layout params for it, and attaching
        // happens separately below. This means parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.aatest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
