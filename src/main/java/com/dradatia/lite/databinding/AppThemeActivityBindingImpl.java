/*
 * Binds the theme screen layout, whose only bound expression is a fixed true passed to the
 * included title bar's hideLine. The public constructor has mapBindings fill an 8-slot array using
 * the tables built in the static block. The private constructor casts those slots into the
 * superclass fields, links the title binding and calls invalidateAll. That sets the full-rebind
 * bit, so the first executeBindings pushes hideLine and then runs the title bindings. mDirtyFlags
 * is shared between change callbacks and the binding pass and is only touched under
 * synchronized(this).
 */
package com.dradatia.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ResourceIdBankA;
import app.resources.ResourceIds;

public class AppThemeActivityBindingImpl extends AppThemeActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: slot 0 is the root layout, which includes app_title_layout bound
        // into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_layout"},
            new int[] {1},
            new int[] {ResourceIdBankA.app_title_layout});
        // Views that carry an id but no expression take slots 2 to 7; each index here must match
        // the cast of the same slot in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.ll_theme_first, 2);
        sViewsWithIds.put(ResourceIds.iv_theme_first, 3);
        sViewsWithIds.put(ResourceIds.ll_theme_second, 4);
        sViewsWithIds.put(ResourceIds.iv_theme_second, 5);
        sViewsWithIds.put(ResourceIds.ll_theme_third, 6);
        sViewsWithIds.put(ResourceIds.iv_theme_third, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppThemeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppThemeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included title binding, which is the
        // id that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dradatia.lite.databinding.AppTitleLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops a pending 0x1 bit, since a full rebind
                // also covers a title change.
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
        // Pending work in the title binding counts here because executeBindings runs it.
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
        // field id 0 stands for any change of the included layout
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a title change sets 0x1 only, so the next pass skips setHideLine
                    // but still runs executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a change made during the pass sets a fresh bit for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleLayout.setHideLine(true);
        }
        executeBindingsOn(titleLayout);
    }
    // bit 0: title layout changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
