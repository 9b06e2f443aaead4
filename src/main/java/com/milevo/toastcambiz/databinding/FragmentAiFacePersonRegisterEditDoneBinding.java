/*
 * Typed binding for the edit-done layout: three public TextViews, the two bindable view-model
 * fields, and static factories. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 * Those call inflateInternal or bind with this layout and cast the result. Subclasses implement
 * both setters, and the getters return the fields, which stay null until set.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAiFacePersonRegisterEditDoneBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from views the subclass located, so these fields never
     * change afterwards.
     */
    @NonNull
    public final android.widget.TextView tvLable;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSer;

    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel mActivityViewModel;
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditDoneViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses.
     */
    protected FragmentAiFacePersonRegisterEditDoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvLable
        , android.widget.TextView tvName
        , android.widget.TextView tvSer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLable = tvLable;
        this.tvName = tvName;
        this.tvSer = tvSer;
    }

    public abstract void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel activityViewModel);
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel getActivityViewModel() {
        return mActivityViewModel;
    }

    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditDoneViewModel viewModel);
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditDoneViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAiFacePersonRegisterEditDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiFacePersonRegisterEditDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With a null root and attachToRoot false, the view is not added to any parent and the
        // caller attaches it. The cast fails if the layout resolves to another binding class.
        return (FragmentAiFacePersonRegisterEditDoneBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit_done, null, false, _bindingComponent);
    }
    @NonNull
    public static FragmentAiFacePersonRegisterEditDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiFacePersonRegisterEditDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Following LayoutInflater rules, root supplies layout parameters and receives the view
        // only when attachToRoot is true.
        return (FragmentAiFacePersonRegisterEditDoneBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit_done, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static FragmentAiFacePersonRegisterEditDoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiFacePersonRegisterEditDoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from this layout, without inflating again.
        return (FragmentAiFacePersonRegisterEditDoneBinding)bind(bindingComponent, view, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit_done);
    }
}
