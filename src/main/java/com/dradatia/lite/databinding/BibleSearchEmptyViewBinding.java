/*
 * Wraps a layout whose root is a LinearLayout with no child views bound, so bind only checks and
 * casts the root and needs no ID lookups.
 */
package com.dradatia.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.ResourceLayouts;

public final class BibleSearchEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private BibleSearchEmptyViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BibleSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);

    }

    @NonNull
    public static BibleSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceLayouts.layoutBibleSearchEmptyView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    @NonNull
    public static BibleSearchEmptyViewBinding bind(@NonNull View rootView) {
        // Casting null succeeds, so without this check a binding holding a null root would be
        // returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BibleSearchEmptyViewBinding((LinearLayout) rootView);
    }
}
