/*
 * Binds an IotHubItemHeader to a header row. The item's name fills tvTitle, and its isShared flag
 * shows or hides ivShare. Each setter records what changed as bits in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the object lock, then updates
 * only the views whose inputs are marked. The constructor ends with a full-rebind request, so the
 * first pass fills the views even when no item has been set: the title becomes null and ivShare
 * becomes GONE.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderIothubItemHeaderBindingImpl extends ViewholderIothubItemHeaderBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderIothubItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root layout and collects 3 views into an array. The private
        // constructor reads index 0 as the root ConstraintLayout, index 1 as tvTitle and index 2
        // as ivShare.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderIothubItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.ivShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This must come after every view field is assigned, because the binding pass it schedules
        // writes to ivShare and tvTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending item bit is dropped. That is
                // harmless: 0x4 alone still passes the 0x5 test in executeBindings, so the item is
                // reread anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word counts as pending. So this returns true from construction
            // until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setItem and id 4 goes to setViewModel. Any other id returns false, telling
        // the caller this binding has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemHeader) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel ViewModel) {
        // Only the field is stored: no dirty bit is set and no rebind is requested.
        // executeBindings never reads mViewModel, so this value has no effect on the views.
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
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass then sets fresh bits and causes another pass, instead of having its change
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemHeader item = mItem;
        boolean itemIsShared = false;

        int itemIsSharedViewVISIBLEViewGONE = 0;

        // 0x5 combines the item bit (0x1) and the full-rebind bit (0x4). Example: after setItem
        // alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the name and the visibility are both
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, itemName stays null and itemIsShared stays false, so the title
                // is cleared and ivShare is hidden.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.isShared
                    itemIsShared = item.isShared();
                }
            // The 0x10 and 0x8 bits record which branch isShared took. They are written only to
            // the local copy, and nothing later in this method reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsShared) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isShared ? View.VISIBLE : View.GONE
                itemIsSharedViewVISIBLEViewGONE = ((itemIsShared) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivShare.setVisibility(itemIsSharedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): item.isShared is false
        flag 4 (0x10L): item.isShared is true
    flag mapping end*/
}
