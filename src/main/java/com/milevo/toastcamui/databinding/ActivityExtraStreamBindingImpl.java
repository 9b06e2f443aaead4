/*
 * Binds an ExtraStreamViewModel to a layout made of an image view, a SwipeRefreshLayout, a
 * RecyclerView, a floating action button and a frame, tracking pending work in a 4-bit dirty mask.
 * Setting the view model, or a change in its loading or items LiveData, sets a bit and requests a
 * rebind. executeBindings then takes and clears the mask under the lock, rereads only the values
 * whose bits are set, and pushes them into the views. Clicks and refreshes reach listener objects
 * that carry a source id back into the two _internalCallback methods, which act on the view model
 * current at that moment.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcamui.BR;

public class ActivityExtraStreamBindingImpl extends ActivityExtraStreamBinding implements com.milevo.toastcamui.listener.ClickListener.ClickCallback, com.milevo.toastcamui.listener.RefreshListener.RefreshCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The frame has no binding expressions, so it is found by id and placed in slot 5 of the
        // bindings array, after the four tagged views in slots 0 to 4.
        sViewsWithIds.put(com.milevo.toastcamui.ViewIds.frame, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback88;
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;

    // runtime
    private long mDirtyFlags = -1L;

    public ActivityExtraStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array to hold slots 0 through 5 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityExtraStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: loading as id 0 and items as id 1, the same
        // ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clearing the tags used during mapping leaves the views' tag slots empty for other uses.
        this.container.setTag(null);
        this.fab.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.milevo.toastcamui.listener.ClickListener(this, 3);
        mCallback87 = new com.milevo.toastcamui.listener.ClickListener(this, 1);
        mCallback88 = new com.milevo.toastcamui.listener.RefreshListener(this, 2);
        // Marks everything dirty so the first pass installs the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed because 0x8 by itself satisfies every
                // branch test in executeBindings, so any other pending bits add nothing.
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
        // Returns false for any other id so the caller can tell that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the rebind it triggers reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change needs a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id sets the loading bit.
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
        // Taking and clearing the mask under the lock means a change that lands after this point
        // sets its bit again and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;
        com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full bind (0x8), new model (0x4) or loading change (0x1). For example, if
            // only items changed, dirtyFlags is 0x2, 0x2 & 0xd is 0, and the refreshing state is
            // left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registers slot 0 on the current LiveData, or on null when there is no
                    // model, so replacing the model moves the observer off the old one.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                    }
            }
            // 0xe is full bind, new model or items change (0x2).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateLiveDataRegistration(1, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are final and only need attaching once, so this runs only on the
            // full-bind bit.
            this.fab.setOnClickListener(mCallback89);
            this.mboundView1.setOnClickListener(mCallback87);
            this.mboundView2.setOnRefreshListener(mCallback88);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setRefreshing(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value passed can be null when there is no model, no items LiveData or no value
            // yet.
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recycler, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc excludes the two LiveData bits, so the model is handed to the recycler again
            // only on a full bind or when the model is replaced.
            com.milevo.toastcamui.adapter.BindingAdapters.bindViewModel(this.recycler, viewModel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // The image view finishes the hosting activity; the cast requires the root view's
                // context to be an Activity.
                viewModelJavaLangObjectNull = ((android.app.Activity) (getRoot().getContext()) != null);
                if (viewModelJavaLangObjectNull) {

                    ((android.app.Activity) (getRoot().getContext())).finish();
                }
                break;
            }
            case 3: {
                // The fab asks the model to close; with no model set the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestClose();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because id 2 is the only refresh source; each pull reloads
        // history with true.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.fetchHistory(true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
