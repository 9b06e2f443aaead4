/*
 * Drives a list screen from AiFacePoolFragmentViewModel. Three LiveData sources are observed in
 * local slots 0 to 2: the one returned by getEmptyState(), the selected positions and the visible
 * items. Each change sets a dirty bit and requests a rebind. executeBindings reads only what the
 * bits call for, shows either a TextView or the SwipeRefreshLayout, and feeds items and positions
 * to the RecyclerView through bindBdapter. It also sets the refreshing spinner. A pull-to-refresh
 * comes back through _internalCallbackOnRefresh, which asks the view model to fetch the list
 * again.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FragmentAiFacePoolBindingImpl extends FragmentAiFacePoolBinding implements com.milevo.toastcambiz.callback.RefreshListener.Callback {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback215;

    public FragmentAiFacePoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped by index: 0 the root ConstraintLayout, 1 the TextView, 2 the
        // SwipeRefreshLayout, 3 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAiFacePoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields reserve observer slots 0 to 2, matching the
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);

        setRootTag(root);
        // listeners
        mCallback215 = new com.milevo.toastcambiz.callback.RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit: every mask in executeBindings (0x37, 0x35, 0x36, 0x31
                // and 0x20) contains it, so the first pass recomputes all views and attaches the
                // listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken every dirty bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity view model and id 4 the fragment view model; unknown ids return
        // false.
        if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel ActivityViewModel) {
        // Only stores the field; no dirty bit or rebind follows, and executeBindings never reads
        // it.
        mActivityViewModel = ActivityViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x35, 0x36 and 0x31, so a new view model re-reads all three
            // LiveData, re-registers their observers and refreshes every bound view except the
            // listener.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property id 4 to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData emission arrives with its slot number; a true return makes the base class
        // schedule a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChangedItemPositions((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 means the value itself changed; bit 0x1 is in masks 0x35 and 0x31, so
        // visibility and the refreshing state are recomputed but the adapter is not.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemPositions(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions, int fieldId) {
        // Bit 0x2 is only in mask 0x36, so a new selection re-runs bindBdapter without touching
        // visibility or refreshing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        // Bit 0x4 is in both 0x35 and 0x36, because the item list feeds the RecyclerView and also
        // the emptiness check that picks which view is visible.
        if (fieldId == 0) {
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
        // Copying and clearing the bits under the lock means a change arriving during the pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean booleanIsFalseViewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelChangedItemPositions = null;
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel viewModel = mViewModel;
        java.util.List<java.lang.Integer> viewModelChangedItemPositionsGetValue = null;
        boolean viewModelItemsGetValueIsEmpty = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelLoadingBoolean = false;

        // 0x37 covers bits 0x1, 0x2, 0x4, 0x10 and 0x20, that is, any tracked change or the full
        // pass.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x35L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getEmptyState();
                    }
                    // Registration runs on every such pass so slot 0 follows the current LiveData;
                    // with no view model, null is passed and the slot stops observing.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read safeUnbox(viewModel.loading.getValue())
                    booleanIsFalseViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // safeUnbox has turned a null value into false. A false value sets internal bit
                // 0x800 and a true value sets 0x400; only 0x800 triggers the item emptiness check
                // below.
                if((dirtyFlags & 0x35L) != 0) {
                    if(!booleanIsFalseViewModelLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read !safeUnbox(viewModel.loading.getValue())
                viewModelLoadingBoolean = !booleanIsFalseViewModelLoadingGetValue;
            }
            // 0x36 covers selection, items, the view model and the full pass; both LiveData come
            // from the same view model read.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changedItemPositions
                        viewModelChangedItemPositions = viewModel.getSelectedPositions();
                        // read viewModel.items
                        viewModelItems = viewModel.getVisibleItemsLiveData();
                    }
                    // Slots 1 and 2 match the cases in onFieldChange, so later emissions map back
                    // to bits 0x2 and 0x4.
                    updateLiveDataRegistration(1, viewModelChangedItemPositions);
                    updateLiveDataRegistration(2, viewModelItems);


                    if (viewModelChangedItemPositions != null) {
                        // read viewModel.changedItemPositions.getValue()
                        viewModelChangedItemPositionsGetValue = viewModelChangedItemPositions.getValue();
                    }
                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
        }
        // the items are only checked for emptiness while not loading
        if ((dirtyFlags & 0x800L) != 0) {

                // The items LiveData is fetched again here because the 0x36 block may not have
                // run, for example when only bit 0x1 changed.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getVisibleItemsLiveData();
                }
                updateLiveDataRegistration(2, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }


                // read viewModel.items.getValue().isEmpty()
                if (viewModelItemsGetValue != null) {
                    // A null list leaves the flag false, so the TextView stays hidden and the list
                    // container stays visible.
                    viewModelItemsGetValueIsEmpty = viewModelItemsGetValue.isEmpty();
                }
        }

        // Worked example: getEmptyState() holding false with an empty list gives
        // viewModelLoadingBoolean true and isEmpty true, so the TextView is VISIBLE and the
        // SwipeRefreshLayout GONE; holding true forces the flag to false, giving the reverse even
        // for an empty list.
        if ((dirtyFlags & 0x35L) != 0) {

                // read !safeUnbox(viewModel.loading.getValue()) ? viewModel.items.getValue().isEmpty() : false
                viewModelItemsGetValueIsEmpty = viewModelLoadingBoolean ? viewModelItemsGetValueIsEmpty : viewModelLoadingBoolean;
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelItemsGetValueIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.items.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = (viewModelItemsGetValueIsEmpty) ? (View.VISIBLE) : (View.GONE);
                // read viewModel.items.getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = (viewModelItemsGetValueIsEmpty) ? (View.GONE) : (View.VISIBLE);
        }

        if ((dirtyFlags & 0x35L) != 0) {

            // Both values come from the same flag and are always opposite, so exactly one of the
            // TextView and the SwipeRefreshLayout is shown.
            this.mboundView1.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.swipeRefreshLayout.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // bindBdapter gets the item list, the view model, null and the selected positions; a
            // list is null when the view model or its LiveData value is absent.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.recyclerView, viewModelItemsGetValue, viewModel, null, viewModelChangedItemPositionsGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the full pass attaches it, since the listener object never changes after
            // construction.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback215);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Mask 0x31 leaves out items and selection, so the spinner follows the getEmptyState()
            // value alone; a null value counts as false and stops refreshing.
            this.swipeRefreshLayout.setRefreshing(booleanIsFalseViewModelLoadingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // The view model is read when the gesture happens, not captured at bind time; with none
        // set the pull does nothing, otherwise fetchList(true) runs. sourceId is not checked
        // because this binding creates only one listener.
        com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.fetchList(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.changedItemPositions
        flag 2 (0x4L): viewModel.items
        flag 4 (0x10L): viewModel
    flag mapping end*/
}
