/*
 * Binds a settings screen to two view models: a SwipeRefreshLayout root and a RecyclerView. The
 * fragment view model's items LiveData fills the list, and the activity view model's loading
 * LiveData drives the refresh spinner. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose masks match. A pull-down reaches the RefreshListener built
 * with this binding as its RefreshCallback, and the callback method calls refresh on the activity
 * view model when one is set.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;

public class FragmentCameraSettingBindingImpl extends FragmentCameraSettingBinding implements com.milevo.toastcamui.listener.RefreshListener.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback81;

    public FragmentCameraSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the root: index 0 is the SwipeRefreshLayout and
        // index 1 the RecyclerView. There are no included layouts and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots: slot 0 holds activityViewModel.loading
        // and slot 1 viewModel.items, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new com.milevo.toastcamui.listener.RefreshListener(this, 1);
        // Must come after every field is assigned, because the rebind it requests reads
        // mboundView0, recyclerView and mCallback81.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs just flag 4 (0x10), yet every mask tested in
                // executeBindings (0x16, 0x19, 0x10, 0x14) contains 0x10, so the next pass rebinds
                // every view.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids go to the typed setters, so an object of the wrong class fails with
        // ClassCastException at the cast. Any other id returns false and changes nothing.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel) variable);
        }
        else if (BindingVariables.activityViewModel == variableId) {
            setActivityViewModel((com.milevo.toastcamui.setting.CameraSettingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) matches masks 0x16 and 0x14. A new fragment view model therefore
            // re-reads items and re-sends the view model to the list, but leaves the spinner
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    public void setActivityViewModel(@Nullable com.milevo.toastcamui.setting.CameraSettingActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Flag 3 (0x8) matches only mask 0x19, so a new activity view model re-reads loading
            // and updates the spinner but not the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.activityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityViewModelLoading, int fieldId) {
        // Only a change reported as BindingVariables.all marks flag 0 (0x1); any other field id is
        // ignored and returns false.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId == BindingVariables.all) {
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
            // Copy and clear inside the lock, so bits set by a setter or LiveData change during
            // this pass survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel viewModel = mViewModel;
        com.milevo.toastcamui.setting.CameraSettingActivityViewModel activityViewModel = mActivityViewModel;
        java.util.List<java.lang.Object> viewModelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> activityViewModelLoading = null;
        boolean activityViewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> viewModelItems1 = null;

        if ((dirtyFlags & 0x16L) != 0) {


                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems1 = viewModel.getItems();
                }
                // Points slot 1 at the current items LiveData, or at null when there is no view
                // model, so later value changes come back through onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelItems1);


                if (viewModelItems1 != null) {
                    // read viewModel.items.getValue()
                    viewModelItems = viewModelItems1.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (activityViewModel != null) {
                    // read activityViewModel.loading
                    activityViewModelLoading = activityViewModel.getLoading();
                }
                updateLiveDataRegistration(0, activityViewModelLoading);


                // read activityViewModel.loading.getValue()
                activityViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelLoading != null ? activityViewModelLoading.getValue() : null);
        }

        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setRefreshing(activityViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnRefreshListener(this.mCallback81);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // viewModelItems stays null when the view model, its LiveData or its value is missing,
            // and is passed on as null.
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.recyclerView, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        com.milevo.toastcamui.setting.CameraSettingActivityViewModel activityViewModel = mActivityViewModel;
        // activityViewModel != null
        boolean activityViewModelJavaLangObjectNull = false;



        activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
        // With no activity view model set, a pull-down reaches no view model.
        if (activityViewModelJavaLangObjectNull) {



            activityViewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.loading
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): activityViewModel
        flag 4 (0x10L): initial / full rebind
    flag mapping end*/
}
