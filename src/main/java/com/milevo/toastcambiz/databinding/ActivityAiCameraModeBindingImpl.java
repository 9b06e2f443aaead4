/*
 * Binds the activity_ai_camera_mode views to an AiCameraModeViewModel and observes three of its
 * LiveData (loading, shopId and items) in local slots 0 to 2. Each change sets a bit in
 * mDirtyFlags under the instance lock and schedules a rebind. executeBindings then copies and
 * clears those bits and recomputes only the expressions whose masks they hit. It fills the
 * recycler and sets the visibility of the text view and the floating button. Two ClickListener
 * instances send taps to _internalCallbackOnClick, which either finishes the hosting Activity or
 * asks the view model to close.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityAiCameraModeBindingImpl extends ActivityAiCameraModeBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    private final android.widget.TextView mboundView3;
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback231;
    private final android.view.View.OnClickListener mCallback232;

    /**
     * Maps the five bound views into an array indexed 0 to 4: root LinearLayout, back image,
     * recycler, text view and floating button. The private constructor then casts each entry into
     * its field.
     */
    public ActivityAiCameraModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiCameraModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching cases 0 to 2 in onFieldChange
        // and the indexes given to updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback231 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on, so the back
        // image must get the listener built with 1 and the floating button the one built with 2.
        mCallback232 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        // Runs last so that the first bind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x10 alone. Because 0x10 is part of every
                // mask in executeBindings (0x1f, 0x1d, 0x1a, 0x1c), this one bit recomputes every
                // view and reattaches both click listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 4 returns false, so the caller knows this binding has no such
        // variable. A value of the wrong type for id 4 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x1d, 0x1a and 0x1c, so a new view model makes all three
            // LiveData be fetched again. Each slot is then registered against the new instance, or
            // cleared when the view model is null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 loading, 1 shopId, 2
        // items. An unknown slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShopId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the loading bit; any other id
        // returns false and causes no rebind. The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a LiveData change that lands
            // during this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        androidx.lifecycle.LiveData viewModelShopId = null;
        java.lang.String viewModelShopIdGet = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        java.util.List<java.lang.Object> viewModelItemsGet = null;
        com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelItemsGetIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelItemsGetIsEmptyN = false;
        boolean viewModelLoadingOrItemsPresent = false;
        boolean viewModelShopIdGetNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetViewVISIBLEViewVISIBLEGONE = 0;
        int viewModelShopIdGetNullViewGONEViewVISIBLE = 0;

        // 0x1f covers the five request bits. Bits 0x20 and above are set only on this local copy,
        // to record which branch an expression took.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Re-run when loading, items, the view model or a full rebind is dirty, because the
            // text view's visibility depends on both loading and items.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                // Registering null, as happens when the view model is null, drops any earlier
                // observation in slot 0.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = (java.lang.Boolean) viewModelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
            // safeUnbox turns a null Boolean into false, so a loading LiveData with no value yet
            // counts as not loading and takes the 0x80 branch.
            if((dirtyFlags & 0x1dL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shopId
                        viewModelShopId = viewModel.getShopId();
                    }
                updateLiveDataRegistration(1, viewModelShopId);


                if (viewModelShopId != null) {
                    // read viewModel.shopId.get()
                    viewModelShopIdGet = (java.lang.String) viewModelShopId.getValue();
                }

                // read viewModel.shopId.get() == null
                viewModelShopIdGetNull = (viewModelShopIdGet) == (null);
            if((dirtyFlags & 0x1aL) != 0) {
                // Example: a null shopId sets 0x40 and yields View.GONE, hiding the floating
                // button; any non-null string yields View.VISIBLE.
                if(viewModelShopIdGetNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.shopId.get() == null ? View.GONE : View.VISIBLE
                viewModelShopIdGetNullViewGONEViewVISIBLE = ((viewModelShopIdGetNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                updateLiveDataRegistration(2, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.get()
                    viewModelItemsGet = viewModelItems.getValue();
                }
            }
        }
        // only needed when not loading
        if ((dirtyFlags & 0x80L) != 0) {

                // Runs whenever loading came out false, even when only the loading bit is dirty
                // and the items group above was skipped. For example, when loading flips from true
                // to false with items unchanged, the list is read here to decide the text view's
                // visibility.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(2, viewModelItems);

                // A null list counts as not empty: isEmpty falls back to false, so its negation is
                // true.
                if (viewModelItems != null) {
                    // read viewModel.items.get()
                    viewModelItemsGet = viewModelItems.getValue();
                }

                // read viewModel.items.get().isEmpty()
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemsGetIsEmpty = ((viewModelItemsGet) != (null)) ? (viewModelItemsGet.isEmpty()) : (false);
                // read !viewModel.items.get().isEmpty()
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemsGetIsEmptyN = !androidxDatabindingViewDataBindingSafeUnboxViewModelItemsGetIsEmpty;
        }
        // Worked cases for the text view: loading true gives GONE without looking at items, and
        // loading false with a null or non-empty list also gives GONE. Loading false with an empty
        // list gives VISIBLE, the only case in which the view shows.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get()) ? true : !viewModel.items.get().isEmpty()
                viewModelLoadingOrItemsPresent = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelItemsGetIsEmptyN));
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelLoadingOrItemsPresent) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read (loading or items present) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetViewVISIBLEViewVISIBLEGONE = ((viewModelLoadingOrItemsPresent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full rebind. They read mViewModel at click time, so
            // swapping the view model later needs no reattachment.
            this.ivBack.setOnClickListener(mCallback231);
            this.mboundView4.setOnClickListener(mCallback232);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs on any change to items, the view model or a full rebind, passing the current
            // list (possibly null) and the view model, with the last two arguments null.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.mboundView2, viewModelItemsGet, viewModel, null, null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView4.setVisibility(viewModelShopIdGetNullViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel
        com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                // The root view's context must be an Activity, or the cast throws
                // ClassCastException before the null check is reached. When it is an Activity, the
                // back tap finishes it.
                android.app.Activity AiCameraModeActivityViewModelCastAndroidAppActivity = (android.app.Activity) (((android.app.Activity) getRoot().getContext()));
                boolean AiCameraModeActivityViewModelCastAndroidAppActivityNull = (AiCameraModeActivityViewModelCastAndroidAppActivity) != (null);
                if (AiCameraModeActivityViewModelCastAndroidAppActivityNull) {




                    (((android.app.Activity) getRoot().getContext())).finish();
                }
                break;
            }
            case 2: {

                // With no view model bound, a tap on the floating button is ignored. Otherwise
                // requestClose is called on the view model current at tap time.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.shopId
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind (click listeners)
        flag 5 (0x20L): viewModel.shopId.get() == null is false
        flag 6 (0x40L): viewModel.shopId.get() == null is true
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get()) is false
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get()) is true
        flag 9 (0x200L): loading or !viewModel.items.get().isEmpty() is false
        flag 10 (0x400L): loading or !viewModel.items.get().isEmpty() is true
    flag mapping end*/
}
