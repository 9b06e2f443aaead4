/*
 * Declares the binding type for the empty-state layout viewholder_ai_face_person_event_empty,
 * which has an AiFacePersonEventEmpty item and an AiFacePersonDetailEventListViewModel as
 * variables. The concrete subclass implements the setters and the getters return the stored
 * fields. Every static inflate and bind helper ends in ViewDataBinding; the shorter overloads fill
 * in DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract, so the concrete binding decides what, if anything, setting a variable changes in the
 * views.
 */
public abstract class ViewholderAiFacePersonEventEmptyBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Stored by the subclass setter; it stays null until an item is set.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventEmpty mItem;
    /**
     * Stored by the subclass setter; it stays null until a view model is set.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel mViewModel;

    protected ViewholderAiFacePersonEventEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The concrete class only stores the item, so setting it does not trigger a binding pass.
     */
    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventEmpty item);
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventEmpty getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel viewModel);
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Fills in DataBindingUtil's default component so callers need not pass one.
     */
    @NonNull
    public static ViewholderAiFacePersonEventEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderAiFacePersonEventEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderAiFacePersonEventEmptyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the binding component explicitly; the fixed layout id decides which layout is
     * inflated.
     */
    @Deprecated
    @NonNull
    public static ViewholderAiFacePersonEventEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewholderAiFacePersonEventEmptyBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_event_empty, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewholderAiFacePersonEventEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and attachToRoot false, the inflated root is returned unattached.
        return androidx.databinding.ViewDataBinding.<ViewholderAiFacePersonEventEmptyBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_event_empty, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ViewholderAiFacePersonEventEmptyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of this layout; the result is cast to this binding type.
        return (ViewholderAiFacePersonEventEmptyBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_event_empty);
    }
}
