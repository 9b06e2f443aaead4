/*
 * Binds the group bottom row, whose only mapped view is the root ConstraintLayout, so no item data
 * reaches any view. The constructor maps the layout, tags the root and calls invalidateAll, which
 * schedules the first executeBindings. setItem sets bit 0x1 and requests a rebind. executeBindings
 * clears every flag. setViewModel only stores the field.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.main.group.model.GroupBottom;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;

/**
 * The bottom edge of an expanded group.
 */
public class ViewholderMainGroupBottomBindingImpl extends ViewholderMainGroupBottomBinding {
    /**
     * Bit set of pending changes: 0x1 means the item changed and 0x4 means a full rebind. It
     * starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderMainGroupBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, index 0, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewholderMainGroupBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the view during mapping; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier item bit is folded into the full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setItem.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 goes to the item and id 4 to the view model. Any other id returns false so the
        // caller learns this layout lacks that variable. A value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setItem((GroupBottom) variable);
        } else if (4 == variableId) {
            setViewModel((GroupViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable GroupBottom Item) {
        this.mItem = Item;
        synchronized (this) {
            // Example: flags are 0x4 after construction, setItem makes them 0x5, and the next
            // executeBindings sets them to 0.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock as the setters; a setItem arriving after this point sets
            // its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        GroupBottom item = mItem;
    }
}
