/*
 * Declares the public surface of the camera event list layout binding. It holds final references
 * to the filter button, tab layout, toolbar and view pager, plus a bindable view model field with
 * an abstract setter. Its static inflate and bind helpers all resolve to
 * R.layout.activity_camera_event_list. The implementing class supplies setViewModel and the
 * binding logic.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcamui.event.list.EventListActivityViewModel;

public abstract class ActivityCameraEventListBinding extends ViewDataBinding {
        public final android.widget.ImageButton btFilter;
        public final com.google.android.material.tabs.TabLayout lyTab;
        public final androidx.constraintlayout.widget.ConstraintLayout lyToolbar;
        public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The local field count tells the base class how many observable fields the implementation
     * will register.
     */
    protected ActivityCameraEventListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btFilter
        , com.google.android.material.tabs.TabLayout lyTab
        , androidx.constraintlayout.widget.ConstraintLayout lyToolbar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFilter = btFilter;
        this.lyTab = lyTab;
        this.lyToolbar = lyToolbar;
        this.viewPager = viewPager;
    }
    //getters and abstract setters

    @Bindable
        protected EventListActivityViewModel mViewModel;
        /**
         * The implementation shown stores the model in mViewModel, marks it dirty, notifies
         * property id 4 and requests a rebind.
         */
        public abstract void setViewModel(EventListActivityViewModel viewModel);
        public EventListActivityViewModel getViewModel() {
            return mViewModel;
        }

   //static methods for binding
    @Deprecated
    public static ActivityCameraEventListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityCameraEventListBinding>inflateInternal(inflater, R.layout.activity_camera_event_list, root, attachToRoot, component);
    }
    public static ActivityCameraEventListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraEventListBinding inflate(LayoutInflater inflater, Object component) {
        // This inflates with no parent and does not attach, so the caller must add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<ActivityCameraEventListBinding>inflateInternal(inflater, R.layout.activity_camera_event_list, null, false, component);
    }
    public static ActivityCameraEventListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraEventListBinding bind(View root, Object component) {
        // This binds a view that is already inflated. The cast assumes the view came from
        // activity_camera_event_list.
        return (ActivityCameraEventListBinding)bind(component, root, R.layout.activity_camera_event_list);
    }
    public static ActivityCameraEventListBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
