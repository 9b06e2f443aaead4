/*
 * Defines the typed contract for the sensor row's binding over the
 * viewholder_iothub_setting_item_sensor layout. It declares a bindable sensor item and settings
 * view model, abstract setters for a concrete class, and static inflate and bind factories. The
 * intended order is to obtain the binding from a factory and then set both variables; the getters
 * expose the stored values.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSensor;
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;

/**
 * Base binding for the viewholder_iothub_setting_item_sensor layout: a IotHubSettingItemSensor row with the IotHubSettingFragmentViewModel.
 */
public abstract class ViewholderIothubSettingItemSensorBinding extends ViewDataBinding {
    /**
     * Bindable so the layout can use the sensor item as a variable.
     */
    @Bindable
    protected IotHubSettingItemSensor mItem;
    @Bindable
    protected IotHubSettingFragmentViewModel mViewModel;

    /**
     * Forwards the observable local field count to the base class.
     */
    protected ViewholderIothubSettingItemSensorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete class, where storing the item schedules a rebind of the key and
     * value texts.
     */
    public abstract void setItem(@Nullable IotHubSettingItemSensor Item);

    @Nullable
    public IotHubSettingItemSensor getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel);

    @Nullable
    public IotHubSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates through the default component; with attachToRoot false, root only lends layout
     * parameters.
     */
    @NonNull
    public static ViewholderIothubSettingItemSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewholderIothubSettingItemSensorBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_sensor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with a null parent and no attaching, so the caller positions the view later.
     */
    @NonNull
    public static ViewholderIothubSettingItemSensorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches a binding to a view already inflated from this layout.
     */
    @NonNull
    public static ViewholderIothubSettingItemSensorBinding bind(@NonNull View view) {
        return (ViewholderIothubSettingItemSensorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_sensor);
    }
}
