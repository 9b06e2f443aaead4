/*
 * Concrete binding for the add-person row, where a tap on the root LinearLayout calls the view
 * model's selectAccount. A ClickListener built with this binding as callback and source id 1 is
 * attached on a pass where the invalidateAll bit is set. The constructor ensures that bit is set
 * for the first pass. Setting the view model marks bit 0x2 and requests a rebind, though
 * executeBindings acts only on 0x4; setting the item just stores it. The tap handler reads the
 * view model when the tap happens.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.callback.ClickListener;

/**
 * This binding is handed to ClickListener as its callback target, and taps arrive in
 * _internalCallbackOnClick.
 */
public class ViewholderDoorlockAiFaceSettingPersonAddItemBindingImpl extends ViewholderDoorlockAiFaceSettingPersonAddItemBinding implements ClickListener.Callback {

    /**
     * Null tables mean the layout has no included layouts and no extra id-tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings returns 1 slot, holding the root LinearLayout at index 0.
     */
    public ViewholderDoorlockAiFaceSettingPersonAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderDoorlockAiFaceSettingPersonAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        // The listener is already built here, so the first pass triggered by invalidateAll can
        // attach it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the mask with 0x4 guarantees the next pass reattaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 3 and 4 select item and view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: item
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonAddItem) variable);
        }
        // 4: viewModel
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the item; no bit is set and no rebind is requested.
     */
    public void setItem(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonAddItem Item) {
        this.mItem = Item;
    }
    /**
     * Marks bit 0x2 and requests a rebind. No view depends on that bit, because the click handler
     * reads mViewModel at tap time.
     */
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock lets bits set by a concurrent setter survive to
            // the following pass.
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit attaches the listener. For example, a mask of 0x2 from
        // setViewModel leaves the root untouched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    /**
     * sourceId is not checked because the row has one listener. The view argument is also unused.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel viewModel = mViewModel;


        // The check runs on the local copy taken above, so a tap with no view model set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // selectAccount takes no argument, so the row's item plays no part in the tap.
            viewModel.selectAccount();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
