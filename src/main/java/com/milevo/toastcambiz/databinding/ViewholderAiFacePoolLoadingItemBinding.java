/*
 * Declares the binding type for the loading row of the face pool list, with bindable fields for a
 * loading item and the same fragment view model that the regular pool row uses. Static inflate and
 * bind methods create the binding either from viewholder_ai_face_pool_loading_item or from an
 * existing view of that layout. How the setters act is left to the concrete subclass, and both
 * getters return null until something is stored.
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

import com.milevo.toastcambiz.R;

public abstract class ViewholderAiFacePoolLoadingItemBinding extends ViewDataBinding {

    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolLoadingItem mItem;

    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel mViewModel;

    /**
     * Passes the number of observable fields the subclass watches through to the base binding.
     */
    protected ViewholderAiFacePoolLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolLoadingItem Item);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolLoadingItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel ViewModel);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderAiFacePoolLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component. When attachToRoot is true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderAiFacePoolLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view hierarchy: the parent is null and attachToRoot is false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFacePoolLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewholderAiFacePoolLoadingItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_pool_loading_item, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFacePoolLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewholderAiFacePoolLoadingItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_pool_loading_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderAiFacePoolLoadingItemBinding bind(@NonNull View view) {
        // Binds to a view already inflated from the loading layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFacePoolLoadingItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewholderAiFacePoolLoadingItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.viewholder_ai_face_pool_loading_item);
    }
}
