/*
 * Typed binding for the loading layout. It has no view fields, only the two bindable view models
 * and the factory methods. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to deprecated overloads. Those inflate or bind this layout
 * and cast the result. The getters return the fields, which stay null until a subclass setter
 * runs.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAiFacePersonRegisterEditLoadingBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setters can write them; read back through the getters.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel mActivityViewModel;
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditLoadingViewModel mViewModel;

    /**
     * Forwards only the component, root and slot count because the layout exposes no views.
     */
    protected FragmentAiFacePersonRegisterEditLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel activityViewModel);
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel getActivityViewModel() {
        return mActivityViewModel;
    }

    /**
     * The subclass decides whether setting this schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditLoadingViewModel viewModel);
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditLoadingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAiFacePersonRegisterEditLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiFacePersonRegisterEditLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null root with attachToRoot false leaves the new view unattached for the caller to
        // add.
        return (FragmentAiFacePersonRegisterEditLoadingBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit_loading, null, false, _bindingComponent);
    }
    @NonNull
    public static FragmentAiFacePersonRegisterEditLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, keeping root and attachToRoot.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiFacePersonRegisterEditLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Following LayoutInflater rules, root gives layout parameters and receives the view only
        // when attachToRoot is true.
        return (FragmentAiFacePersonRegisterEditLoadingBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit_loading, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static FragmentAiFacePersonRegisterEditLoadingBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiFacePersonRegisterEditLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast fails if the view was not inflated from this layout.
        return (FragmentAiFacePersonRegisterEditLoadingBinding)bind(bindingComponent, view, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit_loading);
    }
}
