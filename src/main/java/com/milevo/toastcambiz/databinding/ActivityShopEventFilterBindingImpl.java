/*
 * Implements the shop event filter binding for a back image, a select-all checkbox image, a
 * RecyclerView and a confirm button, all driven by ShopEventFilterViewModel. Three LiveData values
 * from the view model (changed indices, items and the all-selected state) are observed as local
 * fields 0 to 2. Their changes, and replacing the view model, set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the LiveData whose mask matches, and
 * pushes the results to the RecyclerView adapters and the checkbox drawable. Clicks pass through
 * three ClickListener objects numbered 1 to 3 into _internalCallbackOnClick, which calls the view
 * model only when one is set.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public class ActivityShopEventFilterBindingImpl extends ActivityShopEventFilterBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views that have only an id, so mapBindings finds all five
        // views through their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;

    public ActivityShopEventFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 for the root, 1 for imgBack, 2 for the checkbox image, 3 for the
        // RecyclerView and 4 for the confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityShopEventFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackConfirm = new com.milevo.toastcambiz.callback.ClickListener(this, 3);
        mCallbackSelectAll = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        mCallbackBack = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is part of every read mask (0x19, 0x1a, 0x1c, 0x18), so a full
                // invalidation re-reads everything; it is also the only flag that attaches the
                // click listeners.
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
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is part of every read mask, so a new view model re-reads all three
            // LiveData values and moves the observers over to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 was registered with the changed-indices LiveData in executeBindings,
                // which is why this cast matches.
                return onChangeViewModelChangedItemPositions((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemPositions(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions, int fieldId) {
        switch (fieldId) {
            // 0: change of all properties
            case 0: {
                synchronized(this) {
                        // Flag 0 matches only the 0x19 mask, so posting changed indices refreshes
                        // setChangedItemPositions alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 1 matches only the 0x1a mask, so a new item list re-runs only
                        // setItems.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectedAll, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 2 matches only the 0x1c mask, so a change in the all-selected state
                        // only swaps the checkbox drawable.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a LiveData post during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel viewModel = mViewModel;
        // These defaults apply when the view model or a LiveData is null, so the adapters receive
        // null and the checkbox shows the unselected drawable.
        java.util.List<java.lang.Integer> viewModelChangedItemPositionsGet = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        java.util.List<java.lang.Object> viewModelItemsGet = null;
        boolean viewModelSelectedAllGet = false;
        android.graphics.drawable.Drawable mboundView2AndroidDrawableTcuiIcEventFilterCheckboxMboundView2AndroidDrawableTcuiIcEventFilterCheckboxNoneMboundView2AndroidDrawableTcuiIcEventFilterCheckboxMboundView2Int = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelectedAll = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelChangedItemPositions = null;

        // 0x1f covers flags 0 to 4, so a pass with none of them set skips every read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is flag 0, flag 3 and flag 4; for example, a changed-indices post leaves
                // dirty at 0x1, and 0x1 & 0x19 is non-zero, so only this block and its adapter
                // call run.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.changedItemPositions
                            viewModelChangedItemPositions = viewModel.getChangedIndices();
                        }
                        // Moves the observer for field 0 to the current LiveData, or drops it when
                        // the value is null, so later posts arrive as onFieldChange with id 0.
                        updateLiveDataRegistration(0, viewModelChangedItemPositions);


                        if (viewModelChangedItemPositions != null) {
                            // read viewModel.changedItemPositions.get()
                            viewModelChangedItemPositionsGet = viewModelChangedItemPositions.getValue();
                        }
                }
                // 0x1a is flag 1, flag 3 and flag 4.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Keeps field 1 observing the items LiveData of the current view model.
                        updateLiveDataRegistration(1, viewModelItems);


                        if (viewModelItems != null) {
                            // read viewModel.items.get()
                            viewModelItemsGet = viewModelItems.getValue();
                        }
                }
                // 0x1c is flag 2, flag 3 and flag 4.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedAll
                            viewModelSelectedAll = viewModel.getAllSelected();
                        }
                        updateLiveDataRegistration(2, viewModelSelectedAll);


                        if (viewModelSelectedAll != null) {
                            // read viewModel.selectedAll.get()
                            viewModelSelectedAllGet = ViewDataBinding.safeUnbox(viewModelSelectedAll.getValue());
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelSelectedAllGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }



                    // read viewModel.selectedAll.get() ? @drawable/tcui_ic_event_filter_checkbox : @drawable/tcui_ic_event_filter_checkbox_none
                    mboundView2AndroidDrawableTcuiIcEventFilterCheckboxMboundView2AndroidDrawableTcuiIcEventFilterCheckboxNoneMboundView2AndroidDrawableTcuiIcEventFilterCheckboxMboundView2Int = ((viewModelSelectedAllGet) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.tcui_ic_event_filter_checkbox)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.tcui_ic_event_filter_checkbox_none)));
                }
        }
        // The listener objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgBack.setOnClickListener(mCallbackBack);
            this.mboundView2.setOnClickListener(mCallbackSelectAll);
            this.mboundView4.setOnClickListener(mCallbackConfirm);
        }
        // Uses the same mask as the block that computed the drawable, so the drawable is always
        // fresh when it is set.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView2, mboundView2AndroidDrawableTcuiIcEventFilterCheckboxMboundView2AndroidDrawableTcuiIcEventFilterCheckboxNoneMboundView2AndroidDrawableTcuiIcEventFilterCheckboxMboundView2Int);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The masks match the read blocks above, so each adapter receives the value computed
            // in this pass.
            com.milevo.toastcamui.adapter.BindingAdapters.setChangedItemPositions(this.recyclerView, viewModelChangedItemPositionsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItemsGet);
        }
        // 0x18 is flag 3 plus flag 4, so the RecyclerView receives the view model only when it is
        // replaced or everything is invalidated, not on LiveData posts.
        if ((dirtyFlags & 0x18L) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel2(this.recyclerView, viewModel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel viewModel = mViewModel;



        // sourceId is the number given to each ClickListener in the constructor: 1 for back, 2 for
        // select all, 3 for confirm.
        switch(sourceId) {
            case 1: {
                // viewModel.resetFinished()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no view model is set is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.resetFinished();
                }
                break;
            }
            case 2: {
                // viewModel.toggleAll()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleAll();
                }
                break;
            }
            case 3: {
                // viewModel.save()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.save();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallbackConfirm;
    /**
     * Created once in the constructor and reused, which is why executeBindings attaches them only
     * under flag 4.
     */
    private final android.view.View.OnClickListener mCallbackSelectAll;
    private final android.view.View.OnClickListener mCallbackBack;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.changedItemPositions
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.selectedAll
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.selectedAll.get() ? @drawable/tcui_ic_event_filter_checkbox : @drawable/tcui_ic_event_filter_checkbox_none
        flag 6 (0x40L): viewModel.selectedAll.get() ? @drawable/tcui_ic_event_filter_checkbox : @drawable/tcui_ic_event_filter_checkbox_none
    flag mapping end*/
}
