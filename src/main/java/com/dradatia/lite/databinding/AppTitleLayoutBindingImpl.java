/*
 * Pushes the title bar's four values onto its views. Each setter stores its value, ORs one dirty
 * bit (title 0x1, hideTitle 0x2, hideLine 0x4, darkMode 0x8), notifies the matching property id
 * and requests a rebind. executeBindings later copies and clears the bits and runs only the blocks
 * whose mask hits them. Each mask also includes 0x10, the bit invalidateAll sets, so a full rebind
 * refreshes every view. Dark mode selects colour resources for the title text, background and exit
 * icon, and the hide flags make views invisible.
 */
package com.dradatia.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ColorRes2;
import app.resources.ResourceIds;

import app.util3.AppActionsKt;

public class AppTitleLayoutBindingImpl extends AppTitleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the right-hand icon and text are located by id, in slots 4 and 5; slots 0 to 3 are
        // the views with bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.iv_title_right, 4);
        sViewsWithIds.put(ResourceIds.tv_title_right, 5);
    }

    public AppTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Tags are cleared on the four views with bound expressions, slots 0 to 3.
        this.ivExit.setTag(null);
        this.llTitleContent.setTag(null);
        this.tvActivityTitle.setTag(null);
        this.viewTitleLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 1 to 4 are the same property ids the setters pass to notifyPropertyChanged. An
        // unknown id leaves all values alone and returns false, and a value of the wrong type
        // throws ClassCastException.
        if (4 == variableId) {
            setTitleName((String) variable);
        }
        else if (3 == variableId) {
            setHideTitle((Boolean) variable);
        }
        else if (2 == variableId) {
            setHideLine((Boolean) variable);
        }
        else if (1 == variableId) {
            setDarkMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable String TitleName) {
        this.mTitleName = TitleName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHideTitle(@Nullable Boolean HideTitle) {
        this.mHideTitle = HideTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHideLine(@Nullable Boolean HideLine) {
        this.mHideLine = HideLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDarkMode(@Nullable Boolean DarkMode) {
        this.mDarkMode = DarkMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released; a setter that runs meanwhile still
        // leaves its bit set for another pass.
        java.lang.String titleName = mTitleName;
        java.lang.Boolean HideTitle = mHideTitle;
        java.lang.Boolean HideLine = mHideLine;
        java.lang.Boolean darkMode = mDarkMode;
        int exitIconColor = 0;
        int titleBackgroundColor = 0;
        int titleVisibility = 0;
        int lineVisibility = 0;
        int titleTextColor = 0;

        // Each mask pairs a value bit with 0x10; 0x12 here means hideTitle changed or a full
        // rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns null into false, so a null hideTitle leaves the title visible.
            boolean hideTitleValue = safeUnbox(HideTitle);
            if((dirtyFlags & 0x12L) != 0) {
                if(hideTitleValue) {
                        // These higher bits only mark the branch taken in the local copy;
                        // mDirtyFlags is not changed.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // INVISIBLE rather than GONE keeps the title's space in the layout. Example:
            // setHideTitle(true) gives bit 0x2, the 0x12 test passes and the title becomes
            // INVISIBLE.
            titleVisibility = hideTitleValue ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // 0x14 is the hideLine bit plus the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean hideLineValue = safeUnbox(HideLine);
            if((dirtyFlags & 0x14L) != 0) {
                if(hideLineValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            lineVisibility = hideLineValue ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // 0x18 is the darkMode bit plus the full-rebind bit.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean darkModeValue = safeUnbox(darkMode);
            if((dirtyFlags & 0x18L) != 0) {
                if(darkModeValue) {
                        dirtyFlags |= 0x5040L;
                }
                else {
                        dirtyFlags |= 0x2820L;
                }
            }
            // In dark mode the title text and exit icon share the title_foreground_dark colour;
            // light mode uses separate resources for each.
            titleTextColor = getColorFromResource(this.tvActivityTitle, darkModeValue ? ColorRes2.title_foreground_dark : ColorRes2.title_text_light);
            titleBackgroundColor = getColorFromResource(this.llTitleContent, darkModeValue ? ColorRes2.title_background_dark : ColorRes2.title_background_light);
            exitIconColor = getColorFromResource(this.ivExit, darkModeValue ? ColorRes2.title_foreground_dark : ColorRes2.exit_icon_light);
        }
        // Same mask as above, so colours are applied only in a pass that resolved them and never
        // as the 0 defaults.
        if((dirtyFlags & 0x18L) != 0) {
            AppActionsKt.tintImage(this.ivExit, exitIconColor);
            // The colour int is wrapped in a drawable before it becomes the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llTitleContent, androidx.databinding.adapters.Converters.convertColorToDrawable(titleBackgroundColor));
            this.tvActivityTitle.setTextColor(titleTextColor);
        }
        if((dirtyFlags & 0x11L) != 0) {
            // Example: setTitleName alone sets 0x1, so only this block runs and no visibility or
            // colour block does.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityTitle, titleName);
        }
        if((dirtyFlags & 0x12L) != 0) {
            this.tvActivityTitle.setVisibility(titleVisibility);
        }
        if((dirtyFlags & 0x14L) != 0) {
            this.viewTitleLine.setVisibility(lineVisibility);
        }
    }
    // bits 0-3: titleName, hideTitle, hideLine, darkMode changed; bit 4: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
