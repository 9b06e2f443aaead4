/*
 * Shows an AiFaceProductItem's expiry date in a row. setItem stores the item and asks for a
 * rebind, and executeBindings writes the formatted date into the single text view. The view model
 * is kept in its own field through setVariable or setViewModel.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceProductItem;
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel;

/**
 * The face recognition product row (binding_1: the expiry date).
 */
public class ViewholderAiFaceProductItemBindingImpl extends ViewholderAiFaceProductItemBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.TextView mboundView1;

    public ViewholderAiFaceProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root at index 0 and the date text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewholderAiFaceProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
            setItem((AiFaceProductItem) variable);
        } else if (4 == variableId) {
            setViewModel((AiFaceSettingInfoFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable AiFaceProductItem Item) {
        this.mItem = Item;
        // Each new item schedules a rebind, so the date follows the current item.
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AiFaceSettingInfoFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        AiFaceProductItem item = mItem;
        // With no item or no text view, the previous text is left as it was.
        if (item != null && mboundView1 != null) {
            // Date reads getExpirationDate as milliseconds since the epoch. getDateInstance then
            // formats it in the default medium style of the device's current locale, so the same
            // date reads differently per locale.
            mboundView1.setText(java.text.DateFormat.getDateInstance().format(new java.util.Date(item.getExpirationDate())));
        }
    }
}
