/*
 * Binds a sort header row: a LinearLayout root with two text views showing the header item's label
 * and type. setItem and setViewModel record dirty bits and request a rebind. executeBindings
 * copies and clears those bits, then rewrites both texts when the item bit or the setup bit is
 * set. Clicks on the second text view come back through ClickListener to _internalCallbackOnClick,
 * which hands the clicked view to the view model. No text depends on the view model, which is read
 * only when a click happens.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.callback.ClickListener;

/**
 * Acts as ClickListener.Callback so that clicks on the type text reach this binding.
 */
public class ViewholderAiFaceGroupSortHeaderItemBindingImpl extends ViewholderAiFaceGroupSortHeaderItemBinding implements ClickListener.Callback {

    /**
     * Both tables are null, so mapBindings collects only the tagged views and no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * A single listener instance, attached to the type text on the setup pass and kept for every
     * later item.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback169;

    public ViewholderAiFaceGroupSortHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root at index 0, the label text at 1 and the type text at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceGroupSortHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The tags that let mapBindings find these views are cleared once the views are held in
        // fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback169 = new ClickListener(this, 1);
        // Schedules the first pass so the texts and the listener are set before any variable
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still gives a full pass: it falls inside the 0x5 mask for the
                // texts and matches the listener check.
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
        // Ids 3 and 4 select item and viewModel; any other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupSortHeaderItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupSortHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite both texts from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, setting only the view model leaves the bits at 0x2: the pass enters the
            // 0x7 block but skips the 0x5 branch and writes nothing. The new view model still
            // takes effect, because clicks read mViewModel directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item != null ? item.label : null
        java.lang.String itemSortLabel = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupSortHeaderItem item = mItem;
        // item != null ? item.type : null
        java.lang.String itemSortType = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null item leaves both texts null.
            if ((dirtyFlags & 0x5L) != 0) {
                // item != null
                itemJavaLangObjectNull = (item) != (null);


                // item != null ? item.label : null
                itemSortLabel = ((itemJavaLangObjectNull) ? (item.getLabel()) : (null));


                // item != null ? item.type : null
                itemSortType = ((itemJavaLangObjectNull) ? (item.getType()) : (null));
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemSortLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSortType);
        }
        // Only the type text gets the click listener; the label and the root do not.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback169);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads the current view model at click time; with none set the click is ignored,
        // otherwise the clicked view is passed to setSelectedView.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setSelectedView(callbackArg_0);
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
