/*
 * Binds the firmware upgrade row, a FrameLayout root with a Button at binding index 1, and sends
 * the button's clicks to the view model. The constructor maps both views, creates one
 * ClickListener with this object as callback and source id 1, and calls invalidateAll. The rebind
 * that call requests sets the listener on the button. setViewModel flags bit 0x2 and requests a
 * rebind, but executeBindings only acts on 0x4. As a result the listener is set once and finds the
 * view model through mViewModel at click time. setItem only stores the item.
 */
package com.milevo.toastcamui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.listener.ClickListener;
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel;

public class ViewholderCameraSettingFirmwareUpgreadeItemBindingImpl extends ViewholderCameraSettingFirmwareUpgreadeItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderCameraSettingFirmwareUpgreadeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root FrameLayout, index 1 is the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraSettingFirmwareUpgreadeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new ClickListener(this, 1);
        // Runs after the listener is built so the rebind it schedules has a listener to set.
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
        if (BindingVariables.itemId == variableId) {
            setItem((com.milevo.toastcamui.setting.model.SettingFirmwareUpgradeItem) variable);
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
    public void setItem(@Nullable com.milevo.toastcamui.setting.model.SettingFirmwareUpgradeItem Item) {
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x2 is the view model bit. executeBindings does not test it, so this rebind only clears
        // the flags.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change callbacks registered on this binding that viewModel changed.
        notifyPropertyChanged(BindingVariables.viewModelId);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4 and the listener is set. After a
        // later setViewModel they are 0x2, 0x2 & 0x4 is 0, and nothing is reapplied.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback53);
        }
    }

    // upgrade button click
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read into a local so the check and the call see the same value; with no view model set,
        // a click does nothing.
        CameraSettingFragmentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.triggerRefresh();
        }
    }
}
