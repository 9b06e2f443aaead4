/*
 * Binds the AI face event list header to an AiFaceEventListViewModel. It shows the title text, a
 * filter icon chosen by the view model's hasCameraFilter value and a date string formatted from
 * its timestamp, and it routes five clickable views to closing the activity or to view model
 * actions. Each change source sets one bit in mDirtyFlags: the three LiveData fields through
 * onFieldChange, the view model through setViewModel, and a full refresh through invalidateAll.
 * executeBindings takes and clears those bits under the instance lock, then refreshes only the
 * views whose inputs changed. Clicks go through ClickListener objects built with this binding and
 * a source id that _internalCallbackOnClick switches on.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

/**
 * Implementing ClickListener.Callback lets every listener field hand its clicks back to this one
 * object, so the listeners need no reference to the view model themselves.
 */
public class ActivityAiFaceEventListBindingImpl extends ActivityAiFaceEventListBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the fragment container has an id-only entry. It maps to slot 7 of the bindings
        // array, which the private constructor passes to the superclass as a FrameLayout, while
        // slots 0 to 6 hold the views this class updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback80;

    public ActivityAiFaceEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree into an array of 8 views (slots 0 to 7) before delegating, with
        // no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAiFaceEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, matching the LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Associates this binding with the root view so DataBindingUtil can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback83 = new ClickListener(this, 4);
        // Each listener's id, 1 to 5, selects a case in _internalCallbackOnClick; the numbers in
        // the field names are unrelated to those ids, e.g. mCallback80 carries id 1.
        mCallback84 = new ClickListener(this, 5);
        mCallback81 = new ClickListener(this, 2);
        mCallback82 = new ClickListener(this, 3);
        mCallback80 = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass attaches all click listeners
        // and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone already matches every mask tested in
                // executeBindings, so any leftover bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        // Only schedules a pass; views change when executeBindings later runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views are stale, including the 0x10 left by the constructor until
            // the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same variable id that setViewModel reports through notifyPropertyChanged; any
        // other id is rejected by returning false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.list.AiFaceEventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.event.list.AiFaceEventListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three field masks, so a new view model makes executeBindings
            // re-read and re-register all three LiveData values, but it does not re-attach click
            // listeners, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; ids
        // outside 0 to 2 set no bit and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasCameraFilter((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimestamp((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasCameraFilter(MutableLiveData<Boolean> ViewModelHasCameraFilter, int fieldId) {
        // fieldId 0 is the value-change case; any other fieldId is ignored, and the same rule
        // holds for the title (0x2) and timestamp (0x4) handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimestamp(MutableLiveData<Long> ViewModelTimestamp, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit and is handled in a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable javaLangObjectNullableBooleanAndroidGraphicsDrawableDrawableDrawable = null;
        // Read once so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        com.milevo.toastcambiz.activity.ai.face.event.list.AiFaceEventListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.text.SimpleDateFormat viewModelGetDateFormat = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTimestamp = null;
        java.lang.Long viewModelTimestampGet = null;
        java.lang.String viewModelGetTimestampString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasCameraFilter = null;
        java.lang.Boolean viewModelHasCameraFilterGet = null;
        boolean safeUnboxViewModelHasCameraFilterGet = false;

        // 0x1f covers all five source bits; each inner mask combines one LiveData bit with the
        // view model bit 0x8 and the full-refresh bit 0x10, e.g. 0x19 = 0x10 | 0x8 | 0x1.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCameraFilter
                        viewModelHasCameraFilter = viewModel.getHasCameraFilter();
                    }
                    // Runs even when viewModel is null, so slot 0 then observes nothing and a
                    // previous view model's LiveData no longer reaches onFieldChange.
                    updateLiveDataRegistration(0, viewModelHasCameraFilter);


                    // A null LiveData or null value unboxes to false below, so the icon falls back
                    // to btn_title_filter; only a value of true selects btn_title_filter_on.
                    if (viewModelHasCameraFilter != null) {
                        // read viewModel.hasCameraFilter.getValue()
                        viewModelHasCameraFilterGet = viewModelHasCameraFilter.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCameraFilter.getValue())
                    safeUnboxViewModelHasCameraFilterGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCameraFilterGet);


                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxViewModelHasCameraFilterGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCameraFilter.getValue()) ? @drawable/btn_title_filter_on : @drawable/btn_title_filter
                    javaLangObjectNullableBooleanAndroidGraphicsDrawableDrawableDrawable = safeUnboxViewModelHasCameraFilterGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.btn_title_filter_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.btn_title_filter);
            }
            // With no view model or a null title value, viewModelTitleGet stays null and that null
            // is what setText later writes to the title view.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            // Both the timestamp LiveData and the date format come from the view model, but only
            // the timestamp is observed, so a changed format object is picked up only when this
            // block runs for another reason.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timestamp
                        viewModelTimestamp = viewModel.getTimestamp();
                        // read viewModel.getDateFormat()
                        viewModelGetDateFormat = viewModel.getDateFormat();
                    }
                    updateLiveDataRegistration(2, viewModelTimestamp);


                    if (viewModelTimestamp != null) {
                        // read viewModel.timestamp.getValue()
                        viewModelTimestampGet = viewModelTimestamp.getValue();
                    }
                    // DateFormat.format(Object) takes a Number as milliseconds since the epoch,
                    // e.g. a Long of 0 renders the epoch instant in the format's time zone;
                    // without a format the date text stays null.
                    if (viewModelGetDateFormat != null) {
                        // read viewModel.getDateFormat().format(viewModel.timestamp.getValue())
                        viewModelGetTimestampString = viewModelGetDateFormat.format(viewModelTimestampGet);
                    }
            }
        }
        // The listeners are fixed objects, so they are attached only on a full refresh (bit 0x10),
        // which the constructor's invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            // View 1 closes the activity, view 3 requests the filter, view 4 moves to the previous
            // day, view 5 opens the date picker and view 6 moves to the next day, following the
            // ids set in the constructor.
            this.mboundView1.setOnClickListener(mCallback80);
            this.mboundView3.setOnClickListener(mCallback81);
            this.mboundView4.setOnClickListener(mCallback82);
            this.mboundView5.setOnClickListener(mCallback83);
            this.mboundView6.setOnClickListener(mCallback84);
        }
        // The write masks repeat the read masks above, so each view is written only when its value
        // was recomputed in this same pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView3, javaLangObjectNullableBooleanAndroidGraphicsDrawableDrawableDrawable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGetTimestampString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.event.list.AiFaceEventListViewModel viewModel = mViewModel;



        // sourceId values 1 to 5 are the ids given to the ClickListener fields in the constructor;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // close the hosting activity
                android.app.Activity activity = (android.app.Activity) getRoot().getContext();
                // The cast requires the root view's context to be an Activity; this check only
                // covers a missing context.
                if (activity != null) {



                    activity.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestFilter();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectPreviousDay();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestDatePicker();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectNextDay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasCameraFilter
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.timestamp
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.hasCameraFilter.getValue()) ? @drawable/btn_title_filter_on : @drawable/btn_title_filter
        flag 6 (0x40L): safeUnbox(viewModel.hasCameraFilter.getValue()) ? @drawable/btn_title_filter_on : @drawable/btn_title_filter
    flag mapping end*/
}
