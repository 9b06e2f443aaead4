/*
 * Binds the AI face event list layout to its fragment view model. A text view is shown only for a
 * finished, empty list, and a RecyclerView is fed the model's group list and expanded indices
 * through BdapterBindingAdapters.bindBdapter. The setter and three LiveData callbacks OR bits into
 * mDirtyFlags (0x1 loading, 0x2 expanded indices, 0x4 groups, 0x8 view model, 0x10 full refresh)
 * and request a rebind. executeBindings takes and clears the bits under the lock and redoes only
 * the affected work, with 0x80 and 0x100 recording whether loading was true or false in that pass.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.BR;
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel;
import com.eltelin.bdapter.BdapterBindingAdapters;

import java.util.List;

public class FragmentAiFaceEventListBindingImpl extends FragmentAiFaceEventListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are kept by id alone, because all three mapped views carry bound expressions.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentAiFaceEventListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAiFaceEventListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses three LiveData slots: 0 loading, 1 expanded indices, 2 groups.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x10, which lies in every input mask below (0x1f, 0x1d and 0x1e).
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR id 4 is the view model; any other id is rejected with false.
        if (4 == variableId) {
            setViewModel((AiFaceEventListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AiFaceEventListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x8, which is in both the empty-text mask 0x1d and the list mask 0x1e.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration slot to its handler; each handler marks its bit only for a
        // whole-value change (BR._all).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChangedItemsPosition((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An expanded-indices change (0x2) rebinds only the RecyclerView, not the empty text.
     */
    private boolean onChangeViewModelChangedItemsPosition(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemsPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A group list change (0x4) falls in both masks, so it updates the list and rechecks
     * emptiness.
     */
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        AiFaceEventListFragmentViewModel viewModel = mViewModel;
        boolean viewModelNotLoading = false;
        LiveData<List<Object>> viewModelItems = null;
        List<Integer> viewModelChangedItemsPositionGetValue = null;
        List<Object> viewModelItemsGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d covers loading, groups, the view model and a full refresh, which are the inputs
            // that decide the empty text.
            long loadingDirtyFlags = dirtyFlags & 0x1dL;
            if (loadingDirtyFlags != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);
                // read !viewModel.loading.getValue()
                viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    if (viewModelNotLoading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x1e covers every input except loading, so a loading-only change does not rebind the
            // list.
            if ((dirtyFlags & 0x1eL) != 0) {
                LiveData<List<Integer>> viewModelChangedItemsPosition = null;
                if (viewModel != null) {
                    // read viewModel.changedItemsPosition
                    viewModelChangedItemsPosition = viewModel.getExpandedIndices();
                    // read viewModel.items
                    viewModelItems = viewModel.getGroupsLiveData();
                }
                updateLiveDataRegistration(1, viewModelChangedItemsPosition);
                updateLiveDataRegistration(2, viewModelItems);
                viewModelChangedItemsPositionGetValue = viewModelChangedItemsPosition != null ? viewModelChangedItemsPosition.getValue() : null;
                if (viewModelItems != null) {
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
        }
        boolean viewModelItemsIsEmpty = false;
        // Runs only when not loading (0x100) and rereads the groups; this supplies them when the
        // block above was skipped, for example after a loading-only change, where dirtyFlags holds
        // just 0x1. A null list counts as not empty.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelItems = viewModel.getGroupsLiveData();
            }
            updateLiveDataRegistration(2, viewModelItems);
            if (viewModelItems != null) {
                viewModelItemsGetValue = viewModelItems.getValue();
            }
            // read viewModel.items.getValue().isEmpty()
            viewModelItemsIsEmpty = viewModelItemsGetValue != null ? viewModelItemsGetValue.isEmpty() : false;
        }
        int emptyTextVisibility = 0;
        long emptyDirtyFlags = dirtyFlags & 0x1dL;
        if (emptyDirtyFlags != 0) {
            // the empty text is shown only when loading has finished and there are no items
            boolean showEmptyText = viewModelNotLoading && viewModelItemsIsEmpty;
            if (emptyDirtyFlags != 0) {
                dirtyFlags |= showEmptyText ? 0x40L : 0x20L;
            }
            emptyTextVisibility = showEmptyText ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.mboundView1.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Passes the groups, the view model, null and the expanded indices; the lists and the
            // model may be null when the model or its values are absent.
            BdapterBindingAdapters.bindBdapter(this.mboundView2, viewModelItemsGetValue, viewModel, null, viewModelChangedItemsPositionGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
