/*
 * Declares the binding type for a face product row in the setting info screen: it keeps a product
 * item and the setting info fragment's view model as bindable fields. Static factories inflate
 * viewholder_ai_face_product_item or bind an existing view of it, falling back to the default
 * binding component when none is given. Subclasses implement the setters and decide which views
 * change; the getters only hand back the stored references, which are null before any set.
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

public abstract class ViewholderAiFaceProductItemBinding extends ViewDataBinding {

    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceProductItem mItem;

    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel mViewModel;

    /**
     * The third argument is the count of observable fields the subclass will register with the
     * base binding.
     */
    protected ViewholderAiFaceProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceProductItem Item);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceProductItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel ViewModel);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderAiFaceProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates. With attachToRoot false, root still supplies
        // layout parameters but the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderAiFaceProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false for attaching, so the returned root view stands alone.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFaceProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewholderAiFaceProductItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_product_item, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFaceProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewholderAiFaceProductItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_product_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderAiFaceProductItemBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view already inflated from the product layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderAiFaceProductItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewholderAiFaceProductItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.viewholder_ai_face_product_item);
    }
}
