/*
 * Declares the typed binding for the loading row of the face-event player list, with an
 * AiFaceEventLoadingItem and the player view model as bindable fields. Its static inflate and bind
 * methods create or attach the binding through ViewDataBinding for the
 * viewholder_ai_face_event_loading_item layout and cast the result to this type. The setters are
 * abstract, so the generated subclass decides whether a change causes a rebind.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventLoadingItem;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel;

public abstract class ViewholderAiFaceEventLoadingItemBinding extends ViewDataBinding {
    @Bindable
    protected AiFaceEventLoadingItem mItem;

    @Bindable
    protected AiFaceEventPlayerViewModel mViewModel;

    protected ViewholderAiFaceEventLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the implementation can choose not to rebind; the loading implementation only
     * stores the value.
     */
    public abstract void setItem(AiFaceEventLoadingItem item);

    public AiFaceEventLoadingItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(AiFaceEventPlayerViewModel viewModel);

    public AiFaceEventPlayerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
     * layout parameters and the caller adds the view itself.
     */
    public static ViewholderAiFaceEventLoadingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the new root gets no layout parameters from a container.
     */
    public static ViewholderAiFaceEventLoadingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAiFaceEventLoadingItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewholderAiFaceEventLoadingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_loading_item, null, false, component);
    }

    @Deprecated
    public static ViewholderAiFaceEventLoadingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewholderAiFaceEventLoadingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_loading_item, root, attachToRoot, component);
    }

    /**
     * Attaches a binding to an already inflated view of this layout instead of inflating a new
     * one.
     */
    public static ViewholderAiFaceEventLoadingItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAiFaceEventLoadingItemBinding bind(View view, Object component) {
        return (ViewholderAiFaceEventLoadingItemBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_ai_face_event_loading_item);
    }
}
