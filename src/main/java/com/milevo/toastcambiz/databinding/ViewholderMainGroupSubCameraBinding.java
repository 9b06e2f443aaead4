/*
 * Declares the binding for a sub-group camera row. It holds a SubGroupCamera item and the
 * GroupViewModel behind abstract setters and plain getters. Static factories inflate or bind
 * viewholder_main_group_sub_camera through the default binding component. Callers create the
 * binding, then set the item and view model. The subclass uses both for the row's text and its
 * click.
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

import com.milevo.toastcambiz.activity.main.group.model.SubGroupCamera;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;

/**
 * Base binding for the viewholder_main_group_sub_camera layout: a SubGroupCamera row with the GroupViewModel.
 */
public abstract class ViewholderMainGroupSubCameraBinding extends ViewDataBinding {
    /**
     * Read by the subclass for the name text and the click action; null until setItem.
     */
    @Bindable
    protected SubGroupCamera mItem;
    /**
     * Used at click time by the subclass; while it is null, clicks are ignored.
     */
    @Bindable
    protected GroupViewModel mViewModel;

    protected ViewholderMainGroupSubCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclass flags the change and schedules the name update.
     */
    public abstract void setItem(@Nullable SubGroupCamera Item);

    @Nullable
    public SubGroupCamera getItem() {
        return mItem;
    }

    /**
     * Subclass stores it for the click listener.
     */
    public abstract void setViewModel(@Nullable GroupViewModel ViewModel);

    @Nullable
    public GroupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainGroupSubCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding linked to the new view; set the item and view model afterwards.
        return (ViewholderMainGroupSubCameraBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_sub_camera, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainGroupSubCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainGroupSubCameraBinding bind(@NonNull View view) {
        // Only for views inflated from viewholder_main_group_sub_camera, because the result is
        // cast to this type.
        return (ViewholderMainGroupSubCameraBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_group_sub_camera);
    }
}
