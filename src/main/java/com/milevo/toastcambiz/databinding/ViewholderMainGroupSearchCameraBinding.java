/*
 * Declares the two text views of a search result row and its two variables, a SearchCamera item
 * and a GroupSearchViewModel. Static factories inflate or bind the
 * viewholder_main_group_search_camera layout. The implementing class supplies the setters, which
 * store the value and schedule a rebind. The getters return whatever was last set.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewholderMainGroupSearchCameraBinding extends ViewDataBinding {

    // views
    public final TextView tvLable;
    public final TextView tvSn;
    // variables
    @Bindable
    protected com.milevo.toastcambiz.activity.main.group.model.SearchCamera mItem;
    /**
     * In the implementation this is read only by the click handler.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel mViewModel;

    /**
     * Only the two text views arrive here. The root and the thumbnail image stay private in the
     * implementation.
     */
    protected ViewholderMainGroupSearchCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvLable
        , TextView tvSn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLable = tvLable;
        this.tvSn = tvSn;
    }
    //getters and abstract setters
    public abstract void setItem(com.milevo.toastcambiz.activity.main.group.model.SearchCamera Item);
    public com.milevo.toastcambiz.activity.main.group.model.SearchCamera getItem() {
        return mItem;
    }

    public abstract void setViewModel(com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel ViewModel);
    public com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. When attachToRoot is false, the parent only supplies layout
     * parameters.
     */
    public static ViewholderMainGroupSearchCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderMainGroupSearchCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewholderMainGroupSearchCameraBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_search_camera, root, attachToRoot, component);
    }
    public static ViewholderMainGroupSearchCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderMainGroupSearchCameraBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the row is not attached to any container.
        return (ViewholderMainGroupSearchCameraBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_search_camera, null, false, component);
    }
    /**
     * Expects a root view inflated from viewholder_main_group_search_camera.
     */
    public static ViewholderMainGroupSearchCameraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderMainGroupSearchCameraBinding bind(View view, Object component) {
        return (ViewholderMainGroupSearchCameraBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_main_group_search_camera);
    }



}
