/*
 * Declares the binding for the group camera row layout. It stores a GroupCamera item and the
 * GroupViewModel, leaves their setters abstract for a subclass, and gives static factories that
 * inflate or bind viewholder_main_group_camera through the default binding component. Create the
 * binding first, then set the item and view model. The getters return whatever was last stored,
 * null included.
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

import com.milevo.toastcambiz.activity.main.group.model.GroupCamera;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;

/**
 * Base binding for the viewholder_main_group_camera layout: a GroupCamera row with the GroupViewModel.
 */
public abstract class ViewholderMainGroupCameraBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setter can write it; null until setItem is called.
     */
    @Bindable
    protected GroupCamera mItem;
    @Bindable
    protected GroupViewModel mViewModel;

    protected ViewholderMainGroupCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclass decides whether setting the item flags a rebind.
     */
    public abstract void setItem(@Nullable GroupCamera Item);

    @Nullable
    public GroupCamera getItem() {
        return mItem;
    }

    /**
     * Abstract like setItem; a subclass may store the view model without scheduling a rebind.
     */
    public abstract void setViewModel(@Nullable GroupViewModel ViewModel);

    @Nullable
    public GroupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainGroupCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view model and item are not set here; call the setters after inflating.
        return (ViewholderMainGroupCameraBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_camera, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainGroupCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the new view has no parent and no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainGroupCameraBinding bind(@NonNull View view) {
        // Works only on a view inflated from viewholder_main_group_camera; the returned binding is
        // cast to this type.
        return (ViewholderMainGroupCameraBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_group_camera);
    }
}
