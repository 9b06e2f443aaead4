/*
 * Declares the binding type for the camera_setting layout. It has public final fields for four
 * views the caller can reach directly, a bindable view model reference, and static inflate and
 * bind factories. Each factory hands the layout id to the data binding library and casts the
 * result to this type. setViewModel is left to ActivityCameraSettingBindingImpl, which stores the
 * model and schedules a rebind.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;

public abstract class ActivityCameraSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout lyControllerError;
    @NonNull
    public final com.google.android.material.tabs.TabLayout lyTab;
    @NonNull
    public final android.widget.FrameLayout lyToolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @Bindable
    protected com.milevo.toastcamui.setting.CameraSettingActivityViewModel mViewModel;

    public com.milevo.toastcamui.setting.CameraSettingActivityViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable com.milevo.toastcamui.setting.CameraSettingActivityViewModel ViewModel);


    protected ActivityCameraSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout lyControllerError
        , com.google.android.material.tabs.TabLayout lyTab
        , android.widget.FrameLayout lyToolbar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // _localFieldCount is the number of observable slots the subclass uses. The base class
        // sizes its observer table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.lyControllerError = lyControllerError;
        this.lyTab = lyTab;
        this.lyToolbar = lyToolbar;
        this.viewPager = viewPager;
    }


    /**
     * Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
     */
    @Nullable
    public static ActivityCameraSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ActivityCameraSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @Deprecated
    @Nullable
    public static ActivityCameraSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCameraSettingBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, LayoutIds.camera_setting, null, false, bindingComponent);
    }

    @Deprecated
    @Nullable
    public static ActivityCameraSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCameraSettingBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, LayoutIds.camera_setting, root, attachToRoot, bindingComponent);
    }


    /**
     * The view must come from the camera_setting layout, and binding uses the default component.
     */
    @Nullable
    public static ActivityCameraSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityCameraSettingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityCameraSettingBinding)bind(bindingComponent, view, LayoutIds.camera_setting);
    }
}
