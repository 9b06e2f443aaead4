/*
 * Shows the registration edit item's image URL in a single ImageView that is the whole layout.
 * setItem marks bit 0x1 and requests a rebind. On that pass executeBindings reads the URL and
 * calls loadImageUrl with no placeholder or request options. setViewModel only stores the
 * reference, since no bound value depends on it.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderAiFacePersonRegisterEditItemBindingImpl extends ViewholderAiFacePersonRegisterEditItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ViewholderAiFacePersonRegisterEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: index 0 is the root ImageView, which also receives the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonRegisterEditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // After this call the flags hold only 0x4, which passes the 0x5 mask, so the first pass
        // loads the image even with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any bits set before this point are discarded in favour of
                // the full-rebind bit alone.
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
        // Only the item and view model ids, 3 and 4, are recognised; every other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterEditItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterEditItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel ViewModel) {
        // Neither marks a dirty bit nor requests a rebind, because the image depends only on the
        // item.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically with respect to the setters' locked updates.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUrl = null;
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterEditItem item = mItem;

        // For example, flags 0x1 or 0x4 both pass the 0x5 mask and read the URL, while 0x2 alone
        // would skip reading it and loading the image.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item != null ? item.getUrl() : null
            itemUrl = ((item) != null) ? item.getUrl() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The URL may be null here when the item is null. Both the placeholder and the request
            // options are passed as null.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView0, itemUrl, null, null);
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
