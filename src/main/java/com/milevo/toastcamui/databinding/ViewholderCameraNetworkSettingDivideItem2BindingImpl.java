/*
 * Binds a single divider View to a NetworkSettingDivideItem2 and sets the divider's height from
 * the item. setItem stores the item, marks it dirty and requests a rebind. executeBindings takes
 * and clears the dirty bits under the lock, and when the item bit or the full-refresh bit is set
 * it passes the item's height to ViewBindings.bindHeight. The view model is stored, but no binding
 * reads it.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;

public class ViewholderCameraNetworkSettingDivideItem2BindingImpl extends com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingDivideItem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View root;

    public ViewholderCameraNetworkSettingDivideItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the root itself, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraNetworkSettingDivideItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The layout's root is a plain View, so the root view doubles as the divider that gets its
        // height bound.
        this.root = (android.view.View) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-refresh bit; 0x4 & 0x5 = 4, so
                // the height is applied on the next pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((com.milevo.toastcamui.setting.model.NetworkSettingDivideItem2) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel) variable);
        }
        else {
            // Unknown ids return false; a value of the wrong type for a known id fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcamui.setting.model.NetworkSettingDivideItem2 Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records the item change; 0x1 & 0x5 = 1, so the next executeBindings applies
            // the new height.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel ViewModel) {
        // Stored without a dirty bit or rebind, so this alone changes nothing on screen.
        this.mViewModel = ViewModel;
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
            // Reading and zeroing the flags together under the lock keeps a concurrent setItem for
            // the following pass.
            mDirtyFlags = 0;
        }
        com.milevo.toastcamui.setting.model.NetworkSettingDivideItem2 item = mItem;
        // Stays 0 when the item is null, so clearing the item passes a height of 0 to bindHeight.
        float itemHeight = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.getHeight()
                    itemHeight = item.getHeight();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.milevo.toastcambiz.binding.ViewBindings.bindHeight(this.root, itemHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
