/*
 * Declares the public side of the title-with-arrow row binding: the ivIconEmpty view reference,
 * the item and view model slots that a concrete subclass fills through its setters, and the
 * inflate and bind factories. Each factory ends in ViewDataBinding with the
 * viewholder_title_arrow_item layout, using DataBindingUtil's default component unless one is
 * passed.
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
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleArrowItem;

public abstract class ViewholderTitleArrowItemBinding extends ViewDataBinding {
    /**
     * Handed in by the subclass constructor from the view that the layout id iv_icon_empty maps
     * to.
     */
    @NonNull
    public final ImageView ivIconEmpty;

    /**
     * Written only by the subclass setters; the getters below just read these fields back, so they
     * return null until a setter runs.
     */
    @Bindable
    protected DoorLockPickerDialogViewModel mViewModel;

    @Bindable
    protected TitleArrowItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches and goes straight
     * to ViewDataBinding.
     */
    protected ViewholderTitleArrowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIconEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconEmpty = ivIconEmpty;
    }

    public abstract void setViewModel(@Nullable DoorLockPickerDialogViewModel ViewModel);

    @Nullable
    public DoorLockPickerDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(@Nullable TitleArrowItem Item);

    @Nullable
    public TitleArrowItem getItem() {
        return mItem;
    }

    @NonNull
    public static ViewholderTitleArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderTitleArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderTitleArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout with the given parent and attach flag, as LayoutInflater does, and
        // casts the resulting binding to this type.
        return (ViewholderTitleArrowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_title_arrow_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewholderTitleArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ViewholderTitleArrowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_title_arrow_item, null, false, bindingComponent);
    }

    @Deprecated
    public static ViewholderTitleArrowItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (ViewholderTitleArrowItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.viewholder_title_arrow_item);
    }

    public static ViewholderTitleArrowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
