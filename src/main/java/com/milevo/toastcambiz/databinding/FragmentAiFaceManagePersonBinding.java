/*
 * Declares the binding type for the manage-person fragment layout. It holds the bindable view
 * model and the SwipeRefreshLayout root, and offers static entry points that either inflate the
 * layout or bind an already inflated view. Each overload without a component argument delegates to
 * its component-taking form with DataBindingUtil's default component. Those forms pass
 * R.layout.fragment_ai_face_manage_person to ViewDataBinding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel;

public abstract class FragmentAiFaceManagePersonBinding extends ViewDataBinding {
    /**
     * Read through getViewModel and by the subclass's binding pass; in this document only the
     * subclass's setViewModel writes it.
     */
    @Bindable
    protected AiFaceManagePersonFragmentViewModel mViewModel;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * _localFieldCount is the number of LiveData fields the subclass observes; the
     * SwipeRefreshLayout comes from the subclass's mapped views.
     */
    protected FragmentAiFaceManagePersonBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable AiFaceManagePersonFragmentViewModel viewModel);
    @Nullable
    public AiFaceManagePersonFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAiFaceManagePersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAiFaceManagePersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAiFaceManagePersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAiFaceManagePersonBinding>inflateInternal(inflater, R.layout.fragment_ai_face_manage_person, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
        public static FragmentAiFaceManagePersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAiFaceManagePersonBinding>inflateInternal(inflater, R.layout.fragment_ai_face_manage_person, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAiFaceManagePersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAiFaceManagePersonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAiFaceManagePersonBinding)bind(bindingComponent, view, R.layout.fragment_ai_face_manage_person);
    }
}
