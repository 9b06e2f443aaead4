/*
 * Binds one face-account row: the item's email goes into a text view, and an image is shown only
 * when item.isShared() is true. Setters mark dirty bits and request a rebind. executeBindings
 * takes and clears the bits under the lock and recomputes from the item only when the item changed
 * or a full refresh was asked for. It attaches the row click listener only on a full refresh. A
 * click passes the current item to the view model's selectItem when a view model is set.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderAiFaceAccountItemBindingImpl extends ViewholderAiFaceAccountItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback254;

    public ViewholderAiFaceAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three tagged views: index 0 the row LinearLayout, 1 the email
        // TextView, 2 the ImageView whose visibility follows isShared().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback254 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit, which also clears the all-ones
                // starting value.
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
        // Ids 3 and 4 match the ids the setters notify. Other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in no mask that executeBindings checks, so a new view model redraws nothing;
            // the click handler reads it later.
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
            // Taking and zeroing the flags under the lock keeps a concurrent setter's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        int itemEmailLoginTypeMboundView2AndroidVisibilityVisibleMboundView2AndroidVisibilityGone = 0;
        java.lang.String itemEmail = null;
        com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem item = mItem;
        boolean itemEmailLoginType = false;

        // Example: a null item leaves the email null and isShared false, so the text is cleared
        // and the image is GONE. A shared item shows both its email and the image.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.email
                    itemEmail = item.getEmail();
                    // read item.isShared()
                    itemEmailLoginType = item.isShared();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemEmailLoginType) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isShared() ? View.VISIBLE : View.GONE
                itemEmailLoginTypeMboundView2AndroidVisibilityVisibleMboundView2AndroidVisibilityGone = ((itemEmailLoginType) ? (View.VISIBLE) : (View.GONE));
        }
        // Attached once per full refresh; the listener reads mItem on click, so item changes need
        // no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback254);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemEmail);
            // GONE takes the image out of layout, so non-shared rows leave no space for it.
            this.mboundView2.setVisibility(itemEmailLoginTypeMboundView2AndroidVisibilityVisibleMboundView2AndroidVisibilityGone);
        }
    }
    /**
     * sourceId and the view are ignored. A null view model makes the click do nothing, while a
     * null item is still passed to selectItem.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountsViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
