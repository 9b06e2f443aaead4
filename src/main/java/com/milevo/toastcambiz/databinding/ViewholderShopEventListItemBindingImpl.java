/*
 * Binds an event-list entry row. A ShopEventItem supplies the time and message texts and three
 * booleans that show or hide three plain views: selected, first and group header. A click on the
 * root layout hands the item to ShopEventListViewModel.onItemClick. Setters set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits and, when the item or a full
 * invalidation is pending, rewrites all five child views together. The constructor's invalidateAll
 * performs the first full fill and attaches the click listener.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderShopEventListItemBindingImpl extends ViewholderShopEventListItemBinding implements ClickListener.Callback {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback214;
    /**
     * Bit 0x1 is a new item, 0x2 a new view model and 0x4 a full invalidation. Only 0x1 and 0x4
     * lead to view writes.
     */
    private long mDirtyFlags = -1L;

    public ViewholderShopEventListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout, three plain views whose visibility is driven by the item,
        // then the time and message texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderShopEventListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback214 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 drops pending item bits, since 0x4 already passes the 0x5
                // mask and rereads the item.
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
        // Ids 3 and 4 are the ones setItem and setViewModel report to notifyPropertyChanged. Other
        // ids return false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem Item) {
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
            // The view model is only read on click, so this bit alone touches no view.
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
            // Snapshotting and zeroing under the lock means changes made during this pass queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemGroupHeader = false;
        java.lang.String itemTime = null;
        boolean itemFirst = false;
        boolean itemSelected = false;
        int itemSelectedViewVISIBLEViewGONE = 0;
        java.lang.CharSequence itemMessage = null;
        int itemFirstViewGONEViewVISIBLE = 0;
        int itemGroupHeaderViewVISIBLEViewGONE = 0;
        com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves both texts null and all three booleans false. That hides the
                // selected and group-header views and shows the view tied to first.
                if (item != null) {
                    // read item.groupHeader
                    itemGroupHeader = item.getGroupHeader();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.first
                    itemFirst = item.isFirst();
                    // read item.message
                    itemMessage = item.getMessage();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemGroupHeader) {
                        // These branch bits go only into the local copy and are not tested again
                        // in this method.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemFirst) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.groupHeader ? View.VISIBLE : View.GONE
                itemGroupHeaderViewVISIBLEViewGONE = ((itemGroupHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.selected ? View.VISIBLE : View.GONE
                itemSelectedViewVISIBLEViewGONE = ((itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.first ? View.GONE : View.VISIBLE
                itemFirstViewGONEViewVISIBLE = ((itemFirst) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: an item with selected true, first true and groupHeader false shows mboundView1
        // and hides mboundView2 and mboundView3. Note that first is inverted: true hides its view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(itemSelectedViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(itemFirstViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(itemGroupHeaderViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMessage);
        }
        // The listener is attached only on a full invalidation because the callback object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback214);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // item
            com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem item = mItem;
            // viewModel
            com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Item and view model are read at click time. With no view model the click has no
            // effect, while a null item is still passed.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.onItemClick(item);
            }
    }
}
