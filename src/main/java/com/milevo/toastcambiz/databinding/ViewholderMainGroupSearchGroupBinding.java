/*
 * Declares the binding for a search group row. It keeps a SearchGroup item and the
 * GroupSearchViewModel, leaves their setters abstract, and offers static factories that inflate or
 * bind viewholder_main_group_search_group through the default binding component. Callers create
 * the binding, then set the item and view model. The subclass reads both fields when it draws the
 * label and handles clicks.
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

import com.milevo.toastcambiz.activity.main.group.model.SearchGroup;
import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel;

/**
 * Base binding for the viewholder_main_group_search_group layout: a SearchGroup row with the GroupSearchViewModel.
 */
public abstract class ViewholderMainGroupSearchGroupBinding extends ViewDataBinding {
    /**
     * Read by the subclass both when binding text and when a click occurs; null until setItem.
     */
    @Bindable
    protected SearchGroup mItem;
    /**
     * Needed at click time; while it is null, clicks do nothing in the subclass.
     */
    @Bindable
    protected GroupSearchViewModel mViewModel;

    protected ViewholderMainGroupSearchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclass flags the change and schedules the text update.
     */
    public abstract void setItem(@Nullable SearchGroup Item);

    @Nullable
    public SearchGroup getItem() {
        return mItem;
    }

    /**
     * Subclass stores it for the click handler.
     */
    public abstract void setViewModel(@Nullable GroupSearchViewModel ViewModel);

    @Nullable
    public GroupSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainGroupSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated through the binding library so the returned binding is attached to the new
        // view; pass attachToRoot false for RecyclerView rows.
        return (ViewholderMainGroupSearchGroupBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_search_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainGroupSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the view gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainGroupSearchGroupBinding bind(@NonNull View view) {
        // The view must be from viewholder_main_group_search_group; the result is cast to this
        // type.
        return (ViewholderMainGroupSearchGroupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_group_search_group);
    }
}
