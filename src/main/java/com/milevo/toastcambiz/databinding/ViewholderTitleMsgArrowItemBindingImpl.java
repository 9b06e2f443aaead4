/*
 * Drives a row with a title and a message: the title comes from a string resource id on the item
 * and goes to the TextView at slot 1, and the message goes to slot 2. Setters store item or view
 * model, set dirty bit 0x1 or 0x2, notify and request a rebind. executeBindings consumes the bits
 * and updates both texts when the item or full-rebind bit is set. The root click listener is
 * attached only on a full pass, and clicks reach _internalCallbackOnClick, which calls
 * onTitleItemClick with the current item.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderTitleMsgArrowItemBindingImpl extends ViewholderTitleMsgArrowItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_icon_empty is the only view found by id and takes slot 3; the root and both TextViews
        // are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_empty, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback146;

    public ViewholderTitleMsgArrowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 bound view slots: 0 is the root, 1 the title, 2 the message and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderTitleMsgArrowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, so onFieldChange never matches a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new ClickListener(this, 1);
        // Comes after the listener is built, because the first full pass attaches mCallback146.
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
            setItem((com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleMsgArrowItem) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleMsgArrowItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not in the 0x5 mask, so changing only the view model updates no text.
            // Clicks still see the new value because the handler reads mViewModel when it runs.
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
        // The title is an int string resource id, not text; it stays 0 when no item is set.
        int itemTitle = 0;
        com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleMsgArrowItem Item = mItem;
        java.lang.String itemTitleViewRootGetContextGetString = null;
        java.lang.String itemMessage = null;

        boolean isDirty_0 = (dirtyFlags & 0x5L) != 0;
        if (isDirty_0) {
            if (Item != null) {
                // read item.title
                itemTitle = Item.getTitle();
                // read item.message
                itemMessage = Item.getMessage();
            }


            // read context.getString(item.title)
            itemTitleViewRootGetContextGetString = getRoot().getContext().getString(itemTitle);
        }
        // Example: after only setItem, dirtyFlags is 0x1 and 0x1 & 0x4 = 0, so the listener is
        // left as is and only the texts below update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback146);
        }
        // Both TextViews are updated together under the item or full-rebind mask. The message is
        // passed through unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitleViewRootGetContextGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleMsgArrowItem Item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModel_not = false;

        // The check and the call use the same copied view model. A null view model ignores the
        // click, while a null item is still handed over.
        ViewModel_not = (ViewModel) != (null);
        if (ViewModel_not) {
            ViewModel.onTitleItemClick(Item);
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
