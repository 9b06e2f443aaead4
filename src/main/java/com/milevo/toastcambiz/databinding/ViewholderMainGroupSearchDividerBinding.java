/*
 * Declares the binding for the search divider row. It keeps a SearchDivider item and the
 * GroupSearchViewModel behind abstract setters and plain getters. Static factories inflate or bind
 * viewholder_main_group_search_divider through the default binding component. Callers get a
 * binding from inflate or bind and then set the item and view model. Getters return the last
 * stored values, or null before any set.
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

import com.milevo.toastcambiz.activity.main.group.model.SearchDivider;
import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel;

/**
 * Base binding for the viewholder_main_group_search_divider layout: a SearchDivider row with the GroupSearchViewModel.
 */
public abstract class ViewholderMainGroupSearchDividerBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter; null until setItem runs.
     */
    @Bindable
    protected SearchDivider mItem;
    /**
     * Shared type with the other search rows; holds whatever setViewModel last received.
     */
    @Bindable
    protected GroupSearchViewModel mViewModel;

    protected ViewholderMainGroupSearchDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclass decides how a new item is flagged and rebound.
     */
    public abstract void setItem(@Nullable SearchDivider Item);

    @Nullable
    public SearchDivider getItem() {
        return mItem;
    }

    /**
     * Subclass may store this without scheduling a rebind.
     */
    public abstract void setViewModel(@Nullable GroupSearchViewModel ViewModel);

    @Nullable
    public GroupSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainGroupSearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding linked to the freshly inflated view; item and view model are still
        // null here.
        return (ViewholderMainGroupSearchDividerBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_search_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainGroupSearchDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the view gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainGroupSearchDividerBinding bind(@NonNull View view) {
        // Only valid for a view inflated from viewholder_main_group_search_divider; the cast
        // assumes it.
        return (ViewholderMainGroupSearchDividerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_group_search_divider);
    }
}
