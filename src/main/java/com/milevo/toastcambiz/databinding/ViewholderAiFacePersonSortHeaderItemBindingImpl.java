/*
 * Binds the header row of the person list, a LinearLayout holding a label text and a sort-type
 * text, and forwards a tap on the sort-type text to the view model. It uses the same dirty-bit
 * scheme as the other row bindings: setters set bit 0x1 for the item or 0x2 for the view model,
 * invalidateAll sets 0x4, and executeBindings reads and clears the bits under the object lock.
 * Only 0x1 and 0x4 drive view updates. The click listener is attached on a full refresh and reads
 * the current view model at tap time.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderAiFacePersonSortHeaderItemBindingImpl extends ViewholderAiFacePersonSortHeaderItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAiFacePersonSortHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views go into the bindings array: index 0 is the root, 1 is the label and 2 is the
        // sort type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonSortHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 instead of ORing, dropping item bits; 0x4 still
                // matches the 0x5 mask, so both texts are rebuilt anyway.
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
        // Ids 3 and 4 must stay in step with the ids passed to notifyPropertyChanged in the two
        // setters below.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonSortHeaderItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonSortHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings; the view model is used only by the click
            // callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed while holding the lock, so a setter running at the
            // same time sets its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemType = null;
        java.lang.String itemLabel = null;
        com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonSortHeaderItem item = mItem;

        // With a null item, itemType and itemLabel stay null, so both texts are cleared instead of
        // keeping stale values.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemType);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the sort-type text (index 2), not the root, so tapping the
            // label does nothing.
            this.mboundView2.setOnClickListener(mCallback139);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the tapped view rather than the item; when the view model is null the tap is
            // dropped.
            viewModel.onSortTypeClick(callbackArg_0);
        }
    }
}
