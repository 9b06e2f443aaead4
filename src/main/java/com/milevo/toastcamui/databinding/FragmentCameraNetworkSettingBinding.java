/*
 * Declares the binding for the camera network settings fragment layout: it holds the layout's
 * RecyclerView and a bindable CameraNetworkSettingFragmentViewModel. The static inflate and bind
 * methods all resolve to one layout id, and the overloads without a component pass the default
 * DataBindingComponent. The view model is stored here but assigned in the implementing class.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel;

public abstract class FragmentCameraNetworkSettingBinding extends ViewDataBinding {
    /**
     * The only view passed in from the layout; it is exposed so the fragment can reach the list
     * directly.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected CameraNetworkSettingFragmentViewModel mViewModel;

    protected FragmentCameraNetworkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(CameraNetworkSettingFragmentViewModel viewModel);
    public CameraNetworkSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }
    public static FragmentCameraNetworkSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, adding DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCameraNetworkSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraNetworkSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The inflated view is not attached to any parent.
        return (FragmentCameraNetworkSettingBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_camera_network_setting, (ViewGroup)null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentCameraNetworkSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentCameraNetworkSettingBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_camera_network_setting, root, attachToRoot, bindingComponent);
    }
    public static FragmentCameraNetworkSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraNetworkSettingBinding bind(View view, Object bindingComponent) {
        // Builds the binding over a view that has already been inflated; the view must come from
        // the fragment_camera_network_setting layout.
        return (FragmentCameraNetworkSettingBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_camera_network_setting);
    }
}
