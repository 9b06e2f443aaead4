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
 * create on it), and the extra stream icon and panel button toggle the extra stream.
 */
public class ActivityPlayerBindingImpl extends ActivityPlayerBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.milevo.toastcamui.R.id.ly_toolbar, 8);
        sViewsWithIds.put(com.milevo.toastcamui.R.id.ly_contents, 9);
    }
    private final android.view.View.OnClickListener mCallbackClip;
    private final android.view.View.OnClickListener mCallbackExtra;

    public ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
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
        this.btClipCreate.setTag(null);
        this.btExtraPanel.setTag(null);
        this.btExtraStream.setTag(null);
        this.lyExtraPanel.setTag(null);
        this.lySwipe.setTag(null);
        this.recycler.setTag(null);
        this.tvTitle.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        mCallbackClip = new ClickListener(this, 1);
        mCallbackExtra = new ClickListener(this, 2);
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
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerActivityViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<String> cameraName = viewModel != null ? viewModel.getCameraName() : null;
            updateLiveDataRegistration(0, cameraName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, cameraName != null ? cameraName.getValue() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<?> cameraList = viewModel != null ? viewModel.getCameraList() : null;
            updateLiveDataRegistration(1, cameraList);
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recycler, cameraList != null ? (java.util.List<?>) cameraList.getValue() : null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.recycler, viewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.btClipCreate.setOnClickListener(mCallbackClip);
            this.btExtraStream.setOnClickListener(mCallbackExtra);
            this.btExtraPanel.setOnClickListener(mCallbackExtra);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        if (sourceId == 1) {
            if (mViewModel != null) {
                mViewModel.fireBackClick();
            }
        } else if (mExtraStreamViewModel != null) {
            mExtraStreamViewModel.onToggleClick();
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1: viewModel.cameraName, 0x2: viewModel.cameraList, 0x4: viewModel, 0x8: extraStreamViewModel, 0x10: full rebind */
}
