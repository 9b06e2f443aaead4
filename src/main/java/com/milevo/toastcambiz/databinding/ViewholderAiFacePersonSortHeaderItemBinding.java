/*
 * Declares the binding type for the sort-header row, holding a header item and the manage-person
 * view model as bindable fields that a subclass fills through the abstract setters. Every static
 * inflate and bind overload ends in inflateInternal or the library bind, using this layout's
 * resource id, and casts the result to this type. The overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.milevo.toastcambiz.R;

public abstract class ViewholderAiFacePersonSortHeaderItemBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonSortHeaderItem mItem;
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel mViewModel;

    // setters
    public abstract void setItem(com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonSortHeaderItem Item);

    public abstract void setViewModel(com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel ViewModel);

    /**
     * localFieldCount is the number of observable fields the base class tracks; the Impl subclass
     * passes 0.
     */
    protected ViewholderAiFacePersonSortHeaderItemBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static ViewholderAiFacePersonSortHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, so both paths inflate
        // the same layout id.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderAiFacePersonSortHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonSortHeaderItem getItem() {
        // Returns whatever the last setItem stored, which is null until a setter runs.
        return mItem;
    }
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonSortHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout id maps to a subclass of this type; otherwise it
        // throws ClassCastException.
        return (ViewholderAiFacePersonSortHeaderItemBinding) inflateInternal(inflater, R.layout.viewholder_ai_face_person_sort_header_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonSortHeaderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a view that is not attached to any parent.
        return (ViewholderAiFacePersonSortHeaderItemBinding) inflateInternal(inflater, R.layout.viewholder_ai_face_person_sort_header_item, null, false, component);
    }
    /**
     * Binds an already inflated view instead of inflating a new one, using the default component.
     */
    public static ViewholderAiFacePersonSortHeaderItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderAiFacePersonSortHeaderItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the library check that the view was inflated from this layout before
        // creating the binding.
        return (ViewholderAiFacePersonSortHeaderItemBinding)bind(component, view, R.layout.viewholder_ai_face_person_sort_header_item);
    }
}
