/*
 * Declares the typed handle for the person-select layout: an AiFacePersonSelectViewModel variable,
 * six views exposed as public fields, and static factories that inflate or bind
 * R.layout.activity_ai_face_person_select. The constructor only stores views that a subclass has
 * already located. setViewModel is abstract, so a concrete subclass decides how a new model leads
 * to a rebind. Every factory overload casts the ViewDataBinding result to this type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel;

public abstract class ActivityAiFacePersonSelectBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AiFacePersonSelectViewModel mViewModel;

    // fields
    public final ConstraintLayout lyContents;
    /**
     * All six view fields are final and set once in the constructor, so callers can hold them for
     * the binding's lifetime.
     */
    public final LinearLayout lyDetail;
    public final ConstraintLayout lyToolbar;
    public final RecyclerView recyclerView;
    public final TextView tvCount;
    public final TextView tvLable;

    /**
     * localFieldCount is forwarded to ViewDataBinding and sizes the observed-field tracking that
     * the subclass uses.
     */
    protected ActivityAiFacePersonSelectBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout lyContents
            , LinearLayout lyDetail
            , ConstraintLayout lyToolbar
            , RecyclerView recyclerView
            , TextView tvCount
            , TextView tvLable
        ) {
        super(bindingComponent, root, localFieldCount);
        this.lyContents = lyContents;
        this.lyDetail = lyDetail;
        this.lyToolbar = lyToolbar;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
        this.tvLable = tvLable;

    }

    @Nullable
    public AiFacePersonSelectViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable AiFacePersonSelectViewModel ViewModel);

    @NonNull
    public static ActivityAiFacePersonSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, the same as the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePersonSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAiFacePersonSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_person_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAiFacePersonSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePersonSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root is left detached and the caller adds getRoot() to the view
        // tree.
        return (ActivityAiFacePersonSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_person_select, null, false, bindingComponent);
    }
    public static ActivityAiFacePersonSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiFacePersonSelectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityAiFacePersonSelectBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_ai_face_person_select);
    }
}
