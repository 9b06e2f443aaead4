/*
 * Connects the event-list screen's layout to an EventListActivityViewModel. Five LiveData values
 * are read from the model: the timestamp is formatted into the date text, three Booleans drive the
 * filter button image, the filter button's visibility and one button's visibility, and the list of
 * hours decides whether the tabs and pager or the empty-state text are shown. A change to a
 * LiveData value, a new view model or a full invalidation sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits and refreshes only the views whose bits
 * are set. Six click listeners send a numbered source id into _internalCallbackOnClick, which
 * calls the matching view-model action.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.listener.ClickListener;

/**
 * Also acts as the click callback target, so every ClickListener built in the constructor passes
 * this instance plus a source id that picks a case in _internalCallbackOnClick.
 */
public class ActivityEventListBindingImpl extends ActivityEventListBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the constraint layout is located by id, at slot 11, because no expression binds to
        // it; the other slots come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.constraintLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    /**
     * mapBindings fills a 12-slot array, indexes 0 to 11, which the private constructor casts into
     * the typed view fields.
     */
    public ActivityEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes (ids 0 to 4 in
        // onFieldChange), and slots 3, 8, 11 and 10 become the base class's filter button, tab
        // layout, constraint layout and pager.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Clearing each bound view's tag drops the binding marker that mapBindings used to find
        // it, so the tag is free for other use.
        this.btFilter.setTag(null);
        this.lyTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.viewPager.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback49 = new ClickListener(this, 6);
        // The id given to each listener must match a case in _internalCallbackOnClick: 1 previous
        // day, 2 refresh, 3 filter, 4 moveDay(false), 5 next day, 6 moveDay(true).
        mCallback47 = new ClickListener(this, 4);
        mCallback45 = new ClickListener(this, 2);
        mCallback48 = new ClickListener(this, 5);
        mCallback46 = new ClickListener(this, 3);
        mCallback44 = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every view. The mDirtyFlags initializer runs before this body, so this replaces the
        // all-ones value with 0x40.
        invalidateAll();
    }

    /**
     * Bit 0x40 alone is enough for a full refresh, because every group mask tested in
     * executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is still set, that is, before executeBindings has taken
     * and cleared them.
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
     * Only the viewModel variable id is accepted; any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.event.list.EventListActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every value group's mask, so a new model refreshes all five values but
     * not the click listeners. Those listeners read mViewModel at click time, so they need no
     * rebinding.
     */
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.event.list.EventListActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BindingVariables.viewModelId);
        super.requestRebind();
    }

    /**
     * Maps each LiveData slot to a dirty bit: 0 timestamp is 0x1, 1 hasEventZone is 0x2, 2
     * filterSetIsEmpty is 0x4, 3 hasFilter is 0x8 and 4 items is 0x10. Returning true tells the
     * base class that a rebind is needed. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimestamp((MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelHasEventZone((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFilterSetIsEmpty((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasFilter((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for the catch-all field id, which is what a LiveData value
     * change reports; other field ids return false and leave the flags untouched.
     */
    private boolean onChangeViewModelTimestamp(MutableLiveData<java.lang.Long> ViewModelTimestamp, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasEventZone(MutableLiveData<java.lang.Boolean> ViewModelHasEventZone, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterSetIsEmpty(MutableLiveData<java.lang.Boolean> ViewModelFilterSetIsEmpty, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFilter(MutableLiveData<java.lang.Boolean> ViewModelHasFilter, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(MutableLiveData<java.util.List<java.lang.Integer>> ViewModelItems, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    /**
     * Computes new view values only for the groups whose bits are dirty, then applies them. Every
     * computed value starts at a default (null, false or 0), which is what a view gets when the
     * model or its LiveData is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateFormatFormatViewModelTimestampGetValue = null;
        int viewModelHasEventZoneGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelHasEventZoneGetValue = null;
        com.milevo.toastcamui.event.list.EventListActivityViewModel viewModel = mViewModel;
        int viewModelItemsGetValueViewVISIBLEViewGONE = 0;
        int viewModelItemsGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTimestamp = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>> viewModelItems = null;
        java.util.List<java.lang.Integer> viewModelItemsGetValue = null;
        boolean viewModelItemsGetValueIsEmpty = false;
        android.graphics.drawable.Drawable viewModelHasFilterGetValueViewModelDateFormatOptionsViewDrawableFilterOnViewDrawableFilterOff = null;
        java.text.SimpleDateFormat viewModelDateFormat = null;
        java.lang.Boolean viewModelHasFilterGetValue = null;
        java.lang.Long viewModelTimestampGetValue = null;
        int viewModelFilterSetIsEmptyGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelFilterSetIsEmptyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasEventZone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFilterSetIsEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasFilter = null;

        // 0x7f covers the five value bits plus 0x20 and 0x40; when only higher bits or none are
        // set, no model values are read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a timestamp change gives 0x1, a new model gives 0x20 and a full refresh
            // gives 0x40; any of these matches 0x61 and re-reads the timestamp and date format.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timestamp
                        viewModelTimestamp = viewModel.getTimestamp();
                        // read viewModel.dateFormat
                        viewModelDateFormat = viewModel.getDateFormat();
                    }
                    // Moves the observer for slot 0 onto whichever LiveData the current model
                    // returns; a null here leaves slot 0 unobserved, so stale model values stop
                    // triggering rebinds.
                    updateLiveDataRegistration(0, viewModelTimestamp);


                    if (viewModelTimestamp != null) {
                        // read viewModel.timestamp.getValue()
                        viewModelTimestampGetValue = viewModelTimestamp.getValue();
                    }

                if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelDateFormat != null) {
                            // read viewModel.dateFormat.format(viewModel.timestamp.getValue())
                            viewModelDateFormatFormatViewModelTimestampGetValue = viewModelDateFormat.format(viewModelTimestampGetValue);
                        }
                }
            }
            // The hasEventZone slot is fed from getFilterAvailable. safeUnbox turns a null value
            // into false, so a missing value hides mboundView2 with GONE.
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


                    // read ViewModel.hasEventZone.getValue()
                    java.lang.Boolean viewModelHasEventZoneGetValueViewModelHasEventZoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasEventZoneGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelHasEventZoneGetValueViewModelHasEventZoneGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.hasEventZone.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasEventZoneGetValueViewVISIBLEViewGONE = ((viewModelHasEventZoneGetValueViewModelHasEventZoneGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The filterSetIsEmpty slot is fed from getEmptyState and chooses the filter button's
            // image. The drawable is loaded through the button's own context.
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


                    // read ViewModel.filterSetIsEmpty.getValue()
                    java.lang.Boolean viewModelFilterSetIsEmptyGetValueViewModelFilterSetIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterSetIsEmptyGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelFilterSetIsEmptyGetValueViewModelFilterSetIsEmptyGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // True selects the filterOn drawable; false or null (after safeUnbox) selects
                // filterOff.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelFilterSetIsEmptyGetValueViewModelFilterSetIsEmptyGetValue) {
                            // read (ViewModel.filterSetIsEmpty.getValue()) ? (ViewDrawable.filterOn) : (ViewDrawable.filterOff)
                            viewModelHasFilterGetValueViewModelDateFormatOptionsViewDrawableFilterOnViewDrawableFilterOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(btFilter.getContext(), DrawableIds.filterOn);
                    }
                    else {
                            // read (ViewModel.filterSetIsEmpty.getValue()) ? (ViewDrawable.filterOn) : (ViewDrawable.filterOff)
                            viewModelHasFilterGetValueViewModelDateFormatOptionsViewDrawableFilterOnViewDrawableFilterOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(btFilter.getContext(), DrawableIds.filterOff);
                    }
                }
            }
            // The hasFilter slot is fed from getFilterEnabled and sets the filter button's
            // visibility; null unboxes to false and hides it with GONE.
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


                    // read ViewModel.hasFilter.getValue()
                    java.lang.Boolean viewModelHasFilterGetValueViewModelHasFilterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasFilterGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelHasFilterGetValueViewModelHasFilterGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read ViewModel.hasFilter.getValue() ? View.VISIBLE : View.GONE
                    viewModelFilterSetIsEmptyGetValueViewVISIBLEViewGONE = ((viewModelHasFilterGetValueViewModelHasFilterGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The items slot is fed from getHours, and whether that list is empty chooses between
            // the tab and pager views and the empty-state text.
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


                    // A null list leaves isEmpty false, so it shows the tabs, mboundView9 and the
                    // pager and hides mboundView7, just like a non-empty list.
                    if (viewModelItemsGetValue != null) {
                        // read viewModel.items.getValue().isEmpty()
                        viewModelItemsGetValueIsEmpty = viewModelItemsGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelItemsGetValueIsEmpty) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.items.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelItemsGetValueViewGONEViewVISIBLE = ((viewModelItemsGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.items.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    viewModelItemsGetValueViewVISIBLEViewGONE = ((viewModelItemsGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full invalidation (0x40). The constructor's
            // invalidateAll guarantees this runs on the first bind, and later model swaps do not
            // repeat it.
            this.btFilter.setOnClickListener(mCallback46);
            this.mboundView1.setOnClickListener(mCallback44);
            this.mboundView2.setOnClickListener(mCallback45);
            this.mboundView4.setOnClickListener(mCallback47);
            this.mboundView5.setOnClickListener(mCallback48);
            this.mboundView6.setOnClickListener(mCallback49);
        }
        // Applies the image chosen from filterSetIsEmpty; the drawable variable's name refers to
        // other fields, but its value comes only from that Boolean.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btFilter, viewModelHasFilterGetValueViewModelDateFormatOptionsViewDrawableFilterOnViewDrawableFilterOff);
        }
        // The filter button's visibility follows hasFilter, independent of its image above.
        if ((dirtyFlags & 0x68L) != 0) {

            this.btFilter.setVisibility(viewModelFilterSetIsEmptyGetValueViewVISIBLEViewGONE);
        }
        // The empty and non-empty views are always set to opposite states. For example, an empty
        // hour list gives GONE to lyTab, mboundView9 and viewPager and VISIBLE to mboundView7.
        if ((dirtyFlags & 0x70L) != 0) {

            this.lyTab.setVisibility(viewModelItemsGetValueViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelItemsGetValueViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelItemsGetValueViewGONEViewVISIBLE);
            this.viewPager.setVisibility(viewModelItemsGetValueViewGONEViewVISIBLE);
        }
        // Shows or hides mboundView2, whose click runs refresh, based on the filter-available
        // value.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setVisibility(viewModelHasEventZoneGetValueViewVISIBLEViewGONE);
        }
        // Writes the formatted timestamp; it stays null when the model or its date format is
        // absent.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDateFormatFormatViewModelTimestampGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcamui.event.list.EventListActivityViewModel viewModel = mViewModel;



        // mViewModel is read once into a local so every case tests and calls the same instance.
        // With no model set a click does nothing, and an unmatched source id is ignored.
        switch(sourceId ) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerFilter();
                        }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.moveDay(true);
                        }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.moveDay(false);
                        }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerNextDay();
                        }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerRefresh();
                        }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerPrevDay();
                        }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
