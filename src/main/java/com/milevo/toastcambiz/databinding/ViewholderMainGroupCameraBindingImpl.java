/*
 * Binds a row whose root FrameLayout wraps the include_main_group_camera layout and has no view
 * logic of its own. It stores a GroupCamera item and a GroupViewModel and hands both to the
 * included binding. Setters mark bits in mDirtyFlags and request a rebind. executeBindings then
 * copies and clears those bits, forwards only the marked variables, and runs the included
 * binding's pass straight away.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

public class ViewholderMainGroupCameraBindingImpl extends ViewholderMainGroupCameraBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots in all. Inside slot 0, the root view, the include tag named
        // include_main_group_camera is placed in slot 1 as a binding for that layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_main_group_camera"},
            new int[] {1},
            new int[] {com.milevo.toastcambiz.R.layout.include_main_group_camera});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView01;
    private final com.milevo.toastcambiz.databinding.IncludeMainGroupCameraBinding mboundView0;

    public ViewholderMainGroupCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderMainGroupCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        final Object[] binding = bindings;
        // Slot 1 holds the included binding, not a view. Registering it as contained routes its
        // rebind requests through this binding.
        this.mboundView0 = (com.milevo.toastcambiz.databinding.IncludeMainGroupCameraBinding) binding[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) binding[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh redraws its views as well as
        // resending both variables.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing. A value of the wrong type for 3 or 4 throws
        // ClassCastException.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.group.model.GroupCamera) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.group.GroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.milevo.toastcambiz.activity.main.group.model.GroupCamera Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.main.group.GroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes with the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // fresh bits and gets another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.main.group.model.GroupCamera Item = mItem;
        com.milevo.toastcambiz.activity.main.group.GroupViewModel ViewModel = mViewModel;

        // 0x5 means item or invalidate-all. After setItem alone the flags are 0x1, so only the
        // item is forwarded. After invalidateAll they are 0x4, so both are forwarded.
        if ((dirtyFlags & 0x5L) != 0) {

                mboundView0.setItem(Item);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                mboundView0.setViewModel(ViewModel);
        }
        // Runs the included binding's pending work now, in this same pass, instead of waiting for
        // its own scheduled rebind.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
