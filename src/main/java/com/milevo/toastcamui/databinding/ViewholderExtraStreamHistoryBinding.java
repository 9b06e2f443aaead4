/*
 * Declares the binding type for an extra stream history row. It exposes the ivLive image view and
 * a title text view, and holds an ExtraStreamItem and the ExtraStreamViewModel as bindable
 * variables. The setters for both are left abstract for a subclass. The static inflate and bind
 * helpers fill in the default binding component from DataBindingUtil and delegate to the overloads
 * that take one, which pass LayoutIds.VIEWHOLDER_EXTRA_STREAM_HISTORY to ViewDataBinding.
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
import com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel;
import com.milevo.toastcamui.player.extrastream.model.ExtraStreamItem;

public abstract class ViewholderExtraStreamHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected ExtraStreamItem mItem;

    @Bindable
    protected ExtraStreamViewModel mViewModel;

    /**
     * Stores the views that are passed in as final fields; the local field count goes on to
     * ViewDataBinding.
     */
    protected ViewholderExtraStreamHistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivLive, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLive = ivLive;
        this.tvTitle = tvTitle;
    }

    /**
     * Storing the item and scheduling any rebind is left to the implementing subclass.
     */
    public abstract void setItem(@Nullable ExtraStreamItem item);

    @Nullable
    public ExtraStreamItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable ExtraStreamViewModel viewModel);

    @Nullable
    public ExtraStreamViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the row view
     * itself.
     */
    @NonNull
    public static ViewholderExtraStreamHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderExtraStreamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated detached and gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderExtraStreamHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderExtraStreamHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout for this id and returns its binding, cast to this
        // type.
        return ViewDataBinding.<ViewholderExtraStreamHistoryBinding>inflateInternal(inflater, LayoutIds.VIEWHOLDER_EXTRA_STREAM_HISTORY, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderExtraStreamHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewholderExtraStreamHistoryBinding>inflateInternal(inflater, LayoutIds.VIEWHOLDER_EXTRA_STREAM_HISTORY, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderExtraStreamHistoryBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that was inflated from this layout elsewhere instead of inflating a new
        // one.
        return (ViewholderExtraStreamHistoryBinding)bind(component, view, LayoutIds.VIEWHOLDER_EXTRA_STREAM_HISTORY);
    }
}
