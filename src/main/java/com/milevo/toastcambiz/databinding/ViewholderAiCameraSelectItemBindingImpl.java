/*
 * Holds the views of one camera-select row and copies an AiCameraSelectItem into them: the
 * thumbnail goes to the first image, the label to a text view, the selected flag to a checkbox
 * drawable, and the shop name to the shop line. The shop line is hidden when that name is null or
 * empty. Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views those bits call for.
 * A click on the row root reads the current item and view model and passes the item to
 * onItemClick.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public class ViewholderAiCameraSelectItemBindingImpl extends ViewholderAiCameraSelectItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings collects just the tagged bound
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback211;

    public ViewholderAiCameraSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 5 views indexed by binding tag; index 3 is the shop
        // TextView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAiCameraSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once the views are found; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.shop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback211 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings both attaches the click
        // listener and binds the item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is
                // replaced by the single full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including a view-model change that executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setItem and id 4 to setViewModel, the same ids those setters notify. Any
        // other id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass recomputes every item-driven
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests, so a new view model redraws
            // nothing; it only takes effect when the click handler reads mViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectItem item = mItem;
        java.lang.String itemShopName = null;
        boolean itemSelected = false;
        java.lang.String itemThumbnail = null;
        int shopNameShopNameShopVisibility = 0;
        boolean itemShopNameIsNull = false;
        boolean itemShopNameEmpty = false;
        android.graphics.drawable.Drawable itemSelectedBoundViewMboundView4ContextD = null;

        // 0x5 means the item changed or a full refresh is due. With a null item, label, shop name
        // and thumbnail stay null and selected stays false, so the checkbox is unchecked and the
        // shop line is hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.shopName
                    itemShopName = item.getShopName();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
            // The drawable picked just below follows the same flag: tcui_ic_event_filter_checkbox
            // when selected, tcui_ic_event_filter_checkbox_none otherwise, loaded with
            // mboundView4's context.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.shopName == null
                itemShopNameIsNull = (itemShopName) == (null);

                // read item.selected ? @drawable/tcui_ic_event_filter_checkbox : @drawable/tcui_ic_event_filter_checkbox_none
                itemSelectedBoundViewMboundView4ContextD = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), (itemSelected) ? (R.drawable.tcui_ic_event_filter_checkbox) : (R.drawable.tcui_ic_event_filter_checkbox_none));
            if((dirtyFlags & 0x5L) != 0) {
                if(itemShopNameIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Bit 0x80 is set only when the shop name is non-null, so isEmpty() is never called on
        // null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (itemShopName != null) {
                    // read item.shopName.isEmpty()
                    itemShopNameEmpty = itemShopName.isEmpty();
                }
        }
        // A null name counts as empty. Example: null gives true through the null branch, "" gives
        // true from isEmpty(), and "Cafe" gives false, so only the last shows the shop line.
        if ((dirtyFlags & 0x5L) != 0) {

                // read item.shopName == null ? true : item.shopName.isEmpty()
                itemShopNameEmpty = ((itemShopNameIsNull) ? (true) : (itemShopNameEmpty));
            if((dirtyFlags & 0x5L) != 0) {
                if(itemShopNameEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the shop line is hidden when item.shopName is null or empty
                shopNameShopNameShopVisibility = ((itemShopNameEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // The listener is attached only on a full refresh, not on every item change, because it
        // reads mItem when clicked rather than when bound.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback211);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // loadImageUrl receives the thumbnail URL, the cam_main_thumbnail drawable and null.
            // The label, checkbox and shop line are then set from the values computed above.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemThumbnail, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.cam_main_thumbnail), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, itemSelectedBoundViewMboundView4ContextD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shop, itemShopName);
            // GONE rather than INVISIBLE, so a row with no shop name leaves no blank space.
            this.shop.setVisibility(shopNameShopNameShopVisibility);
        }
    }
    /**
     * Ignores sourceId and the clicked view. It reads mItem and mViewModel at click time, so the
     * latest setter values apply. It does nothing without a view model, and passes a null item on
     * unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
