/*
 * Abstract binding for an AI camera mode row that exposes its name and shop text views plus two
 * bindable variables: the row's AiCameraModeItem and an AiCameraModeViewModel.
 * ViewholderAiCameraModeItemBindingImpl implements the setters, stores the values in these fields,
 * and reads them in executeBindings and in its click handler.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeItem;
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel;

public abstract class ViewholderAiCameraModeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShop;

    /**
     * Protected so the implementation can read it during binding and on clicks; getItem returns it
     * unchanged.
     */
    @Bindable
    protected AiCameraModeItem mItem;

    @Bindable
    protected AiCameraModeViewModel mViewModel;

    /**
     * The two text views arrive already resolved by the implementation from binding slots 2 and 3.
     */
    protected ViewholderAiCameraModeItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvName, TextView tvShop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvShop = tvShop;
    }

    /**
     * The implementation stores the value, sets the item dirty bit and schedules a rebind; null is
     * accepted.
     */
    public abstract void setItem(@Nullable AiCameraModeItem item);

    @Nullable
    public AiCameraModeItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable AiCameraModeViewModel viewModel);

    @Nullable
    public AiCameraModeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderAiCameraModeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAiCameraModeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules; the overloads without a component pass
        // DataBindingUtil's default one.
        return ViewDataBinding.<ViewholderAiCameraModeItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_camera_mode_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderAiCameraModeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAiCameraModeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the row root is unattached.
        return ViewDataBinding.<ViewholderAiCameraModeItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_camera_mode_item, null, false, component);
    }

    public static ViewholderAiCameraModeItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAiCameraModeItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from viewholder_ai_camera_mode_item.
        return (ViewholderAiCameraModeItemBinding)bind(component, view, R.layout.viewholder_ai_camera_mode_item);
    }
}
