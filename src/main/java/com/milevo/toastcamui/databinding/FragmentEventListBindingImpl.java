/*
 * Binds the event list layout: a FrameLayout root holds a RecyclerView and a ProgressBar. The
 * RecyclerView is fed by the fragment view model's items LiveData, and the ProgressBar is shown or
 * hidden by its progress LiveData. setViewModel and the two LiveData change callbacks OR bits into
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, re-registers the
 * observed LiveData and updates only the views whose masks match. setActivityViewModel only stores
 * the reference, so it never causes a rebind by itself.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;

public class FragmentEventListBindingImpl extends FragmentEventListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 the FrameLayout root, 1 the RecyclerView, 2 the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for viewModel.progress, 1 for viewModel.items.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) alone gives a full pass, because every mask in executeBindings
                // (0x1b, 0x19, 0x1a, 0x18) contains it.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.event.list.EventListFragmentViewModel) variable);
        }
        else if (BindingVariables.activityViewModel == variableId) {
            setActivityViewModel((com.milevo.toastcamui.event.list.EventListActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.milevo.toastcamui.event.list.EventListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in all of those masks because both LiveData come from this view
            // model. A new view model therefore rebinds the list items, the list's view model and
            // the progress bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    public void setActivityViewModel(@Nullable com.milevo.toastcamui.event.list.EventListActivityViewModel ActivityViewModel) {
        // No dirty bit and no requestRebind here; the value is only returned by
        // getActivityViewModel.
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcamui.event.list.model.EventItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // Only a change reported as BindingVariables.all marks flag 0 (0x1); other ids return
        // false.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcamui.event.list.model.EventItem>> ViewModelItems, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcamui.event.list.EventListFragmentViewModel viewModel = mViewModel;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgress = null;
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcamui.event.list.model.EventItem>> viewModelItems = null;
        boolean viewModelProgressGetValue = false;
        java.util.List<com.milevo.toastcamui.event.list.model.EventItem> viewModelItemsGetValue = null;

        // 0x1b is the union of the inner masks 0x19 and 0x1a, so both reads are skipped when
        // neither is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Registers slot 0 on the current progress LiveData, or on null when there is
                    // no view model.
                    updateLiveDataRegistration(0, viewModelProgress);


                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);

                // Records in flag 6 (true) or flag 5 (false) which side of the visibility
                // conditional applies, as the flag mapping below lists.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelProgressGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.progress.getValue() ? View.VISIBLE : View.GONE
                viewModelProgressViewVISIBLEViewGONE = viewModelProgressGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateLiveDataRegistration(1, viewModelItems);


                    // Items stay null when the view model, its LiveData or its value is missing.
                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.mboundView1, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 covers only a new view model or a full pass, not item changes.
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.mboundView1, viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial / full rebind
        flag 5 (0x20L): viewModel.progress.getValue() is false
        flag 6 (0x40L): viewModel.progress.getValue() is true
    flag mapping end*/
}
