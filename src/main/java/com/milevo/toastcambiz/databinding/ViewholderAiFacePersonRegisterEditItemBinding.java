/*
 * Declares the typed binding for the face registration edit row. It holds the nullable item and
 * view model that the concrete binding sets, exposes getters for both, and provides inflate and
 * bind factories tied to R.layout.viewholder_ai_face_person_register_edit_item. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and call the
 * deprecated overloads that accept one.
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
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterEditItem;

public abstract class ViewholderAiFacePersonRegisterEditItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Null until the subclass's setItem runs; getItem returns it unchanged.
     */
    @Nullable
    @Bindable
    protected AiFacePersonRegisterEditItem mItem;
    /**
     * Assigned by the subclass's setViewModel; getViewModel returns it unchanged.
     */
    @Nullable
    @Bindable
    protected AiFacePersonRegisterEditViewModel mViewModel;
    /**
     * The subclass passes 0 local fields, as it registers no observable fields.
     */
    protected ViewholderAiFacePersonRegisterEditItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setItem(@Nullable AiFacePersonRegisterEditItem Item);
    @Nullable
    public AiFacePersonRegisterEditItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable AiFacePersonRegisterEditViewModel ViewModel);
    @Nullable
    public AiFacePersonRegisterEditViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonRegisterEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root, though a non-null root still
        // shapes its layout params.
        return ViewDataBinding.<ViewholderAiFacePersonRegisterEditItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_register_edit_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderAiFacePersonRegisterEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonRegisterEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, with attachToRoot fixed to false.
        return ViewDataBinding.<ViewholderAiFacePersonRegisterEditItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_register_edit_item, null, false, component);
    }

    @NonNull
    public static ViewholderAiFacePersonRegisterEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonRegisterEditItemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding by this layout id, and the cast assumes the
        // view was inflated from that layout.
        return (ViewholderAiFacePersonRegisterEditItemBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_ai_face_person_register_edit_item);
    }

    @NonNull
    public static ViewholderAiFacePersonRegisterEditItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
