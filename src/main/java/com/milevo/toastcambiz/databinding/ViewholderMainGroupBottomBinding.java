/*
 * Declares the binding for the group bottom row layout. It holds the GroupBottom item and the
 * GroupViewModel, leaves both setters abstract for the subclass, and offers static factories that
 * inflate or bind the viewholder_main_group_bottom layout through the default binding component.
 * Callers get a binding from inflate or bind, then call setItem and setViewModel. The getters
 * return only the last stored values, or null before any set.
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

import com.milevo.toastcambiz.activity.main.group.model.GroupBottom;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;

/**
 * Base binding for the viewholder_main_group_bottom layout: a GroupBottom row with the GroupViewModel.
 */
public abstract class ViewholderMainGroupBottomBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setter; stays null until setItem runs.
     */
    @Bindable
    protected GroupBottom mItem;
    @Bindable
    protected GroupViewModel mViewModel;

    protected ViewholderMainGroupBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the subclass decides whether a change marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setItem(@Nullable GroupBottom Item);

    @Nullable
    public GroupBottom getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable GroupViewModel ViewModel);

    @Nullable
    public GroupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainGroupBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot false when a parent such as a RecyclerView adds the view itself.
        return (ViewholderMainGroupBottomBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainGroupBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is not attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainGroupBottomBinding bind(@NonNull View view) {
        // The view must have been inflated from viewholder_main_group_bottom, because the result
        // is cast to this type.
        return (ViewholderMainGroupBottomBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_group_bottom);
    }
}
