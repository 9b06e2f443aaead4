/*
 * Binds one filter row: a ShopEventFilterItem supplies the icon, the name text and a checked or
 * unchecked checkbox image, and a click on that image asks the ShopEventFilterViewModel to toggle
 * the item. setItem and setViewModel store their argument, set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and writes only the views whose inputs
 * changed. The click handler reads the item and view model current at click time, not those seen
 * at bind time.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

public class ViewholderShopEventFilterItemBindingImpl extends ViewholderShopEventFilterItemBinding implements ClickListener.Callback {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    /**
     * Bit 0x1 marks a new item, 0x2 a new view model and 0x4 a full invalidation. executeBindings
     * tests the mask 0x5, so only item or full changes reach the views. The constructor replaces
     * the starting value with 0x4 at once.
     */
    private long mDirtyFlags = -1L;

    public ViewholderShopEventFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's bound views into a four-slot array. Slot 1 is the icon
        // handed to the base class; slots 0, 2 and 3 become the root, the name text and the
        // checkbox image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderShopEventFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback183 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending 0x1 or 0x2 bits. That is harmless
                // because 0x4 alone passes both the 0x5 item mask and the 0x4 listener test.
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
        // Id 3 is the one setItem reports through notifyPropertyChanged, and id 4 the one
        // setViewModel reports. Any other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so swapping the view model
            // changes no view; the next click uses the new one.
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
            // Snapshotting and zeroing under the lock means a setter that runs during this pass
            // leaves fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        java.lang.String itemName = null;
        int itemIcon = 0;
        android.graphics.drawable.Drawable itemSelectedDrawable = null;
        com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterItem item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item keeps the defaults: null name, icon 0 and unselected, which shows
                // the empty checkbox.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.selected ? checkbox : checkbox_none
                itemSelectedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), itemSelected ? com.milevo.toastcambiz.R.drawable.tcui_ic_event_filter_checkbox : com.milevo.toastcambiz.R.drawable.tcui_ic_event_filter_checkbox_none);
        }
        // Example: selected true puts the checked drawable on mboundView3 in the same pass that
        // writes the icon and name.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapterKt.setSrcResId(this.icon, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView3, itemSelectedDrawable);
        }
        // Only a full invalidation attaches the listener, since the callback object never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback183);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // viewModel
            com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel viewModel = mViewModel;
            // item
            com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterItem item = mItem;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // With no view model the click does nothing; a null item is still passed through.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.toggleItem(item);
            }
    }
}
