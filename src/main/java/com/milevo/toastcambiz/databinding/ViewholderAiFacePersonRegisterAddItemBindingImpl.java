/*
 * Shows the registration add item's image URL in an ImageView inside a root ConstraintLayout.
 * setItem marks bit 0x1 and requests a rebind. executeBindings reads the URL and passes it to
 * loadImageUrl with no placeholder and no request options. The view model is only stored: no dirty
 * bit, no rebind, and nothing in binding reads it.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderAiFacePersonRegisterAddItemBindingImpl extends ViewholderAiFacePersonRegisterAddItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ViewholderAiFacePersonRegisterAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 the ImageView that receives
        // the URL.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonRegisterAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared even though no value is bound to it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, so the next pass runs the 0x5-masked image load
                // whatever the item is.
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
        // Ids 3 and 4 match the ids sent to notifyPropertyChanged. Unknown ids return false so the
        // caller knows the variable is not part of this layout.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterAddItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterAddItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 3 before the rebind runs. The view itself changes only when
        // executeBindings runs later.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddViewModel ViewModel) {
        // Bit 0x2 is never set here, and executeBindings reads no view model value, so assigning
        // it changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the same lock the setters use, so a bit set after this
        // point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUrl = null;
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterAddItem item = mItem;

        // For example, flags of 0x5 after construction plus setItem pass the mask and read the
        // URL. A null item gives a null URL.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item != null ? item.getUrl() : null
            itemUrl = ((item) != null) ? item.getUrl() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes null for both the placeholder and the request options, unlike the pool row,
            // which supplies a drawable and a circle crop.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemUrl, null, null);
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
