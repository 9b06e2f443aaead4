/*
 * Concrete header binding that shows the header item's title in the single TextView at the layout
 * root. The title comes back as an int, so executeBindings hands it to TextView.setText(int),
 * which resolves it as a string resource id. Setting the item marks bit 0x1 and schedules a
 * rebind. executeBindings swaps the dirty bits out under the lock and applies the text when bit
 * 0x1 or the invalidate bit 0x4 is set.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonHeaderItem;

public class ViewholderAiFacePersonHeaderItemBindingImpl extends ViewholderAiFacePersonHeaderItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView mboundView0;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 4.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAiFacePersonHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One view slot is mapped because the only bound view is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ViewholderAiFacePersonHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since bit 0x4 alone already forces every binding to
            // refresh.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((AiFacePersonHeaderItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((AiFacePersonDetailFaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AiFacePersonHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AiFacePersonDetailFaceViewModel ViewModel) {
        // Stores the view model without touching mDirtyFlags or requesting a rebind; no binding in
        // this class reads it.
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
            // Copying and then zeroing under the lock means a setItem that arrives during binding
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int itemTitle = 0;
        com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonHeaderItem item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Runs when the item bit or the invalidate bit is set, under the same 0x5 mask as the read
        // above.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setText(itemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
