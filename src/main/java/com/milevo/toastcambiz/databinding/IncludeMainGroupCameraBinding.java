/*
 * Declares the binding type for the include_main_group_camera layout, holding the thumbnail
 * ImageView plus two bindable variables, a GroupCamera item and a GroupViewModel. The setters are
 * abstract, so a subclass pushes new values into the views, while the getters only return the
 * stored fields. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout ID, using DataBindingUtil's default component when none is
 * passed.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;
import com.milevo.toastcambiz.activity.main.group.model.GroupCamera;

public abstract class IncludeMainGroupCameraBinding extends ViewDataBinding {

    public final ImageView ivThumbnail;
    @Bindable
    protected GroupCamera mItem;
    @Bindable
    protected GroupViewModel mViewModel;
    /**
     * _localFieldCount is the number of observed field slots the subclass uses; ivThumbnail is the
     * view taken from the mapped bindings array.
     */
    protected IncludeMainGroupCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumbnail = ivThumbnail;
    }
    public abstract void setItem(GroupCamera Item);

    public GroupCamera getItem() {
        return mItem;
    }

    public abstract void setViewModel(GroupViewModel ViewModel);

    public GroupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static IncludeMainGroupCameraBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeMainGroupCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeMainGroupCameraBinding inflate(LayoutInflater inflater,
                                                       Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached view without parent layout
        // parameters.
        return (IncludeMainGroupCameraBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.include_main_group_camera, null, false, bindingComponent);
    }

    @Deprecated
    public static IncludeMainGroupCameraBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root,
                                                       boolean attachToRoot,
                                                       Object bindingComponent) {
        return (IncludeMainGroupCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_main_group_camera,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Works on a view that is already inflated; the cast holds only when the view came from this
     * layout.
     */
    public static IncludeMainGroupCameraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeMainGroupCameraBinding bind(View view,
                                                     Object bindingComponent) {
        return (IncludeMainGroupCameraBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.include_main_group_camera);
    }

}
