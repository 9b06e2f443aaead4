/*
 * Declares the binding type for the fragment_event_list layout. It holds the activity and fragment
 * view models as bindable fields and offers static inflate and bind factories that resolve
 * LayoutIds.fragment_event_list to a concrete binding. The setters are abstract, so the subclass
 * decides whether setting a view model triggers a rebind; the getters return the stored fields.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.event.list.EventListActivityViewModel;
import com.milevo.toastcamui.event.list.EventListFragmentViewModel;

public abstract class FragmentEventListBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected EventListActivityViewModel mActivityViewModel;
    @androidx.databinding.Bindable
    protected EventListFragmentViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentEventListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setActivityViewModel(@Nullable EventListActivityViewModel activityViewModel);
    @Nullable
    public EventListActivityViewModel getActivityViewModel() {
        return mActivityViewModel;
    }
    public abstract void setViewModel(@Nullable EventListFragmentViewModel viewModel);
    @Nullable
    public EventListFragmentViewModel getViewModel() {
        return mViewModel;
    }
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the view is not added to root, which then only supplies layout
        // parameters.
        return (FragmentEventListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_event_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the returned root view stands alone.
        return (FragmentEventListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_event_list, null, false, bindingComponent);
    }
    public static FragmentEventListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEventListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentEventListBinding)bind(bindingComponent, view, LayoutIds.fragment_event_list);
    }
}
