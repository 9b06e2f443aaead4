/*
 * Drives a title-with-arrow row: it fills the TextView at slot 1 with the item's title and sends
 * clicks on the root ConstraintLayout to the view model. The item and view model setters store the
 * value, set dirty bit 0x1 or 0x2, notify the property and request a rebind. executeBindings then
 * consumes those bits. The click listener is attached only in a full pass (bit 0x4), which the
 * constructor guarantees through invalidateAll. Clicks come back through _internalCallbackOnClick,
 * which passes the current item to onArrowItemClick.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderTitleArrowItemBindingImpl extends ViewholderTitleArrowItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_icon_empty is found by id, landing in slot 2 of the bindings array; the root and
        // the title view are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_empty, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback256;

    public ViewholderTitleArrowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 bound view slots: 0 is the root, 1 is the title TextView and 2 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderTitleArrowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback256 = new ClickListener(this, 1);
        // Runs after the listener exists, because the first full pass attaches mCallback256.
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
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleArrowItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleArrowItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x5 mask, so a view model change alone rebinds no view. The
            // click handler reads mViewModel at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleArrowItem Item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemTitleIsEmptyItemTitleItemTitleEmpty = null;
        boolean itemTitleNotNull = false;

        boolean isDirty_0 = (dirtyFlags & 0x5L) != 0;
        if (isDirty_0) {
            if (Item != null) {
                // read item.title
                itemTitle = Item.getTitle();
            }


            // read item.title != null
            itemTitleNotNull = (itemTitle) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemTitleNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read item.title != null ? item.title : ""
            itemTitleIsEmptyItemTitleItemTitleEmpty = itemTitleNotNull ? itemTitle : "";
        }
        // Only a full pass attaches the listener. Example: after just setItem, dirtyFlags is 0x1
        // and 0x1 & 0x4 = 0, so only the text is rebound.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback256);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitleIsEmptyItemTitleItemTitleEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleArrowItem Item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModel_not = false;

        // The null check and the call use the same copied references. A null view model drops the
        // click, while a null item is still passed on.
        ViewModel_not = (ViewModel) != (null);
        if (ViewModel_not) {
            ViewModel.onArrowItemClick(Item);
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
