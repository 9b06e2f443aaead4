/*
 * Binds the network-setting header row to a NetworkSettingItemHeader by putting the item's title
 * into the row's single TextView. setItem sets bit 0x1 and invalidateAll sets 0x4; both request a
 * rebind. executeBindings then takes and clears the bits under the object lock and updates the
 * text when either bit is set. setViewModel only stores the reference and sets no dirty bit.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BR;

public class ViewholderCameraNetworkSettingItemHeaderBindingImpl extends ViewholderCameraNetworkSettingItemHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView0;

    public ViewholderCameraNetworkSettingItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has one slot, because the root TextView is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraNetworkSettingItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can find it from that view
        // later.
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
            // Any set bit means the text has not yet caught up with the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Checks the view model id first. The check order does not matter, since each id matches
        // at most one branch.
        if (BR.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.milevo.toastcamui.setting.model.NetworkSettingItemHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.milevo.toastcamui.setting.model.NetworkSettingItemHeader Item) {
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
        java.lang.String itemTitle = null;
        com.milevo.toastcamui.setting.model.NetworkSettingItemHeader item = mItem;

        // 0x5 covers both bits. For example, invalidateAll gives 0x4, and 0x4 & 0x5 = 0x4, so the
        // title is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the title null, which clears the text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1: item changed, 0x4: full rebind */
}
