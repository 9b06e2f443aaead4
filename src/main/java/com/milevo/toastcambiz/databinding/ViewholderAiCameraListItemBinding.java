/*
 * Abstract binding for an AI camera list row. It holds a thumbnail ImageView and two bindable
 * variables: the row's AICameraListItem and an AICameraListViewModel. Subclasses implement the
 * setters and decide how a change reaches the view; the getters return the stored fields.
 * Instances come from the static inflate and bind methods for
 * R.layout.viewholder_ai_camera_list_item.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.camera.list.AICameraListViewModel;
import com.milevo.toastcambiz.activity.ai.camera.list.model.AICameraListItem;

public abstract class ViewholderAiCameraListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivThumb;

    @Bindable
    protected AICameraListItem mItem;

    @Bindable
    protected AICameraListViewModel mViewModel;

    protected ViewholderAiCameraListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
    }

    /**
     * Implementations are expected to store the value and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable AICameraListItem item);

    @Nullable
    public AICameraListItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable AICameraListViewModel viewModel);

    @Nullable
    public AICameraListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the component overload, passing DataBindingUtil's default component.
     */
    @NonNull
    public static ViewholderAiCameraListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAiCameraListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderAiCameraListItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_camera_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderAiCameraListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAiCameraListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, leaving the row root unattached.
        return ViewDataBinding.<ViewholderAiCameraListItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_camera_list_item, null, false, component);
    }

    public static ViewholderAiCameraListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAiCameraListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from viewholder_ai_camera_list_item.
        return (ViewholderAiCameraListItemBinding)bind(component, view, R.layout.viewholder_ai_camera_list_item);
    }
}
