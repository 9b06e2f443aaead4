/*
 * Declares the binding type for the face pool layout. It holds final references to six views of
 * that layout and the bound AiFacePoolViewModel. Its static factories inflate the layout or bind
 * an existing view and cast the result to this type. The view references are set once in the
 * constructor from views a subclass locates, and setViewModel is left to that subclass.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel;

public abstract class ActivityAiFacePoolBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lyDate;
    @NonNull
    public final ConstraintLayout lyDateAndSelect;
    @NonNull
    public final FrameLayout lyEnter;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View viLine;
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected AiFacePoolViewModel mViewModel;

    /**
     * Each view argument is stored as is in a public final field; _localFieldCount tells the base
     * class how many LiveData slots to prepare.
     */
    protected ActivityAiFacePoolBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyDate,
        ConstraintLayout lyDateAndSelect, FrameLayout lyEnter, RecyclerView recyclerView, View viLine,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyDate = lyDate;
        this.lyDateAndSelect = lyDateAndSelect;
        this.lyEnter = lyEnter;
        this.recyclerView = recyclerView;
        this.viLine = viLine;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable AiFacePoolViewModel viewModel);

    /**
     * Returns the mViewModel field, which stays null until a subclass sets it.
     */
    @Nullable
    public AiFacePoolViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAiFacePoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and has
        // no layout params from a container.
        return (ActivityAiFacePoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_pool, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAiFacePoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated views are added to root.
        return (ActivityAiFacePoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_pool, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAiFacePoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiFacePoolBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from this same layout; otherwise the cast to this type fails.
        return (ActivityAiFacePoolBinding)bind(bindingComponent, view, R.layout.activity_ai_face_pool);
    }
}
