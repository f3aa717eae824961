/*
 * Concrete binding for a mark-progress layout that has no variables or expressions. The
 * constructor maps the inflated tree into four slots, passes slots 1 to 3 to the base fields and
 * keeps slot 0 as the root ConstraintLayout. A single dirty bit tracks a pending rebind:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view. hasPendingBindings is therefore true only between those two steps.
 */
package com.dradatia.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

import com.dradatia.lite.widget.HorizontalProgressView;

public class LayoutMarkProgressBindingImpl extends LayoutMarkProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The values are array slots used by the constructor, and slot 0 is the root. Total chapter is
    // 2 and reading chapter is 3, so the constructor passes bindings[3] before bindings[2] to
    // match the base parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.reading_progress_view, 1);
    sViewsWithIds.put(ResourceIds.tv_total_chapter, 2);
    sViewsWithIds.put(ResourceIds.tv_reading_chapter, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutMarkProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: the root plus the three views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutMarkProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HorizontalProgressView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag in use, because the layout declares no variables.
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
      // Any variable id is reported as set, and nothing is stored.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
