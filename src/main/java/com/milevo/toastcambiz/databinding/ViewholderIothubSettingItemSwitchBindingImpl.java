/*
 * Binds a switch row: the text view shows the item's key, and the compound button's checked state
 * comes from the item's value. Clicking the button hands the item to the view model; the binding
 * never writes the new state back into the item. Like the sensor row, it keeps no dirty bits and
 * reads the current item and model when clicked.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSwitch;
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;

/**
 * A switch row of the IoT hub settings (binding_1: title, binding_2: the switch).
 */
public class ViewholderIothubSettingItemSwitchBindingImpl extends ViewholderIothubSettingItemSwitchBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.widget.CompoundButton mboundView2;

    public ViewholderIothubSettingItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewholderIothubSettingItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Index 2 is a compound button, so it supports setChecked and toggles its own state when
        // clicked.
        this.mboundView2 = (android.widget.CompoundButton) bindings[2];
        setRootTag(root);
        if (mboundView2 != null) {
            // A click listener rather than a checked-change listener, so the setChecked call in
            // executeBindings does not call back into the view model.
            mboundView2.setOnClickListener(v -> {
                IotHubSettingItemSwitch item = mItem;
                IotHubSettingFragmentViewModel viewModel = mViewModel;
                // Ignored until both the item and the model are set, though the button still
                // toggles visually.
                if (item != null && viewModel != null) {
                    viewModel.setSwitchItem(item);
                }
            });
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing tracks changes, so a pending rebind always runs executeBindings.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setItem((IotHubSettingItemSwitch) variable);
        } else if (4 == variableId) {
            setViewModel((IotHubSettingFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable IotHubSettingItemSwitch Item) {
        this.mItem = Item;
        // Each call requests a rebind, which reapplies the item's value to the button.
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel) {
        // Stored only; setting the model asks for no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        IotHubSettingItemSwitch item = mItem;
        // A null item leaves the text and the checked state as they were.
        if (item != null && mboundView1 != null) {
            mboundView1.setText(item.getKey());
        }
        if (item != null && mboundView2 != null) {
            // Checked state comes from the item, so a toggle made by a click is overwritten on the
            // next rebind unless the item's value has changed in the meantime.
            mboundView2.setChecked(item.getValue());
        }
    }
}
