/*
 * Declares the view fields and the view model slot for the activity_ai_face_group binding, plus
 * static helpers that create it by inflating that layout or by binding an existing view. A
 * subclass fills the four view fields through the protected constructor and implements
 * setViewModel. Each inflate and bind overload ends in inflateInternal or the inherited bind,
 * using R.layout.activity_ai_face_group.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel;

public abstract class ActivityAiFaceGroupBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final ConstraintLayout lyContents;
    @NonNull
    public final LinearLayout lyDetail;
    @NonNull
    public final ConstraintLayout lyToolbar;
    /**
     * The view model is stored by the subclass's setViewModel and read back through getViewModel;
     * it is null until it is set.
     */
    @Bindable
    protected AiFaceGroupViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable values the subclass tracks.
     */
    protected ActivityAiFaceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etName, ConstraintLayout lyContents, LinearLayout lyDetail, ConstraintLayout lyToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.lyContents = lyContents;
        this.lyDetail = lyDetail;
        this.lyToolbar = lyToolbar;
    }

    public AiFaceGroupViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AiFaceGroupViewModel ViewModel);

    @NonNull
    public static ActivityAiFaceGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component to the full
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiFaceGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiFaceGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiFaceGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout under the given parent and returns the binding
        // created for it.
        return inflateInternal(inflater, R.layout.activity_ai_face_group, root, attachToRoot, bindingComponent
        );
    }

    @NonNull
    @Deprecated
    public static ActivityAiFaceGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // This inflates with no parent and unattached, so the caller must add the returned root to
        // a view hierarchy.
        return inflateInternal(inflater, R.layout.activity_ai_face_group, null, false, bindingComponent
        );
    }

    @Nullable
    @Deprecated
    public static ActivityAiFaceGroupBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a hierarchy inflated from activity_ai_face_group.
        return (ActivityAiFaceGroupBinding) bind(bindingComponent, view, R.layout.activity_ai_face_group);
    }
}
