/*
 * Declares the binding type for a face tile in the person detail face list, which holds the face
 * item and the face view model as bindable fields. Its static inflate and bind methods create a
 * binding for the viewholder_ai_face_person_face_item layout, using the default
 * DataBindingComponent unless one is passed.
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
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonFaceItem;

public abstract class ViewholderAiFacePersonFaceItemBinding extends ViewDataBinding {


    /**
     * The subclass passes 1 here, for the one LiveData it observes.
     */
    protected ViewholderAiFacePersonFaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(AiFacePersonFaceItem Item);
    public abstract void setViewModel(AiFacePersonDetailFaceViewModel ViewModel);

    /**
     * The subclass's setters write these fields and mark them dirty; getItem and getViewModel read
     * them back.
     */
    @Bindable
    protected AiFacePersonFaceItem mItem;
    @Bindable
    protected AiFacePersonDetailFaceViewModel mViewModel;

    public AiFacePersonFaceItem getItem() {
        return mItem;
    }
    public AiFacePersonDetailFaceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderAiFacePersonFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout being bound by this type.
        return (ViewholderAiFacePersonFaceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_person_face_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderAiFacePersonFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the caller adds the root view itself.
        return (ViewholderAiFacePersonFaceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_person_face_item, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderAiFacePersonFaceItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        @Deprecated
        public static ViewholderAiFacePersonFaceItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout, without inflating a new one.
        return (ViewholderAiFacePersonFaceItemBinding)bind(bindingComponent, view, R.layout.viewholder_ai_face_person_face_item);
    }
}
