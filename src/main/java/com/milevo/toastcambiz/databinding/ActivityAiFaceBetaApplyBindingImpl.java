/*
 * Keeps the beta apply screen in step with two Boolean LiveData values on its view model, loading
 * and done, and turns two clicks into a finished activity or a call to onEnterClick. Every change
 * to the view model variable, to the observed LiveData or to the whole binding sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits and
 * recomputes only the view groups whose mask matches. Loading decides whether the button or the
 * progress bar shows. Done picks which of two views is visible, the button text and the message.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.BR;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.betaservice.AiFaceBetaApplyViewModel;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityAiFaceBetaApplyBindingImpl extends ActivityAiFaceBetaApplyBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_title is listed here, at slot 7 of the roots array; the other slots are filled
        // without a view id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAiFaceBetaApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 8 views into an array indexed by slot, and the private constructor
        // picks each view out by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAiFaceBetaApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // The 2 is the number of observed LiveData slots: 0 for loading and 1 for done, as used by
        // updateLiveDataRegistration and onFieldChange. Slot 2 becomes tvMessage and slot 7
        // becomes tvTitle.
        super(bindingComponent, root, 2
            , (android.widget.TextView) roots[2]
            , (android.widget.TextView) roots[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) roots[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) roots[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) roots[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) roots[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) roots[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) roots[6];
        this.mboundView6.setTag(null);
        this.tvMessage.setTag(null);
        // Each captured view has its tag cleared, and setRootTag ties the root view to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Forces a first full pass so that the click listeners and all values driven by the view
        // model are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone triggers a full pass, since the masks 0xd and 0xe in
                // executeBindings both contain it. It also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows an outdated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; any other id is ignored and reported with
        // false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.betaservice.AiFaceBetaApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.betaservice.AiFaceBetaApplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both value masks, so a new view model refreshes both the loading and
            // the done views but leaves the click listeners alone.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result means the
        // change calls for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDone((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks loading dirty; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDone(MutableLiveData<Boolean> ViewModelDone, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands while the
            // views are updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AiFaceBetaApplyViewModel viewModel = mViewModel;
        LiveData ViewModelLoading = null;
        LiveData ViewModelDone = null;
        boolean viewModelLoadingGetValue = false;
        boolean viewModelDoneGetValue = false;
        int viewModelLoadingGetValueGoneVisible = 0;
        int viewModelLoadingGetValueVisibleGone = 0;
        int viewModelDoneGetValueGoneVisible = 0;
        int viewModelDoneGetValueVisibleGone = 0;
        java.lang.String viewModelDoneGetValueButtonText = null;
        java.lang.String viewModelDoneGetValueMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines loading (0x1), view model (0x4) and full pass (0x8). A change to done
            // alone (0x2) skips this block.
            if((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    ViewModelLoading = viewModel.getLoading();
                }
                // Points slot 0 at the current LiveData, which replaces any earlier registration;
                // with no view model this passes null.
                updateLiveDataRegistration(0, ViewModelLoading);

                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLoading != null ? (java.lang.Boolean) ViewModelLoading.getValue() : null);
                // When loading is true, mboundView5 is hidden and the progress bar mboundView6 is
                // shown; when it is false, the reverse holds.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingGetValueGoneVisible = ((viewModelLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingGetValueVisibleGone = ((viewModelLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe combines done, view model and full pass. Example: done turns true, so
            // onChangeViewModelDone sets 0x2. 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only this
            // block runs.
            if((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.done
                    ViewModelDone = viewModel.getDone();
                }
                updateLiveDataRegistration(1, ViewModelDone);

                // read viewModel.done.getValue()
                viewModelDoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDone != null ? (java.lang.Boolean) ViewModelDone.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    // When done is true, mboundView3 is shown, mboundView4 is hidden, the button
                    // reads msg_start and tvMessage gets p4kDtnQN_02301. When it is false, the
                    // other view of each pair shows and p4kDtnQN_02300 and p4kDtnQN_02296 are
                    // used.
                    if(viewModelDoneGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.done.getValue() ? View.GONE : View.VISIBLE
                    viewModelDoneGetValueGoneVisible = ((viewModelDoneGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.done.getValue() ? msg_start : p4kDtnQN_02300
                    viewModelDoneGetValueButtonText = ((viewModelDoneGetValue) ? (mboundView5.getResources().getString(R.string.msg_start)) : (mboundView5.getResources().getString(R.string.p4kDtnQN_02300)));
                    // read viewModel.done.getValue() ? View.VISIBLE : View.GONE
                    viewModelDoneGetValueVisibleGone = ((viewModelDoneGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.done.getValue() ? p4kDtnQN_02301 : p4kDtnQN_02296
                    viewModelDoneGetValueMessage = tvMessage.getResources().getString(((viewModelDoneGetValue) ? (R.string.p4kDtnQN_02301) : (R.string.p4kDtnQN_02296)));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full pass, because the listener objects never
            // change.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        // Guarded by the same mask as the done block, so the default values of these locals never
        // reach the views when that block was skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(viewModelDoneGetValueVisibleGone);
            this.mboundView4.setVisibility(viewModelDoneGetValueGoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDoneGetValueButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelDoneGetValueMessage);
        }
        // Same guard as the loading block, for the button and progress bar visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView5.setVisibility(viewModelLoadingGetValueGoneVisible);
            this.mboundView6.setVisibility(viewModelLoadingGetValueVisibleGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.betaservice.AiFaceBetaApplyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into viewModel above, so a view model swapped mid-click does not
        // split this call.
        switch(sourceId) {
            // The root view's context is cast to Activity, so this close action depends on the
            // layout being inflated in an Activity.
            case 1: {
                // close the hosting activity
                if ((Activity) getRoot().getContext() != null) {
                    ((Activity) getRoot().getContext()).finish();
                }
                break;
            }
            // With no view model set, the click does nothing.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEnterClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.done
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
