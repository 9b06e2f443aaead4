/*
 * Binds the camera-list screen to an AiFacePoolCameraViewModel. A change in the title or cameras
 * LiveData, or a new view model, sets bits in mDirtyFlags. executeBindings then re-reads only the
 * values behind those bits, writing the title text and handing the camera list to the RecyclerView
 * binding. Two tap targets, the image and the inner layout, both finish the hosting activity
 * through _internalCallbackOnClick. The flag word is read and written under synchronized(this),
 * and executeBindings clears it as it takes it.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraViewModel;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityAiFacePoolCameraBindingImpl extends ActivityAiFacePoolCameraBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because every view this class touches is bound, so mapBindings
        // finds all five by their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;

    /**
     * Bits: 0x1 title, 0x2 camera list, 0x4 view model, 0x8 full refresh with listeners. Starts
     * with every bit set until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityAiFacePoolCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiFacePoolCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 for the title, 1 for the cameras.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new ClickListener(this, 1);
        mCallback35 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks tested by executeBindings, 0xd and 0xe, so this bit alone
                // redoes the whole binding.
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
        // Variable id 4 is the view model here too; any other id returns false.
        if (4 == variableId) {
            setViewModel((AiFacePoolCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AiFacePoolCameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 belongs to both masks, so a new view model re-reads the title and cameras and
            // moves both observers onto its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title LiveData and slot 1 the camera list; an unknown slot returns
                // false and causes no rebind.
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem>>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Sets 0x1, which only the title text depends on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem>> ViewModelItems, int fieldId) {
        // Sets 0x2, which only the RecyclerView binding depends on.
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
            // Taking and zeroing the flags in one locked step keeps any change that arrives during
            // the update for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem>> viewModelItems = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem> viewModelItemsValue = null;
        com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLivamutabledata = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full refresh, view model or title. Example: a title change sets 0x1; 0x1 &
            // 0xd is nonzero and 0x1 & 0xe is zero, so only mboundView3's text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleLivamutabledata = viewModel.getTitle();
                    }
                    // Observes the title LiveData as slot 0; with no view model this is null and
                    // the title text becomes null.
                    updateLiveDataRegistration(0, viewModelTitleLivamutabledata);

                    if (viewModelTitleLivamutabledata != null) {
                        // read viewModel.title.getValue()
                        viewModelTitle = viewModelTitleLivamutabledata.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getCameras();
                    }
                    updateLiveDataRegistration(1, viewModelItems);

                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsValue = viewModelItems.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only on a full refresh; both just finish the activity, so neither
            // needs the view model.
            this.mboundView1.setOnClickListener(mCallback34);
            this.mboundView2.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list value, which may be null, goes to bindBdapter with the view model; the last
            // two arguments are null.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.mboundView4, viewModelItemsValue, viewModel, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 (mboundView1) and 2 (mboundView2) both finish the activity; other ids are ignored.
        switch(sourceId) {
            case 1: {
                // finish the hosting activity
                if ((android.app.Activity) getRoot().getContext() != null) {
                    ((android.app.Activity) getRoot().getContext()).finish();
                }
                break;
            }
            case 2: {
                // finish the hosting activity
                if ((android.app.Activity) getRoot().getContext() != null) {
                    ((android.app.Activity) getRoot().getContext()).finish();
                }
                break;
            }
        }
    }
}
