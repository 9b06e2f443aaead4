/*
 * Binds the face-person select screen to its AiFacePersonSelectViewModel. Six LiveData properties
 * of the view model are observed in slots 0–5, and each change ORs one bit into mDirtyFlags under
 * synchronized(this). executeBindings later takes those bits, re-reads only the affected values
 * and pushes them into the views. Text typed into the filter EditText flows back into the view
 * model's filter through an inverse listener. Three ClickListener instances route clicks through
 * _internalCallbackOnClick, which finishes the activity, calls search or calls clearFilter.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.milevo.toastcambiz.BR;
import com.milevo.toastcambiz.R;

public class ActivityAiFacePersonSelectBindingImpl extends ActivityAiFacePersonSelectBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed at indices 12–14 of the
        // bindings array, after indices 0–11 used by views that do have bindings; mapBindings
        // reads this map to fill those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_toolbar, 12);
        sViewsWithIds.put(R.id.ly_detail, 13);
        sViewsWithIds.put(R.id.tv_lable, 14);
    }
    // views
    private final android.widget.ImageView mboundView1;
    /**
     * Visible only while not loading; a click on it calls clearFilter through callback id 3.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Visible only while not loading, together with the list views.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Two-way bound: its text is set from viewModel.filter and flows back through
     * mboundView5androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Visible only while the filter text is non-empty; a click on it calls search through callback
     * id 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Item list; hidden while loading, and also hidden when not loading with no items.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    /**
     * Empty-state view, visible only when not loading and the items list is empty or null.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Progress indicator, visible only while loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback245;
    /**
     * mCallback245 (id 2) and mCallback246 (id 3) are attached to mboundView6 and mboundView10;
     * the id picks the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback246;
    /**
     * Id 1, attached to mboundView1, finishes the hosting Activity.
     */
    private final android.view.View.OnClickListener mCallback244;
    /**
     * Runs when the EditText text changes and copies the new text into viewModel.filter. If the
     * view model or its filter is null, the edit is dropped. While slot 4 observes that LiveData,
     * the new value marks bit 0x10 and the next pass writes it back to the same EditText.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filter.getValue()
            String wViewModelFilterGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel
            com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.filter
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilter = null;
            // viewModel.filter != null
            boolean viewModelFilterJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelFilter = viewModel.getFilter();

                viewModelFilterJavaLangObjectNull = (viewModelFilter) != (null);
                if (viewModelFilterJavaLangObjectNull) {

                    viewModelFilter.setValue(((java.lang.String) wViewModelFilterGetValue));
                }
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings collects 15 views (indices 0–14) from root into an array, and the private
     * constructor casts them into fields.
     */
    public ActivityAiFacePersonSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAiFacePersonSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observation slots and must cover slot ids 0–5 used by
        // updateLiveDataRegistration and onFieldChange; the five views passed up become the
        // parent's public fields.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Each captured view has its tag reset to null once it is stored in a field.
        this.lyContents.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.tvCount.setTag(null);
        // Ties this binding to the root view so a later lookup from the root finds it.
        setRootTag(root);
        // listeners
        mCallback245 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        // These listeners are built before invalidateAll so that the first full pass of
        // executeBindings has them ready to attach.
        mCallback246 = new com.milevo.toastcambiz.callback.ClickListener(this, 3);
        mCallback244 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Queues the first full bind; the views show no view-model data until that pass runs.
        invalidateAll();
    }

    /**
     * Stored bits of mDirtyFlags: 0x1 selected items, 0x2 title, 0x4 items, 0x8 loading, 0x10
     * filter, 0x20 changed positions, 0x40 view model, 0x80 full refresh. Assigning 0x80 alone is
     * enough because every section mask in executeBindings includes it, and only that bit attaches
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change is marked until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted, as the view model; any other id leaves the binding untouched
     * and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x40, so every section that reads from the view model fetches and re-registers its
     * LiveData, then notifies property 4 and schedules a rebind. With null, every value falls back
     * to null, 0 or false; for example, the count shows "0" and the empty-state view becomes
     * visible.
     */
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Maps an observation slot to its dirty bit: 0 selected items, 1 title, 2 items, 3 loading, 4
     * filter, 5 changed positions; an unknown slot returns false and queues nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedItemsSelected((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectedItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFilter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelChangedItemsPosition((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only when fieldId is BR._all; any other id returns false, so no rebind follows;
     * the five handlers below work the same way with their own bits.
     */
    private boolean onChangeViewModelSelectedItemsSelected(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectedItem>> ViewModelSelectedItemsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemsPosition(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemsPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them under the lock, so a change arriving mid-pass sets
     * fresh bits and schedules another pass rather than being lost. Bits above 0x80 are never
     * stored in mDirtyFlags; they are set only on the local copy to record which branch of a
     * condition was taken, so later sections know which values to compute.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFilterGetValue = null;
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;
        boolean viewModelItemsGetValueSizeInt0 = false;
        com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelSelectedItemsSelectedGetValueSize = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean safeUnboxViewModelLoadingGetValue = false;
        boolean notSafeUnboxViewModelLoadingGetValue = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelFilterGetValueLengthInt0 = false;
        int viewModelFilterGetValueLengthInt0ViewGONEViewVISIBLE = 0;
        boolean itemsEmptyWhileNotLoading = false;
        boolean loadingOrItemsEmpty = false;
        int itemsEmptyWhileNotLoadingViewVISIBLEViewGONE = 0;
        int loadingOrItemsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTitleGetValue = null;
        java.util.List<java.lang.Integer> viewModelChangedItemsPositionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectedItem> viewModelSelectedItemsSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectedItem>> viewModelSelectedItemsSelected = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelChangedItemsPosition = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilter = null;

        // 0xff covers every stored bit; no set bit means no values need re-reading.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means selected items, view model or full refresh.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedItems.selected
                    viewModelSelectedItemsSelected = viewModel.getSelectedItems();
                }
                // Re-registering on each pass keeps slot 0 on the view model's current LiveData,
                // and a null view model passes null here.
                updateLiveDataRegistration(0, viewModelSelectedItemsSelected);

                // A null LiveData or a null list counts as zero selected, so tvCount shows "0";
                // three selected items give "3".
                if (viewModelSelectedItemsSelected != null) {
                    // read viewModel.selectedItems.selected.getValue()
                    viewModelSelectedItemsSelectedGetValue = viewModelSelectedItemsSelected.getValue();
                }

                // read String.valueOf(viewModel.selectedItems.selected.getValue().size())
                stringValueOfViewModelSelectedItemsSelectedGetValueSize = java.lang.String.valueOf(viewModelSelectedItemsSelectedGetValue != null ? viewModelSelectedItemsSelectedGetValue.size() : 0);
            }
            // 0xc2 means title, view model or full refresh.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // 0xe4 means items, changed positions, view model or full refresh; both values are
            // read together because the list adapter call takes both.
            if ((dirtyFlags & 0xe4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.changedItemsPosition
                    viewModelChangedItemsPosition = viewModel.getChangedItemsPosition();
                }
                updateLiveDataRegistration(2, viewModelItems);
                updateLiveDataRegistration(5, viewModelChangedItemsPosition);

                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
                if (viewModelChangedItemsPosition != null) {
                    // read viewModel.changedItemsPosition.getValue()
                    viewModelChangedItemsPositionGetValue = viewModelChangedItemsPosition.getValue();
                }
            }
            // 0xcc includes the items bit as well as loading, because the empty-state visibility
            // depends on both; safeUnbox turns a null loading value into false.
            if ((dirtyFlags & 0xccL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                safeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(safeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // 0x100000 records loading false and 0x800 records "not loading"; either one opens
                // the items-size section below, so that size is read only while not loading.
                if((dirtyFlags & 0xccL) != 0) {
                    if(safeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read !viewModel.loading.getValue()
                    notSafeUnboxViewModelLoadingGetValue = !safeUnboxViewModelLoadingGetValue;
                if((dirtyFlags & 0xccL) != 0) {
                    if(notSafeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: loading true makes the progress bar VISIBLE and mboundView10,
                // mboundView4 and the selected list GONE; false gives the reverse.
                if((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((safeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((safeUnboxViewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // 0xd0 means filter, view model or full refresh.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filter
                    viewModelFilter = viewModel.getFilter();
                }
                updateLiveDataRegistration(4, viewModelFilter);

                // A null or empty filter gives length 0, which hides mboundView6; "ab" gives
                // length 2, which shows it.
                if (viewModelFilter != null) {
                    // read viewModel.filter.getValue()
                    viewModelFilterGetValue = viewModelFilter.getValue();
                }

                    // read viewModel.filter.getValue().length() == 0
                    viewModelFilterGetValueLengthInt0 = (viewModelFilterGetValue != null ? viewModelFilterGetValue.length() : 0) == 0;
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelFilterGetValueLengthInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.filter.getValue().length() == 0 ? View.GONE : View.VISIBLE
                    viewModelFilterGetValueLengthInt0ViewGONEViewVISIBLE = ((viewModelFilterGetValueLengthInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // the items size is only read while not loading
        if ((dirtyFlags & 0x100800L) != 0) {

            // The items LiveData is fetched again here because the 0xe4 section may not have run
            // for this change, for example when only loading flipped; while loading, this section
            // is skipped and the empty test stays false.
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            updateLiveDataRegistration(2, viewModelItems);

            if (viewModelItems != null) {
                // read viewModel.items.getValue()
                viewModelItemsGetValue = viewModelItems.getValue();
            }

                // read viewModel.items.getValue().size() == 0
                viewModelItemsGetValueSizeInt0 = (viewModelItemsGetValue != null ? viewModelItemsGetValue.size() : 0) == 0;
        }

        // Worked cases: while loading, both the item list and the empty view are GONE; not loading
        // with 0 items makes the empty view VISIBLE and the list GONE; not loading with 2 items
        // makes the empty view GONE and the list VISIBLE.
        if ((dirtyFlags & 0xccL) != 0) {

                // read !viewModel.loading.getValue() ? viewModel.items.getValue().size() == 0 : false
                itemsEmptyWhileNotLoading = ((notSafeUnboxViewModelLoadingGetValue) ? (viewModelItemsGetValueSizeInt0) : (false));
                // read viewModel.loading.getValue() ? true : viewModel.items.getValue().size() == 0
                loadingOrItemsEmpty = ((safeUnboxViewModelLoadingGetValue) ? (true) : (viewModelItemsGetValueSizeInt0));
            if((dirtyFlags & 0xccL) != 0) {
                if(itemsEmptyWhileNotLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xccL) != 0) {
                if(loadingOrItemsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                itemsEmptyWhileNotLoadingViewVISIBLEViewGONE = ((itemsEmptyWhileNotLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                loadingOrItemsEmptyViewGONEViewVISIBLE = ((loadingOrItemsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The click listeners and the text watcher are attached only on a full refresh, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback244);
            this.mboundView10.setOnClickListener(mCallback246);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback245);
        }
        // Loading-driven visibility; these four views change together whenever loading, the view
        // model or a full refresh is marked.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView10.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGetValue);
        }
        // A filter change updates both the EditText text and whether mboundView6 is shown.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFilterGetValue);
            this.mboundView6.setVisibility(viewModelFilterGetValueLengthInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xccL) != 0) {

            this.mboundView7.setVisibility(loadingOrItemsEmptyViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(itemsEmptyWhileNotLoadingViewVISIBLEViewGONE);
        }
        // The list receives the items together with the view model and the changed positions; null
        // values are passed on as they are.
        if ((dirtyFlags & 0xe4L) != 0) {

            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.mboundView7, viewModelItemsGetValue, viewModel, null, viewModelChangedItemsPositionGetValue);
        }
        // The selected-items list uses the same adapter call without positions, and tvCount shows
        // its size.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.recyclerView, viewModelSelectedItemsSelectedGetValue, viewModel, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, stringValueOfViewModelSelectedItemsSelectedGetValueSize);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the ClickListener instances made in the constructor: 1 on
        // mboundView1, 2 on mboundView6, 3 on mboundView10.
        switch(sourceId) {
            case 1: {
                // finishActivity != null
                boolean finishActivityJavaLangObjectNull = false;
                // finishActivity
                android.app.Activity finishActivity = null;
                Object finishActivityViewGetContext = null;
                // (Activity) (getRoot().getContext()) != null
                boolean finishActivityViewGetContextJavaLangObjectNull = false;
                // The hosting Activity is taken from the root view's context and finished; nothing
                // happens when that reference is null.
                finishActivityViewGetContextJavaLangObjectNull = ((android.app.Activity) (getRoot().getContext())) != (null);
                if (finishActivityViewGetContextJavaLangObjectNull) {
                    // (Activity) (getRoot().getContext())
                    finishActivityViewGetContext = (android.app.Activity) (getRoot().getContext());

                    finishActivity = (android.app.Activity)(finishActivityViewGetContext);
                }
                finishActivityJavaLangObjectNull = (finishActivity) != (null);
                if (finishActivityJavaLangObjectNull) {


                    finishActivity.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model turns the search click into a no-op; the clear-filter case
                // below does the same.
                if (viewModelJavaLangObjectNull) {


                    viewModel.search();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearFilter();
                }
                break;
            }
        }
    }
}
