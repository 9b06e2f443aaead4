/*
 * Connects a SwipeRefreshLayout and its RecyclerView to a CameraNetworkSettingFragmentViewModel.
 * The view model's loading LiveData drives the refresh spinner, and its items LiveData, along with
 * the view model itself, are handed to the RecyclerView through BindingAdapters. A pull-to-refresh
 * calls reconnect on the view model. setViewModel and the two LiveData observers set bits in
 * mDirtyFlags, and executeBindings updates only the views whose bits are set.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import com.milevo.toastcamui.BR;

public class FragmentCameraNetworkSettingBindingImpl extends FragmentCameraNetworkSettingBinding implements com.milevo.toastcamui.listener.RefreshListener.RefreshCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no included layouts and no id-only views, so only the two bound views
        // fill the bindings array.
        sViewsWithIds = null;
    }
    // views
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback90;
    /**
     * Bits 0 to 3 follow the flag mapping at the end of the class. The constructor's invalidateAll
     * replaces the initial -1 with the _all bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentCameraNetworkSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the refresh layout at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCameraNetworkSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: loading in slot 0 and items in slot 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new com.milevo.toastcamui.listener.RefreshListener(this, 1);
        // Attaches the refresh listener and reads the current view model. Before setViewModel
        // runs, the spinner is off and the list receives null items and a null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is present in every mask used in executeBindings, so this one bit refreshes
                // everything.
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
        // Any variable id other than viewModel is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in the loading, items and RecyclerView view-model masks, so a new
            // view model re-reads both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loading and slot 1 is items, matching the updateLiveDataRegistration calls.
        // Only BR._all changes mark a slot dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock makes sure a change that arrives
            // mid-pass schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.util.List<java.lang.Object> viewModelItems = null;
        com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingValue2 = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = loading | viewModel | _all. A null view model or a null loading value unboxes
            // to false, which stops the spinner.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points slot 0 at the current loading LiveData, so its updates return through
                    // onFieldChange as id 0.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingValue2 = viewModelLoading.getValue();
                    }
                    // read safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue2);
            }
            // 0xe = items | viewModel | _all; the list value stays null when either the view model
            // or its items value is missing.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems1 = viewModel.getItems();
                    }
                    updateLiveDataRegistration(1, viewModelItems1);


                    if (viewModelItems1 != null) {
                        // read viewModel.items.getValue()
                        viewModelItems = viewModelItems1.getValue();
                    }
            }
        }
        // The refresh listener is set only on full invalidation. It looks up mViewModel when a
        // refresh happens, so it does not need resetting when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnRefreshListener(mCallback90);
        }
        // The spinner follows the loading value in both directions. After a pull, it stops only
        // when loading changes to false.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setRefreshing(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItems);
        }
        // 0xc = viewModel | _all. Changes to the list contents alone do not pass the view model to
        // the RecyclerView again.
        if ((dirtyFlags & 0xcL) != 0) {
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.recyclerView, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A pull-to-refresh with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {




            // The refresh gesture is handled by calling reconnect on the view model.
            viewModel.reconnect();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): _all
    flag mapping end*/
}
