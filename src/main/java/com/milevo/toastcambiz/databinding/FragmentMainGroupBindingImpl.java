/*
 * Binds the group screen, a FrameLayout root with a SwipeRefreshLayout, a RecyclerView and a
 * floating action button, to a GroupViewModel. Four LiveData values of the model, loading,
 * position, scrollIndex and items, each sit in an observable slot and own a dirty bit; bit 0x20
 * marks a new model and 0x40 a full rebind. executeBindings reads only the values whose masks
 * match the pending bits and pushes them into the refresh indicator and the RecyclerView adapters.
 * Pull-to-refresh and fab clicks come back through callbacks that call into the current model.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMainGroupBindingImpl extends FragmentMainGroupBinding implements com.milevo.toastcambiz.callback.RefreshListener.Callback, com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback191;
    @Nullable
    private final android.view.View.OnClickListener mCallback192;

    public FragmentMainGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 4 bound views, indexed root 0, swipe layout 1, RecyclerView 2 and
        // fab 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMainGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 4 is the number of observable LiveData slots, numbered 0 to 3.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Tags used by mapBindings to find each view are cleared once the view is held.
        this.fab.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback191 = new com.milevo.toastcambiz.callback.RefreshListener(this, 1);
        mCallback192 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies in every mask in executeBindings, so it alone re-reads all values
                // and also attaches both listeners.
                mDirtyFlags = 0x40L;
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
        // Id 1 is the activity model and id 4 the group model; unknown ids return false.
        if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.main.MainViewModel) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.group.GroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.main.MainViewModel ActivityViewModel) {
        // Only stored: no dirty bit is set and executeBindings never reads it.
        this.mActivityViewModel = ActivityViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.group.GroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in every data mask but not in 0x40, so a new model re-reads all four
            // LiveData values and maxDepth but keeps the listeners already attached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 loading, 1 position, 2
        // scrollIndex, 3 items; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChangedItemPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelScrollPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.main.group.model.Depth>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 is a new LiveData value; bit 0x1 makes the next pass update the refresh
        // indicator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChangedItemPosition, int fieldId) {
        // Bit 0x2 makes the next pass re-read position for setChangedItemPosition.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScrollPosition, int fieldId) {
        // Bit 0x4 makes the next pass re-read scrollIndex for setScrollToPosition.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.main.group.model.Depth>> ViewModelItems, int fieldId) {
        // Bit 0x8 makes the next pass re-read the item list for setItems.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes that arrive during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMaxDepth = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.milevo.toastcambiz.activity.main.group.GroupViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScrollPosition = null;
        int viewModelScrollPositionGet = 0;
        java.util.List<com.milevo.toastcambiz.activity.main.group.model.Depth> viewModelItemsGet = null;
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.main.group.model.Depth>> viewModelItems = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPosition = null;
        int viewModelPositionGet = 0;

        // Example: when loading turns true only bit 0x1 is set; 0x1 & 0x6f enters this block, 0x1
        // & 0x61 reads loading, and every other mask gives zero, so only setRefreshing runs.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moving slot 0 to the current LiveData drops the observer on any previous
                    // model's loading value.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGet = viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.position
                        viewModelPosition = viewModel.getPosition();
                    }
                    updateLiveDataRegistration(1, viewModelPosition);


                    if (viewModelPosition != null) {
                        // read viewModel.position.getValue()
                        viewModelPositionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPosition.getValue());
                    }
            }
            // maxDepth is a plain getter with no observable slot, so it is re-read only for a new
            // model or a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxDepth
                        viewModelMaxDepth = viewModel.getMaxDepth();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.scrollIndex
                        viewModelScrollPosition = viewModel.getScrollIndex();
                    }
                    updateLiveDataRegistration(2, viewModelScrollPosition);


                    if (viewModelScrollPosition != null) {
                        // read viewModel.scrollIndex.getValue()
                        viewModelScrollPositionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollPosition.getValue());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // With a null model slot 3 is cleared and setItems gets a null list.
                    updateLiveDataRegistration(3, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGet = viewModelItems.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Both listener objects are fixed, so they are attached only on a full rebind.
            this.fab.setOnClickListener(mCallback192);
            this.mboundView1.setOnRefreshListener(mCallback191);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null loading value unboxes to false, which hides the refresh indicator.
            this.mboundView1.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet));
        }
        // When several bits are pending, the RecyclerView adapters run in this order: changed
        // position, items, scroll position, then span count and view model.
        if ((dirtyFlags & 0x62L) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setChangedItemPosition(this.recyclerView, viewModelPositionGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItemsGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setScrollToPosition(this.recyclerView, viewModelScrollPositionGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setSpanCount(this.recyclerView, viewModelMaxDepth);
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel2(this.recyclerView, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.main.group.GroupViewModel viewModel = mViewModel;



        // The model is read once into a local; without one the refresh request is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.fetchAllGroup();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.main.group.GroupViewModel viewModel = mViewModel;
        // viewModel.getUnsharedCount()
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelUnsharedCount = null;
        // viewModel.getUnsharedCount() != null
        boolean viewModelUnsharedCountJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // getUnsharedCount has no observable slot in this binding, so its value is read from
            // the LiveData at click time and passed to setSize as read.
            viewModelUnsharedCount = viewModel.getUnsharedCount();

            viewModelUnsharedCountJavaLangObjectNull = (viewModelUnsharedCount) != (null);
            if (viewModelUnsharedCountJavaLangObjectNull) {




                viewModel.setSize(viewModelUnsharedCount.getValue());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
