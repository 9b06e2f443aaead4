/*
 * Abstract binding for the camera network setting layout. It exposes the toolbar, title and
 * ViewPager views and holds the CameraNetworkSettingActivityViewModel that a subclass binds
 * through setViewModel. The static inflate and bind overloads create or find the binding for
 * LayoutIds.activity_camera_network_setting through ViewDataBinding, using DataBindingUtil's
 * default component unless the caller passes one.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.setting.CameraNetworkSettingActivityViewModel;

public abstract class ActivityCameraNetworkSettingBinding extends ViewDataBinding {
    
    public final androidx.constraintlayout.widget.ConstraintLayout lyToolbar;
    public final android.widget.TextView tvTitle;
    public final androidx.viewpager.widget.ViewPager viewPager;
    @Bindable
    protected CameraNetworkSettingActivityViewModel mViewModel;
    
    protected ActivityCameraNetworkSettingBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout lyToolbar
        , android.widget.TextView tvTitle
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // localFieldCount is the number of observable slots the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.lyToolbar = lyToolbar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
    
    
    
    public abstract void setViewModel(com.milevo.toastcamui.setting.CameraNetworkSettingActivityViewModel ViewModel);
    /**
     * Returns mViewModel as last assigned, which is null until a view model is set.
     */
    public com.milevo.toastcamui.setting.CameraNetworkSettingActivityViewModel getViewModel() {
        return mViewModel;
    }
    
    public static ActivityCameraNetworkSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; root also supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraNetworkSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityCameraNetworkSettingBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_camera_network_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityCameraNetworkSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraNetworkSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the layout is inflated unattached, so its root layout params are not
        // resolved against any parent.
        return (ActivityCameraNetworkSettingBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activity_camera_network_setting, null, false, bindingComponent);
    }
    public static ActivityCameraNetworkSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraNetworkSettingBinding bind(View view, Object bindingComponent) {
        // Wraps a view hierarchy of this layout that already exists instead of inflating a new
        // one.
        return (ActivityCameraNetworkSettingBinding)ViewDataBinding.bind(bindingComponent, view, com.milevo.toastcamui.LayoutIds.activity_camera_network_setting);
    }
}
