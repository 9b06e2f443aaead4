/*
 * Declares the binding type for the AI face event list fragment layout. It holds the fragment view
 * model for bound expressions and offers static factories that either inflate that layout or
 * attach to a view already inflated from it, while a subclass supplies the binding logic.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel;

public abstract class FragmentAiFaceEventListBinding extends ViewDataBinding {

    @Bindable
    protected AiFaceEventListFragmentViewModel mViewModel;

    protected FragmentAiFaceEventListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable AiFaceEventListFragmentViewModel viewModel);

    @Nullable
    public AiFaceEventListFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAiFaceEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAiFaceEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentAiFaceEventListBinding)androidx.databinding.ViewDataBinding.<FragmentAiFaceEventListBinding>inflateInternal(inflater, R.layout.fragment_ai_face_event_list, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentAiFaceEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAiFaceEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentAiFaceEventListBinding)androidx.databinding.ViewDataBinding.<FragmentAiFaceEventListBinding>inflateInternal(inflater, R.layout.fragment_ai_face_event_list, null, false, component));
    }

    /**
     * Wraps a view already inflated from fragment_ai_face_event_list instead of inflating again,
     * using the default component.
     */
    public static FragmentAiFaceEventListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAiFaceEventListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAiFaceEventListBinding)bind(component, view, R.layout.fragment_ai_face_event_list);
    }
}
