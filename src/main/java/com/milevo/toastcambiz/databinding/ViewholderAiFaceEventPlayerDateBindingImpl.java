/*
 * Writes the date string of an AiFaceEventPlayerDate into the single TextView of the player's date
 * header row. Only setItem sets a dirty bit and requests a rebind; setViewModel stores the model
 * without affecting any view. executeBindings snapshots and clears the flags, then sets the text
 * when the item bit 0x1 or the invalidate bit 0x4 is present.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerDate;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel;

public class ViewholderAiFaceEventPlayerDateBindingImpl extends ViewholderAiFaceEventPlayerDateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;

    // State
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerDate) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ViewholderAiFaceEventPlayerDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two tagged views: the root FrameLayout at index 0 and the date TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceEventPlayerDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes the 0x5 test in executeBindings, so a full invalidation rewrites
                // the date text.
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
    public void setItem(AiFaceEventPlayerDate Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AiFaceEventPlayerViewModel ViewModel) {
        // No dirty bit is set: the layout reads nothing from the view model, so setting it causes
        // no rebind.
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
            // Snapshot and clear under the lock, so a setItem call during the pass sets its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerDate Item = mItem;

        // Example: after setItem, dirtyFlags is 0x1 and 0x1 & 0x5 is nonzero. A null item leaves
        // itemDate null, and that null is still passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (Item != null) {
                        // read item.date
                        itemDate = Item.getDate();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemDate);
        }
    }
}
