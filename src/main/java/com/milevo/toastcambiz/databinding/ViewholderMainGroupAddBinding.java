/*
 * Defines the typed contract for the add-group row's binding over the viewholder_main_group_add
 * layout, with a bindable GroupAdd item and group view model. A concrete class supplies the
 * setters. Static factories inflate or bind the layout before the caller sets both variables.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.main.group.model.GroupAdd;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;

/**
 * Base binding for the viewholder_main_group_add layout: a GroupAdd row with the GroupViewModel.
 */
public abstract class ViewholderMainGroupAddBinding extends ViewDataBinding {
    /**
     * Bindable so the layout can refer to the add-group item as a variable.
     */
    @Bindable
    protected GroupAdd mItem;
    @Bindable
    protected GroupViewModel mViewModel;

    /**
     * Passes the observable local field count to the base class.
     */
    protected ViewholderMainGroupAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete class; the stored item decides whether a click acts.
     */
    public abstract void setItem(@Nullable GroupAdd Item);

    @Nullable
    public GroupAdd getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable GroupViewModel ViewModel);

    @Nullable
    public GroupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates via the default component; attachToRoot decides whether root takes the view.
     */
    @NonNull
    public static ViewholderMainGroupAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewholderMainGroupAddBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_add, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent or attaching.
     */
    @NonNull
    public static ViewholderMainGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds to an already inflated view of this layout.
     */
    @NonNull
    public static ViewholderMainGroupAddBinding bind(@NonNull View view) {
        return (ViewholderMainGroupAddBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_group_add);
    }
}
