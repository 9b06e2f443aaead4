/*
 * Shows a SettingItemHeader's title in a header row whose only view is its root TextView. setItem
 * stores the item, sets dirty bit 0x1, notifies listeners of the itemId property and requests a
 * rebind. executeBindings then reads getTitle() and hands it to setText. setViewModel only stores
 * the model, so the text does not depend on it. Bit 0x4 from invalidateAll triggers the same
 * update, which fills the view on the first bind after construction.
 */
package com.milevo.toastcamui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;

public class ViewholderCameraSettingItemHeaderBindingImpl extends ViewholderCameraSettingItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderCameraSettingItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraSettingItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Unknown ids return false; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BindingVariables.itemId == variableId) {
            setItem((com.milevo.toastcamui.setting.model.SettingItemHeader) variable);
        }
        else if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcamui.setting.model.SettingItemHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is the item bit that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemId);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel ViewModel) {
        // No flag and no rebind, because nothing in the layout reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the bind
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when item is null, and 0 is then what gets passed to setText.
        int itemTitle = 0;
        com.milevo.toastcamui.setting.model.SettingItemHeader item = mItem;

        // 0x5 is item bit 0x1 plus invalidate bit 0x4. For example, flags 0x1 after setItem give
        // 0x1 & 0x5 = 0x1, so the title is reread.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setText(int) takes the value as a string resource id, so getTitle() must return one.
            this.mboundView0.setText(itemTitle);
        }
    }
}
