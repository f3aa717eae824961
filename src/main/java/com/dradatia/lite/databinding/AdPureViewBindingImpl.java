/*
 * Provides the concrete data binding for the ad layout. The constructor maps the root and the ad
 * view into a two-slot array, passes the ad view to the parent class and marks the binding dirty.
 * The layout has no variables or observed fields, so dirty-flag handling is the only state.
 * invalidateAll sets a flag and requests a rebind, hasPendingBindings reports whether a flag is
 * set, and executeBindings clears the flags without touching any view.
 */
package com.dradatia.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

import com.google.android.ads.nativetemplates.TemplateView;

public class AdPureViewBindingImpl extends AdPureViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the ad_view ID to slot 1 of the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(ResourceIds.ad_view, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AdPureViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the array using sViewsWithIds; sIncludes is
        // null because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdPureViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TemplateView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout, and setRootTag then stores this binding on the
        // root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty flag used; setting it and calling requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and stores nothing, since the layout declares no variables to
        // set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings,
     * even before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
