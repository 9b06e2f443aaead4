/*
 * Connects the shop fragment's layout to a ShopViewModel. The SwipeRefreshLayout's spinner follows
 * the view model's loading LiveData, and a pull to refresh goes through RefreshListener into
 * _internalCallbackOnRefresh, which asks the view model to fetch shop items. setViewModel, the
 * loading observer and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and applies only what they select.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;

public class FragmentMainShopBindingImpl extends FragmentMainShopBinding implements com.milevo.toastcambiz.callback.RefreshListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ViewPager's id to binding index 1 so mapBindings finds it by id. Index 0 is the
        // root refresh layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
    }
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback227;

    // OnRefreshListener androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the refresh fires. With no view model set, the gesture triggers
        // no fetch, and sourceId is never checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Every pull passes the empty-string cursor to fetchShopItems.
            java.lang.String cursor = "";

            viewModel.fetchShopItems(cursor);
        }
    }

    public FragmentMainShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMainShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot: slot 0 holds the loading LiveData.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new com.milevo.toastcambiz.callback.RefreshListener(this, 1);
        // Schedules the first binding pass, which attaches the refresh listener and applies the
        // loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so this single bit runs both the loading read and
                // the listener attachment.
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
        // Only variable id 4 is handled, and it goes to setViewModel. Other ids return false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 & 0x7 is nonzero, so the loading state is re-read from the new view
            // model. 0x2 & 0x4 is zero, so the refresh listener is not re-attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> androidxLifecycleNLoadingLifecycleOwnerViewModelLoading, int fieldId) {
        // Only fieldId 0 marks loading dirty (bit 0x1). Returning true lets the base class
        // schedule a rebind.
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
        boolean viewModelLoadingGetValue = false;
        java.lang.Boolean viewModelLoadingGetValueBoxed = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so changes made during this
            // pass set bits for the next pass.
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.main.shop.ShopViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points slot 0 at the current loading LiveData, or clears the slot when there
                    // is none.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // A null view model, LiveData or value leaves the boxed value null, and
                    // safeUnbox turns that into false, so the spinner is stopped.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValueBoxed = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValueBoxed);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(mCallback227);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so a new view model, a loading change or the first
            // pass all update the spinner.
            this.swipeRefreshLayout.setRefreshing(viewModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
