/*
 * Defines the typed contract for the blank camera cell's binding over the
 * viewholder_main_group_blank_camera layout. It holds a bindable BlankCamera item and group view
 * model, whose setters a concrete class implements. Static factories create the binding by
 * inflating or by binding an existing view, after which the caller sets both variables.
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

import com.milevo.toastcambiz.activity.main.group.model.BlankCamera;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;

/**
 * Base binding for the viewholder_main_group_blank_camera layout: a BlankCamera row with the GroupViewModel.
 */
public abstract class ViewholderMainGroupBlankCameraBinding extends ViewDataBinding {
    /**
     * Bindable so the layout can use the blank cell item as a variable.
     */
    @Bindable
    protected BlankCamera mItem;
    @Bindable
    protected GroupViewModel mViewModel;

    /**
     * Forwards the observable local field count to the base class.
     */
    protected ViewholderMainGroupBlankCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete class, which records the change in its dirty bits.
     */
    public abstract void setItem(@Nullable BlankCamera Item);

    @Nullable
    public BlankCamera getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable GroupViewModel ViewModel);

    @Nullable
    public GroupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates and casts through the default component; root receives the view only when
     * attachToRoot is true.
     */
    @NonNull
    public static ViewholderMainGroupBlankCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewholderMainGroupBlankCameraBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_blank_camera, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, leaving attachment to the caller.
     */
    @NonNull
    public static ViewholderMainGroupBlankCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds to a view already inflated from this layout.
     */
    @NonNull
    public static ViewholderMainGroupBlankCameraBinding bind(@NonNull View view) {
        return (ViewholderMainGroupBlankCameraBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_group_blank_camera);
    }
}
