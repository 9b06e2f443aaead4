/*
 * Binds one search group row: a root ConstraintLayout that takes clicks and a TextView that shows
 * the group label. The constructor maps two slots, installs a click listener on the root and calls
 * invalidateAll to schedule the first executeBindings. setItem marks bit 0x1 and requests a
 * rebind, which writes item.getLabel() into the TextView. A click reads mItem and mViewModel at
 * that moment and passes the item to viewModel.selectGroup. setViewModel only stores the field,
 * which is enough because the listener reads it lazily.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.main.group.model.SearchGroup;
import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel;

/**
 * A group result of the camera search (binding_1: "parent > name"); a click picks it.
 */
public class ViewholderMainGroupSearchGroupBindingImpl extends ViewholderMainGroupSearchGroupBinding {
    /**
     * Bit 0x1 marks an item change and 0x4 a full rebind. The initial -1 reads as fully pending
     * until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.TextView mboundView1;

    public ViewholderMainGroupSearchGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root, index 1 the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewholderMainGroupSearchGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // The listener reads the fields when clicked, not now, so setting the item or view model
        // later still takes effect.
        if (mboundView0 != null) {
            mboundView0.setOnClickListener(v -> {
                SearchGroup item = mItem;
                GroupSearchViewModel viewModel = mViewModel;
                // A click before both are set is ignored rather than passing null to selectGroup.
                if (item != null && viewModel != null) {
                    viewModel.selectGroup(item);
                }
            });
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending item bit with the full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 0x4 after construction, 0x5 after setItem, 0 after executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 routes to setItem and id 4 to setViewModel; other ids return false. A value of the
        // wrong type throws ClassCastException.
        if (3 == variableId) {
            setItem((SearchGroup) variable);
        } else if (4 == variableId) {
            setViewModel((GroupSearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable SearchGroup Item) {
        this.mItem = Item;
        synchronized (this) {
            // Marks the item bit under the lock so a concurrent clear cannot swallow it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupSearchViewModel ViewModel) {
        // No rebind needed: only the click listener reads this field, and it reads it on each
        // click.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading mItem; a setItem after this point re-marks and schedules
            // another pass.
            mDirtyFlags = 0;
        }
        SearchGroup item = mItem;
        // With a null item the TextView keeps whatever text it last had.
        if (item != null && mboundView1 != null) {
            mboundView1.setText(item.getLabel());
        }
    }
}
