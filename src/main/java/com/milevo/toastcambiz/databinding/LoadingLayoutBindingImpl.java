/*
 * Shows or hides the loading area from a single boolean. setVisibility stores the value, sets bit
 * 0x1 and asks for a rebind; invalidateAll sets bit 0x2. executeBindings applies VISIBLE or GONE
 * to viewLoadingArea when either bit is set. Nothing is observed, so onFieldChange always returns
 * false.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public class LoadingLayoutBindingImpl extends LoadingLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The progress bar is found by its ID and placed in slot 1; slot 0 is the root loading
        // area.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_progress, 1);
    }

    public LoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.viewLoadingArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // The cast unboxes the value, so a null variable throws NullPointerException here
            // instead of being set.
            setVisibility((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        int VisibilityViewGONEViewVISIBLE = 0;
        // mVisibility is read once and used for the whole pass.
        boolean Visibility = mVisibility;

        if ((dirtyFlags & 0x3L) != 0) {

                // Bits 0x8 and 0x4 are set only in the local copy and are not read later.
                if(Visibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }


            // Visibility ? View.VISIBLE : View.GONE
            VisibilityViewGONEViewVISIBLE = ((Visibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: right after construction the flags are 0x2 and mVisibility is false, so the
        // area is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewLoadingArea.setVisibility(VisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
