/*
 * Binds the cloud-settings layout, a root LinearLayout holding an included action bar and a
 * FrameLayout container, and hands the view model on to the included action bar binding. Setters
 * and change callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits, pushes the view model into the include when
 * needed, and runs the include's own pending bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed down to the include as well.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public class ActivitySettingCloudBindingImpl extends ActivitySettingCloudBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 3 matches the binding slots: the root at index 0, the include at 1 and the
        // container at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares the action bar include inside root index 0, so mapBindings puts its binding
        // object in bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_view_tm"},
            new int[] {1},
            new int[] {R.layout.actionbar_view_tm});
        sViewsWithIds = new SparseIntArray();
        // The container has an id but no expressions, so this entry only makes mapBindings capture
        // it in slot 2.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for watching the included binding, which
        // onFieldChange routes to onChangeViewActionbarArea.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.milevo.toastcambiz.databinding.ActionbarViewTmBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewActionbarArea);
        setRootTag(root);
        // The first invalidation sets flag 2, which passes the 0x6 test in executeBindings, so the
        // first pass sends the view model to the include even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, so only flag 2 (0x4) remains, and
                // executeBindings treats that as a reason to resend the view model.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the include so its own expressions are recomputed in the same pass.
        viewActionbarArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (viewActionbarArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) falls inside the 0x6 mask, so the next pass pushes the new view model
            // into the action bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so LiveData in its expressions is observed with this
        // screen's lifecycle.
        viewActionbarArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewActionbarArea((com.milevo.toastcambiz.databinding.ActionbarViewTmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewActionbarArea(com.milevo.toastcambiz.databinding.ActionbarViewTmBinding ViewActionbarArea, int fieldId) {
        switch (fieldId) {
            // 0: change of all properties
            case 0: {
                synchronized(this) {
                        // Flag 0 is outside the 0x6 mask, so a change inside the include only
                        // triggers a rebind that runs executeBindingsOn; the view model is not
                        // sent again.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a change made during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel viewModel = mViewModel;
        // 0x6 is flag 1 (view model set) plus flag 2 (invalidateAll); for example, after
        // setViewModel the flags are 0x2, and 0x2 & 0x6 is non-zero.
        if ((dirtyFlags & 0x6L) != 0) {

            viewActionbarArea.setViewModel(viewModel);
        }
        executeBindingsOn(viewActionbarArea);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewActionbarArea
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
