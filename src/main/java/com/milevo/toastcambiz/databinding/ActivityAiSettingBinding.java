/*
 * Declares the typed binding for the activity_ai_setting layout. It exposes no views by id and
 * carries only the AISettingViewModel variable. A subclass implements setViewModel. The static
 * inflate and bind methods resolve the layout through ViewDataBinding.inflateInternal or bind, and
 * the short forms pass DataBindingUtil's default component.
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

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.setting.AISettingViewModel;

public abstract class ActivityAiSettingBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel. getViewModel returns it unchanged, and it is null
     * before the first set.
     */
    @Bindable
    protected AISettingViewModel mViewModel;

    /**
     * Only the root view and the observer slot count reach the superclass, since the layout keeps
     * no views as fields.
     */
    protected ActivityAiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public abstract void setViewModel(@Nullable AISettingViewModel viewModel);

    @Nullable
    public AISettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated views join root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiSettingBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_setting, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAiSettingBinding>inflateInternal(inflater, R.layout.activity_ai_setting, null, false, component);
    }

    @Deprecated
    public static ActivityAiSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_ai_setting.
        return (ActivityAiSettingBinding)bind(component, view, R.layout.activity_ai_setting);
    }
}
