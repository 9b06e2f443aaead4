/*
 * Binds a zone list row made of a root LinearLayout, a thumbnail ImageView, and two TextViews
 * showing the camera name and the item's count. setItem and setViewModel record dirty bits and
 * request a rebind. executeBindings then turns the item's fields into view state and hides the
 * count when it is 0. Taps on the root go through a ClickListener created with id 1, which calls
 * back into _internalCallbackOnClick. That method reads the current item and view model at tap
 * time and hands the item to selectZone.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.milevo.toastcambiz.R;

public class ViewholderAiZoneItemBindingImpl extends ViewholderAiZoneItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderAiZoneItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per bound view at indexes 0 to 3, with no included layouts and no views
        // with static ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAiZoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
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

    // variable ids: 3 = item, 4 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings only tests 0x5 and 0x4, so a view-model
            // change alone rewrites no view. The click handler still picks up the new view model
            // because it reads mViewModel at tap time.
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
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen together under the lock. A setter that runs during
            // this pass therefore leaves its bit for a later pass.
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem item = mItem;
        int itemGetCount = 0;
        java.lang.String ItemThumbnailPath = null;
        java.lang.String ItemCameraName = null;
        boolean ItemCountEqual0 = false;
        java.lang.String StringValueOfItemCount = null;
        int countVisibility = 0;

        // The 0x5 mask covers both the item bit and the full-rebind bit. The item fields are
        // therefore read on the first pass as well as after each setItem.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the name and path stay null and the count stays 0, so the
                // count view ends up hidden.
                if (item != null) {
                    // read item.cameraName
                    ItemCameraName = item.getCameraName();
                    // read item.thumbnailPath
                    ItemThumbnailPath = item.getThumbnailPath();
                    // read item.count
                    itemGetCount = item.getCount();
                }


                // read item.count == 0
                ItemCountEqual0 = (itemGetCount) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(ItemCountEqual0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read String.valueOf(item.count)
                StringValueOfItemCount = java.lang.String.valueOf(itemGetCount);
                // read item.count == 0 ? View.GONE : View.VISIBLE
                countVisibility = ((ItemCountEqual0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, count 3 gives the text "3" with VISIBLE. Count 0 gives "0" but GONE, so a
        // zero count is never shown.
        if ((dirtyFlags & 0x5L) != 0) {

            // The cam_main_thumbnail drawable is resolved from the thumbnail's own context and
            // passed with the path on every item pass, including when the path is null.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, ItemThumbnailPath, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.cam_main_thumbnail), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemCameraName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, StringValueOfItemCount);
            this.mboundView3.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.selectZone(item)

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The item may be null here and is passed to selectZone as it is. The tap is dropped only
        // when no view model is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.selectZone(item);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 viewModel, 0x4 rebind all, 0x8/0x10 item.count != 0 / == 0
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
