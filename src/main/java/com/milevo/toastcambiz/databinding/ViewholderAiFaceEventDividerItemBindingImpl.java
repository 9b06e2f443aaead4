/*
 * Binds the divider row, whose layout maps a single plain View and has no expression that reads
 * the item or the view model. The setters only store their arguments: they set no dirty bit, send
 * no property-change notice and request no rebind. executeBindings does nothing except clear the
 * flags, so assigning a new item or view model leaves the view unchanged.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderAiFaceEventDividerItemBindingImpl extends ViewholderAiFaceEventDividerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View mboundView0;

    public ViewholderAiFaceEventDividerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is mapped, so the bindings array has one entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceEventDividerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a dirty bit so that hasPendingBindings reports true until the next pass
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3 or 4, so a caller can tell that a variable does
        // not belong to this layout.
        boolean variableSet = true;
        // variable ids: 3 = item, 4 = viewModel
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventDividerItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventDividerItem Item) {
        // Only stores the value: with no dirty bit and no requestRebind the view is not refreshed,
        // and executeBindings has nothing to update anyway.
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
