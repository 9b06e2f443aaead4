/*
 * Declares the typed binding for the face registration add row. The item and view model fields are
 * filled by the concrete subclass, and the getters return them as they stand. Each static factory
 * inflates or binds R.layout.viewholder_ai_face_person_register_add_item. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() as the component and defer to the
 * deprecated overloads that take one explicitly.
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
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterAddItem;

public abstract class ViewholderAiFacePersonRegisterAddItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Stays null until the subclass's setItem stores an item; only that setter writes it.
     */
    @Nullable
    @Bindable
    protected AiFacePersonRegisterAddItem mItem;
    /**
     * Stored by the subclass's setViewModel and returned by getViewModel.
     */
    @Nullable
    @Bindable
    protected AiFacePersonRegisterAddViewModel mViewModel;
    /**
     * The concrete binding passes 0 because it observes no fields of its variables.
     */
    protected ViewholderAiFacePersonRegisterAddItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setItem(@Nullable AiFacePersonRegisterAddItem Item);
    @Nullable
    public AiFacePersonRegisterAddItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable AiFacePersonRegisterAddViewModel ViewModel);
    @Nullable
    public AiFacePersonRegisterAddViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonRegisterAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The root argument may be null. When attachToRoot is false, root only supplies layout
        // params and the view is not added to it.
        return ViewDataBinding.<ViewholderAiFacePersonRegisterAddItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_register_add_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderAiFacePersonRegisterAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonRegisterAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the inflated row is detached and no parent layout params are built
        // for it.
        return ViewDataBinding.<ViewholderAiFacePersonRegisterAddItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_register_add_item, null, false, component);
    }

    @NonNull
    public static ViewholderAiFacePersonRegisterAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonRegisterAddItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from this layout for the lookup
        // by layout id to yield this binding.
        return (ViewholderAiFacePersonRegisterAddItemBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_ai_face_person_register_add_item);
    }

    @NonNull
    public static ViewholderAiFacePersonRegisterAddItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
