/*
 * Declares the binding for the camera settings fragment layout. It holds the layout's RecyclerView
 * and two bindable view models: one for the fragment and one for the activity that hosts it. The
 * static inflate and bind methods all resolve to the fragment_camera_setting layout. The overloads
 * without a component pass DataBindingUtil's default component, and the setters for both view
 * models are left to the implementing class.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.setting.CameraSettingActivityViewModel;
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel;

public abstract class FragmentCameraSettingBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Holds the activity-level view model next to the fragment's own, so the layout can bind
     * expressions to both.
     */
    @Bindable
    protected CameraSettingActivityViewModel mActivityViewModel;
    @Bindable
    protected CameraSettingFragmentViewModel mViewModel;

    protected FragmentCameraSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Both setters are abstract, so each implementation decides which dirty bits to set and when
     * to rebind.
     */
    public abstract void setActivityViewModel(CameraSettingActivityViewModel ActivityViewModel);
    public CameraSettingActivityViewModel getActivityViewModel() {
        return mActivityViewModel;
    }
    public abstract void setViewModel(CameraSettingFragmentViewModel viewModel);
    public CameraSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }
    public static FragmentCameraSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCameraSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return (FragmentCameraSettingBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_camera_setting, (ViewGroup)null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentCameraSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentCameraSettingBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_camera_setting, root, attachToRoot, bindingComponent);
    }
    public static FragmentCameraSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view; the view must have been inflated from fragment_camera_setting.
     */
    @Deprecated
    public static FragmentCameraSettingBinding bind(View view, Object bindingComponent) {
        return (FragmentCameraSettingBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_camera_setting);
    }
}
