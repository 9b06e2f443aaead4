/*
 * Declares the public surface of the camera list layout binding. It holds final references to the
 * toolbar container, the RecyclerView and the SwipeRefreshLayout, plus a bindable
 * CameraListViewModel field with an abstract setter. Its static inflate and bind helpers all
 * resolve to R.layout.activity_camera_list, and the overloads without a component fall back to the
 * default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.camera.list.CameraListViewModel;

public abstract class ActivityCameraListBinding extends ViewDataBinding {
        public final FrameLayout lyToolbar;
        public final RecyclerView recyclerView;
        public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The local field count is passed through so the base class knows how many observable fields
     * an implementation will register.
     */
    protected ActivityCameraListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout lyToolbar
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyToolbar = lyToolbar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    //getters and abstract setters

    @Bindable
        protected CameraListViewModel mViewModel;
        /**
         * An implementation must store the model in mViewModel. getViewModel returns only what
         * that setter stored, and null before any call.
         */
        public abstract void setViewModel(CameraListViewModel viewModel);
        public CameraListViewModel getViewModel() {
            return mViewModel;
        }

   //static methods for binding
    @Deprecated
    public static ActivityCameraListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityCameraListBinding>inflateInternal(inflater, R.layout.activity_camera_list, root, attachToRoot, component);
    }
    public static ActivityCameraListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraListBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the root is inflated unattached, and the caller must add it to a view
        // hierarchy.
        return ViewDataBinding.<ActivityCameraListBinding>inflateInternal(inflater, R.layout.activity_camera_list, null, false, component);
    }
    public static ActivityCameraListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraListBinding bind(View root, Object component) {
        // The cast assumes root was inflated from activity_camera_list.
        return (ActivityCameraListBinding)bind(component, root, R.layout.activity_camera_list);
    }
    public static ActivityCameraListBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
