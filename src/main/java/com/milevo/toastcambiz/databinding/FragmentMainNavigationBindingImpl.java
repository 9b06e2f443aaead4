/*
 * Binds the navigation fragment's layout to a NavigationViewModel: a root LinearLayout, a Button
 * and a RecyclerView. setViewModel, the LiveData change callbacks and invalidateAll each set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views the bits select. The button shows the view model's
 * userId, and a click goes through ClickListener back into _internalCallbackOnClick. The list
 * receives the view model's menu items and the view model itself through BindingAdapters.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainNavigationBindingImpl extends FragmentMainNavigationBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    /**
     * Built once in the constructor with source id 1, and attached to the button only when bit 0x8
     * is processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback160;

    // OnClickListener android.view.View view
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.main.navigation.NavigationViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so a view model set after binding still receives the
        // click. With none set, the click does nothing, and sourceId is never checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.emitSettingsEvent();
        }
    }

    public FragmentMainNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three views by binding index: 0 is the root, 1 the button
        // and 2 the list. The private constructor casts them by that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMainNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves two observation slots: slot 0 for userId and slot 1 for the menu
        // items, matching the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's tag is cleared once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Schedules the first binding pass; the views show no view model data until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8 rather than ORing it in. It still reaches every section of
                // executeBindings, because each mask tested there (0xd, 0xe, 0xc, 0x8) includes
                // 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled, and it goes to setViewModel. Any other id changes nothing
        // and returns false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.navigation.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.navigation.NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes the 0xd, 0xe and 0xc masks, so the text, the items and the list's
            // view model are all re-read. It fails the 0x8 test, so the click listener is not
            // re-attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot
        // returns false, and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserId(androidx.lifecycle.MutableLiveData<java.lang.String> androidxLifecycleNUserIdLifecycleOwnerViewModelUserId, int fieldId) {
        // Only fieldId 0 marks userId dirty (bit 0x1). Returning true lets the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> androidxLifecycleNItemsLifecycleOwnerViewModelItems, int fieldId) {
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
        java.lang.String viewModelUserIdGetValue = null;
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;

        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.main.navigation.NavigationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a userId change sets only 0x1. 0x1 & 0xd is nonzero but 0x1 & 0xe is zero,
            // so only the button text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelUserId = null;
                    if (viewModel != null) {
                        // read viewModel.userId
                        viewModelUserId = viewModel.getUserId();
                    }
                    // Points slot 0 at the current userId LiveData, or clears the slot when there
                    // is none; the text is then set to null below.
                    updateLiveDataRegistration(0, viewModelUserId);


                    if (viewModelUserId != null) {
                        // read viewModel.userId.getValue()
                        viewModelUserIdGetValue = viewModelUserId.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getMenuItems();
                    }
                    // The same for slot 1 with the menu items. A missing LiveData or value passes
                    // null to setItems.
                    updateLiveDataRegistration(1, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback160);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserIdGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.mboundView2, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only for bits 0x4 or 0x8, so userId or item changes never re-send the view
            // model to the list.
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.mboundView2, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userId
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
