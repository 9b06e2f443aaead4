/*
 * Binds the empty-state row. It hides the message and a separate plain view when the item's header
 * reports a shared hub, shows them otherwise, and forwards a tap on the row to the view model's
 * onAddClick. Setters mark a dirty bit and request a rebind. executeBindings takes and clears the
 * bits under the lock, recomputes visibility only when the item bit or a full invalidation is
 * pending, and attaches the click listener only on full invalidation.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderIothubItemEmptyBindingImpl extends ViewholderIothubItemEmptyBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title has an id but no expression, so it is mapped by id into slot 3; slots 0 to 2
        // hold the root, the message and the plain view.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public ViewholderIothubItemEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 root, 1 message, 2 plain view, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderIothubItemEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate the root, the plain view and the message; the
        // title was found by id.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks executeBindings tests (0x5 and 0x4), so the first
                // pass sets visibility and attaches the listener.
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
        // Id 3 routes to setItem and id 4 to setViewModel; any other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemEmpty) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemEmpty Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is the only setter bit that makes executeBindings recompute visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 starts a pass that changes nothing on screen, since visibility depends only
            // on the item and the tap handler reads the view model when it fires.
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
            // Snapshot and clear under the lock so a setter running during this pass sets new bits
            // and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemEmpty Item = mItem;
        int HeaderIsSharedViewGONEViewVISIBLE = 0;
        com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemHeader Header = null;
        boolean HeaderIsShared = false;

        // Example: a null item, or an item without a header, leaves HeaderIsShared false, so both
        // views become VISIBLE; a header whose isShared is true yields View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if(Item != null) {
                    // read item.header
                    Header = Item.getHeader();
                }


                if(Header != null) {
                    // read item.header.isShared
                    HeaderIsShared = Header.isShared();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(HeaderIsShared) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.header.isShared ? View.GONE : View.VISIBLE
                HeaderIsSharedViewGONEViewVISIBLE = ((HeaderIsShared) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views are toggled together from the one computed value.
            this.mboundView2.setVisibility(HeaderIsSharedViewGONEViewVISIBLE);
            this.tvMessage.setVisibility(HeaderIsSharedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation because mCallback140 never changes; the tap reads
            // the current item and view model.
            this.mboundView0.setOnClickListener(mCallback140);
        }
    }
    private final android.view.View.OnClickListener mCallback140;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel ViewModel = mViewModel;
        // item
        com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemEmpty Item = mItem;

        // A null view model drops the tap; the item, possibly null, goes to onAddClick unchanged.
        if (ViewModel != null) {
            // read viewModel.onAddClick(item)
            ViewModel.onAddClick(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): item.header.isShared ? View.GONE : View.VISIBLE
        flag 4 (0x10L): item.header.isShared ? View.GONE : View.VISIBLE
    flag mapping end*/
}
