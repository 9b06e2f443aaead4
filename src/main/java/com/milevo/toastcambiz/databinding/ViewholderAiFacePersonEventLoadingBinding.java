/*
 * Declares the binding type for the loading row of the event list, which holds the loading item
 * and the event list view model as bindable fields. Its static inflate and bind methods create a
 * binding for the viewholder_ai_face_person_event_loading layout, using the default
 * DataBindingComponent when none is passed. The setters are left to the subclass.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventLoading;

public abstract class ViewholderAiFacePersonEventLoadingBinding extends ViewDataBinding {


    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass
     * passes 0.
     */
    protected ViewholderAiFacePersonEventLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(AiFacePersonEventLoading Item);
    public abstract void setViewModel(AiFacePersonDetailEventListViewModel ViewModel);

    @Bindable
    protected AiFacePersonEventLoading mItem;
    @Bindable
    protected AiFacePersonDetailEventListViewModel mViewModel;

    public AiFacePersonEventLoading getItem() {
        return mItem;
    }
    public AiFacePersonDetailEventListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderAiFacePersonEventLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonEventLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds the binding that matches it; the cast
        // relies on this layout being bound by this type.
        return (ViewholderAiFacePersonEventLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_person_event_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderAiFacePersonEventLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonEventLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a parent and the
        // caller must attach it.
        return (ViewholderAiFacePersonEventLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_person_event_loading, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderAiFacePersonEventLoadingBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        @Deprecated
        public static ViewholderAiFacePersonEventLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for a view that was already inflated from this layout, without
        // inflating a new one.
        return (ViewholderAiFacePersonEventLoadingBinding)bind(bindingComponent, view, R.layout.viewholder_ai_face_person_event_loading);
    }
}
