/*
 * Keeps the event filter screen in step with its view model. It feeds the LiveData item list into
 * the RecyclerView and the selectedAll flag into a checkbox-style image, and routes three clicks
 * to finish, toggleSelectAll and confirmSelection. Changes to the view model, to either observed
 * LiveData or to the whole binding set bits in mDirtyFlags. executeBindings clears those bits and
 * refreshes only the views whose mask matches. The flag mapping at the end names each bit.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.BR;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraItem;
import com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventFilterViewModel;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;
import com.eltelin.bdapter.BdapterBindingAdapters;

import java.util.List;

public class ActivityAiFaceEventFilterBindingImpl extends ActivityAiFaceEventFilterBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills all slots without a view id entry.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAiFaceEventFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views into an array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAiFaceEventFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // 2 observed LiveData slots: 0 for items and 1 for selectedAll. Slot 1 becomes imgBack and
        // slot 3 becomes recyclerView.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) roots[1]
            , (androidx.recyclerview.widget.RecyclerView) roots[3]
            );
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) roots[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) roots[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) roots[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xd and 0xe, so it alone forces a full pass, listeners
                // included.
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
        // Id 4 is the only variable accepted; other ids return false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x4, which reloads items and the checkbox but not the
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration, and true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedAll((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraItem>> ViewModelItems, int fieldId) {
        // Only a whole-value change (BR._all) marks items dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedAll(MutableLiveData<Boolean> ViewModelSelectedAll, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives mid-pass set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<AiFaceEventCameraItem> viewModelItemsGetValue = null;
        android.graphics.drawable.Drawable androidAppCompatResourcesGetDrawableMboundView2ContextViewModelSelectedAllGetVALUETcuiIcEventFilterCheckboxTcuiIcEventFilterCheckboxNone = null;
        boolean viewModelSelectedAllGetVALUE = false;
        AiFaceEventFilterViewModel viewModel = mViewModel;
        LiveData<List<AiFaceEventCameraItem>> ViewModelItems = null;
        LiveData ViewModelSelectedAll = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines items (0x1), view model (0x4) and full pass (0x8); a selectedAll change
            // alone skips it.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    ViewModelItems = viewModel.getItems();
                }
                // Moves slot 0 to the current items LiveData; with no view model it passes null.
                updateLiveDataRegistration(0, ViewModelItems);

                // The list stays null when there is no view model or no LiveData, and getValue
                // itself may also give null; that null goes on to bindBdapter.
                if (ViewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = ViewModelItems.getValue();
                }
            }
            // 0xe combines selectedAll (0x2), view model and full pass. Example: toggleSelectAll
            // changes selectedAll, which sets 0x2. 0x2 & 0xd is 0, so only the checkbox image
            // refreshes and the list does not.
            if((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedAll
                    ViewModelSelectedAll = viewModel.getSelectedAll();
                }
                updateLiveDataRegistration(1, ViewModelSelectedAll);

                // read viewModel.selectedAll.getValue()
                viewModelSelectedAllGetVALUE = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSelectedAll != null ? (java.lang.Boolean) ViewModelSelectedAll.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    // These bits only mark which drawable was chosen in the local copy;
                    // mDirtyFlags is untouched.
                    if(viewModelSelectedAllGetVALUE) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read AppCompatResources.getDrawable(mboundView2.getContext(), viewModel.selectedAll.getValue() ? tcui_ic_event_filter_checkbox : tcui_ic_event_filter_checkbox_none)
                    androidAppCompatResourcesGetDrawableMboundView2ContextViewModelSelectedAllGetVALUETcuiIcEventFilterCheckboxTcuiIcEventFilterCheckboxNone = AppCompatResources.getDrawable(mboundView2.getContext(), viewModelSelectedAllGetVALUE ? R.drawable.tcui_ic_event_filter_checkbox : R.drawable.tcui_ic_event_filter_checkbox_none);
            }
        }
        // Listeners are attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imgBack.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Guarded like the selectedAll block, so the drawable, which would otherwise still be
            // null, is applied only when that block ran.
            ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView2, androidAppCompatResourcesGetDrawableMboundView2ContextViewModelSelectedAllGetVALUETcuiIcEventFilterCheckboxTcuiIcEventFilterCheckboxNone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the view model along with the list; the two trailing arguments are given as
            // null.
            BdapterBindingAdapters.bindBdapter(this.recyclerView, viewModelItemsGetValue, viewModel, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventFilterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // The root view's context is cast to Activity, so closing works only when the layout
            // is inflated in an Activity.
            case 1: {
                // close the hosting activity
                if ((Activity) getRoot().getContext() != null) {
                    ((Activity) getRoot().getContext()).finish();
                }
                break;
            }
            // Skipped when no view model is set.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleSelectAll();
                }
                break;
            }
            // Like case 2, this has no effect without a view model.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmSelection();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.selectedAll
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selectedAll.getValue() is false
        flag 5 (0x20L): viewModel.selectedAll.getValue() is true
    flag mapping end*/
}
