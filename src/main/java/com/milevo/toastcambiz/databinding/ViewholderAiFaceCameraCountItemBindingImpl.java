/*
 * Shows the count from an AiFaceCameraCountItem as text and forwards taps on an inner layout to
 * the view model's requestCameraMode. Setters mark dirty bits and request a rebind.
 * executeBindings copies and clears the bits under the lock, rebuilds the text only when the item
 * changed or a full refresh is pending, and attaches the click listener on a full refresh. The
 * click path never touches the item and needs only a non-null view model.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderAiFaceCameraCountItemBindingImpl extends ViewholderAiFaceCameraCountItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback252;

    public ViewholderAiFaceCameraCountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 the root layout, 1 the inner clickable layout, 2 the count
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceCameraCountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback252 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Forces the first executeBindings to attach the listener and write the count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the all-ones starting value is replaced by the
                // full-refresh bit.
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
        // Ids 3 and 4 match those the setters notify. Other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraCountItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraCountItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in no mask that executeBindings checks, so a new view model redraws nothing;
            // the tap handler reads it when called.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a bit set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        int itemCountInt0 = 0;
        java.lang.String itemCountIntItemCountIntTostring = null;
        com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraCountItem item = mItem;

        // A null item leaves the count at 0, so the text reads "0". A count of 12 becomes "12"
        // through String.valueOf.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.count
                    itemCountInt0 = item.getCount();
                }


                // read String.valueOf(item.count)
                itemCountIntItemCountIntTostring = java.lang.String.valueOf(itemCountInt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on mboundView1, not the root, so only the inner layout responds to
            // taps.
            this.mboundView1.setOnClickListener(mCallback252);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCountIntItemCountIntTostring);
        }
    }
    /**
     * Reads mViewModel at click time and calls requestCameraMode with no arguments. A null view
     * model makes the tap do nothing, and sourceId and the view are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.requestCameraMode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
