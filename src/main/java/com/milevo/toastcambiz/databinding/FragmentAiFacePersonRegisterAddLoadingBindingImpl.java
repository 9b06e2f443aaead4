/*
 * Implements the loading-screen binding for a layout with no bound expressions. The root
 * LinearLayout is the only mapped view, and the view model setters just store their values.
 * executeBindings does nothing but clear the dirty flags. No LiveData is observed, so
 * onFieldChange always returns false and the base class gets a local field count of 0.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAiFacePersonRegisterAddLoadingBindingImpl extends FragmentAiFacePersonRegisterAddLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAiFacePersonRegisterAddLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the view array for just the root at index 0; sViewsWithIds is null because
        // no other views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentAiFacePersonRegisterAddLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 4 sets the fragment view model and id 1 the activity view model; any other id stores
        // nothing and returns false.
        boolean variableSet = true;
        // 4: viewModel
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddLoadingViewModel) variable);
        }
        // 1: activityViewModel
        else if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddLoadingViewModel ViewModel) {
        // Neither setter marks a flag or requests a rebind, since executeBindings reads neither
        // model.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the only work, which makes hasPendingBindings false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
