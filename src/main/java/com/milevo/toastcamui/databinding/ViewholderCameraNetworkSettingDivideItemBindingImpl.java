/*
 * Binds a FrameLayout divider row whose layout takes no values from its variables. setItem and
 * setViewModel only store their arguments, without dirty bits or rebind requests. executeBindings
 * just clears the flags that the constructor's invalidateAll set, so the view keeps whatever its
 * layout defines.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;

public class ViewholderCameraNetworkSettingDivideItemBindingImpl extends com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingDivideItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout root;

    public ViewholderCameraNetworkSettingDivideItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view, the FrameLayout root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraNetworkSettingDivideItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // The full bind this schedules has nothing to apply; it only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit ever set, and only here, so hasPendingBindings reports
                // true until the scheduled pass clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((com.milevo.toastcamui.setting.model.NetworkSettingDivideItem) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel) variable);
        }
        else {
            // False for ids outside item and viewModel; a mistyped value for a known id fails the
            // cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcamui.setting.model.NetworkSettingDivideItem Item) {
        // Stored only: no flag is set and no rebind is requested, since no view reads the item.
        this.mItem = Item;
    }
    public void setViewModel(@Nullable com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so this pass only marks all changes as consumed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
