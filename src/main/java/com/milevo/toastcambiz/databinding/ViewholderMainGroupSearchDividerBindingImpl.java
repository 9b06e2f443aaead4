/*
 * Binds the search divider row: a single plain View root with no item data shown. Construction
 * maps one slot, tags the root and calls invalidateAll to schedule the first executeBindings.
 * setItem adds bit 0x1 and requests a rebind. executeBindings zeroes the flags so
 * hasPendingBindings turns false. setViewModel stores the field and touches no flags.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.main.group.model.SearchDivider;
import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel;

/**
 * A divider between the groups of a camera result.
 */
public class ViewholderMainGroupSearchDividerBindingImpl extends ViewholderMainGroupSearchDividerBinding {
    /**
     * Pending-change bits, 0x1 for the item and 0x4 for a full rebind. -1 marks every bit pending
     * until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.view.View mboundView0;

    public ViewholderMainGroupSearchDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: bindings[0] is the root View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewholderMainGroupSearchDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the mapping tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending 0x1 is replaced by 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 0x4 after construction, 0x5 after setItem, 0 once executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 goes to setItem and id 4 to setViewModel; unknown ids return false. A value of the
        // wrong type throws ClassCastException in the cast.
        if (3 == variableId) {
            setItem((SearchDivider) variable);
        } else if (4 == variableId) {
            setViewModel((GroupSearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable SearchDivider Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORs in 0x1 under the lock so it survives alongside a pending 0x4.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupSearchViewModel ViewModel) {
        // Stores only; with no dirty bit set, no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags cleared before mItem is read; a concurrent setItem re-marks and schedules
            // another pass.
            mDirtyFlags = 0;
        }
        SearchDivider item = mItem;
    }
}
