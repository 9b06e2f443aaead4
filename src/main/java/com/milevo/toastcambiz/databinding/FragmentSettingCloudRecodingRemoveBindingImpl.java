/*
 * Binds a cloud-recording settings layout to a SettingCloudViewModel: a date text and a button
 * follow two LiveData values, and button clicks call the view model's fireSave. Setting the view
 * model, or a change in either LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-registers observers on the LiveData from
 * getAgingChecking and getAgingDate, and updates only the views whose bits were set. Bits: 0x1 is
 * the aging-checking value, 0x2 the aging date, 0x4 the view model, and 0x8 a full invalidation.
 */
package com.milevo.toastcambiz.databinding;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel;
import com.milevo.toastcambiz.callback.ClickListener;

@SuppressWarnings("unchecked")
public class FragmentSettingCloudRecodingRemoveBindingImpl extends FragmentSettingCloudRecodingRemoveBinding implements ClickListener.Callback {

    /**
     * No included layouts; sViewsWithIds maps plain view IDs to slots 3 to 9 of the bindings
     * array, while slots 0 to 2 hold the views this class updates.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.dot1, 4);
        sViewsWithIds.put(R.id.msg1, 5);
        sViewsWithIds.put(R.id.dot2, 6);
        sViewsWithIds.put(R.id.msg2, 7);
        sViewsWithIds.put(R.id.dot3, 8);
        sViewsWithIds.put(R.id.msg3, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout boundLayout;
    private final android.widget.Button boundButton;
    private final android.view.View.OnClickListener mCallback;

    public FragmentSettingCloudRecodingRemoveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots, one more than the highest slot index used (9); the count must
        // stay in step with the indexes read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingCloudRecodingRemoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the registration slots 0 and 1 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.date.setTag(null);
        this.boundLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundLayout.setTag(null);
        this.boundButton = (android.widget.Button) bindings[2];
        this.boundButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only 0x8 is set, but both masks 0xd and 0xe include 0x8, so a full invalidation refreshes
     * the button, the date and the listener together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 4 is accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 falls in both masks 0xd and 0xe, so both LiveData registrations are redone against
     * the new view model on the next pass.
     */
    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the aging-checking
        // LiveData, 1 the aging-date one; true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecodingRemoved((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLastAgingDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecodingRemoved(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRecodingRemoved, int fieldId) {
        // Only fieldId 0, the whole value, marks the binding dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastAgingDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelLastAgingDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingCloudViewModel viewModel = mViewModel;
        CharSequence dateText = null;
        int dateVisibility = 0;
        int boundButtonVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelRecodingRemoved = null;
                if (viewModel != null) {
                    viewModelRecodingRemoved = viewModel.getAgingChecking();
                }
                // Moves the slot 0 observer to the current LiveData; with a null view model the
                // LiveData is null and no LiveData stays observed in that slot.
                updateLiveDataRegistration(0, viewModelRecodingRemoved);

                // safeUnbox turns a null LiveData or null value into false, so in that case the
                // button ends up GONE.
                boolean viewModelRecodingRemovedGetValue = ViewDataBinding.safeUnbox(viewModelRecodingRemoved != null ? viewModelRecodingRemoved.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelRecodingRemovedGetValue) {
                            // Bits 0x80 and 0x40 go only into the local copy and are not read
                            // later in this method.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the button is only shown while the value is true
                boundButtonVisibility = viewModelRecodingRemovedGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> viewModelLastAgingDate = null;
                String viewModelLastAgingDateGetValue = null;

                if (viewModel != null) {
                    viewModelLastAgingDate = viewModel.getAgingDate();
                }
                updateLiveDataRegistration(1, viewModelLastAgingDate);

                if (viewModelLastAgingDate != null) {
                    viewModelLastAgingDateGetValue = viewModelLastAgingDate.getValue();
                }

                // The date value is passed to the format string even when it is null or empty; in
                // that case the text view is hidden just below.
                String dateResourcesGetString = date.getResources().getString(R.string.setting_cloud_recoding_remove_date, viewModelLastAgingDateGetValue);
                boolean viewModelLastAgingDateEmpty = TextUtils.isEmpty(viewModelLastAgingDateGetValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelLastAgingDateEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // The formatted string is parsed as HTML, so markup in the string resource is
                // shown styled.
                Spanned dateHtml = Html.fromHtml(dateResourcesGetString);
                // dateVisibility starts at 0, which is View.VISIBLE; only a null or empty date
                // turns it to GONE.
                if (viewModelLastAgingDateEmpty) {
                    dateVisibility = View.GONE;
                }
                dateText = dateHtml;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.date.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.date, dateText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.boundButton.setVisibility(boundButtonVisibility);
        }
        // The click listener is set only on a full invalidation, such as the one the constructor
        // triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.boundButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.fireSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
