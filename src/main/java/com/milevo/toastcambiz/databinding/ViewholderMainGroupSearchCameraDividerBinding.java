/*
 * Declares the binding for the search camera divider row. It holds a SearchCameraDivider item and
 * the GroupSearchViewModel, with abstract setters and concrete getters, plus static factories that
 * inflate or bind viewholder_main_group_search_camera_divider through the default binding
 * component. Callers obtain the binding with inflate or bind, then pass in the item and view
 * model. Getters return whatever was last stored, null included.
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

import com.milevo.toastcambiz.activity.main.group.model.SearchCameraDivider;
import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel;

/**
 * Base binding for the viewholder_main_group_search_camera_divider layout: a SearchCameraDivider row with the GroupSearchViewModel.
 */
public abstract class ViewholderMainGroupSearchCameraDividerBinding extends ViewDataBinding {
    /**
     * Set by the subclass in setItem; null before the first call.
     */
    @Bindable
    protected SearchCameraDivider mItem;
    /**
     * Typed as GroupSearchViewModel, unlike the group rows, which use GroupViewModel.
     */
    @Bindable
    protected GroupSearchViewModel mViewModel;

    protected ViewholderMainGroupSearchCameraDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Left abstract so the subclass controls dirty flags and rebind scheduling.
     */
    public abstract void setItem(@Nullable SearchCameraDivider Item);

    @Nullable
    public SearchCameraDivider getItem() {
        return mItem;
    }

    /**
     * The subclass decides whether setting this schedules a rebind.
     */
    public abstract void setViewModel(@Nullable GroupSearchViewModel ViewModel);

    @Nullable
    public GroupSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainGroupSearchCameraDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the binding library so the returned binding belongs to the new view;
        // use attachToRoot false when a RecyclerView will add the view.
        return (ViewholderMainGroupSearchCameraDividerBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_group_search_camera_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainGroupSearchCameraDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the view is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainGroupSearchCameraDividerBinding bind(@NonNull View view) {
        // The view must come from viewholder_main_group_search_camera_divider, because the result
        // is cast to this type.
        return (ViewholderMainGroupSearchCameraDividerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_group_search_camera_divider);
    }
}
