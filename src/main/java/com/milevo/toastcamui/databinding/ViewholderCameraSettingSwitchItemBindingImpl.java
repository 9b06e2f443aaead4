/*
 * Binds a switch row: a LinearLayout root holding a title TextView and a Switch, all driven by the
 * SettingSwitchItem's title, checked and enabled values. The click listener sits on the root
 * layout only. Clicks go through a ClickListener built around this object into
 * _internalCallbackOnClick, which reports the item's type to the view model's setSelectedType.
 * Setters OR bits into mDirtyFlags and request a rebind. executeBindings consumes them, rewriting
 * the views on item or full changes and attaching the click listener only on a full invalidation.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.listener.ClickListener;

public class ViewholderCameraSettingSwitchItemBindingImpl extends ViewholderCameraSettingSwitchItemBinding implements ClickListener.ClickCallback {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Switch mboundView2;
    /**
     * Built once with source id 1; the callback does not branch on sourceId.
     */
    private final android.view.View.OnClickListener mCallback60;

    public ViewholderCameraSettingSwitchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root layout at 0, the title at 1 and the switch at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraSettingSwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback60 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 test and the 0x4 test in executeBindings.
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
            setItem((com.milevo.toastcamui.setting.model.SettingSwitchItem) variable);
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
    public void setItem(@Nullable com.milevo.toastcamui.setting.model.SettingSwitchItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass read title, checked and enabled again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so the new view model takes effect on the next
            // click, not on rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps concurrent setters' bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemChecked = false;
        com.milevo.toastcamui.setting.model.SettingSwitchItem Item = mItem;
        boolean itemEnabled = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null item yields a null title, an unchecked switch and both views disabled.
                if (Item != null) {
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.checked
                    itemChecked = Item.isChecked();
                    // read item.enabled
                    itemEnabled = Item.getEnabled();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The enabled value goes both to the root, which carries the click listener, and to
            // the switch.
            this.mboundView0.setEnabled(itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemChecked);
            this.mboundView2.setEnabled(itemEnabled);
        }
        // Example: after only setItem, flags are 0x1, and 0x1 & 0x4 is zero, so the listener is
        // not set again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback60);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // item
        com.milevo.toastcamui.setting.model.SettingSwitchItem item = mItem;
        // viewModel
        com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;
        // item != null
        boolean itemNotNull = false;



        viewModelNotNull = (viewModel) != (null);
        itemNotNull = (item) != (null);
        // Both the view model and the item must be present; if either is null the click does
        // nothing.
        if (viewModelNotNull) {



            if (itemNotNull) {


                viewModel.setSelectedType(item.getType());
            }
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
