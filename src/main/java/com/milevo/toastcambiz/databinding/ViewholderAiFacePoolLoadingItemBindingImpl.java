/*
 * Binds the loading row of the face pool list, whose layout has one bound view, the root
 * ConstraintLayout, and nothing updated from data. The item and view model setters only store
 * their references, and executeBindings just clears mDirtyFlags, so a pass leaves the views as
 * inflated. hasPendingBindings reports true from construction until that first pass runs.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderAiFacePoolLoadingItemBindingImpl extends ViewholderAiFacePoolLoadingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1L with every bit set; invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAiFacePoolLoadingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 covers only the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewholderAiFacePoolLoadingItemBindingImpl(DataBindingComponent bindingComponent,
                                                       View root,
                                                       Object[] bindings) {
        super(bindingComponent,
              root,
              0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 4 store the item and view model; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // 3: item
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolLoadingItem) variable);
        }
        // 4: viewModel
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolLoadingItem Item) {
        // Only the field is written: no dirty bit is raised, no property change is sent and no
        // rebind is requested.
        this.mItem = Item;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
