/*
 * Binds the event-list header row: the ShopEventHeader message fills the text, and its open state
 * picks a close or an open arrow icon. A click anywhere on the root FrameLayout hands the header
 * to ShopEventListViewModel.onHeaderClick. Setters mark bits in mDirtyFlags and request a rebind,
 * and executeBindings clears the bits and rewrites only the affected views. The constructor's
 * invalidateAll makes the first pass fill the views and attach the click listener.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

public class ViewholderShopEventListHeaderBindingImpl extends ViewholderShopEventListHeaderBinding implements ClickListener.Callback {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 is a new item, 0x2 a new view model and 0x4 a full invalidation. Only 0x1 and 0x4
     * lead to view writes.
     */
    private long mDirtyFlags = -1L;

    public ViewholderShopEventListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame, the message text and the arrow image. The base class
        // receives no views of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderShopEventListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 discards pending item bits, since 0x4 also passes the 0x5
                // mask that rereads the item.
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
        // Ids 3 and 4 match what setItem and setViewModel report to notifyPropertyChanged. Other
        // ids return false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view depends on the view model at bind time, so this bit alone leads to no view
            // writes.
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
            // Clearing under the lock lets a concurrent setter queue another pass rather than lose
            // its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMessage = null;
        boolean itemOpen = false;
        android.graphics.drawable.Drawable itemOpenDrawable = null;
        com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {

                // For a null item the message stays null and open stays false, so the open arrow
                // is shown.
                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.open
                    itemOpen = item.isOpen();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemOpen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.open ? close icon : open icon
                itemOpenDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), itemOpen ? com.milevo.toastcambiz.R.drawable.ic_eventlist_close : com.milevo.toastcambiz.R.drawable.ic_eventlist_open);
        }
        // Example: a header with open true gets the close icon; toggling it to false and calling
        // setItem again sets 0x1 and swaps in the open icon.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMessage);
            ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView2, itemOpenDrawable);
        }
        // The listener is set once per full invalidation, because mCallback1 is fixed for the
        // binding's lifetime.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // item
            com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader item = mItem;
            // viewModel
            com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The item and view model are read at click time. Without a view model the click is
            // dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.onHeaderClick(item);
            }
    }
}
