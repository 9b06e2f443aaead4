/*
 * Binds the sensor-error screen's views to a SensorErrorViewModel: it holds the layout's views and
 * an included loading layout, observes twelve MutableLiveData values from the view model, and
 * writes them into text, image and visibility properties. A LiveData change reaches onFieldChange,
 * which sets one bit in mDirtyFlags; setViewModel and invalidateAll set their own higher bits.
 * executeBindings later takes and clears the whole mask and refreshes only the views whose bits
 * are set. mDirtyFlags is touched under synchronized(this) in every method that reads or writes
 * it. Three fixed click listeners forward taps to the view model through _internalCallbackOnClick.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

/**
 * Implements ClickListener.Callback; the listeners built in the constructor receive this object
 * together with ids 1 to 3, and _internalCallbackOnClick switches on those same ids.
 */
public class FragmentSensorErrorBindingImpl extends FragmentSensorErrorBinding implements ClickListener.Callback {

    /**
     * Describes the single included layout: the root sits in binding slot 0, and the
     * loading_layout binding it includes is stored in slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the binding slots mapBindings should fill for them; those slots go only to
     * the superclass and are never written by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the slot count that the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Registers loading_layout as included under slot 0; the private constructor then reads
        // slot 12 and casts it to LoadingLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {12},
            new int[] {com.milevo.toastcambiz.R.layout.loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.milevo.toastcambiz.R.id.view_toolbar, 13);
        sViewsWithIds.put(com.milevo.toastcambiz.R.id.view_header_area, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout; this class forwards invalidation, pending checks,
     * the lifecycle owner and execution to it, so it refreshes together with this binding.
     */
    @NonNull
    private final com.milevo.toastcambiz.databinding.LoadingLayoutBinding mboundView01;
    /**
     * Text comes from getPrimaryMessage().
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Text comes from getSecondaryMessage().
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Visibility follows getAlertVisible(), the image follows getStatusIcon(), and taps go through
     * the id-2 listener to onSettingClick().
     */
    @NonNull
    private final android.widget.ImageButton mboundView3;
    /**
     * Text comes from getStatus(), and visibility follows getBannerVisible().
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Text comes from getDetectTime().
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the Spanned value from getSpannedMessage(), so any styling spans are kept.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Image resource comes from getIconRes().
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Text comes from getStatusMessage().
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Created with id 3, attached to viewGoEvent, and leads to onGoEventClick().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Created with id 1, attached to imgIcon, and leads to onIconClick().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array by fixed index.
     */
    public FragmentSensorErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSensorErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 12 as the local field count, one for each LiveData slot 0 to 11 that
        // onFieldChange handles, plus the views the superclass exposes, taken from slots 1, 2, 7,
        // 14 and 13.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Each view is cast from its fixed slot, and its lookup tag is cleared once the view is
        // held in a field.
        this.imgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.milevo.toastcambiz.databinding.LoadingLayoutBinding) bindings[12];
        // Makes the included loading binding a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle.setTag(null);
        this.viewGoEvent.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback37 = new ClickListener(this, 2);
        mCallback38 = new ClickListener(this, 3);
        mCallback36 = new ClickListener(this, 1);
        // Runs last so that every field above, including the three listeners, exists before the
        // first rebind is scheduled; the invalidate-all bit it sets makes the first pass refresh
        // every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the mask, which also overwrites the all-ones starting value;
        // 0x2000 alone is enough because every section mask in executeBindings contains it, for
        // example 0x3001 = 0x2000 | 0x1000 | 0x1.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included loading binding is invalidated too, so a full refresh covers it.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any bit is set here or when the included loading binding has work of its
        // own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4, the view model, is accepted; any other id returns false and changes
        // nothing, and a value of the wrong type for id 4 fails at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.sensor.SensorErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.sensor.SensorErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x1000 is part of every section mask, so a new view model makes executeBindings
        // re-read all twelve LiveData and move each observer onto the new instances.
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that property 4 changed, then schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so LiveData observation inside it follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // each case casts to that slot's LiveData type and delegates, and an unknown id returns
        // false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastEventState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSettingVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLastEventTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastEventText((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSettingImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelErrorMessage2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelErrorMessage1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelStateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below sets bit 1 << localFieldId when fieldId is 0, the id used for a change
     * of the whole value, and returns true to ask for a rebind; field 0 gives 0x1 and field 11
     * gives 0x800, and any other fieldId is ignored.
     */
    private boolean onChangeViewModelLastEventState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastEventState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSettingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastEventTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastEventTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastEventText(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelLastEventText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelErrorImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSettingImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 is the highest field bit; 0x1000 and 0x2000 above it belong to setViewModel and
     * invalidateAll.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is null: texts become null, image ids 0,
        // and booleans false, which later turns into GONE.
        java.lang.String viewModelLastEventStateGetValue = null;
        java.lang.String viewModelErrorTitleGetValue = null;
        int viewModelSettingVisibleGetValueMboundView3AndroidViewViewGONEMboundView3AndroidViewViewVISIBLE = 0;
        java.lang.String viewModelLastEventTimeGetValue = null;
        android.text.Spanned viewModelLastEventTextGetValue = null;
        int viewModelErrorImageGetValue = 0;
        int viewModelSettingImageGetValue = 0;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelErrorMessage2GetValue = null;
        java.lang.String viewModelErrorMessage1GetValue = null;
        int viewModelStateVisibleGetValueMboundView4AndroidViewViewGONEMboundView4AndroidViewViewVISIBLE = 0;
        boolean viewModelIsLoadingGetValue = false;
        // Read once, so every section in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.milevo.toastcambiz.activity.sensor.SensorErrorViewModel viewModel = mViewModel;

        // 0x3fff covers the twelve field bits plus 0x1000 and 0x2000; each section re-reads one
        // LiveData when its own bit, the view-model bit or the invalidate-all bit is set. Example:
        // when only getIconRes() changed, the flags are 0x20, so only the 0x3020 section runs and
        // only mboundView8 is updated.
        if ((dirtyFlags & 0x3fffL) != 0) {
                if ((dirtyFlags & 0x3001L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastEventState = null;
                        if (viewModel != null) {
                            // read viewModel.lastEventState
                            viewModelLastEventState = viewModel.getStatus();
                        }
                        // Points observer slot 0 at the current LiveData, which may be a new
                        // instance after setViewModel or null when there is no view model; later
                        // value changes come back as onFieldChange(0, ...).
                        updateLiveDataRegistration(0, viewModelLastEventState);
                        if (viewModelLastEventState != null) {
                            // read viewModel.lastEventState.getValue()
                            viewModelLastEventStateGetValue = viewModelLastEventState.getValue();
                        }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorTitle = null;
                        if (viewModel != null) {
                            // read viewModel.errorTitle
                            viewModelErrorTitle = viewModel.getStatusMessage();
                        }
                        updateLiveDataRegistration(1, viewModelErrorTitle);
                        if (viewModelErrorTitle != null) {
                            // read viewModel.errorTitle.getValue()
                            viewModelErrorTitleGetValue = viewModelErrorTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSettingVisible = null;
                        if (viewModel != null) {
                            // read viewModel.settingVisible
                            viewModelSettingVisible = viewModel.getAlertVisible();
                        }
                        // After slot 2 is registered, safeUnbox turns a missing LiveData or a null
                        // value into false, so the setting button stays GONE until the view model
                        // supplies true.
                        updateLiveDataRegistration(2, viewModelSettingVisible);
                        // read viewModel.settingVisible.getValue()
                        boolean viewModelSettingVisibleGetValue = safeUnbox(viewModelSettingVisible != null ? viewModelSettingVisible.getValue() : null);
                if((dirtyFlags & 0x3004L) != 0) {
                    if(viewModelSettingVisibleGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // true maps to VISIBLE and false to GONE; there is no INVISIBLE case.
                    viewModelSettingVisibleGetValueMboundView3AndroidViewViewGONEMboundView3AndroidViewViewVISIBLE = ((viewModelSettingVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastEventTime = null;
                        if (viewModel != null) {
                            // read viewModel.lastEventTime
                            viewModelLastEventTime = viewModel.getDetectTime();
                        }
                        updateLiveDataRegistration(3, viewModelLastEventTime);
                        if (viewModelLastEventTime != null) {
                            // read viewModel.lastEventTime.getValue()
                            viewModelLastEventTimeGetValue = viewModelLastEventTime.getValue();
                        }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelLastEventText = null;
                        if (viewModel != null) {
                            // read viewModel.lastEventText
                            viewModelLastEventText = viewModel.getSpannedMessage();
                        }
                        updateLiveDataRegistration(4, viewModelLastEventText);
                        if (viewModelLastEventText != null) {
                            // read viewModel.lastEventText.getValue()
                            viewModelLastEventTextGetValue = viewModelLastEventText.getValue();
                        }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelErrorImage = null;
                        if (viewModel != null) {
                            // read viewModel.errorImage
                            viewModelErrorImage = viewModel.getIconRes();
                        }
                        // A missing LiveData or null value unboxes to 0, and that 0 is what
                        // setSrcResId receives for mboundView8.
                        updateLiveDataRegistration(5, viewModelErrorImage);
                        // read viewModel.errorImage.getValue()
                        viewModelErrorImageGetValue = safeUnbox(viewModelErrorImage != null ? viewModelErrorImage.getValue() : null);
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSettingImage = null;
                        if (viewModel != null) {
                            // read viewModel.settingImage
                            viewModelSettingImage = viewModel.getStatusIcon();
                        }
                        // As with the error image, a null value reaches setSrcResId as 0.
                        updateLiveDataRegistration(6, viewModelSettingImage);
                        // read viewModel.settingImage.getValue()
                        viewModelSettingImageGetValue = safeUnbox(viewModelSettingImage != null ? viewModelSettingImage.getValue() : null);
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateLiveDataRegistration(7, viewModelTitle);
                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage2 = null;
                        if (viewModel != null) {
                            // read viewModel.errorMessage2
                            viewModelErrorMessage2 = viewModel.getSecondaryMessage();
                        }
                        updateLiveDataRegistration(8, viewModelErrorMessage2);
                        if (viewModelErrorMessage2 != null) {
                            // read viewModel.errorMessage2.getValue()
                            viewModelErrorMessage2GetValue = viewModelErrorMessage2.getValue();
                        }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage1 = null;
                        if (viewModel != null) {
                            // read viewModel.errorMessage1
                            viewModelErrorMessage1 = viewModel.getPrimaryMessage();
                        }
                        updateLiveDataRegistration(9, viewModelErrorMessage1);
                        if (viewModelErrorMessage1 != null) {
                            // read viewModel.errorMessage1.getValue()
                            viewModelErrorMessage1GetValue = viewModelErrorMessage1.getValue();
                        }
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStateVisible = null;
                        if (viewModel != null) {
                            // read viewModel.stateVisible
                            viewModelStateVisible = viewModel.getBannerVisible();
                        }
                        // The banner text view follows the same rule as the setting button: null
                        // unboxes to false and gives GONE.
                        updateLiveDataRegistration(10, viewModelStateVisible);
                        // read viewModel.stateVisible.getValue()
                        boolean viewModelStateVisibleGetValue = safeUnbox(viewModelStateVisible != null ? viewModelStateVisible.getValue() : null);
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelStateVisibleGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    viewModelStateVisibleGetValueMboundView4AndroidViewViewGONEMboundView4AndroidViewViewVISIBLE = ((viewModelStateVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getLoading();
                        }
                        // A null loading value unboxes to false before it reaches the included
                        // layout.
                        updateLiveDataRegistration(11, viewModelIsLoading);
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                }
        }
        // Listeners are attached only on a full refresh, such as the first pass after
        // construction; they are fixed objects that read mViewModel when clicked, so swapping the
        // view model does not require attaching them again.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.imgIcon.setOnClickListener(mCallback36);
            this.mboundView3.setOnClickListener(mCallback37);
            this.viewGoEvent.setOnClickListener(mCallback38);
        }
        // Each update block tests the same mask as the section that computed its value, so a view
        // is written only when its input was re-read in this pass.
        if ((dirtyFlags & 0x3800L) != 0) {
            // Hands the loading flag to the included binding's setVisibility, which here takes a
            // boolean rather than a View constant.
            this.mboundView01.setVisibility(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.mboundView10.setText(viewModelErrorMessage1GetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelErrorMessage2GetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // mboundView3 gets two independent updates: visibility from slot 2 here, and its image
            // from slot 6 below.
            this.mboundView3.setVisibility(viewModelSettingVisibleGetValueMboundView3AndroidViewViewGONEMboundView3AndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            ImageViewBindingAdapterKt.setSrcResId(this.mboundView3, viewModelSettingImageGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLastEventStateGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.mboundView4.setVisibility(viewModelStateVisibleGetValueMboundView4AndroidViewViewGONEMboundView4AndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLastEventTimeGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLastEventTextGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ImageViewBindingAdapterKt.setSrcResId(this.mboundView8, viewModelErrorImageGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.mboundView9.setText(viewModelErrorTitleGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
        // Runs the included loading binding's pending work in this same pass, after its flag was
        // passed in above.
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor: 1 is the icon, 2 the
        // setting button and 3 the go-event view. Each case reads mViewModel at click time and
        // does nothing when it is null, and an unknown id does nothing.
        switch (sourceId) {
            case 1: {
                com.milevo.toastcambiz.activity.sensor.SensorErrorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onIconClick();
                }
                break;
            }
            case 2: {
                com.milevo.toastcambiz.activity.sensor.SensorErrorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSettingClick();
                }
                break;
            }
            case 3: {
                com.milevo.toastcambiz.activity.sensor.SensorErrorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGoEventClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
