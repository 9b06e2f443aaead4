/*
 * Attaches a layout whose only mapped view is a LinearLayout root to two view models, but no view
 * reads either one. The constructor maps that root, clears its tag and calls invalidateAll, which
 * sets the single dirty bit and asks for a rebind. executeBindings then only clears the bits. Both
 * setters just store their view model without marking anything dirty, so setting them never
 * changes what is shown.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAiFacePersonRegisterEditLoadingBindingImpl extends FragmentAiFacePersonRegisterEditLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAiFacePersonRegisterEditLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Exactly one view is mapped, at index 0 (the root), because there are no included layouts
        // and no extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentAiFacePersonRegisterEditLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is ever registered for this
        // layout.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // The field initializer has already set every dirty bit; invalidateAll narrows them to 0x4
        // before the first pass.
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
        boolean variableSet = true;
        // Ids 4 and 1 route to the two setters; any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditLoadingViewModel) variable);
        }
        else if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditLoadingViewModel ViewModel) {
        mViewModel = ViewModel;
    }
    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel ActivityViewModel) {
        mActivityViewModel = ActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no slot to match, so a change never leads to a rebind
        // from here.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all the pass does, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
