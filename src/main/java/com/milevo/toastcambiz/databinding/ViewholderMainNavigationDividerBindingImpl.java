/*
 * Concrete binding for the divider row, which has no bound expressions; the only view is the root,
 * kept in mboundView0 after its tag is cleared. setItem and setViewModel just store their
 * arguments without flagging a change or requesting a rebind. executeBindings only clears the
 * dirty flags.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.main.navigation.NavigationViewModel;
import com.milevo.toastcambiz.activity.main.navigation.model.NavigationDivider;

public class ViewholderMainNavigationDividerBindingImpl extends ViewholderMainNavigationDividerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Only the constructor's invalidateAll sets a bit (0x4). It stays until the first
     * executeBindings clears it, so hasPendingBindings is true until then.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final View mboundView0;

    public ViewholderMainNavigationDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has one entry, the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderMainNavigationDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (View) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are accepted and stored even though executeBindings reads neither; any other
        // id returns false.
        if (3 == variableId) {
            setItem((NavigationDivider) variable);
        }
        else if (4 == variableId) {
            setViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NavigationDivider Item) {
        // Neither this setter nor setViewModel touches mDirtyFlags or calls notifyPropertyChanged,
        // so assigning a variable never schedules a binding pass.
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // the divider has no bound expressions
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
