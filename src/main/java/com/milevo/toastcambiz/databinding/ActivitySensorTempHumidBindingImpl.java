/*
 * Connects the sensor screen's views to a SensorTempHumidViewModel. Seven LiveData values from the
 * model drive a title, texts and enabled states, and ten click listeners pass taps back to model
 * methods. Changes are tracked as bits in mDirtyFlags: setViewModel and the LiveData observers set
 * bits and request a rebind, and executeBindings later takes and clears the bits and refreshes
 * only the views whose bits are set. Flag 7 (the model) and flag 8 (full invalidation) are part of
 * every mask, so replacing the model re-reads every value. Clicks arrive in
 * _internalCallbackOnClick, keyed by the number each ClickListener was built with.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;

/**
 * Implements the ClickListener callback so that every listener created in the constructor reports
 * back into this object.
 */
public class ActivitySensorTempHumidBindingImpl extends ActivitySensorTempHumidBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_toolbar, 15);
        sViewsWithIds.put(R.id.view_dropdown_area, 16);
        sViewsWithIds.put(R.id.view_date_area, 17);
        sViewsWithIds.put(R.id.fragment_container, 18);
        sViewsWithIds.put(R.id.error_layout, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Like mboundView0 above, these are bound views that the base class does not expose. The
     * number in each name is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.ImageButton mboundView10;
    @NonNull
    private final android.widget.ImageButton mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageButton mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Each listener is built once in the constructor with a fixed source number, and that number
     * selects the model call in _internalCallbackOnClick. A field's suffix is its source number
     * plus 20; for example, mCallback27 is built with 7.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;

    public ActivitySensorTempHumidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 20-slot array, indexes 0 to 19, with the
        // views this binding needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySensorTempHumidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of LiveData slots, ids 0 to 6, as used by updateLiveDataRegistration and
        // onFieldChange. The base class receives the views it exposes by slot index.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Each bound view's tag is cleared after lookup. setRootTag then records this binding on
        // the root view.
        this.imgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvLastEvent.setTag(null);
        this.tvRangeTab0.setTag(null);
        this.tvRangeTab1.setTag(null);
        this.tvRangeTab2.setTag(null);
        this.tvRangeTab3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.milevo.toastcambiz.callback.ClickListener(this, 7);
        mCallback25 = new com.milevo.toastcambiz.callback.ClickListener(this, 5);
        mCallback23 = new com.milevo.toastcambiz.callback.ClickListener(this, 3);
        mCallback21 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        mCallback29 = new com.milevo.toastcambiz.callback.ClickListener(this, 9);
        mCallback30 = new com.milevo.toastcambiz.callback.ClickListener(this, 10);
        mCallback28 = new com.milevo.toastcambiz.callback.ClickListener(this, 8);
        mCallback26 = new com.milevo.toastcambiz.callback.ClickListener(this, 6);
        mCallback24 = new com.milevo.toastcambiz.callback.ClickListener(this, 4);
        mCallback22 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        // Sets flag 8 and requests the first binding pass. Because every mask in executeBindings
        // contains 0x100, that pass installs the listeners and reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x100 alone already selects
                // every branch of executeBindings, so any other bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted, and it goes to setViewModel; an object of another type there
     * throws ClassCastException. Any other id returns false, which tells the caller that nothing
     * was applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 7 (0x80) is ORed in so that other pending changes are kept. notifyPropertyChanged(4)
     * informs property observers, and requestRebind schedules executeBindings instead of updating
     * views immediately.
     */
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; for example, slot 1 holds
        // the LiveData from getRangeNote. Returning true asks for a rebind, and an unknown slot
        // returns false, so nothing is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableOld((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRangeText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRangeNow((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLastEventTime((MutableLiveData<android.text.Spanned>) object, fieldId);
            case 4 :
                return onChangeViewModelLastEventText((MutableLiveData<android.text.Spanned>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnableNew((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the seven handlers reacts only to fieldId 0 and sets its own bit, 0x1 through 0x40,
     * matching the flag mapping at the end of the class. Any other fieldId returns false and marks
     * nothing.
     */
    private boolean onChangeViewModelEnableOld(MutableLiveData<Boolean> ViewModelEnableOld, int fieldId) {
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
    private boolean onChangeViewModelRangeText(MutableLiveData<String> ViewModelRangeText, int fieldId) {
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
    private boolean onChangeViewModelRangeNow(MutableLiveData<String> ViewModelRangeNow, int fieldId) {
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
    private boolean onChangeViewModelLastEventTime(MutableLiveData<android.text.Spanned> ViewModelLastEventTime, int fieldId) {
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
    private boolean onChangeViewModelLastEventText(MutableLiveData<android.text.Spanned> ViewModelLastEventText, int fieldId) {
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
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnableNew(MutableLiveData<Boolean> ViewModelEnableNew, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change reported while this pass runs
        // therefore sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every branch below uses the same model even if setViewModel
        // runs meanwhile.
        com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableOld = null;
        boolean viewModelEnableOldGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRangeNow = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelLastEventTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRangeText = null;
        android.text.Spanned viewModelLastEventTimeGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelRangeNowGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableNew = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelLastEventText = null;
        boolean viewModelEnableNewGet = false;
        java.lang.String viewModelRangeTextGet = null;
        android.text.Spanned viewModelLastEventTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // Masks combine one value bit with 0x180 (model and full invalidation). For example, if
        // only the title LiveData changed, dirtyFlags is 0x20: 0x20 & 0x1a0 is nonzero while 0x20
        // & 0x181 is 0. Only the title is then re-read, and only tvTitle is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The LiveData is fetched again from the current model and slot 0 is re-registered, so
            // observation moves to the new model's instance. When the model is null, null is
            // registered and the old observer is dropped.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.enableOld
                    viewModelEnableOld = null;
                    if (viewModel != null) {
                        // read viewModel.getHasPrevious()
                        viewModelEnableOld = viewModel.getHasPrevious();
                    }
                    updateLiveDataRegistration(0, viewModelEnableOld);


                    // safeUnbox turns a null Boolean into false, so an unset value leaves
                    // mboundView11 disabled.
                    if (viewModelEnableOld != null) {
                        // read viewModel.enableOld.getValue()
                        viewModelEnableOldGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableOld.getValue());
                    }
            }
            // Slot 1 follows the same pattern with getRangeNote. A null model or an unset value
            // leaves viewModelRangeTextGet null, and that null is passed to setText as is.
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.rangeText
                    viewModelRangeText = null;
                    if (viewModel != null) {
                        // read viewModel.getRangeNote()
                        viewModelRangeText = viewModel.getRangeNote();
                    }
                    updateLiveDataRegistration(1, viewModelRangeText);


                    if (viewModelRangeText != null) {
                        // read viewModel.rangeText.getValue()
                        viewModelRangeTextGet = viewModelRangeText.getValue();
                    }
            }
            // Slot 2 reads getRangeSubtitle, whose text goes to mboundView14.
            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.rangeNow
                    viewModelRangeNow = null;
                    if (viewModel != null) {
                        // read viewModel.getRangeSubtitle()
                        viewModelRangeNow = viewModel.getRangeSubtitle();
                    }
                    updateLiveDataRegistration(2, viewModelRangeNow);


                    if (viewModelRangeNow != null) {
                        // read viewModel.rangeNow.getValue()
                        viewModelRangeNowGet = viewModelRangeNow.getValue();
                    }
            }
            // Slot 3 reads a Spanned from getDetectTimeHtml for mboundView5.
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.lastEventTime
                    viewModelLastEventTime = null;
                    if (viewModel != null) {
                        // read viewModel.getDetectTimeHtml()
                        viewModelLastEventTime = viewModel.getDetectTimeHtml();
                    }
                    updateLiveDataRegistration(3, viewModelLastEventTime);


                    if (viewModelLastEventTime != null) {
                        // read viewModel.lastEventTime.getValue()
                        viewModelLastEventTimeGet = viewModelLastEventTime.getValue();
                    }
            }
            // Slot 4 reads a Spanned from getStatusHtml for tvLastEvent.
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel.lastEventText
                    viewModelLastEventText = null;
                    if (viewModel != null) {
                        // read viewModel.getStatusHtml()
                        viewModelLastEventText = viewModel.getStatusHtml();
                    }
                    updateLiveDataRegistration(4, viewModelLastEventText);


                    if (viewModelLastEventText != null) {
                        // read viewModel.lastEventText.getValue()
                        viewModelLastEventTextGet = viewModelLastEventText.getValue();
                    }
            }
            // Slot 5 reads getTitle for tvTitle.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel.title
                    viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            // Slot 6 reads getHasNext. This single value enables both mboundView13 and
            // mboundView14, and a null value becomes false.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read viewModel.enableNew
                    viewModelEnableNew = null;
                    if (viewModel != null) {
                        // read viewModel.getHasNext()
                        viewModelEnableNew = viewModel.getHasNext();
                    }
                    updateLiveDataRegistration(6, viewModelEnableNew);


                    if (viewModelEnableNew != null) {
                        // read viewModel.enableNew.getValue()
                        viewModelEnableNewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableNew.getValue());
                    }
            }
        }
        // Only a full invalidation attaches the listeners; setViewModel does not set this bit. The
        // listeners installed on the first pass stay in place and read mViewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.imgIcon.setOnClickListener(mCallback21);
            this.mboundView10.setOnClickListener(mCallback27);
            this.mboundView11.setOnClickListener(mCallback28);
            this.mboundView13.setOnClickListener(mCallback29);
            this.mboundView14.setOnClickListener(mCallback30);
            this.mboundView3.setOnClickListener(mCallback22);
            this.tvRangeTab0.setOnClickListener(mCallback23);
            this.tvRangeTab1.setOnClickListener(mCallback24);
            this.tvRangeTab2.setOnClickListener(mCallback25);
            this.tvRangeTab3.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The enabled state of mboundView11 follows the value from getHasPrevious.
            this.mboundView11.setEnabled(viewModelEnableOldGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelRangeTextGet);
        }
        // Two branches update mboundView14: this one sets its enabled state from flag 6, and the
        // one below sets its text from flag 2. Either branch can run without the other.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.mboundView13.setEnabled(viewModelEnableNewGet);
            this.mboundView14.setEnabled(viewModelEnableNewGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelRangeNowGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Passing the Spanned itself keeps any styling it carries when it reaches mboundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLastEventTimeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastEvent, viewModelLastEventTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.share();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    com.milevo.toastcambiz.activity.sensor.temp_humid.Range rangeMonth = com.milevo.toastcambiz.activity.sensor.temp_humid.Range.MONTH;

                    viewModel.setRange(rangeMonth);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    com.milevo.toastcambiz.activity.sensor.temp_humid.Range rangeDay = com.milevo.toastcambiz.activity.sensor.temp_humid.Range.DAY;

                    viewModel.setRange(rangeDay);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel == null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;



                // This case returns early on a null model instead of skipping the call. The effect
                // is the same: close is not called.
                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }


                viewModel.close();
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.prev();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.refresh();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.next();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    com.milevo.toastcambiz.activity.sensor.temp_humid.Range rangeYear = com.milevo.toastcambiz.activity.sensor.temp_humid.Range.YEAR;

                    viewModel.setRange(rangeYear);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    com.milevo.toastcambiz.activity.sensor.temp_humid.Range rangeWeek = com.milevo.toastcambiz.activity.sensor.temp_humid.Range.WEEK;

                    viewModel.setRange(rangeWeek);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateSensorInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableOld
        flag 1 (0x2L): viewModel.rangeText
        flag 2 (0x4L): viewModel.rangeNow
        flag 3 (0x8L): viewModel.lastEventTime
        flag 4 (0x10L): viewModel.lastEventText
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.enableNew
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
