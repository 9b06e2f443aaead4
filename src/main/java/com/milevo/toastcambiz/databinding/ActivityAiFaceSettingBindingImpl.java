/*
 * Keeps the face-setting screen's error banner in step with an AiFaceSettingViewModel:
 * lyControllerError is visible only while hasWarning is true and ignoredWarning is false. Two
 * ImageViews send their clicks either to finish the activity or to showLoading. LiveData callbacks
 * and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings then takes the
 * bits, reads the LiveData values, re-registers the observers and applies the visibility.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityAiFaceSettingBindingImpl extends ActivityAiFaceSettingBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tab layout and pager have ids but no bound expressions. Mapping them to indices 4
        // and 5 puts them in the bindings array after the four tagged views at 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_tab, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAiFaceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of that array: four tagged views plus the two id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAiFaceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for hasWarning and 1 for ignoredWarning. Views are picked by array
        // index, and bindings[3], the second ImageView, is kept here as mboundView3 rather than in
        // the base class.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.drawer.setTag(null);
        this.ivBack.setTag(null);
        this.lyControllerError.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Runs after the listeners exist, because the first pass under 0x8 attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside 0xf, so this single bit makes the next pass read everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the viewModel. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xf, so a new viewModel recomputes the banner and re-registers the
            // observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the hasWarning LiveData and slot 1 is ignoredWarning. Any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasWarning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIgnoredWarning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasWarning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasWarning, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks a change. Returning true asks for a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIgnoredWarning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIgnoredWarning, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes flagged during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelIgnoredWarning
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIgnoredWarning = null;
        // viewModel.hasWarning && !viewModel.ignoredWarning
        boolean viewModelHasWarningAndViewModelIgnoredWarningViewModelHasWarningAndViewModelIgnoredWarning = false;
        // safeUnbox(viewModel.hasWarning.getValue())
        boolean viewModelHasWarningSafeUnbox = false;
        // viewModel.hasWarning && !viewModel.ignoredWarning ? View.VISIBLE : View.GONE
        int viewModelHasWarningAndViewModelIgnoredWarningViewVISIBLEViewGONE = 0;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel viewModel = mViewModel;
        // viewModel.ignoredWarning.getValue()
        java.lang.Boolean viewModelIgnoredWarningGetValue = null;
        // viewModel.hasWarning.getValue()
        java.lang.Boolean viewModelHasWarningGetValue = null;
        // viewModel.hasWarning
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasWarning = null;

        // 0xf covers all four change bits, so any change re-reads hasWarning and recomputes the
        // banner.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.hasWarning
                viewModelHasWarning = viewModel.getHasWarning();
            }
            updateLiveDataRegistration(0, viewModelHasWarning);

            if (viewModelHasWarning != null) {
                // read viewModel.hasWarning.getValue()
                viewModelHasWarningGetValue = viewModelHasWarning.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasWarningGetValue)
            viewModelHasWarningSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasWarningGetValue);
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelHasWarningSafeUnbox) {
                        // 0x80 tells the next block that hasWarning is true, which gates the read
                        // of ignoredWarning.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // ignoredWarning is only read while a warning is present
        if ((dirtyFlags & 0x80L) != 0) {

            if (viewModel != null) {
                // read viewModel.ignoredWarning
                viewModelIgnoredWarning = viewModel.getIgnoredWarning();
            }
            updateLiveDataRegistration(1, viewModelIgnoredWarning);

            if (viewModelIgnoredWarning != null) {
                // read viewModel.ignoredWarning.getValue()
                viewModelIgnoredWarningGetValue = viewModelIgnoredWarning.getValue();
            }

            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIgnoredWarningGetValue)
            viewModelHasWarningAndViewModelIgnoredWarningViewModelHasWarningAndViewModelIgnoredWarning = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIgnoredWarningGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With hasWarning false, the result is false whatever ignoredWarning holds. For
            // example, true and false gives VISIBLE, true and true gives GONE, and a null
            // hasWarning gives GONE.
            viewModelHasWarningAndViewModelIgnoredWarningViewModelHasWarningAndViewModelIgnoredWarning = ((viewModelHasWarningSafeUnbox) ? (viewModelHasWarningAndViewModelIgnoredWarningViewModelHasWarningAndViewModelIgnoredWarning) : (false));
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelHasWarningAndViewModelIgnoredWarningViewModelHasWarningAndViewModelIgnoredWarning) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            viewModelHasWarningAndViewModelIgnoredWarningViewVISIBLEViewGONE = ((viewModelHasWarningAndViewModelIgnoredWarningViewModelHasWarningAndViewModelIgnoredWarning) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the initial pass carries 0x8, so the click listeners are set once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.lyControllerError.setVisibility(viewModelHasWarningAndViewModelIgnoredWarningViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Finishes the Activity whose context inflated the root view.
                if (((android.app.Activity) getRoot().getContext()) != null) {
                    ((android.app.Activity)getRoot().getContext()).finish();
                }
                break;
            }
            case 2: {
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // With no viewModel, the click does nothing.
                    viewModel.showLoading();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.hasWarning
        0x2L: viewModel.ignoredWarning
        0x4L: viewModel
        0x8L: null
        0x10L: viewModel.hasWarning && !viewModel.ignoredWarning is false
        0x20L: viewModel.hasWarning && !viewModel.ignoredWarning is true
        0x40L: viewModel.hasWarning is false
        0x80L: viewModel.hasWarning is true
    flag mapping end*/
}
