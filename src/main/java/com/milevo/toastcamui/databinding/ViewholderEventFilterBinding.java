/*
 * Declares the binding type for the event filter row layout. It holds the icon view and two
 * bindable variables, an EventFilter item and the EventFilterViewModel, while
 * ViewholderEventFilterBindingImpl supplies the setters that store them and schedule a rebind. The
 * static inflate and bind helpers fill in the default binding component from DataBindingUtil. They
 * then hand off to the overloads that take a component, which resolve the row through
 * LayoutIds.VIEWHOLDER_EVENT_FILTER.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.event.filter.EventFilterViewModel;
import com.milevo.toastcamui.event.filter.model.EventFilter;

public abstract class ViewholderEventFilterBinding extends ViewDataBinding {

    /**
     * Icon view taken from the mapped layout by the subclass constructor; the subclass sets its
     * image and tint from the item.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Readable through getItem; the subclass binds the item's icon, colour, selection and status
     * from it.
     */
    @Bindable
    protected EventFilter mItem;

    @Bindable
    protected EventFilterViewModel mViewModel;

    protected ViewholderEventFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    /**
     * The subclass implementation also sets the item dirty bit, so the row is rebound.
     */
    public abstract void setItem(@Nullable EventFilter item);

    @Nullable
    public EventFilter getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable EventFilterViewModel viewModel);

    @Nullable
    public EventFilterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params and
     * the row view is not added to it.
     */
    @NonNull
    public static ViewholderEventFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderEventFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderEventFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout for this id and returns its binding, cast to this
        // type by the type argument.
        return ViewDataBinding.<ViewholderEventFilterBinding>inflateInternal(inflater, LayoutIds.VIEWHOLDER_EVENT_FILTER, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderEventFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewholderEventFilterBinding>inflateInternal(inflater, LayoutIds.VIEWHOLDER_EVENT_FILTER, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderEventFilterBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ViewholderEventFilterBinding)bind(component, view, LayoutIds.VIEWHOLDER_EVENT_FILTER);
    }
}
