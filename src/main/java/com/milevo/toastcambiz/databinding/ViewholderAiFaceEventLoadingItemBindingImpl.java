/*
 * Concrete binding for the loading row, which has only a root FrameLayout and binds no data to it.
 * setItem and setViewModel only store their values, with no dirty bit and no rebind request, so
 * changing them leaves the view as it is. The dirty flag only serves the pending-binding checks:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventLoadingItem;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel;

public class ViewholderAiFaceEventLoadingItemBindingImpl extends ViewholderAiFaceEventLoadingItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;

    // State
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventLoadingItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ViewholderAiFaceEventLoadingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single tagged view, the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceEventLoadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setItem(AiFaceEventLoadingItem Item) {
        // Stored only so that getItem can return it; the layout reads nothing from it, so no
        // rebind follows.
        this.mItem = Item;
    }
    @Override
    public void setViewModel(AiFaceEventPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings returns false afterward
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
