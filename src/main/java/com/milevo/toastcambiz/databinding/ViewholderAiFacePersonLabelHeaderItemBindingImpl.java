/*
 * Binds a label header item to one TextView, which is the whole layout. setItem sets dirty bit 0x1
 * and requests a rebind. executeBindings then reads the item's label and writes it to the text
 * view, so a null item leaves the text null. The view model is accepted through setVariable and
 * setViewModel, but it is only stored and never read during binding.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewholderAiFacePersonLabelHeaderItemBindingImpl extends ViewholderAiFacePersonLabelHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ViewholderAiFacePersonLabelHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot is mapped from the root. With no included layouts and no id table, slot 0
        // is the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonLabelHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that marked this view for binding, now that the view is held in a field.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than OR-ing into them, so only the
                // invalidate-all bit 0x4 is left. That bit passes the 0x5 mask in executeBindings,
                // so the label is rebound even if no item was ever set.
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
        // Ids 3 and 4 are the item and view model ids, the same ones passed to
        // notifyPropertyChanged. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonLabelHeaderItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonLabelHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because executeBindings reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs while binding is in
        // progress therefore sets a fresh bit, and its own requestRebind schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonLabelHeaderItem item = mItem;

        // For example, after the constructor the flags are 0x4, and a setItem call makes them 0x5.
        // Since 0x5 & 0x5 is nonzero, the label is read. Flags of 0x2 alone would give 0 and skip
        // both steps.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item != null ? item.getLabel() : null
            itemLabel = ((item) != null) ? item.getLabel() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read TextViewBindingAdapter.setText(mboundView0, itemLabel)
            TextViewBindingAdapter.setText(this.mboundView0, itemLabel);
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
