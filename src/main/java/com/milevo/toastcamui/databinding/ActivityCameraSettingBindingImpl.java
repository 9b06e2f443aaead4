/*
 * Keeps a camera settings screen in step with its view model. lyControllerError follows the
 * Boolean LiveData from getProgressVisible. lyTab and mboundView5 are shown only when the list
 * from getTabs holds more than one tab. setViewModel and the two LiveData observers report through
 * mDirtyFlags. executeBindings reads and clears those bits under the lock, then refreshes only the
 * views tied to the set bits. Two ClickListener objects send clicks on mboundView1 and mboundView3
 * back into _internalCallbackOnClick, which either finishes the activity or calls hideProgress.
 */
package com.milevo.toastcamui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.listener.ClickListener;

import java.util.List;

public class ActivityCameraSettingBindingImpl extends ActivityCameraSettingBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the toolbar and view pager in slots 6 and 7. Slots 0 to 5 are found by tag, so
     * mapBindings is asked for 8 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.lyToolbar, 6);
        sViewsWithIds.put(ViewIds.viewPager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityCameraSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCameraSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the tabs LiveData and 1 for the controller error LiveData.
        // These match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (TabLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (ViewPager) bindings[7]
            );
        // Clears the tags that mapBindings matched on for every tagged view this class keeps.
        this.lyControllerError.setTag(null);
        this.lyTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Id 1 (mCallback1, on mboundView1) finishes the activity. Id 2 (on mboundView3) calls
        // hideProgress.
        mCallback2 = new ClickListener(this, 2);
        // The listeners must exist before this, because the first bind, driven by bit 0x8,
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes the 0xf, 0xd and 0xe tests, so every
                // view is refreshed and the listeners are set again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted. Any other id returns false, and a value of the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.CameraSettingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.milevo.toastcamui.setting.CameraSettingActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so both LiveData objects are re-read from the new
            // model. A null model hides lyControllerError, lyTab and mboundView5.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabs((MutableLiveData<List<com.milevo.toastcamui.setting.SettingTab>>) object, fieldId);
            case 1 :
                return onChangeViewModelHasControllerError((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabs(MutableLiveData<List<com.milevo.toastcamui.setting.SettingTab>> ViewModelTabs, int fieldId) {
        // Only a change reported with fieldId all sets bit 0x1, which sits in mask 0xd and so
        // refreshes the tab views alone.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasControllerError(MutableLiveData<Boolean> ViewModelHasControllerError, int fieldId) {
        // Bit 0x2 sits in mask 0xe, so only lyControllerError is refreshed.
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
        // Reading and clearing the flags together means changes that arrive during the view
        // updates set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasControllerErrorViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelHasControllerErrorGet = null;
        int viewModelTabsViewVISIBLEViewGONE = 0;
        com.milevo.toastcamui.setting.CameraSettingActivityViewModel viewModel = mViewModel;
        boolean viewModelTabsJavaLangObjectNull = false;
        int viewModelTabsJavaUtilListSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasControllerError = false;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelHasControllerError = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcamui.setting.SettingTab>> viewModelTabs = null;
        java.util.List<com.milevo.toastcamui.setting.SettingTab> viewModelTabsGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is 0x2 | 0x4 | 0x8: a value change, a new model, or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasControllerError
                    viewModelHasControllerError = viewModel.getProgressVisible();
                }
                // Moves slot 1's observer to this LiveData. A null model leaves the slot empty.
                updateLiveDataRegistration(1, viewModelHasControllerError);


                if (viewModelHasControllerError != null) {
                    // read viewModel.hasControllerError.getValue()
                    viewModelHasControllerErrorGet = viewModelHasControllerError.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasControllerError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasControllerError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasControllerErrorGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasControllerError) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read safeUnbox(viewModel.hasControllerError.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasControllerErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasControllerError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd is 0x1 | 0x4 | 0x8, the same rule for the tabs list.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tabs
                        viewModelTabs = viewModel.getTabs();
                    }
                    // Moves slot 0's observer onto the new tabs LiveData.
                    updateLiveDataRegistration(0, viewModelTabs);


                    if (viewModelTabs != null) {
                        // read viewModel.tabs.getValue()
                        viewModelTabsGet = viewModelTabs.getValue();
                    }


                    // read (viewModel.tabs.getValue()) != (null)
                    viewModelTabsJavaLangObjectNull = (viewModelTabsGet) != (null);
                    // A null list leaves the size at its default of 0, the same as an empty list.
                    if (viewModelTabsJavaLangObjectNull) {


                        // read viewModel.tabs.getValue().size()
                        viewModelTabsJavaUtilListSize = viewModelTabsGet.size();
                    }


                    // read (viewModel.tabs.getValue().size()) > (1)
                    boolean viewModelTabsJavaUtilListSizeInt1 = (viewModelTabsJavaUtilListSize) > (1);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelTabsJavaUtilListSizeInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read ((viewModel.tabs.getValue().size()) > (1)) ? (View.VISIBLE) : (View.GONE)
                    viewModelTabsViewVISIBLEViewGONE = ((viewModelTabsJavaUtilListSizeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only invalidateAll sets 0x8, so click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.lyControllerError.setVisibility(viewModelHasControllerErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // lyTab and mboundView5 share one visibility value, so they always appear and vanish
            // together.
            this.lyTab.setVisibility(viewModelTabsViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelTabsViewVISIBLEViewGONE);
        }
    }
    @Override
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id that the ClickListener was created with.
        switch(sourceId) {
            case 1: {
                // The root's context must be an Activity, otherwise this cast throws
                // ClassCastException.
                android.app.Activity activity =((android.app.Activity) getRoot().getContext());
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcamui.setting.CameraSettingActivityViewModel viewModel = mViewModel;

                // A click with no view model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.hideProgress();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabs
        flag 1 (0x2L): viewModel.hasControllerError
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.hasControllerError ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.hasControllerError ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.tabs.size() > 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.tabs.size() > 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
