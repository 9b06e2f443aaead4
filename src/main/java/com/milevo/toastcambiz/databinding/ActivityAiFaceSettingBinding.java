/*
 * Declares the typed binding for the activity_ai_face_setting layout. It holds the five views the
 * layout exposes by id and the AiFaceSettingViewModel variable, while a subclass supplies
 * setViewModel and the refresh logic. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_ai_face_setting. The short forms
 * pass DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel;

public abstract class ActivityAiFaceSettingBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout lyControllerError;
    @NonNull
    public final TabLayout lyTab;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Written by the subclass's setViewModel. getViewModel returns it unchanged, and it is null
     * until set.
     */
    @Bindable
    protected AiFaceSettingViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData observer slots the subclass needs. The views
     * arrive already found in the inflated tree and are kept as final fields.
     */
    protected ActivityAiFaceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout drawer, ImageView ivBack, LinearLayout lyControllerError, TabLayout lyTab,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawer = drawer;
        this.ivBack = ivBack;
        this.lyControllerError = lyControllerError;
        this.lyTab = lyTab;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable AiFaceSettingViewModel viewModel);

    @Nullable
    public AiFaceSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAiFaceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the new views are added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiFaceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiFaceSettingBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAiFaceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_setting, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static ActivityAiFaceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAiFaceSettingBinding>inflateInternal(inflater, R.layout.activity_ai_face_setting, null, false, component);
    }

    @Deprecated
    public static ActivityAiFaceSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_ai_face_setting.
        return (ActivityAiFaceSettingBinding)bind(component, view, R.layout.activity_ai_face_setting);
    }
}
