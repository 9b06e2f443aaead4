/*
 * Binds a header row whose text view shows the item's label. Unlike the flag-based bindings, it
 * keeps no dirty bits: setItem and invalidateAll only request a rebind, and executeBindings copies
 * the label each time it runs. The view model is stored for the base getter, but no view reads it.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemHeader;
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;

/**
 * A section title of the IoT hub settings (binding_1: the label).
 */
public class ViewholderIothubSettingItemHeaderBindingImpl extends ViewholderIothubSettingItemHeaderBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.TextView mboundView1;

    public ViewholderIothubSettingItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped slots: the root at 0 and the label view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewholderIothubSettingItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Requests the first rebind; the label is only filled once an item is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There is no state to reset, so every call just schedules a rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing tracks changes, so a pending rebind always runs executeBindings.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 sets the item and id 4 the view model; other ids return false.
        if (3 == variableId) {
            setItem((IotHubSettingItemHeader) variable);
        } else if (4 == variableId) {
            setViewModel((IotHubSettingFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable IotHubSettingItemHeader Item) {
        this.mItem = Item;
        // Each call schedules a rebind, even when the same item is set again.
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel) {
        // Stored only; setting a model does not refresh the label.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        IotHubSettingItemHeader item = mItem;
        // With a null item the label keeps its previous text.
        if (item != null && mboundView1 != null) {
            mboundView1.setText(item.getLabel());
        }
    }
}
