/*
 * Keeps the player layout in step with two view models through a set of dirty bits. Setters and
 * observed LiveData changes set bits and request a rebind; executeBindings takes and clears the
 * bits under a lock, then reruns only the view updates whose masks they hit. Three LiveData values
 * of the player view model are observed in slots 0 to 2. Every click funnels into
 * _internalCallbackOnClick, which reads the view models at click time.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.milevo.toastcamui.BR;
import com.milevo.toastcamui.listener.ClickListener;
import com.milevo.toastcamui.player.PlayerActivityViewModel;
import com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel;

/**
 * Binds the player screen: the title follows the camera name, the camera info list follows the
 * camera list, the clip button fires the view model's back-click event (PlayerFragment opens clip
 * create on it), and the extra stream icon and panel button toggle the extra stream. The toolbar's
 * back button fires the settings-click event (the activity finishes on it) and its settings button
 * opens the settings sheet; the security strip, shown while the view model's security alert is on,
 * opens the emergency call list (retry event) or turns the alert off.
 */
public class ActivityPlayerBindingImpl extends ActivityPlayerBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, put in slots 8 and 9 of the bindings array so the
     * base class receives them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.milevo.toastcamui.R.id.ly_toolbar, 8);
        sViewsWithIds.put(com.milevo.toastcamui.R.id.ly_contents, 9);
    }
    /**
     * Each listener carries the number that _internalCallbackOnClick switches on as sourceId.
     */
    private final android.view.View.OnClickListener mCallbackClip;
    private final android.view.View.OnClickListener mCallbackExtra;
    private final android.view.View.OnClickListener mCallbackBack;
    private final android.view.View.OnClickListener mCallbackSettings;
    private final android.view.View.OnClickListener mCallbackCall;
    private final android.view.View.OnClickListener mCallbackHide;
    private final android.widget.ImageButton mboundView10;
    private final android.widget.ImageButton mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.Button mboundView13;
    private final android.widget.Button mboundView14;

    public ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the LiveData registrations 0, 1 and 2
        // in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (com.gw.swipeback.SwipeBackLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.milevo.toastcamui.widget.SwipeableViewPager) bindings[4]
        );
        // Clears the tags the layout used to locate bound views, leaving the tags free for other
        // use.
        this.btClipCreate.setTag(null);
        this.btExtraPanel.setTag(null);
        this.btExtraStream.setTag(null);
        this.lyExtraPanel.setTag(null);
        this.lySwipe.setTag(null);
        this.recycler.setTag(null);
        this.tvTitle.setTag(null);
        this.viewPager.setTag(null);
        this.mboundView10 = (android.widget.ImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        setRootTag(root);
        mCallbackClip = new ClickListener(this, 1);
        mCallbackExtra = new ClickListener(this, 2);
        mCallbackBack = new ClickListener(this, 3);
        mCallbackSettings = new ClickListener(this, 4);
        mCallbackCall = new ClickListener(this, 5);
        mCallbackHide = new ClickListener(this, 6);
        // Replaces the all-ones start value with the single full-rebind bit, so the first
        // executeBindings runs every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PlayerActivityViewModel) variable);
        } else if (BR.extraStreamViewModel == variableId) {
            setExtraStreamViewModel((ExtraStreamViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(PlayerActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in the masks for the title, list, list view model and security strip, so a
            // new view model refreshes all of them and moves the LiveData registrations to its
            // values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setExtraStreamViewModel(ExtraStreamViewModel ExtraStreamViewModel) {
        this.mExtraStreamViewModel = ExtraStreamViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.extraStreamViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all, as LiveData reports them) of slots 0 to 2 are
        // accepted; anything else returns false and schedules no rebind.
        if (fieldId != BR._all || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Slots 0 and 1 shift to 0x1 and 0x2; slot 2 maps to 0x20 because 0x4 to 0x10 are
            // already taken. Example: a new security alert value sets 0x20, which only the 0x34
            // mask reads.
            mDirtyFlags |= localFieldId == 2 ? 0x20L : 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags together means bits set during the update trigger a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerActivityViewModel viewModel = mViewModel;
        // 0x15 is a camera name change, a new view model or a full rebind. Example: renaming the
        // camera sets only 0x1, so this is the only section that runs.
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<String> cameraName = viewModel != null ? viewModel.getCameraName() : null;
            // Re-registering with a null or different LiveData drops the observer on the old one,
            // so only the current camera name drives slot 0.
            updateLiveDataRegistration(0, cameraName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, cameraName != null ? cameraName.getValue() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<?> cameraList = viewModel != null ? viewModel.getCameraList() : null;
            updateLiveDataRegistration(1, cameraList);
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recycler, cameraList != null ? (java.util.List<?>) cameraList.getValue() : null);
        }
        // Hands the player view model to the list adapter, which rebinds every row with it.
        if ((dirtyFlags & 0x14L) != 0) {
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.recycler, viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<Boolean> securityAlertVisible = viewModel != null ? viewModel.getSecurityAlertVisible() : null;
            updateLiveDataRegistration(2, securityAlertVisible);
            // Only a LiveData value of TRUE shows the strip; a missing view model, missing
            // LiveData or null value hides it with GONE.
            boolean visible = securityAlertVisible != null && Boolean.TRUE.equals(securityAlertVisible.getValue());
            this.mboundView12.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.btClipCreate.setOnClickListener(mCallbackClip);
            this.btExtraStream.setOnClickListener(mCallbackExtra);
            // The panel button shares the extra stream button's listener, so both toggle the
            // stream.
            this.btExtraPanel.setOnClickListener(mCallbackExtra);
            this.mboundView10.setOnClickListener(mCallbackBack);
            this.mboundView11.setOnClickListener(mCallbackSettings);
            this.mboundView13.setOnClickListener(mCallbackCall);
            this.mboundView14.setOnClickListener(mCallbackHide);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        if (sourceId == 2) {
            // Read at click time, so the toggle reaches whichever extra stream view model is set
            // now, even when the player view model is null.
            if (mExtraStreamViewModel != null) {
                mExtraStreamViewModel.onToggleClick();
            }
            return;
        }
        PlayerActivityViewModel viewModel = mViewModel;
        // Every other source needs the player view model; with none set, the tap is ignored.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1: viewModel.fireBackClick(); break;
            case 3: viewModel.fireSettingsClick(); break;
            case 4: viewModel.onSettingClick(); break;
            case 5: viewModel.fireRetry(); break;
            case 6: viewModel.onSecurityHideClick(); break;
        }
    }

    /**
     * Every read and write of these bits happens under synchronized(this), so the take-and-clear
     * in executeBindings cannot lose a bit set at the same time.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1: viewModel.cameraName, 0x2: viewModel.cameraList, 0x4: viewModel, 0x8: extraStreamViewModel, 0x10: full rebind, 0x20: viewModel.securityAlertVisible */
}
