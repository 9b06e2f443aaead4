/*
 * Declares the typed handle for the register layout: the view model variable, the viewContentArea
 * container, and static factories that inflate or bind that layout. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_ai_face_person_register and casts the
 * result to this type. The concrete subclass supplies setViewModel and the change tracking.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel;

public abstract class ActivityAiFacePersonRegisterBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AiFacePersonRegisterViewModel mViewModel;

    // fields
    public final FrameLayout viewContentArea;

    protected ActivityAiFacePersonRegisterBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout viewContentArea
        ) {
        // localFieldCount is the number of LiveData the subclass observes.
        super(bindingComponent, root, localFieldCount);
        this.viewContentArea = viewContentArea;

    }

    @Nullable
    public AiFacePersonRegisterViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable AiFacePersonRegisterViewModel ViewModel);

    @NonNull
    public static ActivityAiFacePersonRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, the same as passing it to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePersonRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAiFacePersonRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_person_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAiFacePersonRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePersonRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root is not attached anywhere, so the caller must add
        // getRoot() to the view tree.
        return (ActivityAiFacePersonRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_person_register, null, false, bindingComponent);
    }
    public static ActivityAiFacePersonRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiFacePersonRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityAiFacePersonRegisterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_ai_face_person_register);
    }
}
