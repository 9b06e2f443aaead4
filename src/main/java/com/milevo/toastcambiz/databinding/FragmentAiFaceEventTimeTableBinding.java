/*
 * Declares the binding type for the AI face event time table fragment layout. It holds the
 * fragment view model for bound expressions, exposes the layout's RecyclerView directly, and
 * offers static factories that inflate the layout or attach to a view already inflated from it,
 * while a subclass supplies the binding logic.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableFragmentViewModel;

public abstract class FragmentAiFaceEventTimeTableBinding extends ViewDataBinding {

    @Bindable
    protected AiFaceEventTimeTableFragmentViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentAiFaceEventTimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable AiFaceEventTimeTableFragmentViewModel viewModel);

    @Nullable
    public AiFaceEventTimeTableFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAiFaceEventTimeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAiFaceEventTimeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentAiFaceEventTimeTableBinding)ViewDataBinding.<FragmentAiFaceEventTimeTableBinding>inflateInternal(inflater, R.layout.fragment_ai_face_event_time_table, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentAiFaceEventTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAiFaceEventTimeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentAiFaceEventTimeTableBinding)ViewDataBinding.<FragmentAiFaceEventTimeTableBinding>inflateInternal(inflater, R.layout.fragment_ai_face_event_time_table, null, false, component));
    }

    /**
     * Wraps a view already inflated from fragment_ai_face_event_time_table, using the default
     * component.
     */
    public static FragmentAiFaceEventTimeTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAiFaceEventTimeTableBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAiFaceEventTimeTableBinding)bind(component, view, R.layout.fragment_ai_face_event_time_table);
    }
}
