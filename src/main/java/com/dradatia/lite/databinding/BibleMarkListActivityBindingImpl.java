/*
 * Concrete binding for the mark-list activity layout. It maps the inflated view tree into an
 * array, passes the entries to the parent's fields, and tracks pending work in a dirty-flag word
 * guarded by synchronizing on the instance. Construction, invalidateAll and change callbacks from
 * the included title binding set flag bits and request a rebind. executeBindings later reads and
 * clears the flags, sets the title's hide-line value when bit 1 was set, then runs the title
 * binding's own pending work. Lifecycle owner and invalidation are passed on to the title binding.
 */
package com.dradatia.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.ResourceLayouts;
import app.resources.ResourceIds;

public class BibleMarkListActivityBindingImpl extends BibleMarkListActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots are mapped: index 0 is the root, index 1 the included title layout declared
        // under it, and indices 2 to 4 the views with ids registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_layout"},
            new int[] {1},
            new int[] {ResourceLayouts.app_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These values are indices into the bindings array that the private constructor reads, so
        // they must match the casts there.
        sViewsWithIds.put(ResourceIds.multi_view, 2);
        sViewsWithIds.put(ResourceIds.refresh_layout, 3);
        sViewsWithIds.put(ResourceIds.rv_list, 4);
    }

    public BibleMarkListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BibleMarkListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the title binding, which onFieldChange receives as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.dradatia.lite.widget.MultiplePageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dradatia.lite.databinding.AppTitleLayoutBinding) bindings[1]
            );
        // The tag left on the root for mapping is cleared, and setRootTag then ties the root view
        // to this binding.
        this.llRoot.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Calling invalidateAll last schedules the first binding pass, which is the one that sets
        // hide-line on the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing replaces any pending bit 0 with bit 1, the bit that
                // makes executeBindings call setHideLine.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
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
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.dradatia.lite.databinding.AppTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.dradatia.lite.databinding.AppTitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 marks bit 0 and reports a change; other field ids return false and leave
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.titleLayout.setHideLine(Boolean.TRUE);
        }
        // This runs whatever the flags were, so pending work inside the title binding still runs
        // when only bit 0 was set.
        executeBindingsOn(titleLayout);
    }
    // dirty flag: bit 0 (0x1L) titleLayout changed, bit 1 (0x2L) hide-line binding pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
