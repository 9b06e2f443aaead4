/*
 * Shows or hides the inner view at slot 1 of a shop event list padding row, based on the item's
 * hasBg flag. setItem marks dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the dirty bits under the lock and applies the visibility. setViewModel only stores its
 * value.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderShopEventListPaddingBindingImpl extends ViewholderShopEventListPaddingBinding  {

    /**
     * No included layouts and no views looked up by id, so mapBindings finds both bound views
     * through the layout's binding tags alone.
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ViewholderShopEventListPaddingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 2 views: slot 0 is the root FrameLayout
        // and slot 1 is the inner View whose visibility is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderShopEventListPaddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag drops the binding marker once the view has been located, leaving the
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the visibility even before any
        // item is set; with a null item the view starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind; it is assigned rather than OR-ed because a full
                // pass covers every other bit.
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
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.shop.event.model.ShopEventPadding) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.shop.event.model.ShopEventPadding Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset inside the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.shop.event.model.ShopEventPadding Item = mItem;
        boolean ItemHasBg = false;
        int itemHasBgViewVISIBLEViewGONE = 0;

        // Mask 0x5 is the item bit 0x1 plus the full-rebind bit 0x4. Example: after only setItem,
        // dirtyFlags is 0x1 and 0x1 & 0x5 = 0x1, so the visibility is recomputed. A null item
        // leaves ItemHasBg false and the view GONE.
        boolean isDirty_0 = (dirtyFlags & 0x5L) != 0;
        if (isDirty_0) {
            if (Item != null) {
                // read item.hasBg
                ItemHasBg = Item.getHasBg();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ItemHasBg) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read item.hasBg ? View.VISIBLE : View.GONE
            itemHasBgViewVISIBLEViewGONE = ItemHasBg ? View.VISIBLE : View.GONE;

        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(itemHasBgViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
