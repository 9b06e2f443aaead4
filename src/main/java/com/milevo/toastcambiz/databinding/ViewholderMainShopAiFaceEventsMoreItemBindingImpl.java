/*
 * Binds the "more" row, which shows no data. It only puts a click listener on the image view
 * mboundView1 that calls the view model's onMoreClick. The item is stored but read by no view, so
 * setItem schedules no rebind. setViewModel sets bit 0x2 and requests a rebind even though
 * executeBindings acts only on 0x4, the full-invalidation bit.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderMainShopAiFaceEventsMoreItemBindingImpl extends ViewholderMainShopAiFaceEventsMoreItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Built with id 1, the case _internalCallbackOnClick handles.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback226;

    public ViewholderMainShopAiFaceEventsMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiFaceEventsMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback226 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // The first bind runs with mDirtyFlags at 0x4, which attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents.MoreItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents.MoreItem Item) {
        // Only stores the reference, with no dirty bit and no notifyPropertyChanged, because
        // executeBindings never reads mItem. getItem still returns it.
        this.mItem = Item;
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after this alone dirtyFlags is 0x2, and 0x2 & 0x4 is 0, so the pass changes
            // nothing. onMoreClick picks up the new view model at click time anyway.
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
            // The snapshot and clear share the setters' lock, so a bit set during the bind
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener sits on the image, not on the root layout, so only taps on the image
            // reach onMoreClick.
            this.mboundView1.setOnClickListener(mCallback226);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, a tap does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
