/*
 * Concrete binding for the plan introduction page. The public constructor maps the layout's views
 * into an array, and the private one hands the text view to the superclass, keeps the outer scroll
 * view, tags the root and marks itself dirty. The layout binds no expressions, so executeBindings
 * only clears mDirtyFlags, the synchronized(this) field that tells hasPendingBindings whether a
 * rebind is still due.
 */
package com.dradatia.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class PagePlanIntroductionBindingImpl extends PagePlanIntroductionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array receives tvPlanIntroduction; slot 0 is read as the outer view.
    sViewsWithIds.put(ResourceIds.tvPlanIntroduction, 1);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public PagePlanIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 2 is one slot for the outer view at 0 plus one slot for the single view
    // with an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PagePlanIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so the binding can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field initializer sets all bits after super returns. This call then narrows the
        // flags to bit 0, which stays set until executeBindings runs.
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
    // Reports success for any variableId and stores nothing.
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
        // With nothing to apply, clearing the flags is the whole rebind. hasPendingBindings
        // returns false from then until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
