/*
 * Keeps the activity_agency layout in step with an AgencyViewModel by showing the agency's name,
 * phone number and email, and hiding the phone and email rows when their text is empty. Setting
 * the model, or a change in its agency LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads the LiveData and
 * writes the texts and visibilities. The back image's click listener is attached only by the
 * initial binding, and its callback finishes the hosting Activity.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityAgencyBindingImpl extends ActivityAgencyBinding implements ClickListener.Callback {

    /**
     * Both stay null, which tells mapBindings there are no included layouts and no views to
     * register by id.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ActivityAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots, one for each bound view 0 to 6, and hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 is the agency LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            );
        // Slot 0 is the root LinearLayout and 1 the back image. Slots 2, 4 and 6 are the name,
        // phone and email text views, and 3 and 5 are the rows whose visibility follows phone and
        // email.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Must come after mCallback is created: it sets the initial-binding bit and requests a
        // rebind, so the first executeBindings attaches that listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them; 0x4 alone still passes the 0x7 mask,
                // so all views are refilled and the click listener is attached again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting; only executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 4, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows the value was not
        // taken.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.setting.agency.AgencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.setting.agency.AgencyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs 0x2 so a pending agency or initial bit is kept; the rebind then reads getAgency
            // from the new model, or treats the agency as null if the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the agency LiveData registered in executeBindings; any other id
                // returns false and causes no rebind.
                return onChangeViewModelAgency((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.Agency>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgency(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.Agency> ViewModelAgency, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true after setting 0x1 makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.setting.agency.AgencyViewModel viewModel = mViewModel;
        java.lang.String viewModelAgencyPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.Agency> viewModelAgency = null;
        boolean agencyPhoneNumberEmptyViewModel24View8View0 = false;
        boolean agencyEmailEmptyViewModel24View8View0 = false;
        java.lang.String agencyName = null;
        int agencyPhoneNumberEmptyViewModel24View8 = 0;
        java.lang.String agencyEmail = null;
        int agencyEmailEmptyViewModel24View8 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, viewModelAgency stays null and the registration below
                // receives null.
                if (viewModel != null) {
                    // read viewModel.agency
                    viewModelAgency = viewModel.getAgency();
                }
                // Registering under local id 0 observes the current LiveData and drops any
                // registration for an earlier one.
                updateLiveDataRegistration(0, viewModelAgency);


                // A null LiveData or a null value leaves name, phone and email null;
                // TextUtils.isEmpty(null) is true, so both rows become GONE and the text views get
                // null text.
                if (viewModelAgency != null) {
                    // read viewModel.agency.getValue()
                    com.milevo.toastcambiz.api.model.Agency viewModelAgencyValue = viewModelAgency.getValue();


                    if (viewModelAgencyValue != null) {
                        // read viewModel.agency.getValue().phoneNumber
                        viewModelAgencyPhoneNumber = viewModelAgencyValue.getPhoneNumber();
                        // read viewModel.agency.getValue().name
                        agencyName = viewModelAgencyValue.getName();
                        // read viewModel.agency.getValue().email
                        agencyEmail = viewModelAgencyValue.getEmail();
                    }
                }


                // read TextUtils.isEmpty(viewModel.agency.getValue().phoneNumber)
                agencyPhoneNumberEmptyViewModel24View8View0 = android.text.TextUtils.isEmpty(viewModelAgencyPhoneNumber);
            if((dirtyFlags & 0x7L) != 0) {
                if(agencyPhoneNumberEmptyViewModel24View8View0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(viewModel.agency.getValue().phoneNumber) ? View.GONE : View.VISIBLE
                agencyPhoneNumberEmptyViewModel24View8 = ((agencyPhoneNumberEmptyViewModel24View8View0) ? (View.GONE) : (View.VISIBLE));


                // read TextUtils.isEmpty(viewModel.agency.getValue().email)
                agencyEmailEmptyViewModel24View8View0 = android.text.TextUtils.isEmpty(agencyEmail);
            if((dirtyFlags & 0x7L) != 0) {
                if(agencyEmailEmptyViewModel24View8View0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(viewModel.agency.getValue().email) ? View.GONE : View.VISIBLE
                agencyEmailEmptyViewModel24View8 = ((agencyEmailEmptyViewModel24View8View0) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x4L) != 0) {

            // Only the initial-binding bit attaches the listener, so later model or agency changes
            // leave it as it was set.
            this.mboundView1.setOnClickListener(mCallback);
        }
        // Any of bits 0x1, 0x2 or 0x4 leads here, so every change rewrites all three texts and
        // both row visibilities together.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, agencyName);
            // Example: phone "" gives isEmpty true, so this row is GONE; phone "12345" gives
            // VISIBLE and mboundView4 shows that text.
            this.mboundView3.setVisibility(agencyPhoneNumberEmptyViewModel24View8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAgencyPhoneNumber);
            this.mboundView5.setVisibility(agencyEmailEmptyViewModel24View8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, agencyEmail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // close the activity hosting this layout
        if (((Activity) getRoot().getContext()) != null) {
            ((Activity) getRoot().getContext()).finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.agency
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
        flag 3 (0x8L): email not empty
        flag 4 (0x10L): email empty
        flag 5 (0x20L): phoneNumber not empty
        flag 6 (0x40L): phoneNumber empty
    flag mapping end*/
}
