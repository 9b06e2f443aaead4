/*
 * Binds one seek-bar row. The item's progress is pushed into the root AppCompatSeekBar, and
 * progress changes come back through a ProgressListener built around this object and go to the
 * view model's onProgressChanged. Setters record which inputs changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and writes
 * only the view state they cover. The view model is never read while binding, only when a progress
 * event arrives, so replacing it changes where the next event goes without touching the view.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.listener.ProgressListener;

public class ViewholderCameraSettingSeekItemBindingImpl extends ViewholderCameraSettingSeekItemBinding implements ProgressListener.ProgressCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatSeekBar mboundView0;
    /**
     * Created once in the constructor and attached to the seek bar only on a full invalidation, so
     * later item changes never register it again.
     */
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback110;

    public ViewholderCameraSettingSeekItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's single view into the bindings array. With no includes and no id-only
        // views, index 0 is the root seek bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraSettingSeekItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatSeekBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback110 = new ProgressListener(this, 1);
        // Leaves the flags at 0x4 so the first executeBindings both writes the progress and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone passes both tests in executeBindings
                // (0x5 and 0x4), so earlier partial bits add nothing.
                mDirtyFlags = 0x4L;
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
        // Any other id leaves the binding unchanged and returns false.
        if (BindingVariables.item == variableId) {
            setItem((com.milevo.toastcamui.setting.model.SettingSeekItem) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcamui.setting.model.SettingSeekItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass rewrites the progress.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is outside both masks that executeBindings tests, so a view-model change
            // alone leads to a pass that writes nothing. The new model is used when the next
            // progress event arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen together under the lock, so bits set by a setter
            // running at the same time go to the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemProgress = 0;
        com.milevo.toastcamui.setting.model.SettingSeekItem Item = mItem;

        // Example: after only setItem, flags are 0x1. 0x1 & 0x5 is nonzero, so progress is read
        // and written, while 0x1 & 0x4 is zero, so the listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves itemProgress at 0, so the bar is set to zero.
                if (Item != null) {
                    // read item.progress
                    itemProgress = Item.getProgress();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView0, itemProgress);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the progress-changed hook is supplied; the start-tracking, stop-tracking and
            // inverse-binding hooks are passed as null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView0, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, mCallback110, (androidx.databinding.InverseBindingListener)null);
        }
    }
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel viewModel = mViewModel;



        // The view model is read when the event happens, and with none set the event is dropped.
        // sourceId is not consulted because this layout has a single callback.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




            viewModel.onProgressChanged(progress, fromUser);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
