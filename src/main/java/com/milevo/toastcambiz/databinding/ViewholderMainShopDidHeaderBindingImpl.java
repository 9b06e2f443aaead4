/*
 * Shows the title of a DID group in the header row's single text view. Setting the item marks bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the bits under the lock, and
 * rewrites the title when bit 0x1 or the full-bind bit 0x4 is set. The view model is stored but
 * never read here, and setting it does not trigger a rebind.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderMainShopDidHeaderBindingImpl extends ViewholderMainShopDidHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = -1L;

    public ViewholderMainShopDidHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root LinearLayout and index 1 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopDidHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind once both view fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5 test, so a full invalidation rewrites the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the bits, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the item and 4 the view model. Any other id is reported as not handled.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.api.model.MainShopDetail.DID) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.api.model.MainShopDetail.DID Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next bind re-read the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so a new view model does not refresh the
        // header.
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
            // Copying and zeroing under one lock keeps a concurrent setItem from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.api.model.MainShopDetail.DID item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getTitle()
        java.lang.String itemGetTitle = null;


            itemJavaLangObjectNull = (item) != (null);
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item the title stays null, so the text view's old text is cleared
            // instead of kept.
            if(itemJavaLangObjectNull) {
                    itemGetTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for an item change or a full bind. A call with neither bit set leaves the title
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemGetTitle);
        }
    }
}
