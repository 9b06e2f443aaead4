/*
 * Binds a header row's title text and open/closed icon to its ShopEmptySensorHeader item, and
 * routes icon clicks to the view model. Setters store the value, OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and writes
 * only the views whose inputs changed. The click listener is created once in the constructor and
 * attached on the first full pass. The click callback reads mItem and mViewModel at click time,
 * not at bind time.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopEmptySensorHeaderBindingImpl extends ViewholderMainShopEmptySensorHeaderBinding implements ClickListener.Callback {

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
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    // dirty flag: 0x1 item, 0x2 viewModel, 0x4 invalidateAll
    private  long mDirtyFlags = -1L;

    public ViewholderMainShopEmptySensorHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots mapBindings fills: the root, the title text and the icon
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopEmptySensorHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new ClickListener(this, 1);
        // Forces a first full pass, so the text, icon and click listener are set before the row is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x4 bit alone makes executeBindings refresh the
                // item-driven views and attach the listener.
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

    // variable ids: 3 = item, 4 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 3 and 4 return false, telling the caller this layout has no such
        // variable; a value of the wrong type fails at the cast.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensorHeader) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensorHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The viewModel bit is recorded, but executeBindings does nothing for 0x2 alone,
            // because the view model is read only when the icon is clicked.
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
            // Copying and zeroing under the lock means a setter racing with this pass adds its bit
            // to the fresh flags and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTitle = 0;
        com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensorHeader item = mItem;
        android.graphics.drawable.Drawable itemIsOpenDrawableIcListClose3IcListOpen3 = null;
        boolean itemIsOpen = false;

        // 0x5 covers an item change (0x1) or a full invalidate (0x4); e.g. after only setViewModel
        // the flags are 0x2 and this whole block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // An open item gets ic_list_close and a closed one ic_list_open, loaded with the
                // image view's context; a null item leaves isOpen false, so the open icon is
                // chosen.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isOpen()
                    itemIsOpen = item.isOpen();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsOpen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isOpen() ? @drawable/ic_list_close : @drawable/ic_list_open
                itemIsOpenDrawableIcListClose3IcListOpen3 = itemIsOpen ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_list_close) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_list_open);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(itemTitle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, itemIsOpenDrawableIcListClose3IcListOpen3);
        }
        // Attached only on a full invalidate; the listener is one fixed object, so later item
        // changes need not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback99);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensorHeader item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;

        // With no view model set, a click is ignored; the item handed on is whatever mItem holds
        // at that moment.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleEmptySensorHeader(item);
        }
    }
}
