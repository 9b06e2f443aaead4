/*
 * Declares the typed binding for an event row of the face-event player list, with an
 * AiFaceEventPlayerItem and the player view model as bindable fields. Its static inflate and bind
 * methods create or attach the binding through ViewDataBinding for the
 * viewholder_ai_face_event_player_item layout and cast the result to this type. The setters are
 * abstract, so the generated implementation decides how each change marks the binding for a
 * rebind.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerItem;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel;

public abstract class ViewholderAiFaceEventPlayerItemBinding extends ViewDataBinding {
    @Bindable
    protected AiFaceEventPlayerItem mItem;

    @Bindable
    protected AiFaceEventPlayerViewModel mViewModel;

    protected ViewholderAiFaceEventPlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract; getItem below returns whatever the implementation last stored in mItem.
     */
    public abstract void setItem(AiFaceEventPlayerItem item);

    public AiFaceEventPlayerItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(AiFaceEventPlayerViewModel viewModel);

    public AiFaceEventPlayerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
     * layout parameters and the caller adds the view.
     */
    public static ViewholderAiFaceEventPlayerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewholderAiFaceEventPlayerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAiFaceEventPlayerItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with no attach means the new root gets no layout parameters from a
        // container.
        return (ViewholderAiFaceEventPlayerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_player_item, null, false, component);
    }

    @Deprecated
    public static ViewholderAiFaceEventPlayerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewholderAiFaceEventPlayerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_player_item, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of this layout; the cast assumes that the view came from the
     * player item layout.
     */
    public static ViewholderAiFaceEventPlayerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAiFaceEventPlayerItemBinding bind(View view, Object component) {
        return (ViewholderAiFaceEventPlayerItemBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_ai_face_event_player_item);
    }
}
