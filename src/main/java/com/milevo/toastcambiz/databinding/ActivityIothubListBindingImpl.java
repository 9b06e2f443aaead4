/*
 * Binds the IoT hub list screen to an IotHubListViewModel. It shows either an empty-state text or
 * a RecyclerView, passes both the item list and the view model itself to the RecyclerView through
 * BindingAdapters, and wires the back image to the view model's requestFinish. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then touches only the views whose inputs changed.
 * The two LiveData sources are watched through local field slots 0 and 1, which route their
 * changes back into onFieldChange.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public class ActivityIothubListBindingImpl extends ActivityIothubListBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_title is found by its resource id and lands in slot 4 of the bindings array; the
        // other four slots are filled from views located by tag.
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityIothubListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of five views, indexed 0 to 4, which
        // the private constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIothubListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable local fields: slot 0 for the noItems LiveData and slot 1
        // for items, matching the ids used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were only needed to locate these views, so they are cleared once the views are
        // stored.
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback266 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Only the 0x8 bit is set at this point. Because 0xd, 0xe and 0xc all include 0x8, the
        // first pass attaches the click listener and also reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x8, which
                // executeBindings treats as refresh everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this is true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields and hand the new view model
            // to the RecyclerView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown slots return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoItems((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoItems(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoItems, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; returning true lets
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        // Follows the same rule as the noItems handler, using bit 0x2 for the items LiveData.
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
            // Copying and zeroing under the lock means changes arriving during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoItemsE = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoItems = null;
        int viewModelNoItemsViewGoneViewVisible = 0;
        com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        int viewModelNoItemsViewVisibleViewGone = 0;
        java.util.List<java.lang.Object> viewModelItemsE = null;
        java.lang.Boolean viewModelNoItemsE = null;

        // 0xf covers bits 0x1 through 0x8; if none of them is set there is nothing to read from
        // the view model.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means noItems (0x1), the view model (0x4) or a full refresh (0x8) changed; a
            // change to items alone (0x2) skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {
                if(viewModel != null) {
                    // read ViewModel.noItems
                    viewModelNoItems = viewModel.getEmptyState();
                }
                // Registering on every pass moves the observer to whatever LiveData the current
                // view model returns; with no view model, null goes into slot 0.
                updateLiveDataRegistration(0, viewModelNoItems);

                if (viewModelNoItems != null) {
                    // read ViewModel.noItems.getValue()
                    viewModelNoItemsE = viewModelNoItems.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.noItems.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoItemsE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoItemsE);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelNoItemsE) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.noItems.getValue()) ? View.VISIBLE : View.GONE
                viewModelNoItemsViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoItemsE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.noItems.getValue()) ? View.GONE : View.VISIBLE
                viewModelNoItemsViewGoneViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoItemsE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(1, viewModelItems);

                if (viewModelItems != null) {
                    // read ViewModel.items.getValue()
                    viewModelItemsE = viewModelItems.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after a
        // full invalidation, not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imgBack.setOnClickListener(mCallback266);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(viewModelNoItemsViewVisibleViewGone);
            this.recyclerView.setVisibility(viewModelNoItemsViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // viewModelItemsE is null when there is no view model or the LiveData holds no value,
            // and that null is passed to setItems unchanged.
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItemsE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc means the view model object itself changed or everything was invalidated;
            // changes to items or the empty state alone do not re-send it.
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel2(this.recyclerView, viewModel);
        }
    }
    /**
     * This listener is created once in the constructor with source id 1, and it calls back into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback266;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set does nothing; sourceId is not checked
        // because this binding has only one listener.
        if (viewModelJavaLangObjectNull) {
            viewModel.requestFinish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.noItems
        flag 1 (0x2L): ViewModel.items
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
        flag 4-7 (0x10L-0x80L): branches of safeUnbox(ViewModel.noItems.getValue())
    flag mapping end*/
}
