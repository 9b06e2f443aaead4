/*
 * Binds an IotHubSettingItemButton to a row that has a title TextView and a Button. Both texts
 * come from int fields of the item, used as string resource ids. A click on the button hands the
 * current item to the view model's showItemTitle. Setters mark bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears the bits under the lock, sets the click listener only
 * on a full rebind, and sets the texts whenever the item or full-rebind bit is set.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderIothubSettingItemButtonBindingImpl extends ViewholderIothubSettingItemButtonBinding implements ClickListener.Callback {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback181;

    public ViewholderIothubSettingItemButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views. Index 0 is the root layout, 1 is the title TextView and 2
        // is bt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderIothubSettingItemButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.bt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback181 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This leaves only the full-rebind bit. That bit covers both the listener and the
                // text updates in executeBindings.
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
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemButton) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemButton Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so a view-model change causes a pass with no
            // view updates. The click handler picks up the new view model at click time.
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
            // The flags are copied and cleared in one locked step. A setter during this pass then
            // sets new bits for a later pass instead of having them erased.
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemButton item = mItem;
        int itemKey = 0;
        int itemButton = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, itemKey and itemButton both stay 0 before reaching setText.
                if (item != null) {
                    // read item.key
                    itemKey = item.getKey();
                    // read item.button
                    itemButton = item.getButton();
                }
        }
        // Only the full-rebind bit attaches the listener. Example: after setItem alone the flags
        // are 0x1, 0x1 & 0x4 = 0, so the listener on bt stays as it was while the texts are
        // updated.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bt.setOnClickListener(mCallback181);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both values use the setText(int) overload, so the button label and the row title are
            // looked up as string resources by id.
            this.bt.setText(itemButton);
            this.mboundView1.setText(itemKey);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemButton item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is ignored. The view model was copied into a local first, so the null check and
        // the call see the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The item goes through unchanged and may be null.
            viewModel.showItemTitle(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
