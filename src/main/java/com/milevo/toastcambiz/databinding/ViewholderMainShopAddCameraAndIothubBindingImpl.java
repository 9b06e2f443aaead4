/*
 * Turns the root LinearLayout of the add-camera-and-IoT-hub layout into a click target that
 * forwards to the view model. A dirty-flag word guarded by this object's lock records pending
 * work. executeBindings takes and clears that word, and attaches the click listener only when bit
 * 0x4, which invalidateAll sets, is present. Clicks arrive through a ClickListener with source id
 * 1 and call onAddCameraClicked on whatever view model is current at that moment.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopAddCameraAndIothubBindingImpl extends ViewholderMainShopAddCameraAndIothubBinding implements ClickListener.Callback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderMainShopAddCameraAndIothubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: index 0 is the root layout and index 1 is the
        // ImageView registered under R.id.iv_icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAddCameraAndIothubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs after the field initializers, so it replaces the all-ones dirty word with 0x4 and
        // schedules the first pass that attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending 0x2 bit; nothing is lost
                // because executeBindings tests only 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 route to setItem and setViewModel; any other id returns false, and a value
        // of the wrong type fails the cast.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAddCameraAndIotHub) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAddCameraAndIotHub Item) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads
        // mItem and no view depends on it.
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings ignores bit 0x2, so the rebind only clears the flags; clicks still
            // reach the new view model because the callback reads mViewModel when it fires.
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }



    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;



        // A null view model, as before setViewModel runs, makes the click a no-op; sourceId and
        // the view go unused because there is a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddCameraClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
