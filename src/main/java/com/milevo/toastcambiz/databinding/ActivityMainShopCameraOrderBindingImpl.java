/*
 * Binds the camera order screen to a CameraOrderViewModel. The items LiveData and the view model
 * go to the RecyclerView through BindingAdapters, the shop name fills the title TextView, and two
 * clickable views finish the activity or save the order. setViewModel and item changes set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits and refreshes
 * only the affected views.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityMainShopCameraOrderBindingImpl extends ActivityMainShopCameraOrderBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 5 is found by the ly_toolbar id rather than by a binding tag and becomes the base
        // class's lyToolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_toolbar, 5);
    }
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
    private final View.OnClickListener mCallback120;
    /**
     * Source id 1, on mboundView1; mCallback120 is source id 2, on mboundView3.
     */
    private final View.OnClickListener mCallback119;

    /**
     * Bits: 0x1 items changed, 0x2 view model replaced, 0x4 full rebind. Starting at -1 keeps
     * every bit pending until the constructor's invalidateAll sets exactly 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainShopCameraOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 stay in this class, 4 is the RecyclerView and 5 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainShopCameraOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, for the items LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new ClickListener(this, 2);
        mCallback119 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x4, so this bit alone refreshes
                // all views.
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
        // Variable id 4 is viewModel; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the title and the RecyclerView's view model, and it re-registers the
            // items LiveData of the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((LiveData<java.util.List<com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData<java.util.List<com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem>> ViewModelItems, int fieldId) {
        // Only fieldId 0, the LiveData value change, marks the items dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock lets changes that arrive mid-pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel viewModel = mViewModel;
        java.util.List<com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem> viewModelItemsGetValue = null;
        java.lang.String viewModelGetTitle = null;

        // 0x7 matches any bit, so the items are re-read and re-observed on every pass.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<java.util.List<com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem>> viewModelItems = null;

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registering null when no view model is set drops the observation of the previous
                // model's items.
                updateLiveDataRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            // The shop name is read only when the view model changed or on a full rebind, not when
            // only the items changed.
            if((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelGetTitle = viewModel.getShopName();
                    }
            }
        }
        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback119);
            this.mboundView3.setOnClickListener(mCallback120);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title view shows the result of getShopName(), and receives null while no view
            // model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetTitle);
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes null when there is no view model or the LiveData holds no value.
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItemsGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // close the hosting activity
                if ((((android.app.Activity) this.getRoot().getContext())) != (null)) {

                    ((android.app.Activity) this.getRoot().getContext()).finish();
                }
                break;
            }
            case 2: {
                // Saving does nothing while no view model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.saveOrder();
                }
                break;
            }
        }
    }
}
