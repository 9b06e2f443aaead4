/*
 * Declares the binding type for the static person list layout. It exposes the ivBack view and the
 * bound AiFacePersonStaticListViewModel, and its static factories inflate the layout or wrap an
 * existing view, then cast the result to this type. A concrete subclass implements setViewModel
 * and does the binding work.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel;

public abstract class ActivityAiFacePersonStaticListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @Bindable
    protected AiFacePersonStaticListViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; ivBack arrives
     * already located and is stored as is.
     */
    protected ActivityAiFacePersonStaticListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
    public abstract void setViewModel(@Nullable AiFacePersonStaticListViewModel viewModel);

    /**
     * Returns the last view model stored by the subclass's setViewModel, or null before any is
     * set.
     */
    @Nullable
    public AiFacePersonStaticListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component and inflates with no parent, so the root gets no layout
     * params from a container.
     */
    @NonNull
    public static ActivityAiFacePersonStaticListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePersonStaticListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityAiFacePersonStaticListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_person_static_list, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAiFacePersonStaticListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePersonStaticListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAiFacePersonStaticListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_person_static_list, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must come from this same layout; a binding of another type makes the cast fail.
     */
    @NonNull
    public static ActivityAiFacePersonStaticListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePersonStaticListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAiFacePersonStaticListBinding)bind(bindingComponent, view, R.layout.activity_ai_face_person_static_list);
    }
}
