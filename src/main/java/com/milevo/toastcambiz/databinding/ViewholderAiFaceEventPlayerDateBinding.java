/*
 * Declares the typed binding for the date header row of the face-event player list, with an
 * AiFaceEventPlayerDate and the player view model as bindable fields. Its static inflate and bind
 * methods build or attach the binding through ViewDataBinding for the
 * viewholder_ai_face_event_player_date layout and cast the result to this type. The setters are
 * abstract, so the implementation decides which changes cause a rebind.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerDate;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel;

public abstract class ViewholderAiFaceEventPlayerDateBinding extends ViewDataBinding {
    @Bindable
    protected AiFaceEventPlayerDate mItem;

    @Bindable
    protected AiFaceEventPlayerViewModel mViewModel;

    protected ViewholderAiFaceEventPlayerDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation marks a dirty bit and requests a rebind, so a new date shows on the next
     * binding pass.
     */
    public abstract void setItem(AiFaceEventPlayerDate item);

    public AiFaceEventPlayerDate getItem() {
        return mItem;
    }

    public abstract void setViewModel(AiFaceEventPlayerViewModel viewModel);

    public AiFaceEventPlayerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the default DataBindingComponent. With attachToRoot false, the parent only
     * provides layout parameters.
     */
    public static ViewholderAiFaceEventPlayerDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewholderAiFaceEventPlayerDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAiFaceEventPlayerDateBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and without attaching, so no layout parameters come from a
        // container.
        return (ViewholderAiFaceEventPlayerDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_player_date, null, false, component);
    }

    @Deprecated
    public static ViewholderAiFaceEventPlayerDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewholderAiFaceEventPlayerDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_player_date, root, attachToRoot, component);
    }

    public static ViewholderAiFaceEventPlayerDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAiFaceEventPlayerDateBinding bind(View view, Object component) {
        // The cast assumes that the view was inflated from the date layout, so that the framework
        // returns this binding type.
        return (ViewholderAiFaceEventPlayerDateBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_ai_face_event_player_date);
    }
}
