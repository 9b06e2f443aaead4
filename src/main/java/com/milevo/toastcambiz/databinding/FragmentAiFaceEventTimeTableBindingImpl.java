/*
 * Binds a fragment layout of four views (a root FrameLayout, a ProgressBar, a TextView and the
 * base class's RecyclerView) to a time-table view model. The view model's loading and items
 * LiveData are observed as local fields 0 and 1. Their change callbacks, setViewModel and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and reads the current values. It turns them into visibilities
 * that show one of the three views at a time, and hands the list to BdapterBindingAdapters.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableFragmentViewModel;
import com.eltelin.bdapter.BdapterBindingAdapters;

import java.util.List;

public class FragmentAiFaceEventTimeTableBindingImpl extends FragmentAiFaceEventTimeTableBinding  {

    /**
     * No included layouts and no id-only views are needed, because every view below has a binding
     * index, so both tables stay null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentAiFaceEventTimeTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array, one slot per bound view, before the
        // private constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAiFaceEventTimeTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: loading at id 0 and items at id 1, the same
        // ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The bindings indexes are 0 for the root FrameLayout, 1 for the ProgressBar, 2 for the
        // TextView and 3 for the RecyclerView, which goes to the base class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The lookup tags are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Marks every input dirty, so the first executeBindings sets all three visibilities and
        // the adapter even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask executeBindings tests against the stored bits (0xf,
                // 0xd, 0xe), so an invalidate-all pass updates every view; plain assignment
                // suffices because this bit already implies the others.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change not yet applied, means the views
            // are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 4 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableFragmentViewModel ViewModel) {
        // Bit 0x4 is in every mask, so a new or null view model re-reads all values; a null view
        // model leaves every read value null, and loading then counts as false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration (0 loading, 1
        // items); any other id is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which reaches the progress bar (mask 0xd) and, through notLoading, the other
     * two visibilities; returning true makes the base class request a rebind.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // 0: the observed value as a whole changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches the item read and adapter call (mask 0xe) and the list and empty-text
     * visibilities (mask 0xf), but not the progress bar (mask 0xd).
     */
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
        // The bits are copied and zeroed under the lock, so a change arriving during this pass
        // sets bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXLifecycleLiveDataValueGetJavaLangBooleanViewModelLoadingGet = false;
        boolean notLoading = false;
        AiFaceEventTimeTableFragmentViewModel viewModel = mViewModel;
        LiveData<List<Object>> viewModelItemsData = null;
        List<Object> viewModelItemsDataGet = null;
        LiveData<Boolean> viewModelLoadingData = null;
        Boolean viewModelLoadingDataGet = null;
        boolean viewModelItemsDataGetIsEmpty = false;
        boolean viewModelItemsDataGetNotEmpty = false;
        boolean showItems = false;
        boolean showEmptyText = false;
        int progressVisibility = 0;
        int emptyTextVisibility = 0;
        int recyclerViewVisibility = 0;

        // Any dirty bit re-reads loading. Re-registering field 0 moves the observer when the view
        // model or its LiveData object changed, and a null Boolean unboxes to false.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoadingData = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoadingData);


                if (viewModelLoadingData != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingDataGet = viewModelLoadingData.getValue();
                }


                // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                androidXLifecycleLiveDataValueGetJavaLangBooleanViewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoadingDataGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidXLifecycleLiveDataValueGetJavaLangBooleanViewModelLoadingGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read !androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                notLoading = !androidXLifecycleLiveDataValueGetJavaLangBooleanViewModelLoadingGet;
            // Bits 0x800 and 0x2000 exist only in this local copy; they record that nothing is
            // loading and gate the item-list read below.
            if((dirtyFlags & 0xfL) != 0) {
                if(notLoading) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // Progress depends only on loading, so a change of items alone (bit 0x2) leaves it
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue() ? View.VISIBLE : View.GONE
                progressVisibility = ((androidXLifecycleLiveDataValueGetJavaLangBooleanViewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }

            // With items, view model or invalidate-all dirty, the list is read here for the
            // adapter call even while loading.
            if (((dirtyFlags & 0xeL) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.getItems()
                        viewModelItemsData = viewModel.getItems();
                    }
                updateLiveDataRegistration(1, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read viewModel.getItems().getValue()
                        viewModelItemsDataGet = viewModelItemsData.getValue();
                    }
            }
        }

        // the item list is only read while nothing is loading
        if ((dirtyFlags & 0x2800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItemsData = viewModel.getItems();
                }
            // This repeats the 0xe block's registration with the same object, and is the only
            // registration when only loading changed, since that block was then skipped.
            updateLiveDataRegistration(1, viewModelItemsData);


                if (viewModelItemsData != null) {
                    // read viewModel.getItems().getValue()
                    viewModelItemsDataGet = viewModelItemsData.getValue();
                }


                // A null list leaves isEmpty false, so notEmpty becomes true and, with loading
                // off, the RecyclerView is shown and the empty text hidden.
                if (viewModelItemsDataGet != null) {
                    // read viewModel.getItems().getValue().isEmpty()
                    viewModelItemsDataGetIsEmpty = viewModelItemsDataGet.isEmpty();
                }
            if((dirtyFlags & 0x800L) != 0) {
                // read !viewModel.getItems().getValue().isEmpty()
                viewModelItemsDataGetNotEmpty = !viewModelItemsDataGetIsEmpty;
            }
        }
        // Example: loading false with an empty list gives notLoading true, isEmpty true and
        // notEmpty false, so showItems is false and showEmptyText true; the text is VISIBLE and
        // the RecyclerView and ProgressBar GONE. With loading true both flags are false and only
        // the ProgressBar shows.
        if ((dirtyFlags & 0xfL) != 0) {


                // read !loading ? !viewModel.getItems().getValue().isEmpty() : false
                showItems = ((notLoading) ? (viewModelItemsDataGetNotEmpty) : (false));
                // read !loading ? viewModel.getItems().getValue().isEmpty() : false
                showEmptyText = ((notLoading) ? (viewModelItemsDataGetIsEmpty) : (false));
            if((dirtyFlags & 0xfL) != 0) {
                if(showItems) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(showEmptyText) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                recyclerViewVisibility = ((showItems) ? (View.VISIBLE) : (View.GONE));
                emptyTextVisibility = ((showEmptyText) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(progressVisibility);
        }
        // Both visibilities are rewritten on any dirty bit, as each depends on loading and on
        // items.
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView2.setVisibility(emptyTextVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives the current list, possibly null, plus the view model. Mask 0xe
            // means a change of loading alone never rebinds the list.
            BdapterBindingAdapters.bindBdapter(this.recyclerView, viewModelItemsDataGet, viewModel, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.getLoading()
        0x2L: viewModel.getItems()
        0x4L: viewModel
        0x8L: invalidate all
    */
}
