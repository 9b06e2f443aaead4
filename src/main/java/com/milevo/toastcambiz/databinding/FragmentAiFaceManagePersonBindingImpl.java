/*
 * Connects the manage-person fragment's SwipeRefreshLayout and its RecyclerView child to a person
 * view model. Loading (field 0) and items (field 1) are observed as LiveData, and each change sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings drives the refresh spinner from
 * loading and passes the list and the view model to BdapterBindingAdapters. A RefreshListener
 * holding this binding as callback is installed for pull-to-refresh, and
 * _internalCallbackOnRefresh asks the view model to reload.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.callback.RefreshListener;
import com.eltelin.bdapter.BdapterBindingAdapters;

public class FragmentAiFaceManagePersonBindingImpl extends FragmentAiFaceManagePersonBinding implements RefreshListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    /**
     * Built once in the constructor with source id 1 and this binding as callback; installed only
     * on an invalidate-all pass.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mboundView1androidSwipeRefreshLayoutOnRefreshListener;

    public FragmentAiFaceManagePersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the SwipeRefreshLayout root and index 1 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAiFaceManagePersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed fields are loading at id 0 and items at id 1; no positions list is
        // observed here.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1androidSwipeRefreshLayoutOnRefreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask executeBindings tests (0xf, 0xd, 0xe, 0x8), so
                // everything is re-read and the listener is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xe, so both LiveData are re-read and re-registered for
            // the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch follows the registration ids (0 loading, 1 items); other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // 0: the observed value as a whole changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0xe: the list is re-read and rebound while the spinner is left
     * alone.
     */
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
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
        // Zeroing the bits under the lock means a change during this pass schedules another pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean androidXLifecycleLiveDataValueGetJavaLangBooleanViewModelLoadingGet = false;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel viewModel = mViewModel;
        java.util.List<java.lang.Object> viewModelItemsGet = null;
        java.lang.Boolean viewModelLoadingGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Loading is re-read when it, the view model or invalidate-all is dirty; a missing
            // LiveData or a null value unboxes to false.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.getLoading().getValue()
                        viewModelLoadingGet = viewModelLoading.getValue();
                    }


                // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                androidXLifecycleLiveDataValueGetJavaLangBooleanViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPersonItems()
                        viewModelItems = viewModel.getItems();
                    }
                updateLiveDataRegistration(1, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.getPersonItems().getValue()
                        viewModelItemsGet = viewModelItems.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both trailing adapter arguments are null, so only the list, possibly null, and the
            // view model are passed.
            BdapterBindingAdapters.bindBdapter(this.mboundView1, viewModelItemsGet, viewModel, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on invalidate-all, because the listener object never changes after the
            // constructor.
            this.swipeRefreshLayout.setOnRefreshListener(mboundView1androidSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: loading changing from true to false sets bit 0x1, and this call with false
            // stops the spinner.
            this.swipeRefreshLayout.setRefreshing(androidXLifecycleLiveDataValueGetJavaLangBooleanViewModelLoadingGet);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.loadItems(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.getLoading()
        0x2L: viewModel.getPersonItems()
        0x4L: viewModel
        0x8L: invalidate all
    */
}
