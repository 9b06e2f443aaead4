/*
 * Binds an AICameraListItem to a row. setItem stores the item and asks for a rebind, and
 * executeBindings then fills the thumbnail and four texts from the item's camera and its AI count
 * summary. The view model supplies only the date format for the count time and the target of the
 * row click. The click listener is set once in the constructor and reads the current item and view
 * model at click time.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.ai.camera.list.model.AICameraListItem;
import com.milevo.toastcambiz.activity.ai.camera.list.AICameraListViewModel;

/**
 * An AI camera row (ivThumb: thumbnail, binding_2: name, 3: people, 4: tables used/all, 5: count time); a click selects it.
 */
public class ViewholderAiCameraListItemBindingImpl extends ViewholderAiCameraListItemBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3, mboundView4, mboundView5;

    public ViewholderAiCameraListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The row layout maps to six views: index 0 is the root and index 1 the thumbnail, which
        // is passed to the base class as ivThumb.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ViewholderAiCameraListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        setRootTag(root);
        if (mboundView0 != null) {
            // Because mItem and mViewModel are read inside the listener, later setItem or
            // setViewModel calls apply without re-registering. A click before both are set does
            // nothing.
            mboundView0.setOnClickListener(v -> {
                AICameraListItem item = mItem;
                AICameraListViewModel viewModel = mViewModel;
                if (item != null && viewModel != null) {
                    viewModel.selectItem(item);
                }
            });
        }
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
            setItem((AICameraListItem) variable);
        } else if (4 == variableId) {
            setViewModel((AICameraListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable AICameraListItem Item) {
        this.mItem = Item;
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AICameraListViewModel ViewModel) {
        // No rebind is requested here, so the count time text takes the view model's date format
        // at the next binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        AICameraListItem item = mItem;
        // With no item nothing is written, and the views keep whatever they showed before.
        if (item == null) {
            return;
        }
        // Loads the camera's thumbnail path into ivThumb with the placeholder drawable, passing
        // null as the last argument.
        com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(ivThumb, item.getCamera().getThumbnailPath(),
                androidx.appcompat.content.res.AppCompatResources.getDrawable(ivThumb.getContext(), com.milevo.toastcambiz.R.drawable.common_thumb_main_placeholder), null);
        if (mboundView2 != null) {
            mboundView2.setText(item.getCamera().getLabelName());
        }
        com.milevo.toastcambiz.api.model.AICountSummary count = item.getCamera().getAiCountSummary();
        // Without a count summary, the people and table fields show "-" and the time stays empty.
        // The time is also empty while no view model is set.
        mboundView3.setText(count == null ? "-" : count.getPeopleTotal());
        // The tables read as current over total, so current 3 and total 8 give "3/8".
        mboundView4.setText(count == null ? "-" : count.getTableCurrent() + "/" + count.getTableTotal());
        // Date takes getUpdateDate as milliseconds since the epoch, and the view model's date
        // format turns it into text.
        mboundView5.setText(count == null || mViewModel == null ? "" : mViewModel.getDateFormat().format(new java.util.Date(count.getUpdateDate())));
    }
}
