/*
 * Binds a list row whose only view is the root ImageView to a tip item, passing the image resource
 * id from the item's getImg to the setSrcResId adapter. Setters and invalidateAll record bits in
 * mDirtyFlags and request a rebind. executeBindings later copies those bits, clears them, and
 * writes the image only when the item bit or the full-rebind bit is set. The view model is stored,
 * but no view reads it.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderAiZoneEditTipBindingImpl extends ViewholderAiZoneEditTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ViewholderAiZoneEditTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderAiZoneEditTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The map has one slot because the layout has a single bound view, the root at index 0.
        // The tag used to find that view during mapping is cleared once the view is captured.
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits instead of adding to them. That is
                // enough, because 0x4 alone passes the 0x5 test in executeBindings and so causes a
                // full rewrite.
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

    // variable ids: 3 = item, 4 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested. executeBindings never reads the view
        // model, so there is nothing to refresh.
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
            // The bits are copied and reset under the lock. A setter that runs during this pass
            // then sets its bit in the cleared field and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip item = mItem;
        int imgItem = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves imgItem at 0, and that 0 is what setSrcResId receives.
                if (item != null) {
                    // read item.img
                    imgItem = item.getImg();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcResId(this.mboundView0, imgItem);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 viewModel, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
