/*
 * Binds the camera list screen's views to a CameraListViewModel: a title, an icon shown or hidden
 * by the shop id, a swipe-to-refresh spinner, a RecyclerView fed from the model's camera list, and
 * an image that finishes the hosting activity when clicked. Setters and LiveData observers only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits and
 * updates just the views whose expression groups are dirty. Two LiveData values are observed, in
 * local slots 0 (loading) and 1 (items). Clicks and refreshes return through ClickListener and
 * RefreshListener with a source id that selects finish, requestOrder or fetchCameras.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.view.View;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcambiz.callback.RefreshListener;

public class ActivityCameraListBindingImpl extends ActivityCameraListBinding implements ClickListener.Callback, RefreshListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by its id and lands in slot 6 of the mapped array, which the
        // constructor passes up as a FrameLayout.
        sViewsWithIds.put(R.id.ly_toolbar, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound from slot 1; its click listener (source id 1) finishes the hosting activity.
     */
    private final android.widget.ImageView mboundView1;
    /**
     * Shows the shop name, or a fallback string resource when the model's shop name is null.
     */
    private final android.widget.TextView mboundView2;
    /**
     * Set to View.GONE when the model's shop id is null; its click (source id 2) calls
     * requestOrder.
     */
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback196;
    /**
     * The numbered source ids let one _internalCallbackOnClick serve both image views.
     */
    private final android.view.View.OnClickListener mCallback195;
    /**
     * Source id 3 refresh handler; a pull on the SwipeRefreshLayout calls fetchCameras when a
     * model is set.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback197;

    public ActivityCameraListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root into seven slots, 0 to 6, and the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCameraListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback196 = new ClickListener(this, 2);
        mCallback197 = new RefreshListener(this, 3);
        mCallback195 = new ClickListener(this, 1);
        // Marks everything dirty and requests the first bind, so the listeners are attached even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone forces a full pass, because every group
                // mask tested in executeBindings (0xd, 0xc, 0xe and 0x8) contains it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.camera.list.CameraListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.camera.list.CameraListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside masks 0xd, 0xc and 0xe, so swapping the model re-reads loading,
            // shop fields and items in the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for loading, 1 for
        // items; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0x1; other field ids return
        // false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        // Bit 0x2 is tested only by mask 0xe, so a new list rebinds the RecyclerView items and
        // nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear under the lock: changes that arrive while views are updated set
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoading = null;
        java.lang.String viewModelShopNameEqualsNullMagDetailListCameraTitleViewModelShopName = null;
        java.lang.String viewModelShopName = null;
        int viewModelShopIdEqualsNullViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading1 = null;
        java.lang.String viewModelShopId = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        boolean viewModelShopNameEqualsNull = false;
        java.util.List<java.lang.Object> androidxDatabindingViewDataBindingSafeUnboxViewModelItems = null;
        boolean viewModelShopIdEqualsNull = false;
        // Read once into a local so the whole pass works from a single model reference.
        com.milevo.toastcambiz.activity.camera.list.CameraListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1: loading is re-read on a full refresh, a model change or a
            // loading emission.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.loading
                    viewModelLoading1 = (viewModel != null) ? viewModel.getLoading() : null;
                    // Moves the slot 0 observer onto the current loading LiveData so its later
                    // emissions reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelLoading1);


                    // A null LiveData leaves viewModelLoading null, and safeUnbox then yields
                    // false, so the spinner is turned off.
                    if (viewModelLoading1 != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoading = viewModelLoading1.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading);
            }
            // 0xc = 0x8 | 0x4: shop name and id come from plain getters with no observer, so they
            // refresh only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel.shopName
                    viewModelShopName = (viewModel != null) ? viewModel.getShopName() : null;
                    // read viewModel.shopId
                    viewModelShopId = (viewModel != null) ? viewModel.getShopId() : null;


                    // read viewModel.shopName == null
                    viewModelShopNameEqualsNull = (viewModelShopName) == (null);
                    // read viewModel.shopId == null
                    viewModelShopIdEqualsNull = (viewModelShopId) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelShopNameEqualsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelShopIdEqualsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.shopId == null ? View.GONE : View.VISIBLE
                    viewModelShopIdEqualsNullViewGONEViewVISIBLE = ((viewModelShopIdEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.shopName == null ? @string/mag_detail_list_camera_title : viewModel.shopName
                    viewModelShopNameEqualsNullMagDetailListCameraTitleViewModelShopName = ((viewModelShopNameEqualsNull) ? (mboundView2.getResources().getString(R.string.mag_detail_list_camera_title)) : (viewModelShopName));
            }
            // 0xe = 0x8 | 0x4 | 0x2; for example, an items emission sets only 0x2, so the 0xd and
            // 0xc blocks are skipped and only this block and setItems run.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.items
                    viewModelItems = (viewModel != null) ? viewModel.getCameras() : null;
                    // Registers slot 1 on the LiveData returned by getCameras, which feeds
                    // onChangeViewModelItems.
                    updateLiveDataRegistration(1, viewModelItems);


                    // The list stays null when the model or its LiveData is missing and is passed
                    // to setItems as is.
                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelItems = viewModelItems.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidate; model or data changes skip this block.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback195);
            this.mboundView3.setOnClickListener(mCallback196);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback197);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelShopNameEqualsNullMagDetailListCameraTitleViewModelShopName);
            this.mboundView3.setVisibility(viewModelShopIdEqualsNullViewGONEViewVISIBLE);
            // The RecyclerView receives the model itself only on a model change or a full pass,
            // not on item emissions.
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel2(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives false whenever loading or its value is null, following the safeUnbox above.
            this.swipeRefreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // (Activity) getRoot().getContext() != null
        boolean viewGroupGetRootGetContextJavaLangObjectNull = false;
        // (Activity) getRoot().getContext()
        android.app.Activity viewGroupGetRootGetContext = null;
        // viewModel
        com.milevo.toastcambiz.activity.camera.list.CameraListViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // (Activity) getRoot().getContext() != null
        boolean viewGroupGetRootGetContextJavaLangObjectNull1 = false;


        // Source id 2 (mboundView3) calls requestOrder on a non-null model; source id 1
        // (mboundView1) only sets a flag so the finish below runs after the switch.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.requestOrder();
                }
                break;
            }
            // The root's context must be an Activity, otherwise this cast throws
            // ClassCastException.
            case 1: {
                // (Activity) getRoot().getContext()
                viewGroupGetRootGetContext = ((android.app.Activity) getRoot().getContext());
                // (Activity) getRoot().getContext() != null
                viewGroupGetRootGetContextJavaLangObjectNull1 = (viewGroupGetRootGetContext) != (null);
                if (viewGroupGetRootGetContextJavaLangObjectNull1) {

                    viewGroupGetRootGetContextJavaLangObjectNull = true;
                }
                break;
            }
        }
        // The flag is set only in case 1, so clicks from source id 2 never finish the activity.
        if (viewGroupGetRootGetContextJavaLangObjectNull) {

            ((Activity) getRoot().getContext()).finish();
        }
    }
    /**
     * There is one refresh source (id 3), so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.camera.list.CameraListViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, the refresh gesture calls nothing here.
        if (viewModelJavaLangObjectNull) {

            viewModel.fetchCameras();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.shopName == null ? @string/mag_detail_list_camera_title : viewModel.shopName
        flag 5 (0x20L): viewModel.shopName == null ? @string/mag_detail_list_camera_title : viewModel.shopName
        flag 6 (0x40L): viewModel.shopId == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.shopId == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
