/*
 * Binds the camera IP setting screen to a CameraIPSettingActivityViewModel. Nine LiveData values
 * drive text, text colors, check marks, visibility and enabled state: the IP, subnet mask and
 * gateway text, their three validity flags, DHCP, polling and needSave. Three EditTexts write
 * typed text back into the view model. Changes arrive through onFieldChange or setViewModel, which
 * set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits
 * and recomputes only the blocks whose mask they hit. Four ClickListeners route taps by id into
 * _internalCallbackOnClick, which finishes the activity, saves, or turns DHCP on or off.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.ColorIds;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.listener.ClickListener;

public class ActivityCameraIpSettingBindingImpl extends ActivityCameraIpSettingBinding implements ClickListener.ClickCallback {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, keyed to their slot in the bindings
     * array; only the toolbar, in slot 10, which is handed to the base class rather than kept in a
     * field here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.ly_toolbar, 10);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views sit at their slot in the bindings array. Going by executeBindings and the click
     * handler: mboundView1 finishes the activity, mboundView2 saves, mboundView3 and mboundView4
     * turn DHCP on and off, mboundView5 is hidden while DHCP is on, mboundView6 to mboundView8
     * hold IP, subnet mask and gateway text, and mboundView9 shows while polling.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    private final android.widget.EditText mboundView6;
    private final android.widget.EditText mboundView7;
    private final android.widget.EditText mboundView8;
    private final android.widget.FrameLayout mboundView9;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView6 once executeBindings installs it with
        // setTextWatcher, and copies the text into getIpInput().
        @Override
        public void onChange() {
            // Inverse of viewModel.ip.value
            //         is viewModel.ip.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelIpJavaLangObjectNull = false;
            // viewModel.ip
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIp = null;
            // viewModel
            com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel viewModel = mViewModel;
            // viewModel.ip != null
            boolean viewModelIpJavaLangObjectNullSetValueViewModelIpCallbackArg_0 = false;

            // With no view model set, or a null LiveData, the typed text is dropped, so typing
            // before setViewModel changes nothing in the model.
            viewModelIpJavaLangObjectNull = (viewModel) != (null);
            if (viewModelIpJavaLangObjectNull) {

                viewModelIp = viewModel.getIpInput();

                viewModelIpJavaLangObjectNullSetValueViewModelIpCallbackArg_0 = (viewModelIp) != (null);
                if (viewModelIpJavaLangObjectNullSetValueViewModelIpCallbackArg_0) {

                    // setValue notifies the slot 0 observer, which sets bit 0x1 and requests a
                    // rebind; TextViewBindingAdapter.setText then leaves the view alone because
                    // the text already matches, so the round trip stops there.
                    viewModelIp.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same two-way pattern for mboundView7, writing into getSubnetmaskInput(); that LiveData
     * is observed in slot 7, so its echo sets bit 0x80.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.subnetMask.value
            //         is viewModel.subnetMask.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.subnetMask
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubnetMask = null;
            // viewModel.subnetMask != null
            boolean viewModelSubnetMaskJavaLangObjectNullSetValueViewModelSubnetMaskCallbackArg_0 = false;
            // viewModel
            com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSubnetMask = viewModel.getSubnetmaskInput();

                viewModelSubnetMaskJavaLangObjectNullSetValueViewModelSubnetMaskCallbackArg_0 = (viewModelSubnetMask) != (null);
                if (viewModelSubnetMaskJavaLangObjectNullSetValueViewModelSubnetMaskCallbackArg_0) {

                    viewModelSubnetMask.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same two-way pattern for mboundView8, writing into getGatewayInput(); that LiveData is
     * observed in slot 4, so its echo sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.gateway.value
            //         is viewModel.gateway.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel viewModel = mViewModel;
            // viewModel.gateway != null
            boolean viewModelGatewayJavaLangObjectNullSetValueViewModelGatewayCallbackArg_0 = false;
            // viewModel.gateway
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGateway = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGateway = viewModel.getGatewayInput();

                viewModelGatewayJavaLangObjectNullSetValueViewModelGatewayCallbackArg_0 = (viewModelGateway) != (null);
                if (viewModelGatewayJavaLangObjectNullSetValueViewModelGatewayCallbackArg_0) {

                    viewModelGateway.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // bits 0-8: the view model's LiveData fields, bit 9: the view model itself, bit 10: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 11 views: slots 0 to 9 for views with
     * binding expressions and slot 10 for the toolbar named in sViewsWithIds.
     */
    public ActivityCameraIpSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCameraIpSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 tells the base class how many LiveData slots to track, matching slots 0 to 8 used
        // in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 9
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
              );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view, leaving the tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback82 = new ClickListener(this, 1);
        // Each ClickListener hands its id back as sourceId in _internalCallbackOnClick
        // (mCallback82 is 1, mCallback85 is 4), so these ids and the case labels there must stay
        // in step.
        mCallback83 = new ClickListener(this, 2);
        mCallback84 = new ClickListener(this, 3);
        mCallback85 = new ClickListener(this, 4);
        // Comes last because the first pass reads every view field and listener assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400, and every mask in executeBindings includes it, so the next pass
                // recomputes all values and also installs the click listeners and text watchers.
                // Assignment, not OR, drops any bits set earlier, since everything is covered
                // anyway.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is still set; executeBindings resets the field to 0 when it
            // takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false without touching
        // state.
        if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel ViewModel) {

        // The field is written before bit 0x200 is set. That bit is in every LiveData mask, so the
        // next pass reads all nine LiveData from the new model and re-registers them, or
        // unregisters them when the model is null. Because it is not 0x400, listeners and watchers
        // are not reinstalled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets dirty bit
        // 1 << n; for example slot 5 (dhcp) sets 0x20. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGatewayValidator((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPolling((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubnetmaskValidator((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelGateway((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDhcp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelNeedSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSubnetmask((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIpValidator((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIp, int fieldId) {
        // Only a whole-value change (BindingVariables.all) marks bit 0x1 and returns true; any
        // other field id returns false. The eight handlers below follow the same rule for their
        // own bit.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGatewayValidator(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGatewayValidator, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPolling(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPolling, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubnetmaskValidator(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubnetmaskValidator, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGateway(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGateway, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the DHCP block: both check marks and the visibility of mboundView5.
     */
    private boolean onChangeViewModelDhcp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDhcp, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns only the enabled state of mboundView2.
     */
    private boolean onChangeViewModelNeedSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNeedSave, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubnetmask(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubnetmask, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIpValidator(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIpValidator, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel viewModel = mViewModel;
        // viewModel.ip.value
        java.lang.String viewModelIpValue = null;
        // viewModel.subnetmask.value
        java.lang.String viewModelSubnetmaskValue = null;
        // viewModel.gateway.value
        java.lang.String viewModelGatewayValue = null;
        // text colors of the ip, subnet mask and gateway inputs
        int viewModelIpValidatorValueJavaLangObjectNullIpTextColorViewColors = 0;
        int viewModelSubnetmaskValidatorValueJavaLangObjectNullSubnetTextColorViewColors = 0;
        int viewModelGatewayValidatorValueJavaLangObjectNullGatewayTextColorViewColors = 0;
        // viewModel.polling.value ? View.VISIBLE : View.GONE
        int viewModelPollingValueViewVISIBLEViewGONE = 0;
        // !viewModel.polling.value
        boolean notViewModelPollingValue = false;
        // viewModel.dhcp.value ? check : null
        android.graphics.drawable.Drawable mboundView3DrawableEnd = null;
        // viewModel.dhcp.value ? null : check
        android.graphics.drawable.Drawable mboundView4DrawableEnd = null;
        // viewModel.dhcp.value ? View.GONE : View.VISIBLE
        int viewModelDhcpValueViewGONEViewVISIBLE = 0;
        // viewModel.needSave.value
        boolean viewModelNeedSaveValue = false;

        // 0x7ff covers bits 0 to 10, so the compute phase is skipped only when no bit is set.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each mask is one LiveData bit plus 0x200 and 0x400. Example: typing in the IP input
            // sets 0x1, and 0x1 & 0x601 is nonzero, so this block runs; 0x1 & 0x602 is 0, so the
            // gateway validity block is skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel != null ? viewModel.ip : null
                    androidx.lifecycle.LiveData<java.lang.String> viewModelIp = null;
                    if (viewModel != null) {
                        viewModelIp = viewModel.getIpInput();
                    }

                    // Registering on every pass moves the observer from an old model's LiveData to
                    // the current one; a null argument just drops the observer for that slot.
                    updateLiveDataRegistration(0, viewModelIp);

                    // read viewModel.ip.value
                    viewModelIpValue = (viewModelIp != null) ? viewModelIp.getValue() : null;
            }
            // Validity flags pick the text color of their input. The IP, subnet mask and gateway
            // validators use slots 8, 3 and 1.
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel != null ? viewModel.gatewayValidator : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGatewayValidator = null;
                    if (viewModel != null) {
                        viewModelGatewayValidator = viewModel.getGatewayValid();
                    }

                    updateLiveDataRegistration(1, viewModelGatewayValidator);

                    // read viewModel.gatewayValidator.value
                    boolean viewModelGatewayValidatorValue = safeUnbox((viewModelGatewayValidator != null) ? viewModelGatewayValidator.getValue() : null);

                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelGatewayValidatorValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // The color is resolved through mboundView8's context, so it follows that
                    // context's resources.
                    viewModelGatewayValidatorValueJavaLangObjectNullGatewayTextColorViewColors = viewModelGatewayValidatorValue ? (getColorFromResource(mboundView8, ColorIds.validTextColor)) : (getColorFromResource(mboundView8, ColorIds.invalidTextColor));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel != null ? viewModel.polling : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPolling = null;
                    if (viewModel != null) {
                        // The slot called polling reads getSaving().
                        viewModelPolling = viewModel.getSaving();
                    }

                    updateLiveDataRegistration(2, viewModelPolling);

                    // read viewModel.polling.value
                    boolean viewModelPollingValue = safeUnbox((viewModelPolling != null) ? viewModelPolling.getValue() : null);

                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelPollingValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // mboundView9 is shown and the inputs are disabled while polling
                    viewModelPollingValueViewVISIBLEViewGONE = ((viewModelPollingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // While polling, mboundView9 shows and the three inputs and both DHCP options
                    // are disabled; a null value unboxes to false, leaving them enabled.
                    notViewModelPollingValue = !viewModelPollingValue;
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel != null ? viewModel.subnetmaskValidator : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubnetmaskValidator = null;
                    if (viewModel != null) {
                        viewModelSubnetmaskValidator = viewModel.getSubnetmaskValid();
                    }

                    updateLiveDataRegistration(3, viewModelSubnetmaskValidator);

                    // read viewModel.subnetmaskValidator.value
                    boolean viewModelSubnetmaskValidatorValue = safeUnbox((viewModelSubnetmaskValidator != null) ? viewModelSubnetmaskValidator.getValue() : null);

                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelSubnetmaskValidatorValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    viewModelSubnetmaskValidatorValueJavaLangObjectNullSubnetTextColorViewColors = viewModelSubnetmaskValidatorValue ? (getColorFromResource(mboundView7, ColorIds.validTextColor)) : (getColorFromResource(mboundView7, ColorIds.invalidTextColor));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel != null ? viewModel.gateway : null
                    androidx.lifecycle.LiveData<java.lang.String> viewModelGateway = null;
                    if (viewModel != null) {
                        viewModelGateway = viewModel.getGatewayInput();
                    }

                    updateLiveDataRegistration(4, viewModelGateway);

                    // read viewModel.gateway.value
                    viewModelGatewayValue = (viewModelGateway != null) ? viewModelGateway.getValue() : null;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel != null ? viewModel.dhcp : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDhcp = null;
                    if (viewModel != null) {
                        viewModelDhcp = viewModel.getDhcpEnabled();
                    }

                    updateLiveDataRegistration(5, viewModelDhcp);

                    // read viewModel.dhcp.value
                    boolean viewModelDhcpValue = safeUnbox((viewModelDhcp != null) ? viewModelDhcp.getValue() : null);

                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelDhcpValue) {
                            dirtyFlags |= 0x4000L | 0x100000L | 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L | 0x80000L | 0x200000L;
                    }
                }

                    // Example: dhcp true gives ic_check on mboundView3, none on mboundView4, and
                    // hides mboundView5; false reverses all three. A null value unboxes to false.
                    mboundView3DrawableEnd = (viewModelDhcpValue) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), DrawableIds.ic_check) : null;
                    viewModelDhcpValueViewGONEViewVISIBLE = ((viewModelDhcpValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    mboundView4DrawableEnd = (viewModelDhcpValue) ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), DrawableIds.ic_check);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel != null ? viewModel.needSave : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNeedSave = null;
                    if (viewModel != null) {
                        // The slot called needSave reads getEditable(); its value decides whether
                        // mboundView2 is enabled.
                        viewModelNeedSave = viewModel.getEditable();
                    }

                    updateLiveDataRegistration(6, viewModelNeedSave);

                    // read viewModel.needSave.value
                    viewModelNeedSaveValue = safeUnbox((viewModelNeedSave != null) ? viewModelNeedSave.getValue() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel != null ? viewModel.subnetmask : null
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSubnetmask = null;
                    if (viewModel != null) {
                        viewModelSubnetmask = viewModel.getSubnetmaskInput();
                    }

                    updateLiveDataRegistration(7, viewModelSubnetmask);

                    // read viewModel.subnetmask.value
                    viewModelSubnetmaskValue = (viewModelSubnetmask != null) ? viewModelSubnetmask.getValue() : null;
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewModel != null ? viewModel.ipValidator : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIpValidator = null;
                    if (viewModel != null) {
                        viewModelIpValidator = viewModel.getIpValid();
                    }

                    updateLiveDataRegistration(8, viewModelIpValidator);

                    // read viewModel.ipValidator.value
                    boolean viewModelIpValidatorValue = safeUnbox((viewModelIpValidator != null) ? viewModelIpValidator.getValue() : null);

                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelIpValidatorValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // Same valid or invalid color choice for the IP input, resolved through
                    // mboundView6.
                    viewModelIpValidatorValueJavaLangObjectNullIpTextColorViewColors = viewModelIpValidatorValue ? (getColorFromResource(mboundView6, ColorIds.validTextColor)) : (getColorFromResource(mboundView6, ColorIds.invalidTextColor));
            }
        }
        // Runs only on 0x400, that is, after invalidateAll, so listeners and watchers are
        // installed once rather than on each value change. The null before, on and after callbacks
        // leave only the inverse listener active.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback82);
            this.mboundView2.setOnClickListener(mCallback83);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // mboundView2, whose tap calls save, is enabled only when needSave is true.
            this.mboundView2.setEnabled(viewModelNeedSaveValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView3, mboundView3DrawableEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView4, mboundView4DrawableEnd);
            this.mboundView5.setVisibility(viewModelDhcpValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The third argument sets clickability, so both DHCP options keep their listener but
            // ignore taps while polling.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback84, notViewModelPollingValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback85, notViewModelPollingValue);
            this.mboundView6.setEnabled(notViewModelPollingValue);
            this.mboundView7.setEnabled(notViewModelPollingValue);
            this.mboundView8.setEnabled(notViewModelPollingValue);
            this.mboundView9.setVisibility(viewModelPollingValueViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText replaces the text only when the contents differ, which
        // keeps the cursor in place during the echo from the inverse listeners.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelIpValue);
        }
        // Text and color come from separate bits, so a validity change recolors the input without
        // rewriting its text.
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView6.setTextColor(viewModelIpValidatorValueJavaLangObjectNullIpTextColorViewColors);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSubnetmaskValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView7.setTextColor(viewModelSubnetmaskValidatorValueJavaLangObjectNullSubnetTextColorViewColors);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelGatewayValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView8.setTextColor(viewModelGatewayValidatorValueJavaLangObjectNullGatewayTextColorViewColors);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id given to each ClickListener in the constructor; the view argument is
        // not used.
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // The root view's context is cast to Activity, and finishing it closes this
                // screen.
                activityJavaLangObjectNull = (((android.app.Activity)(getRoot().getContext()))) != (null);
                if (activityJavaLangObjectNull) {

                    ((android.app.Activity)(getRoot().getContext())).finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel viewModel = mViewModel;
                // Each model case reads mViewModel once and ignores the tap when no view model is
                // set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Triggered by mboundView2.
                    viewModel.save();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Triggered by mboundView3; the model's DHCP LiveData then sets bit 0x20 and
                    // redraws both check marks.
                    viewModel.setDhcp(true);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Triggered by mboundView4, the opposite choice to case 3.
                    viewModel.setDhcp(false);
                }
                break;
            }
        }
    }
    /**
     * Final fields assigned in the constructor before invalidateAll, so executeBindings never sees
     * them unset.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback85;
}
