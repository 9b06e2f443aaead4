/*
 * Drives the camera event list screen from an EventListActivityViewModel. Five LiveData values set
 * the date text, the visibility of the refresh button, filter button, tabs, pager and empty-state
 * views, and the filter icon with its tint. Six click listeners forward taps to day navigation,
 * refresh and filter actions on the view model. LiveData callbacks and setViewModel only OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings then copies and clears those bits and
 * re-reads each LiveData whose own bit, the view model bit 0x20 or the initial bit 0x40 is set.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

import androidx.appcompat.content.res.AppCompatResources;

public class ActivityCameraEventListBindingImpl extends ActivityCameraEventListBinding implements ClickListener.Callback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no binding expression, so it is found by id and stored in slot 11, after
        // the tagged views in slots 0 to 10.
        sViewsWithIds.put(R.id.ly_toolbar, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageButton mboundView2;
    private final android.widget.ImageView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public ActivityCameraEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The twelve slots cover the eleven tagged views plus the toolbar. The private constructor
        // casts each one by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCameraEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData fields are observed, by local id: 0 timestamp, 1 event zone flag, 2
        // empty-filter flag, 3 filter-enabled flag, 4 hours list.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.btFilter.setTag(null);
        this.lyTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new ClickListener(this, 5);
        // Source ids tie each listener to a case in _internalCallbackOnClick: 1 previous day, 2
        // refresh, 3 filter, 4 moveDay(false), 5 next day, 6 moveDay(true).
        mCallback55 = new ClickListener(this, 3);
        mCallback58 = new ClickListener(this, 6);
        mCallback56 = new ClickListener(this, 4);
        mCallback54 = new ClickListener(this, 2);
        mCallback53 = new ClickListener(this, 1);
        // This marks the initial binding, so the first pass attaches the listeners and evaluates
        // every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone is enough because that bit is in every mask tested in
                // executeBindings.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Id 4 is the view model. Other ids are refused by returning false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcamui.event.list.EventListActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.milevo.toastcamui.event.list.EventListActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of each per-LiveData mask, so swapping the view model re-reads all five
            // values and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local id used with updateLiveDataRegistration, so the cast fits
        // the LiveData registered at that id. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimestamp((MutableLiveData)object, fieldId);
            case 1 :
                return onChangeViewModelHasEventZone((MutableLiveData)object, fieldId);
            case 2 :
                return onChangeViewModelFilterSetIsEmpty((MutableLiveData)object, fieldId);
            case 3 :
                return onChangeViewModelHasFilter((MutableLiveData)object, fieldId);
            case 4 :
                return onChangeViewModelItems((MutableLiveData<java.util.List<java.lang.Integer>>)object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimestamp(MutableLiveData<Long> ViewModelTimestamp, int fieldId) {
        // Only field id 0 marks the value dirty. Other ids return false and trigger no rebind; the
        // four handlers below follow the same rule, each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHasEventZone(MutableLiveData<Boolean> ViewModelHasEventZone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFilterSetIsEmpty(MutableLiveData<Boolean> ViewModelFilterSetIsEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHasFilter(MutableLiveData<Boolean> ViewModelHasFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(MutableLiveData<java.util.List<java.lang.Integer>> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // The flags are copied and cleared under the lock. Changes that arrive mid-pass set
            // new bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasEventZoneViewModelVisibleViewModelGone = 0;
        int viewModelHasFilterGetValueViewModelVisibleViewModelGone = 0;
        int viewModelItemsGetValueIsEmptyViewModelGoneViewModelVisible = 0;
        int viewModelItemsGetValueIsEmptyViewModelVisibleViewModelGone = 0;
        java.lang.String timeFormatFormatViewModelTimestampGetValue = null;
        Drawable androidxDatabindingAdapterImageViewDrawableBtFilterAndroidContentContextViewModelHasFilterGetValueBooleanFalse0 = null;
        java.lang.String androidxDatabindingAdapterImageViewDrawableBtFilterAndroidContentContextViewModelHasFilterGetValueBooleanFalse1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasFilter = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>> viewModelItems = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTimestamp = null;
        java.text.SimpleDateFormat timeFormat = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasEventZone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFilterSetIsEmpty = null;
        com.milevo.toastcamui.event.list.EventListActivityViewModel viewModel = mViewModel;
        java.lang.Long timestampValue = null;
        java.util.List<java.lang.Integer> viewModelItemsGetValue = null;
        boolean viewModelItemsGetValueIsEmpty = false;
        java.lang.Boolean viewModelHasEventZoneGetValue = null;
        boolean safeUnboxViewModelHasEventZoneGetValue = false;
        java.lang.Boolean viewModelFilterSetIsEmptyGetValue = null;
        boolean safeUnboxViewModelFilterSetIsEmptyGetValue = false;
        java.lang.Boolean viewModelHasFilterGetValue = null;
        boolean safeUnboxViewModelHasFilterGetValue = false;

        // 0x7f covers all seven tracked bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 means timestamp, view model or initial binding. Example: a timestamp change
                // alone gives 0x1. That passes 0x61 but fails 0x62, 0x64, 0x68 and 0x70, so only
                // the date text is recomputed.
                if ((dirtyFlags & 0x61L) != 0) {

                        // The date format comes from the view model along with the timestamp
                        // LiveData. With no view model both stay null and the date text ends up
                        // null.
                        if (viewModel != null) {
                            // read viewModel.timestamp
                            viewModelTimestamp = viewModel.getTimestamp();
                            // read viewModel.timeFormat
                            timeFormat = viewModel.getDateFormat();
                        }
                        // Registration runs even with null, which unhooks the observer from a
                        // previous timestamp LiveData.
                        updateLiveDataRegistration(0, viewModelTimestamp);

                        if (viewModelTimestamp != null) {
                            // read viewModel.timestamp.getValue()
                            timestampValue = viewModelTimestamp.getValue();
                        }

                        // Format.format takes the boxed Long as epoch milliseconds. If there is no
                        // format, the text stays null.
                        if (timeFormat != null) {
                            // read timeFormat.format(viewModel.timestamp.getValue())
                            timeFormatFormatViewModelTimestampGetValue = timeFormat.format(timestampValue);
                        }
                }
                // 0x62 means the event zone flag (read through getFilterAvailable), the view model
                // or the initial binding.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasEventZone
                            viewModelHasEventZone = viewModel.getFilterAvailable();
                        }
                        updateLiveDataRegistration(1, viewModelHasEventZone);

                        if (viewModelHasEventZone != null) {
                            // read viewModel.hasEventZone.getValue()
                            viewModelHasEventZoneGetValue = viewModelHasEventZone.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasEventZone.getValue())
                        safeUnboxViewModelHasEventZoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasEventZoneGetValue);
                    if ((dirtyFlags & 0x62L) != 0) {
                        if(safeUnboxViewModelHasEventZoneGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // safeUnbox turns a null Boolean into false. A missing value therefore
                        // hides mboundView2, the image button whose click triggers refresh.
                        viewModelHasEventZoneViewModelVisibleViewModelGone = safeUnboxViewModelHasEventZoneGetValue
                            ? android.view.View.VISIBLE
                            : android.view.View.GONE;
                }
                // 0x64 means the empty-filter flag (read through getEmptyState), the view model or
                // the initial binding.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.filterSetIsEmpty
                            viewModelFilterSetIsEmpty = viewModel.getEmptyState();
                        }
                        updateLiveDataRegistration(2, viewModelFilterSetIsEmpty);

                        if (viewModelFilterSetIsEmpty != null) {
                            // read viewModel.filterSetIsEmpty.getValue()
                            viewModelFilterSetIsEmptyGetValue = viewModelFilterSetIsEmpty.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterSetIsEmpty.getValue())
                        safeUnboxViewModelFilterSetIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterSetIsEmptyGetValue);
                    if ((dirtyFlags & 0x64L) != 0) {
                        if(safeUnboxViewModelFilterSetIsEmptyGetValue) {
                                dirtyFlags |= 0x10000L | 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L | 0x20000L;
                        }
                    }

                        // tint only the "off" icon white
                        androidxDatabindingAdapterImageViewDrawableBtFilterAndroidContentContextViewModelHasFilterGetValueBooleanFalse1 = safeUnboxViewModelFilterSetIsEmptyGetValue
                            ? "#ffffff"
                            : null;
                        // Example: getEmptyState() holding true selects
                        // tcui_ic_event_list_filter_off with the tint "#ffffff". False or null
                        // selects tcui_ic_event_list_filter_on with a null tint. The drawable is
                        // loaded through AppCompatResources using btFilter's context.
                        androidxDatabindingAdapterImageViewDrawableBtFilterAndroidContentContextViewModelHasFilterGetValueBooleanFalse0 = AppCompatResources.getDrawable(this.btFilter.getContext(),
                            safeUnboxViewModelFilterSetIsEmptyGetValue
                                    ? R.drawable.tcui_ic_event_list_filter_off
                                    : R.drawable.tcui_ic_event_list_filter_on);
                }
                // 0x68 means the filter-enabled flag (read through getFilterEnabled), the view
                // model or the initial binding. A null value unboxes to false and hides btFilter.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasFilter
                            viewModelHasFilter = viewModel.getFilterEnabled();
                        }
                        updateLiveDataRegistration(3, viewModelHasFilter);

                        if (viewModelHasFilter != null) {
                            // read viewModel.hasFilter.getValue()
                            viewModelHasFilterGetValue = viewModelHasFilter.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasFilter.getValue())
                        safeUnboxViewModelHasFilterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasFilterGetValue);
                    if ((dirtyFlags & 0x68L) != 0) {
                        if(safeUnboxViewModelHasFilterGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        viewModelHasFilterGetValueViewModelVisibleViewModelGone = safeUnboxViewModelHasFilterGetValue
                            ? android.view.View.VISIBLE
                            : android.view.View.GONE;
                }
                // 0x70 means the hours list (read through getHours), the view model or the initial
                // binding.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getHours();
                        }
                        updateLiveDataRegistration(4, viewModelItems);

                        if (viewModelItems != null) {
                            // read viewModel.items.getValue()
                            viewModelItemsGetValue = viewModelItems.getValue();
                        }

                        // A null list leaves isEmpty false, so a missing list shows the non-empty
                        // state, with the tabs and pager visible.
                        if (viewModelItemsGetValue != null) {
                            // read viewModel.items.getValue().isEmpty()
                            viewModelItemsGetValueIsEmpty = viewModelItemsGetValue.isEmpty();
                        }
                    if ((dirtyFlags & 0x70L) != 0) {
                        if(viewModelItemsGetValueIsEmpty) {
                                dirtyFlags |= 0x400L | 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L | 0x800L;
                        }
                    }

                        // Example: an empty list gives GONE for lyTab, mboundView9 and viewPager,
                        // and VISIBLE for mboundView7. A list with entries reverses both.
                        viewModelItemsGetValueIsEmptyViewModelGoneViewModelVisible = viewModelItemsGetValueIsEmpty
                            ? android.view.View.GONE
                            : android.view.View.VISIBLE;
                        viewModelItemsGetValueIsEmptyViewModelVisibleViewModelGone = viewModelItemsGetValueIsEmpty
                            ? android.view.View.VISIBLE
                            : android.view.View.GONE;
                }
        }
        // The listeners and the white tint on mboundView2 depend on nothing observable, so they
        // are applied only once, on the initial binding.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btFilter.setOnClickListener(mCallback55);
            this.mboundView1.setOnClickListener(mCallback53);
            this.mboundView2.setOnClickListener(mCallback54);
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setTintColor(this.mboundView2, getColorFromResource(this.mboundView2, android.R.color.white));
            this.mboundView4.setOnClickListener(mCallback56);
            this.mboundView5.setOnClickListener(mCallback57);
            this.mboundView6.setOnClickListener(mCallback58);
        }
        // The drawable and the tint hex are set under the same mask that computed them, so both
        // reflect the same empty-filter value.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btFilter, androidxDatabindingAdapterImageViewDrawableBtFilterAndroidContentContextViewModelHasFilterGetValueBooleanFalse0);
                com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setTintColorHex(this.btFilter, androidxDatabindingAdapterImageViewDrawableBtFilterAndroidContentContextViewModelHasFilterGetValueBooleanFalse1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.btFilter.setVisibility(viewModelHasFilterGetValueViewModelVisibleViewModelGone);
        }
        // Two complementary values drive four views: the tab layout, the pager and mboundView9
        // share one, and the empty-state text mboundView7 gets the opposite.
        if ((dirtyFlags & 0x70L) != 0) {
            this.lyTab.setVisibility(viewModelItemsGetValueIsEmptyViewModelGoneViewModelVisible);
            this.mboundView7.setVisibility(viewModelItemsGetValueIsEmptyViewModelVisibleViewModelGone);
            this.mboundView9.setVisibility(viewModelItemsGetValueIsEmptyViewModelGoneViewModelVisible);
            this.viewPager.setVisibility(viewModelItemsGetValueIsEmptyViewModelGoneViewModelVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView2.setVisibility(viewModelHasEventZoneViewModelVisibleViewModelGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // setText receives null when the view model, the format or the timestamp LiveData is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, timeFormatFormatViewModelTimestampGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor. An id not listed here
        // does nothing.
        switch(sourceId) {
            // Each case copies mViewModel into a local first and does nothing when no view model
            // is set, so taps before setViewModel are ignored.
            case 5: {
                // localize variables for thread safety
                com.milevo.toastcamui.event.list.EventListActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerNextDay();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.milevo.toastcamui.event.list.EventListActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerFilter();
                }
                break;
            }
            // Ids 6 and 4 both call moveDay: mboundView6 passes true and mboundView4 passes false.
            case 6: {
                // localize variables for thread safety
                com.milevo.toastcamui.event.list.EventListActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.moveDay(true);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.milevo.toastcamui.event.list.EventListActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.moveDay(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.milevo.toastcamui.event.list.EventListActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerRefresh();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.milevo.toastcamui.event.list.EventListActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerPrevDay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timestamp
        flag 1 (0x2L): viewModel.hasEventZone
        flag 2 (0x4L): viewModel.filterSetIsEmpty
        flag 3 (0x8L): viewModel.hasFilter
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
        flag 7 (0x80L): viewModel.hasEventZone false
        flag 8 (0x100L): viewModel.hasEventZone true
        flag 9 (0x200L): viewModel.items not empty
        flag 10 (0x400L): viewModel.items empty
        flag 11 (0x800L): viewModel.items not empty
        flag 12 (0x1000L): viewModel.items empty
        flag 13 (0x2000L): viewModel.hasFilter false
        flag 14 (0x4000L): viewModel.hasFilter true
        flag 15 (0x8000L): viewModel.filterSetIsEmpty false
        flag 16 (0x10000L): viewModel.filterSetIsEmpty true
        flag 17 (0x20000L): viewModel.filterSetIsEmpty false
        flag 18 (0x40000L): viewModel.filterSetIsEmpty true
    flag mapping end*/
}
