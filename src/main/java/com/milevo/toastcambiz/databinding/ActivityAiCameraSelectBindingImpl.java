/*
 * Binds the activity_ai_camera_select views to an AiCameraSelectViewModel and observes its
 * changed-positions LiveData in slot 0 and its items LiveData in slot 1. Changes set bits in
 * mDirtyFlags under the instance lock and schedule a rebind. executeBindings copies and clears
 * those bits, sets the title text and gives the recycler the list together with the changed
 * positions. On a full rebind it also attaches two click listeners. Taps reach
 * _internalCallbackOnClick, which finishes the hosting Activity for the back image or calls
 * requestClose on the view model for the other text view.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityAiCameraSelectBindingImpl extends ActivityAiCameraSelectBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback249;
    private final android.view.View.OnClickListener mCallback250;

    public ActivityAiCameraSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiCameraSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Ids 1 and 2 select the back branch and the close branch of _internalCallbackOnClick.
        mCallback250 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside masks 0xf and 0xc, so this single bit re-reads the title and
                // both LiveData and reattaches the listeners.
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
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xc and 0xf, so a new view model refreshes the title and
            // re-registers both slots against its LiveData. When the view model is null, both
            // slots are cleared.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the changed positions and slot 1 the items; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangedItemsPosition((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemsPosition(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemsPosition, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks a bit; the items handler below
        // follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made during this pass raise new bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelChangedItemsPosition = null;
        java.util.List viewModelChangedItemsPositionGet = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        java.util.List<java.lang.Object> viewModelItemsGet = null;
        java.lang.String viewModelTitle2 = null;
        com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // title2 comes from a plain getter and is not observed. The text therefore refreshes
            // only when a view model is set or everything is invalidated, never when only a
            // LiveData fires.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title2
                        viewModelTitle2 = viewModel.getTitle2();
                    }
            }

                // Both LiveData are fetched and registered on any dirty bit, so a change to either
                // one re-reads both, and the list and its changed positions come from the same
                // moment.
                if (viewModel != null) {
                    // read viewModel.changedItemsPosition
                    viewModelChangedItemsPosition = viewModel.getChangedPositions();
                    // read viewModel.items
                    viewModelItems = viewModel.getItemsLiveData();
                }
            updateLiveDataRegistration(0, viewModelChangedItemsPosition);
            updateLiveDataRegistration(1, viewModelItems);


            // Either value stays null when the view model or its LiveData is null, and that null
            // is passed on unchanged.
            if (viewModelChangedItemsPosition != null) {
                // read viewModel.changedItemsPosition.get()
                viewModelChangedItemsPositionGet = (java.util.List) viewModelChangedItemsPosition.getValue();
            }
            if (viewModelItems != null) {
                // read viewModel.items.get()
                viewModelItemsGet = viewModelItems.getValue();
            }
        }
        // Listeners are attached only on a full rebind, and they read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback249);
            this.mboundView4.setOnClickListener(mCallback250);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle2);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on every pass that has any dirty bit, with the fourth argument null and the
            // changed positions last.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.mboundView3, viewModelItemsGet, viewModel, null, viewModelChangedItemsPositionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel
        com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                // The root context must be an Activity, or the cast throws ClassCastException.
                // When it is an Activity, the back tap finishes it.
                android.app.Activity AiCameraSelectActivityViewModelCastAndroidAppActivity = (android.app.Activity) (((android.app.Activity) getRoot().getContext()));
                boolean AiCameraSelectActivityViewModelCastAndroidAppActivityNull = (AiCameraSelectActivityViewModelCastAndroidAppActivity) != (null);
                if (AiCameraSelectActivityViewModelCastAndroidAppActivityNull) {




                    (((android.app.Activity) getRoot().getContext())).finish();
                }
                break;
            }
            case 2: {

                // With no view model bound, a tap on the fourth view does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.changedItemsPosition
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind (click listeners)
    flag mapping end*/
}
