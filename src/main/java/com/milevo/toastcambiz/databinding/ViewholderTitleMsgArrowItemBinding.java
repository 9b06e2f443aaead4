/*
 * Declares the abstract binding for a row with a title, a message and an arrow. It exposes the
 * ivIconEmpty view, holds the item and view model that a subclass sets, and offers inflate and
 * bind factories tied to the viewholder_title_msg_arrow_item layout. The overloads without a
 * component use DataBindingUtil's default one and delegate to the deprecated overloads that take
 * it explicitly.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleMsgArrowItem;

public abstract class ViewholderTitleMsgArrowItemBinding extends ViewDataBinding {
    /**
     * Passed in by the subclass constructor from the view that the layout id iv_icon_empty maps
     * to.
     */
    @NonNull
    public final ImageView ivIconEmpty;

    /**
     * Set only through the subclass's setItem; getItem returns it as is, so it is null until then.
     */
    @Bindable
    protected TitleMsgArrowItem mItem;

    /**
     * Stored only through the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected DoorLockPickerDialogViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass watches.
     */
    protected ViewholderTitleMsgArrowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIconEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconEmpty = ivIconEmpty;
    }

    public abstract void setItem(@Nullable TitleMsgArrowItem Item);

    @Nullable
    public TitleMsgArrowItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable DoorLockPickerDialogViewModel ViewModel);

    @Nullable
    public DoorLockPickerDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderTitleMsgArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderTitleMsgArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderTitleMsgArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout under the given parent, attaching only if attachToRoot is true, and
        // casts the binding to this type.
        return (ViewholderTitleMsgArrowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_title_msg_arrow_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewholderTitleMsgArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and does not attach, so the caller places the root view itself.
        return (ViewholderTitleMsgArrowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_title_msg_arrow_item, null, false, bindingComponent);
    }

    @Deprecated
    public static ViewholderTitleMsgArrowItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ViewholderTitleMsgArrowItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.viewholder_title_msg_arrow_item);
    }

    public static ViewholderTitleMsgArrowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
