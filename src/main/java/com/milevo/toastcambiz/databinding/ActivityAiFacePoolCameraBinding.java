/*
 * Declares the binding type for the camera-list layout. It holds the bindable view model field,
 * leaves setViewModel to the implementing class, and offers static bind and inflate entry points
 * that all resolve R.layout.activity_ai_face_pool_camera and cast the result to this type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraViewModel;

public abstract class ActivityAiFacePoolCameraBinding extends ViewDataBinding {

    /**
     * Holds the view model last passed to setViewModel; the implementation reads it on every
     * rebind and tap.
     */
    @Bindable
    protected AiFacePoolCameraViewModel mViewModel;

    /**
     * _localFieldCount is how many LiveData slots the subclass observes.
     */
    protected ActivityAiFacePoolCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static ActivityAiFacePoolCameraBinding bind(View view, Object component) {
        return (ActivityAiFacePoolCameraBinding)bind(component, view, R.layout.activity_ai_face_pool_camera);
    }

    public static ActivityAiFacePoolCameraBinding bind(View view) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
        // deprecated form that takes one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(AiFacePoolCameraViewModel viewModel);
    public AiFacePoolCameraViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ActivityAiFacePoolCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (ActivityAiFacePoolCameraBinding)inflateInternal(inflater, R.layout.activity_ai_face_pool_camera, root, attachToRoot, component);
    }

    public static ActivityAiFacePoolCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAiFacePoolCameraBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the view is inflated unattached and without parent layout parameters.
        return (ActivityAiFacePoolCameraBinding)inflateInternal(inflater, R.layout.activity_ai_face_pool_camera, null, false, component);
    }

    public static ActivityAiFacePoolCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
