/*
 * Binds a progress screen built from a root LinearLayout, an included title layout and a
 * RecyclerView, and keeps the included title in step with it. The constructor maps the inflated
 * views into three slots, registers the title as a contained binding and marks everything dirty.
 * invalidateAll, onFieldChange and executeBindings then share mDirtyFlags, guarded by
 * synchronizing on this. executeBindings takes and clears the flags, sets the title's hide-line
 * value only on a full refresh, and always lets the title run its own pending bindings.
 */
package com.dradatia.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import app.resources.ResourceIds;

public class BookReadProgressActivityBindingImpl extends BookReadProgressActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root LinearLayout, 1 the included title layout placed
        // inside it, and 2 the RecyclerView found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"app_title_layout"}
            , new int[] {1}
            , new int[] {LayoutIds.app_title_layout});
        sViewsWithIds = new SparseIntArray();
        // rv_list goes into slot 2, which the private constructor casts to RecyclerView.
        sViewsWithIds.put(ResourceIds.rv_list, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public BookReadProgressActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array from the view tree using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookReadProgressActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: the title binding, tracked as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dradatia.lite.databinding.AppTitleLayoutBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setRootTag then stores this binding on the root, so later lookups for the root view
        // return this object.
        this.mboundView0.setTag(null);
        // Registering the title as contained ties its invalidation and rebinding to this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, the full-refresh bit that makes executeBindings reapply the
                // title's hide-line setting.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the title keeps its own flags.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the title binding; any other id reports no change.
                return onChangeTitle((com.dradatia.lite.databinding.AppTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.dradatia.lite.databinding.AppTitleLayoutBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A true return tells the base class to schedule a rebind; the 0x1 bit
                        // itself drives no view update in executeBindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes made while binding mark a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                title.setHideLine(true);
        }
        // Runs even when no flag was set, so the title still applies its own pending changes.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
