/*
 * Abstract binding for the intro screen layout that holds final references to its logo, subtitle,
 * progress bar, customer text and PAYCO join and info views. The static inflate and bind methods
 * obtain an instance through ViewDataBinding for R.layout.n_activity_intro. The non-deprecated
 * overloads only add DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public abstract class NActivityIntroBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivJoinPayco;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCustomer;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final LinearLayout viewPayco;

    @NonNull
    public final TextView viewPaycoEx;

    @NonNull
    public final LinearLayout viewPaycoJoin;

    /**
     * Receives views the subclass has already resolved from its bindings array and stores them;
     * the local field count goes straight to ViewDataBinding.
     */
    protected NActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivJoinPayco, ImageView ivLogo, ProgressBar progressBar, TextView tvCustomer,
            TextView tvSubtitle, LinearLayout viewPayco, TextView viewPaycoEx,
            LinearLayout viewPaycoJoin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivJoinPayco = ivJoinPayco;
        this.ivLogo = ivLogo;
        this.progressBar = progressBar;
        this.tvCustomer = tvCustomer;
        this.tvSubtitle = tvSubtitle;
        this.viewPayco = viewPayco;
        this.viewPaycoEx = viewPaycoEx;
        this.viewPaycoJoin = viewPaycoJoin;
    }

    @NonNull
    public static NActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when it is true, the inflated layout is added
        // to root.
        return ViewDataBinding.<NActivityIntroBinding>inflateInternal(inflater, R.layout.n_activity_intro, root, attachToRoot, component);
    }

    @NonNull
    public static NActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached to any ViewGroup.
        return ViewDataBinding.<NActivityIntroBinding>inflateInternal(inflater, R.layout.n_activity_intro, null, false, component);
    }

    public static NActivityIntroBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NActivityIntroBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // n_activity_intro.
        return (NActivityIntroBinding)bind(component, view, R.layout.n_activity_intro);
    }
}
