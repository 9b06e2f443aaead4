/*
 * Declares the binding type for loading_layout, holding the loading area container, its progress
 * bar and one bindable boolean. setVisibility is abstract so a subclass applies the flag to the
 * views; getVisibility only returns the stored value. The static inflate and bind methods all
 * reach ViewDataBinding with the loading_layout ID, using DataBindingUtil's default component when
 * none is given.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public abstract class LoadingLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout viewLoadingArea;
    public final ProgressBar viewProgress;
    @Bindable
    protected boolean mVisibility;
    protected LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout viewLoadingArea
        , ProgressBar viewProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewLoadingArea = viewLoadingArea;
        this.viewProgress = viewProgress;
    }
    /**
     * The subclass stores the flag and schedules a rebind that shows or hides viewLoadingArea.
     */
    public abstract void setVisibility(boolean Visibility);

    public boolean getVisibility() {
        return mVisibility;
    }

    public static LoadingLayoutBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingLayoutBinding inflate(LayoutInflater inflater,
                                              Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached view without parent layout
        // parameters.
        return (LoadingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loading_layout,
            null, false, bindingComponent);
    }

    @Deprecated
    public static LoadingLayoutBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot,
                                              Object bindingComponent) {
        return (LoadingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loading_layout,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Works on a view that is already inflated; the cast holds only when the view came from
     * loading_layout.
     */
    public static LoadingLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingLayoutBinding bind(View view,
                                            Object bindingComponent) {
        return (LoadingLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.loading_layout);
    }

}
