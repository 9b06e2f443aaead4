/*
 * Declares the typed view holder for the activity_intent_receive layout, exposing ivLogo and
 * progressBar. Its static inflate and bind helpers all route into ViewDataBinding. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which do
 * the actual inflating or binding.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public abstract class ActivityIntentReceiveBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * _localFieldCount is the number of observable fields the implementing binding tracks; the two
     * views arrive already located.
     */
    protected ActivityIntentReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLogo
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityIntentReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull
    public static ActivityIntentReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root or only uses root for
        // its layout parameters.
        return (ActivityIntentReceiveBinding)ViewDataBinding.<ActivityIntentReceiveBinding>inflateInternal(inflater, R.layout.activity_intent_receive, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIntentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull
    public static ActivityIntentReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityIntentReceiveBinding)ViewDataBinding.<ActivityIntentReceiveBinding>inflateInternal(inflater, R.layout.activity_intent_receive, null, false, component);
    }
    public static ActivityIntentReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIntentReceiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from activity_intent_receive instead of inflating
        // a new one.
        return (ActivityIntentReceiveBinding)bind(component, view, R.layout.activity_intent_receive);
    }
}
