/*
 * Declares the binding type for a row in the static person list, holding a list item and the list
 * view model as bindable fields for a subclass to fill. All static inflate and bind overloads
 * resolve to inflateInternal or the library bind with this row's layout id and cast the result to
 * this type. The variants without a component use DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.milevo.toastcambiz.R;

public abstract class ViewholderAiFacePersonStaticListItemBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListItem mItem;
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel mViewModel;

    // setters
    public abstract void setItem(com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListItem Item);

    public abstract void setViewModel(com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel ViewModel);

    /**
     * The Impl subclass passes a localFieldCount of 0, so no observable fields are tracked for
     * this row.
     */
    protected ViewholderAiFacePersonStaticListItemBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static ViewholderAiFacePersonStaticListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then the deprecated overload that names the layout id.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderAiFacePersonStaticListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent given, the four-argument path below inflates detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListItem getItem() {
        // Null until setItem has run on the concrete binding.
        return mItem;
    }
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonStaticListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if this layout is bound to a class that does not
        // extend this type.
        return (ViewholderAiFacePersonStaticListItemBinding) inflateInternal(inflater, R.layout.viewholder_ai_face_person_static_list_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePersonStaticListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent means layout parameters from a parent are not applied at inflate time.
        return (ViewholderAiFacePersonStaticListItemBinding) inflateInternal(inflater, R.layout.viewholder_ai_face_person_static_list_item, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout.
     */
    public static ViewholderAiFacePersonStaticListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderAiFacePersonStaticListItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is checked against the view's binding tag before the binding is built.
        return (ViewholderAiFacePersonStaticListItemBinding)bind(component, view, R.layout.viewholder_ai_face_person_static_list_item);
    }
}
