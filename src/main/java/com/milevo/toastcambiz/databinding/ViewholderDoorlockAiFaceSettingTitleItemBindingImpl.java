/*
 * Binds a doorlock face-setting title item to a row of three views: the root layout and two text
 * views, filled from the item's title and message. setItem stores the item, sets a dirty bit and
 * asks for a rebind. executeBindings later clears the bits and copies the item's values into the
 * views. The view model is only stored, and no view here reads it.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingTitleItem;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel;

/**
 * A section title of the doorlock face setting (binding_1: title, binding_2: message, hidden without one).
 */
public class ViewholderDoorlockAiFaceSettingTitleItemBindingImpl extends ViewholderDoorlockAiFaceSettingTitleItemBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.widget.TextView mboundView2;

    public ViewholderDoorlockAiFaceSettingTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated layout into a three-slot array, indices 0 to 2, which the private
        // constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewholderDoorlockAiFaceSettingTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the view has been mapped into the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the binding fully dirty so a first rebind runs even before any item is set; with
        // no item, executeBindings leaves the views as inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier item bit is replaced; executeBindings does
            // not check which bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 goes to setItem and id 4 to setViewModel; any other id returns false, telling the
        // caller this binding lacks that variable.
        if (3 == variableId) {
            setItem((DoorlockAiFaceSettingTitleItem) variable);
        } else if (4 == variableId) {
            setViewModel((DoorlockAiFaceSettingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable DoorlockAiFaceSettingTitleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DoorlockAiFaceSettingViewModel ViewModel) {
        // Only stores the model: it sets no dirty bit and asks for no rebind, and executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before mItem is read, so a setItem that lands during this pass
            // sets a fresh bit and leaves hasPendingBindings true.
            mDirtyFlags = 0;
        }
        DoorlockAiFaceSettingTitleItem item = mItem;
        // A null item leaves both text views showing whatever they held before.
        if (item != null && mboundView1 != null) {
            mboundView1.setText(item.getTitle());
        }
        if (item != null && mboundView2 != null) {
            mboundView2.setText(item.getMsg());
            // The message view collapses when getMsg() is null, leaving only the title in the row;
            // any non-null message makes it visible again.
            mboundView2.setVisibility(item.getMsg() == null ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flags: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
