/*
 * Declares the binding type for a camera row in the face pool screen, exposing the name and shop
 * TextViews as public final fields and holding a camera item and its view model as bindable
 * fields. The constructor receives those two views from a subclass that has located them in the
 * inflated layout, so callers can reach them without a lookup. Every static inflate and bind
 * overload resolves to inflateInternal or the library bind with this row's layout id and casts the
 * result to this type; the overloads without a component use DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.milevo.toastcambiz.R;

public abstract class ViewholderAiFacePoolCameraItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvShop;

    // variables
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem mItem;
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraViewModel mViewModel;

    // setters
    public abstract void setItem(com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem Item);

    public abstract void setViewModel(com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraViewModel ViewModel);

    /**
     * The two views are stored before any subclass code runs, so they are non-null by the time a
     * setter triggers a rebind, provided the subclass passes real views.
     */
    protected ViewholderAiFacePoolCameraItemBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount, android.widget.TextView tvName, android.widget.TextView tvShop) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvShop = tvShop;
    }
    @NonNull
    public static ViewholderAiFacePoolCameraItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the deprecated overload that carries the layout
        // id.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderAiFacePoolCameraItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem getItem() {
        // Null until setItem has run on the concrete binding.
        return mItem;
    }
    @Nullable
    public com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePoolCameraItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout is bound to a class outside this type's
        // hierarchy.
        return (ViewholderAiFacePoolCameraItemBinding) inflateInternal(inflater, R.layout.viewholder_ai_face_pool_camera_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewholderAiFacePoolCameraItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return (ViewholderAiFacePoolCameraItemBinding) inflateInternal(inflater, R.layout.viewholder_ai_face_pool_camera_item, null, false, component);
    }
    public static ViewholderAiFacePoolCameraItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderAiFacePoolCameraItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the library check that the view came from this layout before building
        // the binding.
        return (ViewholderAiFacePoolCameraItemBinding)bind(component, view, R.layout.viewholder_ai_face_pool_camera_item);
    }
}
