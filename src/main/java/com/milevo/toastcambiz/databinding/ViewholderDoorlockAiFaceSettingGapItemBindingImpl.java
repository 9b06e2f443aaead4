/*
 * Concrete binding for the gap row, which copies the item's color and height onto the single root
 * view. A dirty-flag bitmask records what changed. setItem and invalidateAll write it under the
 * instance lock and then request a rebind. executeBindings takes and clears the mask in one locked
 * step, then writes the background and height only when the item bit or the invalidateAll bit is
 * set. The view model is only stored, and setting it marks no bit and requests no rebind.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderDoorlockAiFaceSettingGapItemBindingImpl extends ViewholderDoorlockAiFaceSettingGapItemBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra id-tagged views to
     * collect.
     */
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
    private final android.view.View mboundView0;

    /**
     * mapBindings walks the root and returns an array with 1 slot, where slot 0 holds the root
     * view itself.
     */
    public ViewholderDoorlockAiFaceSettingGapItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderDoorlockAiFaceSettingGapItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root's tag is cleared after mapping, and setRootTag then tags the root with this
        // binding instance.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with the invalidateAll bit makes the first binding pass apply the item values
        // even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with 0x4. Because 0x4 & 0x5
                // is non-zero, the next pass still rereads the item.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 3 and 4 map to item and view model; any other id returns false so the caller knows this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: item
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingGapItem) variable);
        }
        // 4: viewModel
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of property 3 and requests a rebind, so color and height
     * change on the next binding pass.
     */
    public void setItem(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingGapItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the reference; the view model plays no part in executeBindings.
     */
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are registered, so every field-change report is ignored and false is
     * returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // leaves fresh bits for the following pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingGapItem Item = mItem;
        // These defaults stay in place when the item is null, so the root then gets color 0 and
        // height 0.
        int itemColor = 0;
        float itemDp = 0f;

        // 0x5 combines the item bit 0x1 and the invalidateAll bit 0x4. For example, a mask of
        // exactly 0x2 skips both the reads and the view writes.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read Item.color
                    itemColor = Item.getColor();
                    // read Item.dp
                    itemDp = Item.getDp();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int color is converted to a drawable for the background, and bindHeight gets the
            // item's dp value as read.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemColor));
            com.milevo.toastcambiz.binding.ViewBindings.bindHeight(this.mboundView0, itemDp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
