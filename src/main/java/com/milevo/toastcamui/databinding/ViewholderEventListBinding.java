/*
 * Declares the binding type for an event list row. It exposes the thumbnail image and the two text
 * views for duration and time. It also holds an EventItem and the EventListFragmentViewModel as
 * bindable variables, which ViewholderEventListBindingImpl stores and binds. The static inflate
 * and bind helpers fill in the default binding component and delegate to the overloads that pass
 * LayoutIds.VIEWHOLDER_EVENT_LIST to ViewDataBinding.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.event.list.EventListFragmentViewModel;
import com.milevo.toastcamui.event.list.model.EventItem;

public abstract class ViewholderEventListBinding extends ViewDataBinding {

    /**
     * Shows the item's thumbnail, which the subclass loads by URL with a placeholder drawable.
     */
    @NonNull
    public final ImageView thumbnail;

    /**
     * Receives the duration text, formatted with the view model's minute-second format.
     */
    @NonNull
    public final TextView tvDuraiton;

    /**
     * Receives the start and end times joined by a tilde separator.
     */
    @NonNull
    public final TextView tvTime;

    @Bindable
    protected EventItem mItem;

    @Bindable
    protected EventListFragmentViewModel mViewModel;

    /**
     * The views arrive already cast from the mapped array, and the final fields keep them for the
     * life of the binding.
     */
    protected ViewholderEventListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView thumbnail, TextView tvDuraiton, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.tvDuraiton = tvDuraiton;
        this.tvTime = tvTime;
    }

    /**
     * The subclass stores the item, sets its dirty bit and requests a rebind.
     */
    public abstract void setItem(@Nullable EventItem item);

    @Nullable
    public EventItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable EventListFragmentViewModel viewModel);

    @Nullable
    public EventListFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderEventListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderEventListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderEventListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the event list layout and returns its binding, cast to this
        // type.
        return ViewDataBinding.<ViewholderEventListBinding>inflateInternal(inflater, LayoutIds.VIEWHOLDER_EVENT_LIST, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderEventListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewholderEventListBinding>inflateInternal(inflater, LayoutIds.VIEWHOLDER_EVENT_LIST, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderEventListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a row view that was already inflated from the event list layout.
        return (ViewholderEventListBinding)bind(component, view, LayoutIds.VIEWHOLDER_EVENT_LIST);
    }
}
