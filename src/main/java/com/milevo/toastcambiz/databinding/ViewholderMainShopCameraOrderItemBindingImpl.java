/*
 * Shows one camera in the order list: a thumbnail loaded from the item's camera data, its label
 * name, and a drag handle that receives no bound values. setItem stores the item, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the flags and, when bit 0x1 or
 * the full-invalidation bit 0x4 is set, pushes the thumbnail path and label into the views. The
 * view model is only stored, and no binding expression reads it.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;

public class ViewholderMainShopCameraOrderItemBindingImpl extends ViewholderMainShopCameraOrderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_drag has no binding tag and is placed in slot 3; slots 0 to 2 are the root, the
        // thumbnail image and the label text.
        sViewsWithIds.put(R.id.iv_drag, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewholderMainShopCameraOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopCameraOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting from 0x4, which lies within the 0x5 mask, makes the first pass fill the
        // thumbnail and the label.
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
            setItem((com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * No dirty bit or rebind is set here, because executeBindings never reads the view model, so a
     * new one leaves the views unchanged.
     */
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so setItem calls made during this pass
        // queue their own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataLabelName = null;
        java.lang.String itemDataThumbnailPath = null;
        com.milevo.toastcambiz.api.model.CameraList.Camera itemData = null;
        com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item or null data leaves both the path and the label null. The thumbnail
                // call then gets a null path, and the label gets null text.
                if (item != null) {
                    // read item.Data
                    itemData = item.getData();
                }


                if (itemData != null) {
                    // read item.Data.thumbnailPath
                    itemDataThumbnailPath = itemData.getThumbnailPath();
                    // read item.Data.LabelName
                    itemDataLabelName = itemData.getLabelName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The common_thumb_main_placeholder drawable is passed with the path on every item
            // change, including when the path is null.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemDataThumbnailPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.common_thumb_main_placeholder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataLabelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
