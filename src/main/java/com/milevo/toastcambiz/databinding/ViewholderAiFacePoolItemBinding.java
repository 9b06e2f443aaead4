/*
 * Declares the binding type for a face pool list row: it holds the row's item and the fragment
 * view model as bindable fields. Its static factories either inflate viewholder_ai_face_pool_item
 * or attach to a view already inflated from it. Concrete subclasses supply setItem and
 * setViewModel, which decide whether a change reaches the views; the getters only return the
 * stored fields, which stay null until set.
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

public abstract class ViewholderAiFacePoolItemBinding extends ViewDataBinding {

    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolItem mItem;

    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable fields the subclass will
     * track.
     */
    protected ViewholderAiFacePoolItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolItem Item);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel ViewModel);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderAiFacePoolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fill in DataBindingUtil's default component and end in the
        // four-argument inflate. attachToRoot true adds the new view to root; false uses root only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderAiFacePoolItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFacePoolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewholderAiFacePoolItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_pool_item, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFacePoolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewholderAiFacePoolItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_pool_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderAiFacePoolItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFacePoolItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout and casts the result to this binding
        // type.
        return (ViewholderAiFacePoolItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.viewholder_ai_face_pool_item);
    }
}
