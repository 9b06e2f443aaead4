/*
 * Implements the divider row binding for a layout whose only view is its root and where no view
 * depends on a variable. The constructor maps that one view, marks the binding dirty through
 * invalidateAll and requests a rebind. The first executeBindings merely clears the flags, after
 * which hasPendingBindings returns false. setItem and setViewModel just store their arguments,
 * setting no flag and requesting no rebind.
 */
package com.milevo.toastcamui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;

public class ViewholderCameraSettingDivideItemBindingImpl extends ViewholderCameraSettingDivideItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.View mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll narrows the
     * value to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderCameraSettingDivideItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot in the mapped array: index 0 is the root view. No included layouts and no
        // id-only views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraSettingDivideItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable object is watched and onFieldChange has nothing to
        // handle.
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
            // Apart from the all-ones start value, 0x4 is the only nonzero flag this class sets.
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
        // Any other id returns false so the caller knows the variable does not belong here; a
        // value of the wrong type fails at the cast with ClassCastException.
        if (BindingVariables.itemId == variableId) {
            setItem((com.milevo.toastcamui.setting.model.SettingDivideItem) variable);
        }
        else if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcamui.setting.model.SettingDivideItem Item) {
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads a variable, so there is nothing to apply; zeroing the flags is what
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
