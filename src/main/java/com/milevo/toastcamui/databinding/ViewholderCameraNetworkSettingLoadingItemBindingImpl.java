/*
 * Binds the network-setting loading row to a NetworkSettingLoadingItem. The row is a root
 * LinearLayout and a TextView whose text comes from looking up the item's id as a string resource.
 * setItem sets bit 0x1 and invalidateAll sets 0x4; both request a rebind. executeBindings then
 * takes and clears the bits under the object lock and sets the text when either bit is set.
 * setViewModel only stores the reference and sets no dirty bit.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BR;

public class ViewholderCameraNetworkSettingLoadingItemBindingImpl extends ViewholderCameraNetworkSettingLoadingItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ViewholderCameraNetworkSettingLoadingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has two slots: the root LinearLayout and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraNetworkSettingLoadingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched observable fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can find it from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first pass sets the text once.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids change nothing and return false.
        if (BR.item == variableId) {
            setItem((com.milevo.toastcamui.setting.model.NetworkSettingLoadingItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.milevo.toastcamui.setting.model.NetworkSettingLoadingItem Item) {
        // Assigned before the bit is set, so the triggered pass reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel ViewModel) {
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
            // Copies and clears the flags in one locked step, so changes made during binding wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewItemIdRootGetContextGetStringItemId = null;
        // Read once, so the whole pass uses one item even if mItem is replaced.
        com.milevo.toastcamui.setting.model.NetworkSettingLoadingItem item = mItem;
        int itemId = 0;

        // 0x5 is 0x1 OR 0x4. For example, after setItem the flags are 0x1, and 0x1 & 0x5 is
        // non-zero, so the string is resolved.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }


                // read root.getContext().getString(item.id)
                textViewItemIdRootGetContextGetStringItemId = getRoot().getContext().getString(itemId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only mboundView1 receives data; the root layout is bound only so its tag is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textViewItemIdRootGetContextGetStringItemId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1: item changed, 0x4: full rebind */
}
