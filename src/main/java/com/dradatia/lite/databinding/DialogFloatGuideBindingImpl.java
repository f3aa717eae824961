/*
 * Concrete binding for the float guide layout. It maps the layout's views into array slots, passes
 * four of them up as the typed fields, and tracks pending work in a single dirty-flag word. The
 * layout has no variables, observed fields or expressions, so running the bindings does nothing
 * beyond clearing that flag.
 */
package com.dradatia.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class DialogFloatGuideBindingImpl extends DialogFloatGuideBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are slot indexes in the array that mapBindings fills. Slot
        // 0 is the root, so the size of 5 passed below covers the root plus these four views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.tvTitle, 1);
        sViewsWithIds.put(ResourceIds.tvDes, 2);
        sViewsWithIds.put(ResourceIds.tvReminder, 3);
        sViewsWithIds.put(ResourceIds.ivClose, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFloatGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFloatGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The slots follow sViewsWithIds: 4 is
        // ivClose, 2 is tvDes, 3 is tvReminder and 1 is tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.ads.nativetemplates.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables that would need flags of their
                // own. The lock guards every read and write of mDirtyFlags.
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
        // No variables exist, so any variableId is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is never a change that calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
