/*
 * Declares the binding type for the divider row of the event filter list. It exposes no views of
 * its own and holds an EventFilterDivider item and the EventFilterViewModel as bindable variables,
 * both set through abstract setters. The inflate and bind helpers fill in the default binding
 * component and delegate to the overloads that pass LayoutIds.VIEWHOLDER_EVENT_FILTER_DIVIDER to
 * ViewDataBinding.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.event.filter.EventFilterViewModel;
import com.milevo.toastcamui.event.filter.model.EventFilterDivider;

public abstract class ViewholderEventFilterDividerBinding extends ViewDataBinding {

    /**
     * Stored by the subclass setter; the divider layout binds no value from it.
     */
    @Bindable
    protected EventFilterDivider mItem;

    @Bindable
    protected EventFilterViewModel mViewModel;

    /**
     * Takes no view arguments, since the layout has no named views to expose.
     */
    protected ViewholderEventFilterDividerBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the subclass's setVariable can route the item id here.
     */
    public abstract void setItem(@Nullable EventFilterDivider item);

    @Nullable
    public EventFilterDivider getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable EventFilterViewModel viewModel);

    @Nullable
    public EventFilterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates a new divider row; with attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static ViewholderEventFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderEventFilterDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderEventFilterDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderEventFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the divider layout and returns its binding, cast to this type.
        return ViewDataBinding.<ViewholderEventFilterDividerBinding>inflateInternal(inflater, LayoutIds.VIEWHOLDER_EVENT_FILTER_DIVIDER, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderEventFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewholderEventFilterDividerBinding>inflateInternal(inflater, LayoutIds.VIEWHOLDER_EVENT_FILTER_DIVIDER, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderEventFilterDividerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from the divider layout instead of inflating one.
        return (ViewholderEventFilterDividerBinding)bind(component, view, LayoutIds.VIEWHOLDER_EVENT_FILTER_DIVIDER);
    }
}
