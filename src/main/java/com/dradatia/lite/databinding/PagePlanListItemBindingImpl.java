/*
 * Concrete binding for a plan list row. The public constructor maps seven slots (the
 * ConstraintLayout root and six views with ids), and the private one passes the six views to the
 * superclass in its parameter order. It then tags the root and marks itself dirty. Because the row
 * binds no expressions, executeBindings only clears mDirtyFlags, the synchronized(this) field that
 * hasPendingBindings checks.
 */
package com.dradatia.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class PagePlanListItemBindingImpl extends PagePlanListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here drive the constructor's casts: slot 1 is the image, slots 2 to 5 are
    // div1 to div4, slot 6 is the text and slot 0 is the root.
    sViewsWithIds.put(ResourceIds.iv_planItem, 1);
    sViewsWithIds.put(ResourceIds.div1, 2);
    sViewsWithIds.put(ResourceIds.div2, 3);
    sViewsWithIds.put(ResourceIds.div3, 4);
    sViewsWithIds.put(ResourceIds.div4, 5);
    sViewsWithIds.put(ResourceIds.tv_planItem, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PagePlanListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 7 is six views with ids plus slot 0 for the outer ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PagePlanListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass order (div1 to div4, then image, then text), not the
    // slot order, which is why bindings[1] appears fifth.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after the field initializer has set every flag bit; it narrows the flags to 0x1 and
    // requests a rebind.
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
    // Any variableId is reported as set, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so resetting the flags finishes the pending rebind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
