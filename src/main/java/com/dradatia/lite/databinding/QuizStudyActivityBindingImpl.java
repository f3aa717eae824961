/*
 * Concrete data binding for the study activity layout. A static table fixes where each view and
 * the included title layout land in the array that mapBindings builds, and the constructor casts
 * that array into the parent's fields. Changes are tracked in mDirtyFlags under a lock on this:
 * bit 0x1 marks a change reported by the included title binding, and bit 0x2 marks a full
 * invalidation. invalidateAll sets the flags and requests a rebind. executeBindings later takes
 * and clears the flags, applies setHideLine(true) to the title when 0x2 was set, and then flushes
 * the title binding. No layout variables are declared, so setVariable stores nothing.
 */
package com.dradatia.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import app.resources.ResourceIds;

public class QuizStudyActivityBindingImpl extends QuizStudyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 0 is the root LinearLayout, slot 1 is the included title
        // layout, and slots 2 to 6 are the views listed in sViewsWithIds. The constructor reads
        // the same indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 0 and fills slot 1 with an AppTitleLayoutBinding built from
        // the app_title_layout layout.
        sIncludes.setIncludes(0, 
            new String[] {"app_title_layout"},
            new int[] {1},
            new int[] {LayoutIds.appTitleLayout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.scrollView, 2);
        sViewsWithIds.put(ResourceIds.rvList, 3);
        sViewsWithIds.put(ResourceIds.adView, 4);
        sViewsWithIds.put(ResourceIds.rvList1, 5);
        sViewsWithIds.put(ResourceIds.rvBottom, 6);
    }

    public QuizStudyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views and included bindings,
        // indexed as the static tables define.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuizStudyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dradatia.lite.databinding.AppTitleLayoutBinding) bindings[1]
            );
        this.llRoot.setTag(null);
        // Links the included binding to this one, so its rebind requests are driven from this
        // binding.
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root view so the data-binding library can find it again from
        // that view.
        setRootTag(root);
        // Starts the flags at 0x2 so the first executeBindings applies the title's hideLine
        // setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit, which is harmless because
                // executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so that executeBindingsOn below has work to
        // do for it.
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
        // Pending work in the included title binding counts as pending here too.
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
        // Local field 0 is the included title binding, which matches the localFieldCount of 1
        // passed to the parent.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.dradatia.lite.databinding.AppTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.dradatia.lite.databinding.AppTitleLayoutBinding TitleLayout, int fieldId) {
        // field id 0 means any property of the included binding changed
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                
                // A fixed value from the layout, applied only after a full invalidation. For
                // example, dirtyFlags 0x3 gives 0x3 & 0x2 = 0x2, so it is set, while 0x1 alone
                // gives 0 and skips it.
                titleLayout.setHideLine(true);
        }
        // Runs whatever the flags are, so the title binding's own pending changes are flushed in
        // the same pass.
        executeBindingsOn(titleLayout);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
