/*
 * Binds the IoT hub settings screen, keeping the root layout and back image and attaching a click
 * listener that closes the hosting activity. No value is read from the view model. The only
 * binding work is attaching that listener on the first pass after invalidateAll.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public class ActivityIothubSettingBindingImpl extends ActivityIothubSettingBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by resource id and placed in slots 2, 3 and 4; slots 0 and 1
        // come from tags.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ly_tab, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIothubSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIothubSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: this layout registers no LiveData or observable, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback218 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // This sets bit 0x2, the only bit executeBindings checks, so the listener is attached on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 4 is routed to setViewModel; other ids return false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingActivityViewModel ViewModel) {
        // This only stores the reference and sets no dirty bit or rebind, because no view reads
        // from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared together under the lock, so an invalidateAll that
            // arrives concurrently is handled on the next pass.
            mDirtyFlags = 0;
        }
        // This branch runs on the first pass and after each later invalidateAll, since both set
        // 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imgBack.setOnClickListener(mCallback218);
        }
    }
    /**
     * This listener is created once with source id 1 and routed back to _internalCallbackOnClick,
     * which ignores the source id.
     */
    private final android.view.View.OnClickListener mCallback218;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // the back button closes the hosting activity
        if ((Activity) getRoot().getContext() != null) {
            ((Activity) getRoot().getContext()).finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
