/*
 * Binds an IotHubSettingItem to a setting row and forwards row clicks to the view model. The
 * item's key sets tvTitle, its value fills a second TextView, and its hasArrow flag shows or hides
 * ivArrow. The click listener is attached to the root layout only on a full rebind. Setters record
 * changes in mDirtyFlags and request a rebind. executeBindings copies and clears those flags under
 * the lock before touching any view. A click passes the current item to showItemTitle, but only
 * when a view model is set.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderIothubSettingItemBindingImpl extends ViewholderIothubSettingItemBinding implements ClickListener.Callback {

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
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ViewholderIothubSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views. Index 0 is the root layout, 1 is tvTitle, 2 is the value
        // TextView and 3 is ivArrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderIothubSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is kept. executeBindings treats that bit as covering
                // both the item views and the click listener.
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
        // Id 3 goes to setItem and id 4 goes to setViewModel. Any other id returns false. A value
        // of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItem) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItem Item) {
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
            // Bit 0x2 is recorded, but executeBindings only tests 0x5 and 0x4. A new view model
            // therefore triggers a pass that changes no view; the click handler reads mViewModel
            // at click time instead.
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
            // Copying and clearing under one lock means a setter racing with this pass leaves new
            // bits for another pass, rather than losing them.
            mDirtyFlags = 0;
        }
        java.lang.String itemValue = null;
        com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItem item = mItem;
        java.lang.Boolean itemHasArrow = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemHasArrow = false;

        int androidxDatabindingViewDataBindingSafeUnboxItemHasArrowViewVISIBLEViewGONE = 0;
        int itemKey = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, itemHasArrow and itemValue stay null and itemKey stays 0.
                if (item != null) {
                    // read item.hasArrow
                    itemHasArrow = item.getHasArrow();
                    // read item.value
                    itemValue = item.getValue();
                    // read item.key
                    itemKey = item.getKey();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.hasArrow)
                androidxDatabindingViewDataBindingSafeUnboxItemHasArrow = androidx.databinding.ViewDataBinding.safeUnbox(itemHasArrow);
            // The 0x10 and 0x8 bits record which branch hasArrow took. They go only into the local
            // copy and are not read again.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemHasArrow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.hasArrow) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemHasArrowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemHasArrow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivArrow.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemHasArrowViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemValue);
            // itemKey is an int and goes to the setText(int) overload. It is therefore treated as
            // a string resource id, not as displayed text.
            this.tvTitle.setText(itemKey);
        }
        // Only a full rebind attaches the listener. A later item or view-model change keeps the
        // same listener object on the root.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItem item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, so every click takes this path. Both fields were read into
        // locals first, so the null test and the call use the same view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The item is passed as it is, and may be null if no item was ever set.
            viewModel.showItemTitle(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): safeUnbox(item.hasArrow) is false
        flag 4 (0x10L): safeUnbox(item.hasArrow) is true
    flag mapping end*/
}
