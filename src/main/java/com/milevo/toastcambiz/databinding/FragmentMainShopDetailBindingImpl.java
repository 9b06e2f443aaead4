/*
 * Connects a ShopDetailViewModel to the RecyclerView of the shop detail layout through four
 * LiveData sources: loading, the selected item index, a list of changed positions and the item
 * list. Each source, the view model and a full-refresh flag own one bit of mDirtyFlags. A change
 * callback sets a bit. executeBindings then takes and clears all bits under the lock, re-reads
 * only the sources whose masks match, and pushes the values into the RecyclerView through
 * BindingAdapters.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;

public class FragmentMainShopDetailBindingImpl extends FragmentMainShopDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are allocated: root, RecyclerView and progress bar, matching the indices
        // read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMainShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observation slots, one per case in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the markers the layout used to locate these views during
        // mapping.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings reads every source and hands the
        // view model to the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it appears in every mask in executeBindings,
                // so all blocks run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for the view model. Any other id returns false, telling the caller
        // this binding does not use it.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new view model (or null) re-registers all four LiveData
            // and re-sends their current values. With null, every observer slot is cleared.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChangedItemPosition((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelChangedItemPositions((MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemPosition(MutableLiveData<Integer> ViewModelChangedItemPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemPositions(MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGetValue = false;
        java.lang.Integer viewModelChangedItemPositionGetValue = null;
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelChangedItemPositions = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        java.util.List<java.lang.Integer> viewModelChangedItemPositionsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        // The view model is read once into a local, so every block in this pass uses the same
        // instance.
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChangedItemPosition = null;

        // Runs when loading changed (0x1), the view model changed (0x10) or everything was
        // invalidated (0x20). For example, loading set to true gives dirtyFlags 0x1; 0x1 & 0x31 is
        // nonzero, so only this block and the visibility write run.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Passing null drops the observer in slot 0, so a missing view model or LiveData
                // stops updates instead of keeping an old source.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // True hides the RecyclerView with GONE; false shows it with VISIBLE.
            viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.changedItemPosition
                    viewModelChangedItemPosition = viewModel.getSelectedItemIndex();
                }
                updateLiveDataRegistration(1, viewModelChangedItemPosition);


                if (viewModelChangedItemPosition != null) {
                    // read viewModel.changedItemPosition.getValue()
                    viewModelChangedItemPositionGetValue = viewModelChangedItemPosition.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.changedItemPositions
                    viewModelChangedItemPositions = viewModel.getItemChanges();
                }
                // Each registration index must match its case in onFieldChange, or changes would
                // set the wrong dirty bit.
                updateLiveDataRegistration(2, viewModelChangedItemPositions);


                if (viewModelChangedItemPositions != null) {
                    // read viewModel.changedItemPositions.getValue()
                    viewModelChangedItemPositionsGetValue = viewModelChangedItemPositions.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(3, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Only written when loading, the view model or everything changed, so other updates
            // leave visibility untouched.
            this.recyclerView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // safeUnbox maps a null selected index to 0 before it reaches the adapter.
            com.milevo.toastcamui.adapter.BindingAdapters.setChangedItemPosition(this.recyclerView, androidx.databinding.ViewDataBinding.safeUnbox(viewModelChangedItemPositionGetValue));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The list is passed as read, so it is null when the view model or its LiveData is
            // missing.
            com.milevo.toastcamui.adapter.BindingAdapters.setChangedItemPositions(this.recyclerView, viewModelChangedItemPositionsGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItemsGetValue);
        }
        // 0x30 holds only the view-model and full-refresh bits, so LiveData changes never resend
        // the view model to the adapter.
        if ((dirtyFlags & 0x30L) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.recyclerView, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
