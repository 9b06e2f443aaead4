/*
 * Binds one network-settings button row to its item and to the fragment view model. Setters mark a
 * dirty bit and request a rebind; executeBindings takes and clears the bits before applying them.
 * No observable fields are registered, so only setItem, setViewModel or invalidateAll cause
 * updates. The view model is read only when the button is tapped.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BR;
import com.milevo.toastcamui.listener.ClickListener;
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel;
import com.milevo.toastcamui.setting.model.NetworkSettingButtonItem;

/** The network tab's button row: its text is the item's string, a tap posts the item to the view model. */
public class ViewholderCameraNetworkSettingButtonItemBindingImpl extends ViewholderCameraNetworkSettingButtonItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.Button mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderCameraNetworkSettingButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewholderCameraNetworkSettingButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The only listener, so _internalCallbackOnClick does not look at its sourceId.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; it attaches the listener and, through the 0x5 mask, sets
            // the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((NetworkSettingButtonItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CameraNetworkSettingFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(NetworkSettingButtonItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(CameraNetworkSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in neither executeBindings mask, so a new view model changes nothing on
            // screen; it is used on the next tap.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetworkSettingButtonItem item = mItem;
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Text is set only for a non-null item; binding a null item leaves the previous text on
        // the reused button.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            this.mboundView0.setText(item.getId());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        NetworkSettingButtonItem item = mItem;
        CameraNetworkSettingFragmentViewModel viewModel = mViewModel;
        // Both must be set; a tap before either is bound does nothing.
        if (viewModel != null && item != null) {
            viewModel.postButtonItem(item);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1: item changed, 0x2: viewModel changed, 0x4: full rebind */
}
