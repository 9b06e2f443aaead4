/*
 * Fills in the blank-shop row binding. It stores the item and the view model and tracks pending
 * work in a bit mask: 0x1 marks a new item and 0x4 marks a full refresh. Only a change of item, or
 * invalidateAll, asks for a rebind, and executeBindings clears the mask. The layout has one bound
 * view, its root ConstraintLayout, and no observable fields.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.main.shop.model.ShopBlank;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;

/**
 * The blank page body of a shop without devices.
 */
public class ViewholderMainShopBlankBindingImpl extends ViewholderMainShopBlankBinding {
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderMainShopBlankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects exactly one view, the root, into bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewholderMainShopBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that a later lookup from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any bits set earlier are replaced by the full-refresh
            // bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            // Id 3 goes to setItem and id 4 goes to setViewModel. Any other id returns false,
            // which tells the caller that this layout has no such variable.
            setItem((ShopBlank) variable);
        } else if (4 == variableId) {
            setViewModel((ShopDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable ShopBlank Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShopDetailViewModel ViewModel) {
        // Unlike setItem, this sets no dirty bit and requests no rebind; the value is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock the setters use, so hasPendingBindings reports false until
            // the next setItem or invalidateAll.
            mDirtyFlags = 0;
        }
        ShopBlank item = mItem;
    }
}
