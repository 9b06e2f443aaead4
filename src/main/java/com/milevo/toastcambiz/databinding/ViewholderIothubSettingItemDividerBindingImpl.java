/*
 * Binds the divider row, which holds only its root view. Setting the item sets a dirty bit and
 * requests a rebind, and executeBindings then clears the flags. No view takes a value from the
 * item, so a rebind changes nothing on screen. The view model is stored and can be read back
 * through the base getter.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemDivider;
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;

/**
 * The divider row of the IoT hub settings binds nothing.
 */
public class ViewholderIothubSettingItemDividerBindingImpl extends ViewholderIothubSettingItemDividerBinding {

    @NonNull
    private final android.view.View mboundView0;

    public ViewholderIothubSettingItemDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapped slot, holding the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewholderIothubSettingItemDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set: 0x1 after setItem, 0x2 after invalidateAll, and 0 once
            // executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3 and 4 go to the item and view model setters; any other id returns false without
        // storing anything.
        if (3 == variableId) {
            setItem((IotHubSettingItemDivider) variable);
        } else if (4 == variableId) {
            setViewModel((IotHubSettingFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable IotHubSettingItemDivider Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel) {
        // Stores the model only; it neither sets a bit nor asks for a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings turns false; the item read afterwards has no
            // view to fill.
            mDirtyFlags = 0;
        }
        IotHubSettingItemDivider item = mItem;
    }
    // dirty flags: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
