/*
 * Concrete binding that writes the group item's title into the single TextView at the root of the
 * layout. Setters store values and set bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings takes and clears the bits under the object lock, then updates
 * the view only when the item bit or the full-invalidate bit is set.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonGroupItem;

public class ViewholderAiFacePersonGroupItemBindingImpl extends ViewholderAiFacePersonGroupItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView mboundView0;

    /**
     * Bit 0x1 marks a new item, 0x2 the view model and 0x4 a full invalidate; the constructor
     * replaces the initial -1 with 4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAiFacePersonGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects one bound view from the root, since no included layouts or id map
        // are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ViewholderAiFacePersonGroupItemBindingImpl(DataBindingComponent bindingComponent, View root,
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
            // Resetting to just the invalidate bit forces the next executeBindings to refresh the
            // text whatever changed before.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 4 route to the typed setters, and a value of the wrong type fails the cast;
        // any other id leaves state unchanged and returns false.
        if (3 == variableId) {
            setItem((AiFacePersonGroupItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((AiFacePersonDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AiFacePersonGroupItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AiFacePersonDetailViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it, so the view does not change.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemTitle = null;
        com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonGroupItem item = mItem;

        // Mask 0x5 covers the item bit and the invalidate bit. After only setItem the flags are
        // 0x1, and 0x1 & 0x5 is nonzero, so the text is refreshed; a null item leaves the title
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
