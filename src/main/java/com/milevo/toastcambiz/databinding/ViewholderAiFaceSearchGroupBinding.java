/*
 * Declares the binding type for a group row in the face search list, holding a search group item
 * and the search view model as bindable fields. The static inflate methods create the row from
 * viewholder_ai_face_search_group, and the bind methods wrap an existing view of that layout.
 * Setting either field is left to the concrete subclass, and the getters return whatever was last
 * stored, or null.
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

public abstract class ViewholderAiFaceSearchGroupBinding extends ViewDataBinding {

    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchGroup mItem;

    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel mViewModel;

    /**
     * Hands the base binding the number of observable fields that the subclass tracks.
     */
    protected ViewholderAiFaceSearchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchGroup Item);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchGroup getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel ViewModel);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderAiFaceSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot controls whether the
        // new view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderAiFaceSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent and is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFaceSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewholderAiFaceSearchGroupBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_search_group, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFaceSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewholderAiFaceSearchGroupBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_search_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderAiFaceSearchGroupBinding bind(@NonNull View view) {
        // Wraps an existing view from the search group layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFaceSearchGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewholderAiFaceSearchGroupBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.viewholder_ai_face_search_group);
    }
}
