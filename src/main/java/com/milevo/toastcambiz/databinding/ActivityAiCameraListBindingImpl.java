/*
 * Binds activity_ai_camera_list to an AICameraListViewModel by observing two LiveData values, the
 * list items and the changed item positions. It passes their current values, together with the
 * model, to the RecyclerView through BindingAdapters. Each LiveData change sets its own dirty bit,
 * and executeBindings re-reads and pushes only the values whose mask is hit. A new model or the
 * initial binding refreshes all of them. The back image's listener is attached at the initial
 * binding and finishes the hosting Activity.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityAiCameraListBindingImpl extends ActivityAiCameraListBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ly_toolbar is found by its id and stored in slot 3, which is why the constructor passes
        // bindings[3] as lyToolbar and does not clear its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ActivityAiCameraListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the back image, 2 the RecyclerView and 3 the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAiCameraListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, 0 for changedItemPositions and 1 for items, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Sets only bit 0x8, which lies inside the 0xd, 0xe and 0xc masks, so the first pass
        // attaches the listener and calls all three adapters, with nulls while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.camera.list.AICameraListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.camera.list.AICameraListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask of executeBindings, so a new model redoes both LiveData
            // registrations and all three adapter calls.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 sets bit 0x1 and field 1 sets 0x2; any other id returns false and causes
                // no rebind.
                return onChangeViewModelChangedItemPositions((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.camera.list.model.AICameraListItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemPositions(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.camera.list.model.AICameraListItem>> ViewModelItems, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.ai.camera.list.AICameraListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelChangedItemPositions = null;
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.camera.list.model.AICameraListItem>> viewModelItems = null;
        java.util.List<java.lang.Integer> viewModelChangedItemPositionsGetValue = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.camera.list.model.AICameraListItem> viewModelItemsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so changed positions are re-read on their own change, on a
            // new model or at the initial binding, but not when only items (0x2) changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChangedItemPositions()
                        viewModelChangedItemPositions = viewModel.getChangedItemPositions();
                    }
                    updateLiveDataRegistration(0, viewModelChangedItemPositions);


                    if (viewModelChangedItemPositions != null) {
                        // read viewModel.getChangedIndices().getValue()
                        viewModelChangedItemPositionsGetValue = viewModelChangedItemPositions.getValue();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8. Example: only items change, so dirtyFlags is 0x2, the 0xd
            // test fails, this one passes, and only setItems runs.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItems()
                        viewModelItems = viewModel.getItems();
                    }
                    // Registering under id 1 keeps the observer on the current model's items
                    // LiveData; a null model registers null, so no items LiveData is observed.
                    updateLiveDataRegistration(1, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.getItems().getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback);
        }
        // Receives the positions read in this pass, which are null when the model or its LiveData
        // is null.
        if ((dirtyFlags & 0xdL) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setChangedItemPositions(this.recyclerView, viewModelChangedItemPositionsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItemsGetValue);
        }
        // 0xc is 0x4 | 0x8, so setViewModel2 runs only for a new model or the initial binding,
        // never on a LiveData change alone.
        if ((dirtyFlags & 0xcL) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel2(this.recyclerView, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // close the activity hosting this layout
        if (((Activity) getRoot().getContext()) != null) {
            ((Activity) getRoot().getContext()).finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.changedItemPositions
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
