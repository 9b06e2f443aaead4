/*
 * Binds a sub-group camera row: a clickable root ConstraintLayout and a TextView holding the
 * camera name. The constructor maps two slots, attaches a click listener that reads mItem and
 * mViewModel when fired, and calls invalidateAll to schedule the first executeBindings. setItem
 * sets bit 0x1 and requests a rebind, and executeBindings then writes item.getName() into the
 * TextView. A click with both fields set calls viewModel.updateCamera with the item. setViewModel
 * stores only, since the listener reads the field lazily.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.main.group.model.SubGroupCamera;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;

/**
 * A camera of a sub-group (binding_1: its name); a click opens it.
 */
public class ViewholderMainGroupSubCameraBindingImpl extends ViewholderMainGroupSubCameraBinding {
    /**
     * Pending bits: 0x1 for the item and 0x4 for a full rebind. -1 counts as fully pending until
     * the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.TextView mboundView1;

    public ViewholderMainGroupSubCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the name TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewholderMainGroupSubCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // The lambda captures no values now; it reads the current fields on each click, so later
        // setters still apply.
        if (mboundView0 != null) {
            mboundView0.setOnClickListener(v -> {
                SubGroupCamera item = mItem;
                GroupViewModel viewModel = mViewModel;
                // Both must be set; otherwise the click is dropped and updateCamera is never
                // called with null.
                if (item != null && viewModel != null) {
                    viewModel.updateCamera(item);
                }
            });
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the item bit with the full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: flags go 0x4 after construction, 0x5 after setItem, and 0 after
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 to setItem and id 4 to setViewModel; other ids return false. A value of the wrong
        // type throws ClassCastException.
        if (3 == variableId) {
            setItem((SubGroupCamera) variable);
        } else if (4 == variableId) {
            setViewModel((GroupViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable SubGroupCamera Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit set under the lock so it is not lost to a concurrent reset in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupViewModel ViewModel) {
        // No flag and no rebind request; only the click listener reads this field.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset before reading mItem; a setItem after this point re-marks and requests another
            // pass.
            mDirtyFlags = 0;
        }
        SubGroupCamera item = mItem;
        // A null item leaves the previous name in the TextView.
        if (item != null && mboundView1 != null) {
            mboundView1.setText(item.getName());
        }
    }
}
