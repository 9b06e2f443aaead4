/*
 * Binds one camera row: the root layout's background, a thumbnail image and two text views are
 * filled from an item, and a tap on the root sends that item to the view model's selectCamera.
 * Each setter stores its variable, raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views those bits cover. Item changes redraw the row, but the view model is read only when a
 * click happens, so replacing it touches no view.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderAiFacePoolCameraItemBindingImpl extends ViewholderAiFacePoolCameraItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    /**
     * Bits: 0x1 item set, 0x2 view model set, 0x4 full refresh. Starting at -1L marks every bit
     * dirty until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAiFacePoolCameraItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array of bound views: index 0 is the root layout, 1 the image, and
        // 2 and 3 the text views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewholderAiFacePoolCameraItemBindingImpl(DataBindingComponent bindingComponent,
                                                      View root,
                                                      Object[] bindings) {
        super(bindingComponent,
              root,
              0,
              (android.widget.TextView) bindings[2],
              (android.widget.TextView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvName.setTag(null);
        this.tvShop.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback228 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags: 0x4 alone passes both the 0x5 item test and the
            // 0x4 listener test, so the next pass rebuilds every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 4 are the item and viewModel variable ids. Any other id leaves state unchanged
        // and returns false, so the caller knows this layout has no such variable.
        boolean variableSet = true;
        // 3: item
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem) variable);
        }
        // 4: viewModel
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observable field is registered and
        // there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass raises a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        java.lang.String itemShopName = null;
        com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem Item = mItem;
        boolean itemSelected = false;
        java.lang.String itemThumbnailUrl = null;
        boolean itemShopNameLogicJavaLangObjectNull = false;
        boolean itemThumbnailUrlJavaLangObjectNull = false;
        int itemSelectedMboundView0NColF5MboundView0AndroidColorWhite = 0;
        int itemShopNameJavaLangObjectNullTvShopAndroidViewVISIBLETvShopAndroidViewGONE = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableMboundView1AndroidDrawableImgThumbnailMboundView1AndroidDrawableThumbCameraAll = null;

        // Only an item change (0x1) or a full refresh (0x4) passes this test; a view model change
        // (0x2) alone skips every view update.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every local keeps its default, and the row still renders: not
                // selected gives a white background, a null shop name hides tvShop, and a null URL
                // picks thumb_camera_all.
                if (Item != null) {
                    // read item.label
                    itemLabel = Item.getLabel();
                    // read item.shopName
                    itemShopName = Item.getShopName();
                    // read item.getSelected()
                    itemSelected = Item.getSelected();
                    // read item.thumbnailUrl
                    itemThumbnailUrl = Item.getThumbnailUrl();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.shopName == null
                itemShopNameLogicJavaLangObjectNull = (itemShopName) == (null);
                // read item.selected ? @color/n_col_f5 : @android:color/white
                itemSelectedMboundView0NColF5MboundView0AndroidColorWhite = getColorFromResource(mboundView0, ((itemSelected) ? (R.color.n_col_f5) : (android.R.color.white)));
                // read item.thumbnailUrl == null
                itemThumbnailUrlJavaLangObjectNull = (itemThumbnailUrl) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemShopNameLogicJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemThumbnailUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // tvShop is GONE only for a null shop name; an empty string stays VISIBLE, since
                // only null is tested.
                itemShopNameJavaLangObjectNullTvShopAndroidViewVISIBLETvShopAndroidViewGONE = ((itemShopNameLogicJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.thumbnailUrl == null ? @drawable/thumb_camera_all : @drawable/img_thumbnail
                mboundView1AndroidDrawableMboundView1AndroidDrawableImgThumbnailMboundView1AndroidDrawableThumbCameraAll = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((itemThumbnailUrlJavaLangObjectNull) ? (R.drawable.thumb_camera_all) : (R.drawable.img_thumbnail)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemSelectedMboundView0NColF5MboundView0AndroidColorWhite));
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemThumbnailUrl, mboundView1AndroidDrawableMboundView1AndroidDrawableImgThumbnailMboundView1AndroidDrawableThumbCameraAll, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShop, itemShopName);
            this.tvShop.setVisibility(itemShopNameJavaLangObjectNullTvShopAndroidViewVISIBLETvShopAndroidViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh and not
            // on each item change.
            this.mboundView0.setOnClickListener(mCallback228);
        }
    }

    /**
     * Reads mItem and mViewModel at tap time, so the latest item set is the one sent. With no view
     * model the tap is ignored, while a null item is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem Item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraViewModel ViewModel = mViewModel;



        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            ViewModel.selectCamera(Item);
        }
    }
}
