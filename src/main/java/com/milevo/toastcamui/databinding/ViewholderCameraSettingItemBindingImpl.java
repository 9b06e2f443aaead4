/*
 * Fills one settings row from a SettingItem, the title into the first text view and the message
 * into the second, and turns a tap on the row into a setting-type selection on the fragment view
 * model. Setters mark dirty bits and request a rebind; executeBindings takes and clears the bits
 * under a lock and applies only what they cover. No fields are observed, so changes inside an item
 * already bound show only after setItem or invalidateAll runs again.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BR;
import com.milevo.toastcamui.listener.ClickListener;
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel;
import com.milevo.toastcamui.setting.model.SettingItem;

/** A settings row: title and value text; a tap selects the row's setting type. */
public class ViewholderCameraSettingItemBindingImpl extends ViewholderCameraSettingItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderCameraSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewholderCameraSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The single listener sits on the row root, so the click handler does not check sourceId.
        mCallback1 = new ClickListener(this, 1);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((SettingItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CameraSettingFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(SettingItem Item) {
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
            // No executeBindings branch reads 0x2; the view model matters only when the row is
            // tapped.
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
        SettingItem item = mItem;
        // Attached once per full rebind; binding a new item leaves the listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // 0x5 covers a new item or a full rebind. Unlike the network button row, a null item
        // clears both texts instead of keeping the old ones.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getMessage() : null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        SettingItem item = mItem;
        CameraSettingFragmentViewModel viewModel = mViewModel;
        // A row whose type is null cannot be selected: the tap is dropped, as it is when the item
        // or the view model is unset.
        if (viewModel != null && item != null && item.getType() != null) {
            viewModel.setSelectedType(item.getType());
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4 before the first
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1: item changed, 0x2: viewModel changed, 0x4: full rebind */
}
