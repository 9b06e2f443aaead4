/*
 * Binds the loading row of the event list, whose single root ConstraintLayout takes nothing from
 * the item or the view model. The constructor maps that one view and requests a first bind, and
 * executeBindings then only clears the dirty bits, so hasPendingBindings becomes false after that
 * pass. The item and view model are stored for getItem and getViewModel but do not trigger a
 * rebind.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderAiFacePersonEventLoadingBindingImpl extends ViewholderAiFacePersonEventLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * -1 marks everything dirty until invalidateAll sets it to 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAiFacePersonEventLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One bound view, the root, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonEventLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-bind bit 0x4 is set; this class never sets the item or view model
                // bits.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as the event item row, 3 for item and 4 for viewModel; any
        // other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventLoading) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventLoading Item) {
        // Stores the reference only, with no dirty bit, no notifyPropertyChanged and no rebind,
        // because executeBindings reads neither variable.
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout
        synchronized(this) {
            // Zeroing the flags under the lock is the whole bind, and it ends the pending state
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
