/*
 * Declares the binding type for the face search layout. It holds a bindable AiFaceSearchViewModel
 * field with an abstract setter, plus static bind and inflate helpers. All the helpers target
 * R.layout.activity_ai_face_search and cast the result back to this type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel;

public abstract class ActivityAiFaceSearchBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel; getViewModel only returns it.
     */
    @Bindable
    protected AiFaceSearchViewModel mViewModel;

    protected ActivityAiFaceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static ActivityAiFaceSearchBinding bind(View view, Object component) {
        // The result is cast to this type, so the view given must come from
        // activity_ai_face_search.
        return (ActivityAiFaceSearchBinding)bind(component, view, R.layout.activity_ai_face_search);
    }

    public static ActivityAiFaceSearchBinding bind(View view) {
        // The overloads without a component supply DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(AiFaceSearchViewModel viewModel);
    public AiFaceSearchViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ActivityAiFaceSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // returns its binding.
        return (ActivityAiFaceSearchBinding)inflateInternal(inflater, R.layout.activity_ai_face_search, root, attachToRoot, component);
    }

    public static ActivityAiFaceSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAiFaceSearchBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false returns a view tree that is not attached to any
        // parent.
        return (ActivityAiFaceSearchBinding)inflateInternal(inflater, R.layout.activity_ai_face_search, null, false, component);
    }

    public static ActivityAiFaceSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
