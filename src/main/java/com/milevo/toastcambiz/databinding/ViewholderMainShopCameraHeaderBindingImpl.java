/*
 * Fills the camera header row from a ShopCameraHeader. The count text shows "(n)" and is visible,
 * together with mboundView2, only when the count is above zero. setItem sets bit 0x1 and requests
 * a rebind, and executeBindings later reads and clears the flags and updates the views. Bit 0x4
 * from invalidateAll also attaches the click listener. A click on mboundView2 calls
 * onCameraHeaderClick on the current view model, if one is set.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;

public class ViewholderMainShopCameraHeaderBindingImpl extends ViewholderMainShopCameraHeaderBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_title is untagged, and it takes slot 3; slots 0 to 2 are the root, tvCount and
        // mboundView2.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback141;

    public ViewholderMainShopCameraHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopCameraHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_title is stored as a field but never receives a bound value.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback141 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Starting from 0x4 makes the first pass both attach the listener and fill the count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 3 sets the item and id 4 the view model; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopCameraHeader) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls inside the 0x5 mask, so the next pass recomputes the count text and
     * visibility.
     */
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopCameraHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings, so a new view model leads to a pass that updates
     * no view.
     */
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // The flags are taken and cleared in one locked step, so a setter running during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemCountEqual0Boolean = false;
        int androidViewViewGONEAndroidViewViewVISIBLE = 0;
        com.milevo.toastcambiz.activity.main.shop.model.ShopCameraHeader item = mItem;
        java.lang.String stateItemCount0CountStateItemCount00 = null;
        int itemCount = 0;
        java.lang.String itemCountState = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves itemCount at 0, so the text becomes "(0)" but stays hidden.
                if (item != null) {
                    // read item.Count
                    itemCount = item.getCount();
                }


                // read "(" + item.Count
                itemCountState = "(" + itemCount;


                // read (item.Count) > (0)
                itemCountEqual0Boolean = (itemCount) > (0);
            // Bits 0x8 and 0x10 only record which branch was taken; nothing later reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCountEqual0Boolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (item.Count) > (0) ? View.VISIBLE : View.GONE
                androidViewViewGONEAndroidViewViewVISIBLE = ((itemCountEqual0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read "(" + item.Count + ")"
                stateItemCount0CountStateItemCount00 = itemCountState + ")";
        }
        // The listener never depends on the item, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback141);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView2 and tvCount share one visibility value, so the clickable view disappears
            // together with the count.
            this.mboundView2.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, stateItemCount0CountStateItemCount00);
            this.tvCount.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model makes the click a no-op, and the item is not consulted either way.
        if (viewModelJavaLangObjectNull) {


            viewModel.onCameraHeaderClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
