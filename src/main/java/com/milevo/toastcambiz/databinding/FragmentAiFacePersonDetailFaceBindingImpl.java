/*
 * Binds the person-detail face grid to its view model by observing four LiveData values: delete
 * items, changed item positions, items and deleted mode. Each change sets a dirty bit, and the
 * next rebind pushes only the affected results into the views. The item list and the changed
 * positions go to the RecyclerView through bindBdapter. The delete-item count goes into
 * mboundView4's label, and deleted mode shows or hides the control bar and sets the grid's bottom
 * margin. Clicks on mboundView3 and mboundView4 reach finishSelection(false) and
 * finishSelection(true) through ClickListener ids 1 and 2, and every change to mDirtyFlags after
 * construction happens inside synchronized(this).
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;

/**
 * Implements ClickListener.Callback so both ClickListener instances can call back into
 * _internalCallbackOnClick with the id each was built with.
 */
public class FragmentAiFacePersonDetailFaceBindingImpl extends FragmentAiFacePersonDetailFaceBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts and no extra id-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    // OnClickListener Callbacks
    private final android.view.View.OnClickListener mCallback154;
    private final android.view.View.OnClickListener mCallback153;
    // General
    // bits 0-3: observed LiveData fields, bit 4: viewModel, bit 5: full rebind, bits 6-9: deletedMode branches
    private long mDirtyFlags = -1L;

    public FragmentAiFacePersonDetailFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views (indices 0 to 4), and the array goes to the private
        // constructor so the final view fields can be assigned from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAiFacePersonDetailFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots (0 to 3 in updateLiveDataRegistration);
        // bindings 0 to 2 become the inherited lyContents, lyControl and recyclerView fields.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.lyContents.setTag(null);
        this.lyControl.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback154 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        mCallback153 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Schedules a full first pass so every view-model field is read and the click listeners
        // are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone passes every test in executeBindings
                // (0x3f, 0x31, 0x36, 0x38 and 0x20 all contain bit 5), so earlier pending bits add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether from a setter, a LiveData change or invalidateAll, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id is rejected with false so the caller can
        // tell the variable did not apply.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three section masks (0x31, 0x36, 0x38), so a new view model, even
            // a null one, rereads and re-registers every LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 deleteItems, 1
        // changedItemPositions, 2 items, 3 deletedMode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteItems((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelChangedItemPositions((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 3 :
                return onChangeViewModelDeletedMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeleteItems(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelDeleteItems, int fieldId) {
        // Only fieldId 0 is a LiveData value change; any other id is reported as no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Among the section masks, bit 0x1 appears only in 0x31, so only the remove label is
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelChangedItemPositions(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bits 0x2 and 0x4 share mask 0x36, so a change to either rebinds the grid with both
            // the list and the positions.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelDeletedMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDeletedMode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x38, so a deletedMode change updates the bar and the
            // margin without touching the grid data or the label.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while bindings run sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelDeleteItemsObservableArrayList = null;
        java.util.List<java.lang.Integer> viewModelChangedItemPositionsObservableArrayList = null;
        java.util.List<java.lang.Object> viewModelItemsObservableArrayList = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelDeleteItems = null;
        java.lang.String stringBuilderMsgButtonRemoveviewModelDeleteItemsObservableArrayListSize = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelChangedItemPositions = null;
        // Read once into a local so the whole pass works with one view model even if setViewModel
        // runs meanwhile.
        com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        java.lang.String stringBuilderMsgButtonRemoveviewModelDeleteItemsObservableArrayList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDeletedMode = null;
        int viewModelDeletedModeViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelDeletedModeGetValue = null;
        int viewModelDeletedModeDimenRes = 0;
        float recyclerViewDimensionViewModelDeletedModeTrue52dp0dp = 0;
        boolean viewModelDeletedModeGetValueUnboxed = false;

        // 0x3f covers bits 0 to 5, so a pass with no bit in that range computes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deleteItems
                        viewModelDeleteItems = viewModel.getDeleteItems();
                    }
                    // Registering on every pass, even with a null LiveData, keeps slot 0 tied to
                    // the current model's deleteItems.
                    updateLiveDataRegistration(0, viewModelDeleteItems);


                    // A null LiveData or value counts as size 0; for example, three delete items
                    // give the remove string, a space and 3, and a null list gives the same string
                    // ending in 0.
                    if (viewModelDeleteItems != null) {
                        // read viewModel.deleteItems.getValue()
                        viewModelDeleteItemsObservableArrayList = viewModelDeleteItems.getValue();
                    }


                    // read viewModel.deleteItems.getValue().size()
                    stringBuilderMsgButtonRemoveviewModelDeleteItemsObservableArrayListSize = java.lang.String.valueOf((viewModelDeleteItemsObservableArrayList != null) ? (viewModelDeleteItemsObservableArrayList.size()) : (0));
                    // read context.getResources().getString(R.string.msg_button_remove) + " " + viewModel.deleteItems.getValue().size()
                    stringBuilderMsgButtonRemoveviewModelDeleteItemsObservableArrayList = (mboundView4.getResources().getString(R.string.msg_button_remove))
                        + (" ")
                        + (stringBuilderMsgButtonRemoveviewModelDeleteItemsObservableArrayListSize);
            }
            // Items and changedItemPositions are read together because bindBdapter takes both, so
            // a change to either refreshes both arguments.
            if ((dirtyFlags & 0x36L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.changedItemPositions
                        viewModelChangedItemPositions = viewModel.getChangedItemPositions();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateLiveDataRegistration(1, viewModelChangedItemPositions);
                    updateLiveDataRegistration(2, viewModelItems);


                    if (viewModelChangedItemPositions != null) {
                        // read viewModel.changedItemPositions.getValue()
                        viewModelChangedItemPositionsObservableArrayList = viewModelChangedItemPositions.getValue();
                    }
                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsObservableArrayList = viewModelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.deletedMode
                        viewModelDeletedMode = viewModel.getDeletedMode();
                    }
                    updateLiveDataRegistration(3, viewModelDeletedMode);


                    // A null LiveData or value becomes false through safeUnbox below; for example,
                    // with no view model the bar is GONE and the margin uses divider_0dp.
                    if (viewModelDeletedMode != null) {
                        // read viewModel.deletedMode.getValue()
                        viewModelDeletedModeGetValue = viewModelDeletedMode.getValue();
                    }


                    // read safeUnbox(viewModel.deletedMode.getValue())
                    viewModelDeletedModeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeletedModeGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if (viewModelDeletedModeGetValueUnboxed) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.deletedMode.getValue() ? View.VISIBLE : View.GONE
                    viewModelDeletedModeViewVISIBLEViewGONE = ((viewModelDeletedModeGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.deletedMode.getValue() ? R.dimen.dp_52 : R.dimen.divider_0dp
                    viewModelDeletedModeDimenRes = ((viewModelDeletedModeGetValueUnboxed) ? (R.dimen.dp_52) : (R.dimen.divider_0dp));

                // Compute: recyclerView.getDimension((viewModel.deletedMode.getValue() ? R.dimen.dp_52 : R.dimen.divider_0dp))
                recyclerViewDimensionViewModelDeletedModeTrue52dp0dp = recyclerView.getResources().getDimension(viewModelDeletedModeDimenRes);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // In delete mode lyControl is VISIBLE and recyclerView gets a dp_52 bottom margin from
            // getDimension. Otherwise lyControl is GONE and recyclerView gets divider_0dp.
            this.lyControl.setVisibility(viewModelDeletedModeViewVISIBLEViewGONE);
            // the grid leaves room at its bottom for the control bar (a margin, not its height)
            ((android.view.ViewGroup.MarginLayoutParams) this.recyclerView.getLayoutParams()).bottomMargin = (int) recyclerViewDimensionViewModelDeletedModeTrue52dp0dp;
            // Changing bottomMargin on the existing LayoutParams does not by itself lay the view
            // out again, so a layout pass is requested.
            this.recyclerView.requestLayout();
        }
        // Listeners are attached only on a full rebind because the callbacks are final and never
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback153);
            this.mboundView4.setOnClickListener(mCallback154);
        }
        // Same mask as the block that builds the label, so the string is always computed before it
        // is set here.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringBuilderMsgButtonRemoveviewModelDeleteItemsObservableArrayList);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // The current view model, the list and the changed positions are handed to the adapter
            // as read, including when they are null.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.recyclerView, viewModelItemsObservableArrayList, viewModel, null, viewModelChangedItemPositionsObservableArrayList);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each ClickListener was built with: 2 for mboundView4 and 1 for
        // mboundView3.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Clicks that arrive before a view model is set do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // mboundView4, the label that shows the delete count, finishes the selection
                    // with true.
                    viewModel.finishSelection(true);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // mboundView3 finishes the selection with false.
                    viewModel.finishSelection(false);
                }
                break;
            }
        }
    }
}
