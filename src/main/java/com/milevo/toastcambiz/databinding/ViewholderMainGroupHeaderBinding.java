/*
 * Declares the seven views of the group header row and its two variables, a GroupHeader item and a
 * GroupViewModel. Static factories inflate or bind the viewholder_main_group_header layout. The
 * setters are abstract and left to the implementing class, which stores the value and schedules a
 * rebind. The getters only return the last value that was set.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewholderMainGroupHeaderBinding extends ViewDataBinding {

    // views
    public final ImageView ivIcon;
    public final ImageView ivShare;
    public final ConstraintLayout lyContents;
    public final TextView tvCount;
    public final TextView tvEdit;
    public final TextView tvSubGroup;
    public final TextView tvTitle;
    // variables
    @Bindable
    protected com.milevo.toastcambiz.activity.main.group.model.GroupHeader mItem;
    /**
     * In the implementation this is read only when a view is clicked, never while drawing views.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.main.group.GroupViewModel mViewModel;

    /**
     * Receives the seven views already located in the inflated layout. _localFieldCount is passed
     * on to ViewDataBinding unchanged.
     */
    protected ViewholderMainGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivShare
        , ConstraintLayout lyContents
        , TextView tvCount
        , TextView tvEdit
        , TextView tvSubGroup
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivShare = ivShare;
        this.lyContents = lyContents;
        this.tvCount = tvCount;
        this.tvEdit = tvEdit;
        this.tvSubGroup = tvSubGroup;
        this.tvTitle = tvTitle;
    }
    //getters and abstract setters
    public abstract void setItem(com.milevo.toastcambiz.activity.main.group.model.GroupHeader Item);
    public com.milevo.toastcambiz.activity.main.group.model.GroupHeader getItem() {
        return mItem;
    }

    public abstract void setViewModel(com.milevo.toastcambiz.activity.main.group.GroupViewModel ViewModel);
    public com.milevo.toastcambiz.activity.main.group.GroupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
     * parameters and the row is not added to it.
     */
    public static ViewholderMainGroupHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderMainGroupHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewholderMainGroupHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_header, root, attachToRoot, component);
    }
    public static ViewholderMainGroupHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderMainGroupHeaderBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the returned row is attached nowhere until the caller adds
        // it.
        return (ViewholderMainGroupHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_header, null, false, component);
    }
    /**
     * Expects a root view inflated from viewholder_main_group_header and wraps a binding around
     * it.
     */
    public static ViewholderMainGroupHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderMainGroupHeaderBinding bind(View view, Object component) {
        return (ViewholderMainGroupHeaderBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_main_group_header);
    }



}
