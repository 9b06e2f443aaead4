/*
 * Binds the doorlock password screen's views to a DoorlockPasswordViewModel. Six LiveData values
 * drive two toggle images, several visibilities and two time texts, and eight click listeners send
 * taps back to view-model methods. Changes reach the views through mDirtyFlags: setViewModel,
 * invalidateAll and the LiveData observers registered in executeBindings each OR in a bit and ask
 * for a rebind. executeBindings then takes and clears the bits and refreshes only the views whose
 * masks they hit. Until a view model is set, every view shows its false-valued state and every
 * click is ignored.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorlockPasswordViewModel;
import com.milevo.toastcambiz.callback.ClickListener;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Also acts as the ClickListener.Callback for its own listeners, so each tap comes back into
 * _internalCallbackOnClick with the number that listener was built with.
 */
public class ActivityDoorlockPasswordBindingImpl extends ActivityDoorlockPasswordBinding implements ClickListener.Callback {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 15 through 19 of the
        // bindings array; mapBindings fills the lower slots from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_actionbar_area, 15);
        sViewsWithIds.put(R.id.view_title_area, 16);
        sViewsWithIds.put(R.id.view_title_click, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.view_progress, 19);
    }
    /**
     * Views with bindings but no id; the number in each field name is the slot of the bindings
     * array it was taken from.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final FrameLayout mboundView13;
    @NonNull
    private final CardView mboundView14;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * The number in each field name is only a name; the id passed to ClickListener in the
     * constructor is what selects the case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback168;
    private final View.OnClickListener mCallback164;
    private final View.OnClickListener mCallback165;
    private final View.OnClickListener mCallback161;
    private final View.OnClickListener mCallback166;
    private final View.OnClickListener mCallback162;
    private final View.OnClickListener mCallback167;
    private final View.OnClickListener mCallback163;

    /* dirty flag bits
        0x1L: viewModel.toggleLimitOnoff
        0x2L: viewModel.toggleOnoff
        0x4L: viewModel.visibleDateView
        0x8L: viewModel.visibleLoadingView
        0x10L: viewModel.endTimeString
        0x20L: viewModel.startTimeString
        0x40L: viewModel
        0x80L: all bindings
    */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 20-slot array, slots 0 through 19, which the private
     * constructor then casts into fields.
     */
    public ActivityDoorlockPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the base class is the count of observed local fields, matching localFieldId
     * 0 through 5 in onFieldChange and updateLiveDataRegistration.
     */
    private ActivityDoorlockPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (ProgressBar) bindings[19]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            );
        // mapBindings found these views by their tags, so each tag is cleared once the view is
        // held in a field.
        this.imgIcon.setTag(null);
        this.ivLimitOnoff.setTag(null);
        this.ivMainOnoff.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CardView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.viewContentArea.setTag(null);
        // Stores this binding on the root view, so a binding lookup on that view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback168 = new ClickListener(this, 8);
        mCallback164 = new ClickListener(this, 4);
        mCallback165 = new ClickListener(this, 5);
        mCallback161 = new ClickListener(this, 1);
        mCallback166 = new ClickListener(this, 6);
        mCallback162 = new ClickListener(this, 2);
        mCallback167 = new ClickListener(this, 7);
        mCallback163 = new ClickListener(this, 3);
        // This call must come last, after every field and listener exists. The 0x80 bit it sets
        // makes the first executeBindings pass attach all eight listeners and read every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags, since 0x80 alone hits every mask tested in
        // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and 0x80) and so already forces a
        // full refresh.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting to be handled by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4 is accepted, and its value must be a DoorlockPasswordViewModel or
        // null, or the cast throws ClassCastException; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((DoorlockPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DoorlockPasswordViewModel ViewModel) {
        // Bit 0x40 is part of all six per-LiveData masks, so a new view model makes
        // executeBindings read and re-register every one of its LiveData values;
        // notifyPropertyChanged tells observers of this binding that variable 4 changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slots 0 through 5 map
        // to bits 0x1 through 0x20; returning true makes the base class schedule a rebind, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToggleLimitOnoff((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelToggleOnoff((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibleDateView((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibleLoadingView((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEndTimeString((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStartTimeString((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a field id of 0 sets the bit; the LiveData passed in is not read here, because
     * executeBindings reads its current value later.
     */
    private boolean onChangeViewModelToggleLimitOnoff(MutableLiveData<Boolean> ViewModelToggleLimitOnoff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggleOnoff(MutableLiveData<Boolean> ViewModelToggleOnoff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleDateView(MutableLiveData<Boolean> ViewModelVisibleDateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleLoadingView(MutableLiveData<Boolean> ViewModelVisibleLoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the LiveData from getEndTimeText, on bit 0x10.
     */
    private boolean onChangeViewModelEndTimeString(MutableLiveData<java.lang.String> ViewModelEndTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the LiveData from getStartTimeText, on bit 0x20.
     */
    private boolean onChangeViewModelStartTimeString(MutableLiveData<java.lang.String> ViewModelStartTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value keeps its default when the view model or a LiveData is null: null text and
        // false booleans, so toggles show off and the visibilities are computed as for false.
        java.lang.String viewModelEndTimeStringGet = null;
        boolean viewModelToggleOnoffSafeUnbox = false;
        boolean viewModelVisibleDateViewSafeUnbox = false;
        LiveData<Boolean> ViewModelToggleLimitOnoff = null;
        LiveData<java.lang.String> ViewModelEndTimeString = null;
        LiveData<Boolean> ViewModelVisibleLoadingView = null;
        LiveData<Boolean> ViewModelToggleOnoff = null;
        Boolean viewModelToggleOnoffGet = null;
        Boolean viewModelVisibleLoadingViewGet = null;
        boolean viewModelVisibleLoadingViewSafeUnbox = false;
        java.lang.String viewModelStartTimeStringGet = null;
        LiveData<java.lang.String> ViewModelStartTimeString = null;
        DoorlockPasswordViewModel ViewModel = mViewModel;
        boolean viewModelToggleLimitOnoffSafeUnbox = false;
        Boolean viewModelToggleLimitOnoffGet = null;
        LiveData<Boolean> ViewModelVisibleDateView = null;
        Boolean viewModelVisibleDateViewGet = null;
        Drawable viewModelToggleLimitOnoffDrawable = null;
        Drawable viewModelToggleOnoffDrawable = null;
        int viewModelToggleOnoffVisibility = 0;
        int viewModelVisibleDateViewVisibility = 0;
        int viewModelVisibleDateViewInverseVisibility = 0;
        int viewModelVisibleLoadingViewVisibility = 0;

        // 0xffL covers bits 0x1 through 0x80; with none set, no LiveData needs reading.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is 0x80 (full refresh) plus 0x40 (new view model) plus 0x1 (this LiveData
            // changed). For example, flags of 0x20 from a start-time change give 0x20 & 0xc1 = 0,
            // so this block and the ivLimitOnoff update are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.toggleLimitOnoff
                        ViewModelToggleLimitOnoff = ViewModel.getValidTimeOnData();
                    }
                    // This is called even with null, so a replaced or removed LiveData stops being
                    // observed in slot 0; later changes to the new one come back through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, ViewModelToggleLimitOnoff);


                    if (ViewModelToggleLimitOnoff != null) {
                        // read ViewModel.toggleLimitOnoff.getValue()
                        viewModelToggleLimitOnoffGet = ViewModelToggleLimitOnoff.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                    // shows the off drawable.
                    viewModelToggleLimitOnoffSafeUnbox = ViewDataBinding.safeUnbox(viewModelToggleLimitOnoffGet);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelToggleLimitOnoffSafeUnbox) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // Only one of the two drawables is loaded per pass, chosen by the unboxed
                    // value and fetched with the image view's own context.
                    viewModelToggleLimitOnoffDrawable = ((viewModelToggleLimitOnoffSafeUnbox)
                        ? (AppCompatResources.getDrawable(this.ivLimitOnoff.getContext(), R.drawable.btn_alarm_on))
                        : (AppCompatResources.getDrawable(this.ivLimitOnoff.getContext(), R.drawable.btn_alarm_off)));
            }
            // The LiveData from getPasswordOnData sits in slot 1 and feeds both the ivMainOnoff
            // image and the visibility of mboundView4.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.toggleOnoff
                        ViewModelToggleOnoff = ViewModel.getPasswordOnData();
                    }
                    updateLiveDataRegistration(1, ViewModelToggleOnoff);


                    if (ViewModelToggleOnoff != null) {
                        // read ViewModel.toggleOnoff.getValue()
                        viewModelToggleOnoffGet = ViewModelToggleOnoff.getValue();
                    }


                    viewModelToggleOnoffSafeUnbox = ViewDataBinding.safeUnbox(viewModelToggleOnoffGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelToggleOnoffSafeUnbox) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    viewModelToggleOnoffDrawable = ((viewModelToggleOnoffSafeUnbox)
                        ? (AppCompatResources.getDrawable(this.ivMainOnoff.getContext(), R.drawable.btn_alarm_on))
                        : (AppCompatResources.getDrawable(this.ivMainOnoff.getContext(), R.drawable.btn_alarm_off)));
                    // mboundView4 is shown only while this value is true; false or no value makes
                    // it GONE, so it takes no space in the layout.
                    viewModelToggleOnoffVisibility = ((viewModelToggleOnoffSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            // The LiveData from getLimitedFlagData in slot 2 drives two views in opposite ways:
            // true shows mboundView9 and hides mboundView8, while false or null does the reverse.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.visibleDateView
                        ViewModelVisibleDateView = ViewModel.getLimitedFlagData();
                    }
                    updateLiveDataRegistration(2, ViewModelVisibleDateView);


                    if (ViewModelVisibleDateView != null) {
                        // read ViewModel.visibleDateView.getValue()
                        viewModelVisibleDateViewGet = ViewModelVisibleDateView.getValue();
                    }


                    viewModelVisibleDateViewSafeUnbox = ViewDataBinding.safeUnbox(viewModelVisibleDateViewGet);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelVisibleDateViewSafeUnbox) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    viewModelVisibleDateViewVisibility = ((viewModelVisibleDateViewSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                    viewModelVisibleDateViewInverseVisibility = ((viewModelVisibleDateViewSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            // The LiveData from getLoadingData in slot 3 gives one visibility, which is shared by
            // mboundView13 and mboundView14 below.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.visibleLoadingView
                        ViewModelVisibleLoadingView = ViewModel.getLoadingData();
                    }
                    updateLiveDataRegistration(3, ViewModelVisibleLoadingView);


                    if (ViewModelVisibleLoadingView != null) {
                        // read ViewModel.visibleLoadingView.getValue()
                        viewModelVisibleLoadingViewGet = ViewModelVisibleLoadingView.getValue();
                    }


                    viewModelVisibleLoadingViewSafeUnbox = ViewDataBinding.safeUnbox(viewModelVisibleLoadingViewGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelVisibleLoadingViewSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    viewModelVisibleLoadingViewVisibility = ((viewModelVisibleLoadingViewSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xd0 is 0x80, 0x40 and 0x10, so a change to the end-time text alone touches no image
            // or visibility.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.endTimeString
                        ViewModelEndTimeString = ViewModel.getEndTimeText();
                    }
                    updateLiveDataRegistration(4, ViewModelEndTimeString);


                    if (ViewModelEndTimeString != null) {
                        // read ViewModel.endTimeString.getValue()
                        viewModelEndTimeStringGet = ViewModelEndTimeString.getValue();
                    }
            }
            // 0xe0 is 0x80, 0x40 and 0x20, so it handles the start-time text the same way.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.startTimeString
                        ViewModelStartTimeString = ViewModel.getStartTimeText();
                    }
                    updateLiveDataRegistration(5, ViewModelStartTimeString);


                    if (ViewModelStartTimeString != null) {
                        // read ViewModel.startTimeString.getValue()
                        viewModelStartTimeStringGet = ViewModelStartTimeString.getValue();
                    }
            }
        }
        // Views are written only after all values are read, each under the same mask as the read
        // that computed its value, so a view is touched only when its input could have changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivLimitOnoff, viewModelToggleLimitOnoffDrawable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivMainOnoff, viewModelToggleOnoffDrawable);
                this.mboundView4.setVisibility(viewModelToggleOnoffVisibility);
        }
        // Only the 0x80 bit from invalidateAll attaches listeners. A new view model needs no new
        // listeners, because each click reads mViewModel at the moment of the tap.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imgIcon.setOnClickListener(mCallback161);
            this.ivLimitOnoff.setOnClickListener(mCallback166);
            this.ivMainOnoff.setOnClickListener(mCallback163);
            this.mboundView10.setOnClickListener(mCallback167);
            this.mboundView14.setOnClickListener(mCallback168);
            this.mboundView5.setOnClickListener(mCallback164);
            this.mboundView6.setOnClickListener(mCallback165);
            this.viewContentArea.setOnClickListener(mCallback162);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView12 shows the end time and mboundView11 the start time; neither is
            // formatted here.
            TextViewBindingAdapter.setText(this.mboundView12, viewModelEndTimeStringGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelStartTimeStringGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                this.mboundView8.setVisibility(viewModelVisibleDateViewInverseVisibility);
                this.mboundView9.setVisibility(viewModelVisibleDateViewVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Because mboundView14 shares the loading visibility and also carries click id 8, it
            // can be tapped only while the loading value is true.
            this.mboundView13.setVisibility(viewModelVisibleLoadingViewVisibility);
            this.mboundView14.setVisibility(viewModelVisibleLoadingViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A tap that arrives while mViewModel is null does nothing in every case.
        switch(sourceId) {
            // Id 1 comes from imgIcon and calls requestClose.
            case 1: {
                // localize variables for thread safety
                DoorlockPasswordViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.requestClose();
                }
                break;
            }
            // Ids 2 and 3 come from viewContentArea and ivMainOnoff, and both call
            // onPasswordSwitch, so tapping either one has the same effect.
            case 2: {
                // localize variables for thread safety
                DoorlockPasswordViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onPasswordSwitch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                DoorlockPasswordViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onPasswordSwitch();
                }
                break;
            }
            // Id 4 comes from mboundView5 and calls notifyOpenPassword.
            case 4: {
                // localize variables for thread safety
                DoorlockPasswordViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.notifyOpenPassword();
                }
                break;
            }
            // Ids 5 and 6 come from mboundView6 and ivLimitOnoff, and both call onValidTimeSwitch.
            case 5: {
                // localize variables for thread safety
                DoorlockPasswordViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onValidTimeSwitch();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                DoorlockPasswordViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onValidTimeSwitch();
                }
                break;
            }
            // Id 7 comes from mboundView10 and calls notifyOpenTime.
            case 7: {
                // localize variables for thread safety
                DoorlockPasswordViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.notifyOpenTime();
                }
                break;
            }
            // Id 8 comes from mboundView14 and calls clear.
            case 8: {
                // localize variables for thread safety
                DoorlockPasswordViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.clear();
                }
                break;
            }
        }
    }
}
