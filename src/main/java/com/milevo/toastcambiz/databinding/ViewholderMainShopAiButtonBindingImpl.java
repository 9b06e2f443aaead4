/*
 * Binds a row of two tappable text views to a ShopDetailViewModel so that each tap calls one of
 * the view model's two AI-button handlers. The constructor takes the three views from the layout,
 * wires two ClickListener objects tagged 1 and 2, and schedules a first binding. executeBindings
 * then attaches those listeners, but only while the initial-binding bit is set. Taps come back
 * through _internalCallbackOnClick, which picks the handler by tag. mDirtyFlags is the state
 * shared by the setters, invalidateAll and executeBindings, and every access to it is synchronized
 * on this binding.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopAiButtonBindingImpl extends ViewholderMainShopAiButtonBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewholderMainShopAiButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views, which matches indexes 0 to 2 read by the private
        // constructor. No includes or extra id lookups are passed, since both static tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Tag 2 selects the second case in _internalCallbackOnClick, so these two ids must stay in
        // step with that switch.
        mCallback2 = new ClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with just the initial-binding bit,
        // so the first executeBindings pass attaches the listeners.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other pending bits. Here only the 0x4 bit
                // changes what executeBindings does, so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after any setViewModel call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 select item and viewModel. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAIButton) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAIButton Item) {
        this.mItem = Item;
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests the 0x2 bit. The view model is read from mViewModel at
            // click time rather than pushed into views.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ShopDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A tap that arrives before any view model is set is silently ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFirstAiButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ShopDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondAiButtonClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // then sets its bit again and requests another rebind, so the change is not lost.
            mDirtyFlags = 0;
        }
        // Listeners are attached once. Later rebinds can keep them because each listener reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
