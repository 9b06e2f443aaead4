/*
 * Declares the binding type for the layout viewholder_ai_face_group_sort_header_item, which holds
 * an AiFaceGroupSortHeaderItem and an AiFaceManageGroupFragmentViewModel. Subclasses implement the
 * two setters and decide whether a rebind follows, while the getters just return the stored
 * fields. Every static inflate and bind helper ends in ViewDataBinding; the shorter overloads fill
 * in the default binding component from DataBindingUtil.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract, so the concrete subclass decides how setting a variable affects the views.
 */
public abstract class ViewholderAiFaceGroupSortHeaderItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass setter and read again when the row is clicked; it stays null until a
     * view model is set.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel mViewModel;
    /**
     * Holds the header item whose label and type the concrete binding shows; it is null until set.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupSortHeaderItem mItem;

    protected ViewholderAiFaceGroupSortHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The concrete class stores the value and marks it dirty, so a change shows up on the next
     * binding pass.
     */
    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel viewModel);
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupSortHeaderItem item);
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupSortHeaderItem getItem() {
        return mItem;
    }
    /**
     * Fills in DataBindingUtil's default component so callers need not pass one.
     */
    @NonNull
    public static ViewholderAiFaceGroupSortHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderAiFaceGroupSortHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderAiFaceGroupSortHeaderItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the binding component explicitly; the fixed layout id decides which layout is
     * inflated.
     */
    @Deprecated
    @NonNull
    public static ViewholderAiFaceGroupSortHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewholderAiFaceGroupSortHeaderItemBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_group_sort_header_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewholderAiFaceGroupSortHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and attachToRoot false, the inflated root is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ViewholderAiFaceGroupSortHeaderItemBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_group_sort_header_item, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ViewholderAiFaceGroupSortHeaderItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of this layout; the result is cast to this binding type.
        return (ViewholderAiFaceGroupSortHeaderItemBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_ai_face_group_sort_header_item);
    }
}
