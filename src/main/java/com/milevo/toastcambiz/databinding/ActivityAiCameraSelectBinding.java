/*
 * Declares the binding type for activity_ai_camera_select: it exposes the back ImageView, keeps
 * the bound AiCameraSelectViewModel for getViewModel, and leaves setViewModel to a subclass. Every
 * static inflate and bind overload ends in a ViewDataBinding call for that one layout. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectViewModel;

public abstract class ActivityAiCameraSelectBinding extends ViewDataBinding {

    public final ImageView ivBack;
    @Bindable
    protected AiCameraSelectViewModel mViewModel;



    /**
     * _localFieldCount sets how many observed-field slots a subclass uses; the implementation in
     * this package passes 2.
     */
    protected ActivityAiCameraSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;

    }

    public abstract void setViewModel(AiCameraSelectViewModel viewModel);

    public AiCameraSelectViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the parent and attach flag through; with attachToRoot false, the parent only supplies
     * layout parameters.
     */
    public static ActivityAiCameraSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiCameraSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityAiCameraSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_camera_select, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, leaving the caller to place the root view.
     */
    public static ActivityAiCameraSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiCameraSelectBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityAiCameraSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_camera_select, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_ai_camera_select layout.
     */
    public static ActivityAiCameraSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiCameraSelectBinding bind(View view, Object bindingComponent) {
        return (ActivityAiCameraSelectBinding)bind(bindingComponent, view, R.layout.activity_ai_camera_select);
    }
}
