/*
 * Keeps a camera network settings screen in step with its view model. The title text view shows
 * the value of the view model's getMessageLiveData LiveData. mboundView3 is shown or hidden by the
 * Boolean from getLteOrWireLiveData. Changes come in two ways: through setViewModel, or through
 * the LiveData observers that executeBindings registers and that report into onFieldChange. Both
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits
 * under the lock, and updates only the views whose bits were set. Clicks on the two image views
 * come back through _internalCallbackOnClick.
 */
package com.milevo.toastcamui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.listener.ClickListener;

public class ActivityCameraNetworkSettingBindingImpl extends ActivityCameraNetworkSettingBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the toolbar and view pager ids in slots 4 and 5. Slots 0 to 3 are found through their
     * view tags, so mapBindings is asked for 6 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.lyToolbar, 4);
        sViewsWithIds.put(ViewIds.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Gathers the six views of the inflated root into an array. The private constructor then picks
     * each view out by its slot index.
     */
    public ActivityCameraNetworkSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCameraNetworkSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for the title LiveData and slot 1
        // for the visibility LiveData. These match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListener(this, 1);
        // Together with mCallback7 (id 1), this gives the two ids that _internalCallbackOnClick
        // switches on. Id 1 finishes the activity and id 2 calls notifyDone.
        mCallback8 = new ClickListener(this, 2);
        // Runs after both listeners exist, because the first bind, driven by bit 0x8, attaches
        // them to the image views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. The value 0x8 alone passes the 0xf, 0xd and 0xe tests in
        // executeBindings, so every view is rebound and the click listeners are set again.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit means a change has not yet been applied by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable exists for this layout. Any other id returns false, so the
        // caller can tell the value was not applied.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setViewModel((com.milevo.toastcamui.setting.CameraNetworkSettingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.milevo.toastcamui.setting.CameraNetworkSettingActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so the next bind re-reads both LiveData objects from
            // the new model. A null model passes null to setText for the title and hides
            // mboundView3.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An unknown slot returns
        // false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasHelp((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // A change of LiveData value arrives with fieldId equal to all. Only then is bit 0x1 set
        // and true returned, so a rebind gets scheduled.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasHelp(MutableLiveData<Boolean> ViewModelHasHelp, int fieldId) {
        // Works like the title handler, but bit 0x2 sits only in mask 0xe, so only the visibility
        // of mboundView3 is refreshed.
        if (fieldId == BindingVariables.all) {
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
        // Reading and clearing the flags under one lock matters. A change that arrives while the
        // views are being updated then sets fresh bits for the next pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int viewModelHasHelpViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelHasHelpGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasHelpGet = false;
        com.milevo.toastcamui.setting.CameraNetworkSettingActivityViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelHasHelp = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8. The title is re-read when its LiveData changed, when the
            // model was replaced, or when everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getMessageLiveData();
                }
                // Ties slot 0 to this LiveData and drops the observer on the previous one. With a
                // null model the slot is left empty.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8. The same rule applies here to the visibility value.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hasHelp
                        viewModelHasHelp = viewModel.getLteOrWireLiveData();
                    }
                    // Slot 1 is the one onFieldChange sends to onChangeViewModelHasHelp.
                    updateLiveDataRegistration(1, viewModelHasHelp);


                    if (viewModelHasHelp != null) {
                        // read viewModel.hasHelp.getValue()
                        viewModelHasHelpGet = viewModelHasHelp.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasHelp.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasHelpGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasHelpGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasHelpGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // safeUnbox turns a null Boolean into false. A missing model, a missing
                    // LiveData or a null value therefore all give View.GONE, and only true gives
                    // View.VISIBLE.
                    viewModelHasHelpViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelHasHelpGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Only invalidateAll sets bit 0x8. Listeners are therefore attached on the first bind and
        // after each full invalidate, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(viewModelHasHelpViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: after setViewModel the flags are 0x4. Since 0x4 & 0xd is nonzero, the newly
            // read title is passed to setText.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    @Override
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id that the ClickListener was built with.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcamui.setting.CameraNetworkSettingActivityViewModel viewModel = mViewModel;



                // A click while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.notifyDone();
                }
                break;
            }
            case 1: {
                // The root's context is cast to Activity, so this layout must be inflated with an
                // Activity context. Any other context type throws ClassCastException here.
                android.app.Activity activity =((android.app.Activity) getRoot().getContext());
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.hasHelp
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.hasHelp ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.hasHelp ? View.VISIBLE : View.GONE
    flag mapping end*/
}
