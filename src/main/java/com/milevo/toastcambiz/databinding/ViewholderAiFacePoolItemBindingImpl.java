/*
 * Binds an AiFacePoolItem to a row. setItem stores the item and asks for a rebind, and
 * executeBindings loads the face thumbnail, mirrors the item's selected flag onto the root and
 * attaches tap and long-press handlers. The handlers are created at each binding and capture that
 * binding's item and view model. Setting the view model alone requests no rebind, so handlers
 * appear at the next binding after both are present.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolItem;
import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel;

/**
 * A face of the unregistered pool (binding_1: the face); selected rows show as selected; a tap
 * toggles the selection, a long press starts it.
 */
public class ViewholderAiFacePoolItemBindingImpl extends ViewholderAiFacePoolItemBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.ImageView mboundView1;

    public ViewholderAiFacePoolItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root at index 0 and the face image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewholderAiFacePoolItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // the row is bound from its item (executePendingBindings runs executeBindings only then)
        return mItem != null;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3 and 4 are the item and the view model; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setItem((AiFacePoolItem) variable);
        } else if (4 == variableId) {
            setViewModel((AiFacePoolFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable AiFacePoolItem Item) {
        this.mItem = Item;
        // Each new item schedules a rebind, so image, selection and handlers follow the current
        // item.
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AiFacePoolFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        AiFacePoolItem item = mItem;
        // Nothing is bound until an item is set and the layout has the image view.
        if (item != null && mboundView1 != null) {
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(mboundView1, item.getThumbnail(), null, null);
            // Applied on every binding, so a recycled row never keeps another face's selected
            // state.
            mboundView0.setSelected(item.getSelected());
            AiFacePoolFragmentViewModel viewModel = mViewModel;
            // Without a view model, the root keeps whatever listeners it already had.
            if (viewModel != null) {
                mboundView0.setOnClickListener(v -> viewModel.toggleSelection(item));
                // The view model's return value tells Android whether the long press was consumed.
                mboundView0.setOnLongClickListener(v -> viewModel.onLongClick(item));
            }
        }
    }
}
