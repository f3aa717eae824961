/*
 * Concrete binding for the pray reminder layout. mapBindings fills a slot array from the static
 * tables, the constructor passes those slots to the abstract parent and registers the title
 * binding, and invalidateAll queues the first pass. State lives in mDirtyFlags, which is always
 * read and written under synchronized(this). Bit 0x1 marks a change reported by titleLayout and
 * bit 0x2 a full invalidation; only 0x2 makes executeBindings call setHideLine(TRUE) on the title.
 */
package com.dradatia.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import app.resources.ResourceIds;

public class PrayReminderActivityBindingImpl extends PrayReminderActivityBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, 0 to 13: slot 0 is the root LinearLayout and slot 1 holds the included
        // app_title_layout binding, registered here as an include inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_layout"},
            new int[] {1},
            new int[] {LayoutIds.app_title_layout});
        // Maps view ids to the remaining slots 2 to 13; the constructor reads each slot by these
        // indexes, so both must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.ll_notification, 2);
        sViewsWithIds.put(ResourceIds.toggle_notification, 3);
        sViewsWithIds.put(ResourceIds.ll_system, 4);
        sViewsWithIds.put(ResourceIds.toggle_sound, 5);
        sViewsWithIds.put(ResourceIds.ll_light, 6);
        sViewsWithIds.put(ResourceIds.toggle_morning, 7);
        sViewsWithIds.put(ResourceIds.ll_morning_time, 8);
        sViewsWithIds.put(ResourceIds.tvMorningTime, 9);
        sViewsWithIds.put(ResourceIds.ll_dark, 10);
        sViewsWithIds.put(ResourceIds.toggle_night, 11);
        sViewsWithIds.put(ResourceIds.ll_night_time, 12);
        sViewsWithIds.put(ResourceIds.tvNightTime, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public PrayReminderActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PrayReminderActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameter order, so slot 10 (ll_dark)
        // goes first, into llDark. The count 1 covers titleLayout, which is watched as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dradatia.lite.databinding.AppTitleLayoutBinding) bindings[1]
            , (com.dradatia.lite.widget.ToggleButton) bindings[7]
            , (com.dradatia.lite.widget.ToggleButton) bindings[11]
            , (com.dradatia.lite.widget.ToggleButton) bindings[3]
            , (com.dradatia.lite.widget.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2, the bit that
                // makes executeBindings reapply the title setting; requestRebind then schedules
                // that pass.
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
    /**
     * Only fieldId 0 sets bit 0x1; returning true lets ViewDataBinding schedule a rebind.
     */
    private boolean onChangeTitleLayout(com.dradatia.lite.databinding.AppTitleLayoutBinding TitleLayout, int fieldId) {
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
        // Flags are copied and cleared under the lock, so changes that arrive while bindings run
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the title reports a change, only 0x1 is set, so setHideLine is skipped
        // and only the title's own pending bindings run.
        if ((dirtyFlags & 0x2L) != 0) {
                
                    this.titleLayout.setHideLine(Boolean.TRUE);
        }
        executeBindingsOn(titleLayout);
    }
    /**
     * Starts as all ones, but the constructor's final invalidateAll overwrites it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
