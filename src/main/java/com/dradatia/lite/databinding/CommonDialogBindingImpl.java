/*
 * Tracks rebinding state for the common dialog layout and takes its views from a seven-slot array.
 * Slot 0 holds the ConstraintLayout root and slots 1 to 6 hold the six views mapped by id, which
 * the constructor passes to the superclass. No variables are bound, so mDirtyFlags is the only
 * state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.dradatia.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class CommonDialogBindingImpl extends CommonDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. The slot numbers must
        // match the indices cast in the private constructor. For example, fl_btn_part maps to slot
        // 4, which becomes the FrameLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.iv_icon, 1);
        sViewsWithIds.put(ResourceIds.tv_content, 2);
        sViewsWithIds.put(ResourceIds.tv_btn_left, 3);
        sViewsWithIds.put(ResourceIds.fl_btn_part, 4);
        sViewsWithIds.put(ResourceIds.tv_btn_ok, 5);
        sViewsWithIds.put(ResourceIds.tv_btn_cancel, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView;

    public CommonDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root at slot 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here means the first executeBindings runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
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
     * All bits start set, and the constructor's call to invalidateAll replaces them with the
     * single flag 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
