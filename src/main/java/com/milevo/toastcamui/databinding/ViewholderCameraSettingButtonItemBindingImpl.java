/*
 * Binds a camera-setting row whose only view is a Button. The button shows the item's title, and a
 * click passes the item's type to the view model's setSelectedType. setItem, setViewModel and
 * invalidateAll set bits 0x1, 0x2 and 0x4 and request a rebind. executeBindings takes and clears
 * the bits, attaches the click listener on a full rebind, and sets the title when the item or
 * full-rebind bit is set. The view model is read only when a click happens, not during binding.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BR;
import com.milevo.toastcamui.listener.ClickListener;
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel;
import com.milevo.toastcamui.setting.model.SettingButtonItem;

/**
 * Implements ClickCallback so the ClickListener built in the constructor can hand clicks back to
 * this binding.
 */
public class ViewholderCameraSettingButtonItemBindingImpl extends ViewholderCameraSettingButtonItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.Button mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback63;

    public ViewholderCameraSettingButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has one slot, because the root Button is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewholderCameraSettingButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new ClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, so the first pass both sets the title and
        // attaches the listener.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids change nothing and return false.
        if (BR.item == variableId) {
            setItem((SettingButtonItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CameraSettingFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(SettingButtonItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(CameraSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // This bit schedules a pass, but 0x2 lies outside both the 0x4 and 0x5 masks, so that
            // pass changes no view. For example, 0x2 & 0x5 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so changes made during binding wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        SettingButtonItem item = mItem;

        // 0x5 is 0x1 OR 0x4. A null item leaves the title null, which clears the button text.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        // Only a full rebind attaches the listener. It is the same object every time, so an item
        // change does not need to reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // item
        SettingButtonItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CameraSettingFragmentViewModel viewModel = mViewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // Reads mItem and mViewModel when the click happens, so the latest values are used. If
        // either is null, the click does nothing. sourceId is not checked here, and 1 is the only
        // source id given to a listener in this binding.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // Passes the clicked item's type, not the item itself, to the view model.
                viewModel.setSelectedType(item.getType());
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1: item changed, 0x2: viewModel changed, 0x4: full rebind */
}
