/*
 * Fills a group row from an AiFaceGroupItem: the label goes into tvLable, and the count goes into
 * tvCount as "(n)", hidden when it is zero. A click on the root view hands the item to the view
 * model's setSelectedGroup. Setters record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings swaps the bits out under a lock and writes only the views those bits
 * cover. The click path reads the fields at click time, so a new view model needs no view update.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderAiFaceGroupItemBindingImpl extends ViewholderAiFaceGroupItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener for the root, built with this binding as callback and source id 1; the callback
     * never reads the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback145;

    public ViewholderAiFaceGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the root layout, 1 is tvLable and 2 is tvCount,
        // which is how the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, now that they are held in fields.
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvLable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback145 = new ClickListener(this, 1);
        // Runs after the listener is created because the first pass attaches it under the
        // all-bindings flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any other bits and makes the next pass write the text, the
                // visibility and the click listener.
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
        // Ids 3 and 4 match those passed to notifyPropertyChanged below; any other id returns
        // false, meaning the variable does not belong to this layout.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupItem) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 makes the next pass recompute label, count text and visibility; the lock is the
            // one executeBindings takes, so the bit is either consumed by a running pass or left
            // for the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 requests a rebind but matches neither mask in executeBindings (0x2 & 0x5 and 0x2
            // & 0x4 are 0), so no view is written.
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
            // Taking and clearing the flags together means a setter called during this pass
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupItem item = mItem;
        java.lang.String itemLabelString = null;
        boolean itemCountEqualToZero = false;
        int itemCount = 0;
        java.lang.String countText = null;
        int itemCountVisibility = 0;

        // 0x5 is item or all-bindings. With count 3 the row shows "(3)" and is VISIBLE. With count
        // 0, or with a null item (count stays 0, label stays null), it shows "(0)" and is GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.label
                    itemLabelString = item.getLabel();
                    // read item.count
                    itemCount = item.getCount();
                }


                    // read (item.count) == (0)
                    itemCountEqualToZero = (itemCount) == (0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemCountEqualToZero) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                    // read "(" + item.count + ")"
                    countText = "(" + itemCount + ")";
                    // the count is hidden when it is zero
                    itemCountVisibility = itemCountEqualToZero ? View.GONE : View.VISIBLE;
        }
        // Only the all-bindings pass sets the listener, since mCallback145 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback145);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, countText);
            this.tvCount.setVisibility(itemCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLable, itemLabelString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel viewModel = mViewModel;



        // Without a view model a click does nothing; the item passed on may itself be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.setSelectedGroup(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: viewModel
        0x4L: all bindings
        0x8L: item.count != 0
        0x10L: item.count == 0
    flag mapping end*/
}
