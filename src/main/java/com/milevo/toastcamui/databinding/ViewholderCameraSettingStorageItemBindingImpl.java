/*
 * Binds a storage-usage row. Inside a LinearLayout root, the item's progress goes to a
 * RoundProgressBar through RoundProgressBarBindingAdapter.bindProgress, and its message goes to a
 * TextView. Item changes set bit 0x1 and request a rebind. executeBindings takes and clears the
 * bits and rewrites both views when the item bit or the full-invalidation bit is set. The layout
 * has no click or progress callback, and the view model is kept only for getViewModel because no
 * binding reads it.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcamui.BindingVariables;

public class ViewholderCameraSettingStorageItemBindingImpl extends ViewholderCameraSettingStorageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.milevo.toastcamui.widget.RoundProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewholderCameraSettingStorageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root at index 0, the progress bar at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraSettingStorageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.milevo.toastcamui.widget.RoundProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4 so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough here, because it passes the 0x5 test that gates every view
                // write in this class.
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

    /**
     * Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((com.milevo.toastcamui.setting.model.SettingStorageItem) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcamui.setting.model.SettingStorageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass read progress and message again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel ViewModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, which fits
        // executeBindings never reading the view model.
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
            // Taking and clearing the bits under one lock keeps concurrent setters' bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemProgress = 0f;
        java.lang.CharSequence itemMessage = null;
        com.milevo.toastcamui.setting.model.SettingStorageItem Item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item the bar receives 0f and the text receives null.
                if (Item != null) {
                    // read item.progress
                    itemProgress = Item.getProgress();
                    // read item.message
                    itemMessage = Item.getMessage();
                }
        }
        // Example: with flags 0x4 from construction, 0x4 & 0x5 = 0x4, which is nonzero, so both
        // views are written on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {

            com.milevo.toastcamui.binding.RoundProgressBarBindingAdapter.bindProgress(this.mboundView1, itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMessage);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
