/*
 * Connects a shop opening-hours screen to its view model. The constructor takes seven views from
 * the mapped layout and creates four listeners, then calls invalidateAll to schedule the first
 * bind. A new view model arrives through setViewModel, and a change to the observed setting
 * LiveData arrives through onFieldChange; each one ORs a bit into mDirtyFlags. executeBindings
 * then copies and clears those bits and writes the open and close time text, enabled state,
 * clickability, alpha and checkbox state onto the views. Clicks and checkbox toggles come back
 * through the two _internalCallback methods, which forward to the view model only when one is set.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.callback.CheckedChangeListener;
import com.milevo.toastcambiz.callback.ClickListener;

/**
 * This one object is the callback target for both listener types, so every view event comes back
 * here with the source id it was created with.
 */
public class ActivityAiShopTimeBindingImpl extends ActivityAiShopTimeBinding implements CheckedChangeListener.Callback, ClickListener.Callback {

    /**
     * Both tables stay null, so mapBindings finds the views only through their binding tags and no
     * included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback104;
    /**
     * These ClickListener fields are created with source ids 2, 3 and 1, and those ids pick the
     * branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback103;
    private final View.OnClickListener mCallback101;

    public ActivityAiShopTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array, and the constructor below reads indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAiShopTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is reserved: slot 0, which holds the setting LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its layout tag cleared, so no view keeps a tag after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback104 = new CheckedChangeListener(this, 4);
        // Source ids: 2 is the open-time frame, 3 the close-time frame, 1 the image view. The
        // checkbox listener uses id 4.
        mCallback102 = new ClickListener(this, 2);
        mCallback103 = new ClickListener(this, 3);
        mCallback101 = new ClickListener(this, 1);
        // The first bind runs only after every listener field is assigned, because executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits. Bit 0x4 lies inside the 0x7
                // mask, so the next pass runs both the listener block and the value block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including one added by a LiveData change, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable, the same id passed to notifyPropertyChanged below. Any
        // other id returns false so the caller knows the variable was not taken.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.setting.time.AIShpoTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.setting.time.AIShpoTimeViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind it triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the setting LiveData registered by
                // updateLiveDataRegistration(0, …) in executeBindings.
                return onChangeViewModelItem((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.AIShopSetting>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItem(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.AIShopSetting> ViewModelItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value changed. Setting bit 0x1 and returning true asks
            // for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Despite its name, this ends up holding the negation of is24Hours, and it drives both
        // enabled state and clickability of the time fields.
        boolean androidxTdsDatabindingSourcesViewModelItemBooleanTrue = false;
        java.lang.String viewModelItemOpenTimeToString = null;
        java.lang.String viewModelItemCloseTimeToString = null;
        androidx.lifecycle.LiveData<com.milevo.toastcambiz.api.model.AIShopSetting> viewModelSetting = null;
        com.milevo.toastcambiz.api.model.AIShopSetting viewModelItem = null;
        java.lang.Boolean viewModelItemIs24Hours = null;
        float floatVar544_then_0point75_else_1point0 = 0;
        boolean boolVarViewModelItemIs24Hours = false;
        com.milevo.toastcambiz.activity.ai.setting.time.AIShpoTimeViewModel viewModel = mViewModel;

        // 0x7 covers bits 0x1 (setting), 0x2 (viewModel) and 0x4 (full invalidate); any of them
        // recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.setting
                    viewModelSetting = viewModel.getSetting();
                }
                // Registers whatever LiveData the model now returns as local field 0, replacing
                // the earlier registration. With no view model, null is passed.
                updateLiveDataRegistration(0, viewModelSetting);

                if (viewModelSetting != null) {
                    // read viewModel.setting.getValue()
                    viewModelItem = viewModelSetting.getValue();
                }

                // With a null item the texts stay null and is24Hours stays null, which safeUnbox
                // turns into false.
                if (viewModelItem != null) {
                    // read viewModel.item.openTimeToString()
                    viewModelItemOpenTimeToString = viewModelItem.openTimeToString();
                    // read viewModel.item.closeTimeToString()
                    viewModelItemCloseTimeToString = viewModelItem.closeTimeToString();
                    // read viewModel.item.is24Hours
                    viewModelItemIs24Hours = viewModelItem.is24Hours();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.item.is24Hours)
                boolVarViewModelItemIs24Hours = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemIs24Hours);
            if((dirtyFlags & 0x7L) != 0) {
                // Example: is24Hours true gives bit 0x10, the time fields disabled and not
                // clickable, and alpha 0.75. A false or null item gives bit 0x8, the fields
                // enabled and alpha 1.0. Only the local copy of the flags changes here.
                if(boolVarViewModelItemIs24Hours) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.item.is24Hours)
                androidxTdsDatabindingSourcesViewModelItemBooleanTrue = !boolVarViewModelItemIs24Hours;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.item.is24Hours) ? @android:float/0.75 : @android:float/1.0
                floatVar544_then_0point75_else_1point0 = boolVarViewModelItemIs24Hours ? 0.75f : 1.0f;
        }
        // Bit 0x4 is set only by invalidateAll, so the static listeners are attached on a full
        // invalidate and not on each value change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback101);
            // The inverse listener is null, so a user toggle reaches the model only through
            // mCallback104 and is never written back automatically.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback104, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The third argument sets clickability, so in 24-hour mode the open-time frame ignores
            // taps even though its listener stays attached.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback102, androidxTdsDatabindingSourcesViewModelItemBooleanTrue);
            this.mboundView3.setEnabled(androidxTdsDatabindingSourcesViewModelItemBooleanTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelItemOpenTimeToString);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback103, androidxTdsDatabindingSourcesViewModelItemBooleanTrue);
            this.mboundView5.setEnabled(androidxTdsDatabindingSourcesViewModelItemBooleanTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelItemCloseTimeToString);
            // The checkbox mirrors is24Hours from the model, and user toggles leave through
            // mCallback104.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, boolVarViewModelItemIs24Hours);
            // The SDK check guards setAlpha, which needs API level 11 or higher.
            if(getBuildSdkInt() >= 11) {

                    this.mboundView3.setAlpha(floatVar544_then_0point75_else_1point0);
                    this.mboundView5.setAlpha(floatVar544_then_0point75_else_1point0);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.setting.time.AIShpoTimeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // callbackArg_1 is the checkbox's new checked state. Nothing happens when no view
            // model is set.
            viewModel.set24HourMode(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.setting.time.AIShpoTimeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Example: a tap on the open-time frame arrives as id 2 and calls publishTime(true). Id 3,
        // the close-time frame, calls publishTime(false), and id 1, the image view, calls save.
        // Any other id does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.publishTime(true);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.publishTime(false);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.setting
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.item.is24Hours ? @android:float/0.75 : @android:float/1.0 (false)
        flag 4 (0x10L): viewModel.item.is24Hours ? @android:float/0.75 : @android:float/1.0 (true)
    flag mapping end*/
}
