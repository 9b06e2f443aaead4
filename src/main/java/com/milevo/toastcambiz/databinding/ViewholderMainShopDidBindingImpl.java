/*
 * Binds one DID row: it shows the item's label and connect status, and picks the icon and the
 * status text color from whether the item is connected. Taps on the row go to the view model. The
 * item and view model setters each set a dirty bit and request a rebind. executeBindings then
 * takes the bits and clears them under the object lock, and updates only the views those bits
 * cover. Bit 0x1 means the item changed, 0x2 the view model, and 0x4 a full bind that also
 * attaches the click listener. A click reads the item and view model current at tap time, not
 * those seen at the last bind.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopDidBindingImpl extends ViewholderMainShopDidBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * One listener, created once in the constructor with source id 1, sends every row click to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback275;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public ViewholderMainShopDidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four bound views into an array. Index 0 is the root, 1
        // the icon, 2 the label and 3 the status text, and the private constructor casts them by
        // these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopDidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is reset to null once the view has been found.
        this.imgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback275 = new ClickListener(this, 1);
        // Called last, so the first bind is scheduled only after every view field and the listener
        // exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 passes both the 0x5 test and the 0x4 test in
                // executeBindings, so a full invalidation rebinds the item views and reattaches
                // the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 left by the constructor, counts as a pending bind
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the item and 4 the view model. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.api.model.MainShopDetail.DID.Item) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.api.model.MainShopDetail.DID.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read the label, status and connected
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 nor the 0x4 test in executeBindings, so a new view
            // model refreshes no view. It is only read when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed field can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed together under the lock, so a setter called during
            // the bind marks fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.labelName
        java.lang.String itemLabelName = null;
        // item.connectStatus
        java.lang.String itemConnectStatus = null;
        // item
        com.milevo.toastcambiz.api.model.MainShopDetail.DID.Item item = mItem;
        // item.connected ? @color/n_col_10 : @color/n_col_6
        int itemConnectedTvMsgColor = 0;
        // item.connected
        java.lang.Boolean itemConnected = null;
        // item.connected ? @drawable/ic_did_default : @drawable/ic_did_error
        android.graphics.drawable.Drawable itemConnectedImgIconDrawable = null;

        // 0x5 is the item bit or the full-bind bit, since the item drives everything read here.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, the label, status and connected values stay null. safeUnbox
                // then turns the null connected value into false.
                if (item != null) {
                    // read item.labelName
                    itemLabelName = item.getLabelName();
                    // read item.connectStatus
                    itemConnectStatus = item.getConnectStatus();
                    // read item.connected
                    itemConnected = item.getConnected();
                }

                // read safeUnbox(item.connected)
                boolean safeUnboxItemConnected = ViewDataBinding.safeUnbox(itemConnected);
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxItemConnected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read item.connected ? @color/n_col_10 : @color/n_col_6
                itemConnectedTvMsgColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvMsg, safeUnboxItemConnected ? R.color.n_col_10 : R.color.n_col_6);
                // read item.connected ? @drawable/ic_did_default : @drawable/ic_did_error
                itemConnectedImgIconDrawable = safeUnboxItemConnected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgIcon.getContext(), R.drawable.ic_did_default) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgIcon.getContext(), R.drawable.ic_did_error);
        }
        // For example, connected true gives ic_did_default with color n_col_10. False, null or a
        // null item gives ic_did_error with n_col_6.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgIcon, itemConnectedImgIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, itemConnectStatus);
            // The color is set on every item rebind, so a recycled row never keeps the previous
            // item's color.
            this.tvMsg.setTextColor(itemConnectedTvMsgColor);
        }
        // The listener never changes, so it is attached only on the full bind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback275);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.api.model.MainShopDetail.DID.Item item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The item passed here may be null if none was bound.
            viewModel.selectDidItem(item);
        }
    }
}
