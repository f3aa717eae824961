/*
 * Concrete binding for the quiz answer screen: it fills the fields of QuizAnswerActivityBinding
 * and drives the included title layout. The public constructor maps the view tree into a 13-slot
 * array using the static include and id tables, then hands each slot to the superclass. After
 * that, state flows through mDirtyFlags. invalidateAll or a titleLayout change notification sets
 * bits, requestRebind schedules the work, and executeBindings clears the bits and pushes results
 * into titleLayout. Apart from its initializer, the flag field is read and written under
 * synchronized(this), so notifications from other threads do not race with a rebind.
 */
package com.dradatia.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import app.resources.ResourceIds;

public class QuizAnswerActivityBindingImpl extends QuizAnswerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. setIncludes records that the root contains app_title_layout and that
        // its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_layout"},
            new int[] {1},
            new int[] {LayoutIds.app_title_layout});
        // Views with ids get the fixed slots 2 to 12. The private constructor casts each slot to a
        // set field type, so any change here must match those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.linearLayout, 2);
        sViewsWithIds.put(ResourceIds.tvCompleteIndex, 3);
        sViewsWithIds.put(ResourceIds.tvStep1, 4);
        sViewsWithIds.put(ResourceIds.tvStep2, 5);
        sViewsWithIds.put(ResourceIds.tvStep3, 6);
        sViewsWithIds.put(ResourceIds.tvStep4, 7);
        sViewsWithIds.put(ResourceIds.ivPuzzle, 8);
        sViewsWithIds.put(ResourceIds.viewPager, 9);
        sViewsWithIds.put(ResourceIds.groupTip, 10);
        sViewsWithIds.put(ResourceIds.imageView, 11);
        sViewsWithIds.put(ResourceIds.tvTip, 12);
    }

    public QuizAnswerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 13 entries indexed by the tables above, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private QuizAnswerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields. titleLayout is field 0, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dradatia.lite.databinding.AppTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.ads.nativetemplates.RoundTextView) bindings[4]
            , (com.google.android.ads.nativetemplates.RoundTextView) bindings[5]
            , (com.google.android.ads.nativetemplates.RoundTextView) bindings[6]
            , (com.google.android.ads.nativetemplates.RoundTextView) bindings[7]
            , (com.flyco.roundview.RoundTextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // Clears the root's layout tag, which mapBindings used to find it, before setRootTag tags
        // the root with this binding.
        this.llRoot.setTag(null);
        // Registers titleLayout as a contained binding so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the hideLine bit alone and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending titleLayout bit is replaced.
                // executeBindings does not test that bit in either case.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the included title layout still has work.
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
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout works with the same lifecycle owner as this one.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is titleLayout; any other local field id reports no change.
                return onChangeTitleLayout((com.dradatia.lite.databinding.AppTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.dradatia.lite.databinding.AppTitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets the titleLayout bit and reports a change. Other field ids leave the
        // flags untouched and return false.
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
        // Snapshots and clears the flags in one locked step, so bits set while the work below runs
        // are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // hideLine is a constant, so it is pushed only when bit 0x2 is set. For example,
        // dirtyFlags 0x2 or 0x3 sets it, while a titleLayout-only change of 0x1 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
                this.titleLayout.setHideLine(Boolean.TRUE);
        }
        // Called on every pass, whatever the flags, so the title layout's own pending work is
        // flushed together with this binding.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): hideLine
    */
}
