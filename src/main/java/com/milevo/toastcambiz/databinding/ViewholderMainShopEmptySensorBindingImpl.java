/*
 * Binds the placeholder shown when a shop has no sensor. The item supplies resource ids for the
 * image, title and message. The button's text comes from the view model's getStartMessage for the
 * item's id, and a button click calls selectEmptySensor. Bit 0x1 marks the item, 0x2 the view
 * model, and 0x4 a full bind that also attaches the listener. The image and texts depend only on
 * the item, so they refresh on 0x5. The button text depends on both variables, so it refreshes on
 * any of 0x7.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopEmptySensorBindingImpl extends ViewholderMainShopEmptySensorBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Created once in the constructor with source id 1. It sends button clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback265;
    private long mDirtyFlags = -1L;

    public ViewholderMainShopEmptySensorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views: 0 root, 1 image, 2 title, 3 message, 4 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopEmptySensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title is index 2 and the message index 3, so the argument order here does not follow
        // the index order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback265 = new ClickListener(this, 1);
        // Schedules the first full bind once every view field and the listener are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x5, 0x4 and 0x7 tests, so a full invalidation rebinds every view
                // and reattaches the listener.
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
        // Id 3 is the item and 4 the view model. Any other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensor) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensor Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes the image and texts, and the button text as well.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes only the button text, because only that value reads the view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so nothing but the setters and invalidateAll
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under one lock keeps a setter that runs during the bind
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.getTitle()
        int itemGetTitle = 0;
        // item.getMessage()
        int itemGetMessage = 0;
        // viewModel.getStartMessage(item.getId())
        java.lang.String viewModelGetButtonTitleItemGetId = null;
        // item
        com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensor item = mItem;
        // item.getImg()
        int itemGetImg = 0;
        // item.getId()
        int itemGetId = 0;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;

        // Any of the three bits can change the button text, so the id and message are computed
        // whenever one is set.
        if ((dirtyFlags & 0x7L) != 0) {

            // The title, message and image ids are read only for an item change or a full bind.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.getTitle()
                        itemGetTitle = item.getTitle();
                        // read item.getMessage()
                        itemGetMessage = item.getMessage();
                        // read item.getImg()
                        itemGetImg = item.getImg();
                    }
            }
                // read item.getId()
                if (item != null) {
                    // With a null item the id stays 0, and 0 is still passed to getStartMessage.
                    itemGetId = item.getId();
                }
                // read viewModel.getStartMessage(item.getId())
                if (viewModel != null) {
                    // With a null view model the button text stays null, so any old text is
                    // cleared.
                    viewModelGetButtonTitleItemGetId = viewModel.getStartMessage(itemGetId);
                }
        }
        // For example, setting only the view model (0x2) skips this block, so the image and texts
        // keep their last values.
        if ((dirtyFlags & 0x5L) != 0) {

            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcResId(this.iv, itemGetImg);
            this.tvMessage.setText(itemGetMessage);
            this.tvTitle.setText(itemGetTitle);
        }
        // The listener never changes, so it is attached only on the full bind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback265);
        }
        // Setting only the view model (0x2) still passes this test and rewrites the button text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGetButtonTitleItemGetId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensor item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the item current at click time, which may be null if none was bound.
            viewModel.selectEmptySensor(item);
        }
    }
}
