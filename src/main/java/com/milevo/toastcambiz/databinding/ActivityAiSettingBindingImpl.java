/*
 * Binds the AI settings screen to an AISettingViewModel. Six LiveData sources are read in
 * executeBindings and pushed into the views: the shop setting item, time info and four text
 * values. Four EditTexts write user edits back into their LiveData through inverse listeners. The
 * mDirtyFlags bitmask links these steps: LiveData changes (onFieldChange), setViewModel and
 * invalidateAll set bits, and executeBindings takes a copy of the mask, clears it, and updates
 * only the views whose bits are set. Clicks on five views come in through ClickListener objects
 * tagged 1 to 5 and are routed in _internalCallbackOnClick to the view model, or to finishing the
 * hosting Activity.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.api.model.AIShopSetting;
import com.milevo.toastcambiz.callback.ClickListener;

/**
 * Implements ClickListener.Callback so that each ClickListener built with this and a source id can
 * reach _internalCallbackOnClick, where that id picks the action.
 */
public class ActivityAiSettingBindingImpl extends ActivityAiSettingBinding implements ClickListener.Callback {

    /**
     * Both tables stay null because every bound view is reached through the bindings array that
     * mapBindings fills. No included layout or id-only lookup is needed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Each view below is cast from the bindings array slot used in the constructor, for example
     * backButton from index 1 and tableZoneLayout from index 10.
     */
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.LinearLayout tableZoneLayout;
    @NonNull
    private final android.widget.TextView openTimeView;
    @NonNull
    private final android.widget.EditText shopSizeView;
    @NonNull
    private final android.widget.EditText employeeCountView;
    @NonNull
    private final android.widget.EditText maxTableCountView;
    @NonNull
    private final android.widget.EditText maxPeopleCountView;
    @NonNull
    private final android.widget.LinearLayout refreshLayout;
    @NonNull
    private final android.widget.TextView peopleCountView;
    @NonNull
    private final android.widget.LinearLayout peopleZoneLayout;
    // click callbacks
    private final android.view.View.OnClickListener mCallback17;
    /**
     * The number in each callback name is not its source id: mCallback16 carries id 1 (back
     * button), mCallback17 id 2, mCallback18 id 3, mCallback19 id 4 and mCallback20 id 5 (table
     * zone).
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback18;
    // listeners
    private InverseBindingListener shopSizeAttrChanged = new InverseBindingListener() {
        // Runs on each text change of shopSizeView once executeBindings has installed it as the
        // watcher. Copies the current text into viewModel.getShopSizeText() and quietly does
        // nothing if the view model or that LiveData is null. The new value raises onFieldChange
        // slot 4 (bit 0x10), which sets the same text back; TextViewBindingAdapter.setText leaves
        // an unchanged text alone, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.getShopSizeText()
            String shopSizeViewGetText = TextViewBindingAdapter.getTextString(shopSizeView);
            com.milevo.toastcambiz.activity.ai.setting.AISettingViewModel viewModel = mViewModel;
            MutableLiveData<java.lang.String> viewModelShopSizeText = null;
            boolean viewModelShopSizeTextJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelShopSizeText = viewModel.getShopSizeText();

                viewModelShopSizeTextJavaLangObjectNull = (viewModelShopSizeText) != (null);
                if (viewModelShopSizeTextJavaLangObjectNull) {

                    viewModelShopSizeText.setValue(((java.lang.String) (shopSizeViewGetText)));
                }
            }
        }
    };
    private InverseBindingListener employeeCountAttrChanged = new InverseBindingListener() {
        // Same pattern for employeeCountView: the text goes into getEmployeeCountText(), whose
        // change comes back through slot 5 and bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmployeeCountText()
            String employeeCountViewGetText = TextViewBindingAdapter.getTextString(employeeCountView);
            com.milevo.toastcambiz.activity.ai.setting.AISettingViewModel viewModel = mViewModel;
            MutableLiveData<java.lang.String> viewModelEmployeeCountText = null;
            boolean viewModelEmployeeCountTextJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmployeeCountText = viewModel.getEmployeeCountText();

                viewModelEmployeeCountTextJavaLangObjectNull = (viewModelEmployeeCountText) != (null);
                if (viewModelEmployeeCountTextJavaLangObjectNull) {

                    viewModelEmployeeCountText.setValue(((java.lang.String) (employeeCountViewGetText)));
                }
            }
        }
    };
    private InverseBindingListener maxTableCountAttrChanged = new InverseBindingListener() {
        // Same pattern for maxTableCountView: the text goes into getMaxTableCountText(), whose
        // change comes back through slot 1 and bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.getMaxTableCountText()
            String maxTableCountViewGetText = TextViewBindingAdapter.getTextString(maxTableCountView);
            com.milevo.toastcambiz.activity.ai.setting.AISettingViewModel viewModel = mViewModel;
            MutableLiveData<java.lang.String> viewModelMaxTableCountText = null;
            boolean viewModelMaxTableCountTextJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMaxTableCountText = viewModel.getMaxTableCountText();

                viewModelMaxTableCountTextJavaLangObjectNull = (viewModelMaxTableCountText) != (null);
                if (viewModelMaxTableCountTextJavaLangObjectNull) {

                    viewModelMaxTableCountText.setValue(((java.lang.String) (maxTableCountViewGetText)));
                }
            }
        }
    };
    private InverseBindingListener maxPeopleCountAttrChanged = new InverseBindingListener() {
        // Same pattern for maxPeopleCountView: the text goes into getMaxPeopleCountText(), whose
        // change comes back through slot 3 and bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.getMaxPeopleCountText()
            String maxPeopleCountViewGetText = TextViewBindingAdapter.getTextString(maxPeopleCountView);
            com.milevo.toastcambiz.activity.ai.setting.AISettingViewModel viewModel = mViewModel;
            MutableLiveData<java.lang.String> viewModelMaxPeopleCountText = null;
            boolean viewModelMaxPeopleCountTextJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMaxPeopleCountText = viewModel.getMaxPeopleCountText();

                viewModelMaxPeopleCountTextJavaLangObjectNull = (viewModelMaxPeopleCountText) != (null);
                if (viewModelMaxPeopleCountTextJavaLangObjectNull) {

                    viewModelMaxPeopleCountText.setValue(((java.lang.String) (maxPeopleCountViewGetText)));
                }
            }
        }
    };

    public ActivityAiSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-slot array, one slot per bound view,
        // that the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAiSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots (0 to 5) this binding observes, matching the ids
        // passed to updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 6
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked up, so the views carry no
        // leftover tags.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.tableZoneLayout = (android.widget.LinearLayout) bindings[10];
        this.tableZoneLayout.setTag(null);
        this.openTimeView = (android.widget.TextView) bindings[2];
        this.openTimeView.setTag(null);
        this.shopSizeView = (android.widget.EditText) bindings[3];
        this.shopSizeView.setTag(null);
        this.employeeCountView = (android.widget.EditText) bindings[4];
        this.employeeCountView.setTag(null);
        this.maxTableCountView = (android.widget.EditText) bindings[5];
        this.maxTableCountView.setTag(null);
        this.maxPeopleCountView = (android.widget.EditText) bindings[6];
        this.maxPeopleCountView.setTag(null);
        this.refreshLayout = (android.widget.LinearLayout) bindings[7];
        this.refreshLayout.setTag(null);
        this.peopleCountView = (android.widget.TextView) bindings[8];
        this.peopleCountView.setTag(null);
        this.peopleZoneLayout = (android.widget.LinearLayout) bindings[9];
        this.peopleZoneLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback17 = new ClickListener(this, 2);
        mCallback19 = new ClickListener(this, 4);
        mCallback20 = new ClickListener(this, 5);
        mCallback16 = new ClickListener(this, 1);
        mCallback18 = new ClickListener(this, 3);
        // Marks everything dirty and schedules the first executeBindings, which installs listeners
        // and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with exactly 0x80 instead of adding to it. Every block mask
                // in executeBindings includes 0x80 (for example 0xc1 = 0x80 | 0x40 | 0x1), so this
                // one bit re-reads every source and reinstalls the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed; executeBindings zeroes the mask at
            // its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 (the view model) belongs to this layout. Any other id returns false
        // so the caller knows it was not applied, and a value of the wrong type fails the cast.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.setting.AISettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.setting.AISettingViewModel ViewModel) {
        // Bit 0x40 is part of every data block mask, so a new or null view model makes the next
        // pass re-read all six LiveData and move their registrations to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of the bindable viewModel property (id 4) that it changed, then queues a
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 item, 1
        // maxTableCountText, 2 timeInfo, 3 maxPeopleCountText, 4 shopSizeText, 5
        // employeeCountText. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((MutableLiveData<com.milevo.toastcambiz.api.model.AIShopSetting>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxTableCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeInfo((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMaxPeopleCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShopSize((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEmployeeCount((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler marks its bit only for fieldId 0, the whole-value change a LiveData
     * reports. A true result asks the base class to rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelItem(MutableLiveData<com.milevo.toastcambiz.api.model.AIShopSetting> ViewModelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxTableCount(MutableLiveData<java.lang.String> ViewModelMaxTableCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeInfo(MutableLiveData<java.lang.String> ViewModelTimeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxPeopleCount(MutableLiveData<java.lang.String> ViewModelMaxPeopleCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopSize(MutableLiveData<java.lang.String> ViewModelShopSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmployeeCount(MutableLiveData<java.lang.String> ViewModelEmployeeCountText, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the people-count label; it stays null unless the item block below runs.
        java.lang.String viewModelItemGetPeopleCountAiCamerasSizeJavaLangStringViewModelPeopleCountViewGetResourcesGetString = null;
        java.lang.String viewModelMaxTableCountTextGetValue = null;
        com.milevo.toastcambiz.activity.ai.setting.AISettingViewModel viewModel = mViewModel;
        int viewModelTimeInfoColorN_col_11ViewModelTimeInfoColorN_col_10 = 0;
        AIShopSetting viewModelItemGetValue = null;
        java.util.List viewModelItemGetPeopleCountAiCameras = null;
        int viewModelItemGetPeopleCountAiCamerasSize = 0;
        MutableLiveData<AIShopSetting> viewModelItem = null;
        MutableLiveData<java.lang.String> viewModelMaxTableCountText = null;
        MutableLiveData<java.lang.String> viewModelTimeInfo = null;
        java.lang.String viewModelTimeInfoGetValue = null;
        MutableLiveData<java.lang.String> viewModelMaxPeopleCountText = null;
        java.lang.String viewModelMaxPeopleCountTextGetValue = null;
        int viewModelTimeInfoColor = 0;
        MutableLiveData<java.lang.String> viewModelShopSizeText = null;
        java.lang.String viewModelShopSizeTextGetValue = null;
        MutableLiveData<java.lang.String> viewModelEmployeeCountText = null;
        java.lang.String viewModelEmployeeCountTextGetValue = null;
        boolean viewModelTimeInfoJavaLangObjectNull = false;

        // Item block (bit 0x1, the view model, or a full refresh). A missing view model, item,
        // value or camera list leaves the count at 0, so the label still shows a number.
        if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel != null ? viewModel.getItem() : null
                if (viewModel != null) {
                    // read viewModel.getItem()
                    viewModelItem = viewModel.getItem();
                }
                // Registers slot 0 before reading the value, so later item changes reach
                // onFieldChange. Passing null drops any earlier observer.
                updateLiveDataRegistration(0, viewModelItem);

                    if (viewModelItem != null) {
                        viewModelItemGetValue = viewModelItem.getValue();
                    }
                    if (viewModelItemGetValue != null) {
                        // read viewModel.getItem().getValue().getPeopleCountAiCameras()
                        viewModelItemGetPeopleCountAiCameras = viewModelItemGetValue.getPeopleCountAiCameras();
                    }

                    // camera count, 0 when the list is missing
                    if (viewModelItemGetPeopleCountAiCameras != null) {
                        viewModelItemGetPeopleCountAiCamerasSize = viewModelItemGetPeopleCountAiCameras.size();
                    }

                    // For example, three cameras give "3", and the next step appends the msg_count
                    // string to it.
                    java.lang.String viewModelItemGetPeopleCountAiCamerasSizeJavaLangString = java.lang.String.valueOf((java.lang.Object) (viewModelItemGetPeopleCountAiCamerasSize));

                    // count followed by the msg_count suffix
                    viewModelItemGetPeopleCountAiCamerasSizeJavaLangStringViewModelPeopleCountViewGetResourcesGetString = viewModelItemGetPeopleCountAiCamerasSizeJavaLangString + peopleCountView.getResources().getString(R.string.msg_count);
            }
        // Table-count and time-info reads share this block, and each inner check decides which of
        // the two is refreshed.
        if (((dirtyFlags & 0xc2L) != 0) || ((dirtyFlags & 0xc4L) != 0)) {

                if ((dirtyFlags & 0xc2L) != 0) {

                        // read viewModel != null ? viewModel.getMaxTableCountText() : null
                        if (viewModel != null) {
                            // read viewModel.getMaxTableCountText()
                            viewModelMaxTableCountText = viewModel.getMaxTableCountText();
                        }
                        // Slot 1 observation for maxTableCountText, kept before the value read so
                        // later edits trigger a rebind.
                        updateLiveDataRegistration(1, viewModelMaxTableCountText);

                        if (viewModelMaxTableCountText != null) {
                            viewModelMaxTableCountTextGetValue = viewModelMaxTableCountText.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        // read viewModel != null ? viewModel.getTimeInfo() : null
                        if (viewModel != null) {
                            // read viewModel.getTimeInfo()
                            viewModelTimeInfo = viewModel.getTimeInfo();
                        }
                        // Slot 2 observation for timeInfo, which drives both the text and the
                        // colour of openTimeView.
                        updateLiveDataRegistration(2, viewModelTimeInfo);

                        if (viewModelTimeInfo != null) {
                            viewModelTimeInfoGetValue = viewModelTimeInfo.getValue();
                        }

                        // A null time value picks the placeholder text and colour n_col_11; any
                        // value, even an empty string, keeps its text and uses n_col_10.
                        viewModelTimeInfoJavaLangObjectNull = (viewModelTimeInfoGetValue) == (null);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelTimeInfoJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                        }
                    }

                    // no time info yet ? @color/n_col_11 : @color/n_col_10
                    viewModelTimeInfoColorN_col_11ViewModelTimeInfoColorN_col_10 = ((viewModelTimeInfoJavaLangObjectNull) ? (com.milevo.toastcambiz.R.color.n_col_11) : (com.milevo.toastcambiz.R.color.n_col_10));

                    // Turns the colour resource into an int through openTimeView's context so it
                    // can be passed to setTextColor.
                    viewModelTimeInfoColor = ViewDataBinding.getColorFromResource(openTimeView, viewModelTimeInfoColorN_col_11ViewModelTimeInfoColorN_col_10);
                }
        }
        // The placeholder only replaces a null time when this pass updates openTimeView, so the
        // text and the colour always come from the same null check.
        if (((dirtyFlags & 0xc4L) != 0) && (viewModelTimeInfoJavaLangObjectNull)) {
                // placeholder text when no time info is set
                viewModelTimeInfoGetValue = openTimeView.getResources().getString(R.string.ai_setting_basic_2);
        }

        // Slot 3 observation for maxPeopleCountText, read only when its bit, the view model or a
        // full refresh is dirty.
        if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMaxPeopleCountText()
                    viewModelMaxPeopleCountText = viewModel.getMaxPeopleCountText();
                }
                updateLiveDataRegistration(3, viewModelMaxPeopleCountText);

                if (viewModelMaxPeopleCountText != null) {
                    viewModelMaxPeopleCountTextGetValue = viewModelMaxPeopleCountText.getValue();
                }
        }
        // Slot 4 observation for shopSizeText, with the same rule using bit 0x10.
        if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShopSizeText()
                    viewModelShopSizeText = viewModel.getShopSizeText();
                }
                updateLiveDataRegistration(4, viewModelShopSizeText);

                if (viewModelShopSizeText != null) {
                    viewModelShopSizeTextGetValue = viewModelShopSizeText.getValue();
                }
        }
        // Slot 5 observation for employeeCountText, with the same rule using bit 0x20.
        if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmployeeCountText()
                    viewModelEmployeeCountText = viewModel.getEmployeeCountText();
                }
                updateLiveDataRegistration(5, viewModelEmployeeCountText);

                if (viewModelEmployeeCountText != null) {
                    viewModelEmployeeCountTextGetValue = viewModelEmployeeCountText.getValue();
                }
        }
        // openTimeView gets its text and colour together from the values worked out in the
        // time-info block.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeView, viewModelTimeInfoGetValue);
            this.openTimeView.setTextColor(viewModelTimeInfoColor);
        }
        // Only the constructor's invalidateAll, or a later call to it, sets 0x80. Click listeners
        // and the four text watchers are therefore installed once per full refresh, not on every
        // data change. The nulls leave the before, on and after hooks empty, so only the inverse
        // listener reacts to typing.
        if ((dirtyFlags & 0x80L) != 0) {

            this.backButton.setOnClickListener(mCallback16);
            this.tableZoneLayout.setOnClickListener(mCallback20);
            this.openTimeView.setOnClickListener(mCallback17);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shopSizeView, null, null, null, shopSizeAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.employeeCountView, null, null, null, employeeCountAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.maxTableCountView, null, null, null, maxTableCountAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.maxPeopleCountView, null, null, null, maxPeopleCountAttrChanged);
            this.refreshLayout.setOnClickListener(mCallback18);
            this.peopleZoneLayout.setOnClickListener(mCallback19);
        }
        // The four EditText updates push LiveData values into the fields. An unchanged value is
        // left as it is, so text the user has just typed and echoed back is not set again.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopSizeView, viewModelShopSizeTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeCountView, viewModelEmployeeCountTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxTableCountView, viewModelMaxTableCountTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxPeopleCountView, viewModelMaxPeopleCountTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Shows the camera count label worked out in the item block, for example "3" followed
            // by msg_count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleCountView, viewModelItemGetPeopleCountAiCamerasSizeJavaLangStringViewModelPeopleCountViewGetResourcesGetString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milevo.toastcambiz.activity.ai.setting.AISettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Source id 2 is openTimeView; its click calls triggerFinish on the view model.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.triggerFinish()
                    viewModel.triggerFinish();
                }
                break;
            }
            // Source id 4 is peopleZoneLayout, which selects the people zone.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.selectPeopleZone()
                    viewModel.selectPeopleZone();
                }
                break;
            }
            // Source id 5 is tableZoneLayout, which selects the table zone.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.selectTableZone()
                    viewModel.selectTableZone();
                }
                break;
            }
            // Source id 1 is the back button, which finishes the hosting screen directly. The root
            // view's context must be an Activity, or the cast throws ClassCastException.
            case 1: {
                // getRoot().getContext()
                android.content.Context rootObjectGetContext = getRoot().getContext();
                // (android.app.Activity)(getRoot().getContext())
                android.app.Activity callbackArg0JavaLangObjectNullRootObjectGetContextJavaLangObjectNull = (android.app.Activity)rootObjectGetContext;
                // (android.app.Activity)(getRoot().getContext()) != null
                boolean callbackArg0JavaLangObjectNullRootObjectGetContextJavaLangObjectNullJavaLangObjectNull = false;

                callbackArg0JavaLangObjectNullRootObjectGetContextJavaLangObjectNullJavaLangObjectNull = (callbackArg0JavaLangObjectNullRootObjectGetContextJavaLangObjectNull) != (null);
                if (callbackArg0JavaLangObjectNullRootObjectGetContextJavaLangObjectNullJavaLangObjectNull) {

                    // (android.app.Activity)(getRoot().getContext()).finish()
                    callbackArg0JavaLangObjectNullRootObjectGetContextJavaLangObjectNull.finish();
                }
                break;
            }
            // Source id 3 is refreshLayout, which asks the view model to refresh.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.triggerRefresh()
                    viewModel.triggerRefresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel.maxTableCountText
        flag 2 (0x4L): viewModel.timeInfo
        flag 3 (0x8L): viewModel.maxPeopleCountText
        flag 4 (0x10L): viewModel.shopSizeText
        flag 5 (0x20L): viewModel.employeeCountText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.timeInfo == null ? @color/n_col_11 : @color/n_col_10
        flag 9 (0x200L): viewModel.timeInfo == null ? @color/n_col_11 : @color/n_col_10
        flag 10 (0x400L): viewModel.timeInfo == null ? @string/ai_setting_basic_2 : viewModel.timeInfo
        flag 11 (0x800L): viewModel.timeInfo == null ? @string/ai_setting_basic_2 : viewModel.timeInfo
    flag mapping end*/
}
