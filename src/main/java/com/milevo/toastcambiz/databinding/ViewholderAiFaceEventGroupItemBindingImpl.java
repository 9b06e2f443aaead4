/*
 * Binds a group header row: a FrameLayout root, a TextView with the group's display message and an
 * ImageView whose drawable reflects whether the group is open. Setters mark bits in mDirtyFlags
 * under this object's lock and request a rebind, and executeBindings copies and clears those bits
 * and then updates only the views they cover. A click on the root reaches a ClickListener built
 * with this binding as its callback, which reads mViewModel at click time and asks it to toggle
 * the group. A project adapter, not the stock ImageView adapter, sets the drawable.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderAiFaceEventGroupItemBindingImpl extends ViewholderAiFaceEventGroupItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Created once and set on the root during a pass with bit 0x4; the same object then serves
     * every group bound to this row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback209;

    public ViewholderAiFaceEventGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 3 views by index: 0 is the root, 1 the message text and 2 the
        // open or closed icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceEventGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the item is observed; a change shows only after
        // setItem or invalidateAll marks the row dirty.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Passes this binding as the Callback with source id 1, the only listener registered here.
        mCallback209 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone makes the next pass set the click listener and fill the text and
                // icon from the current item.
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
        // Ids other than 3 and 4 return false, so a caller binding by id learns that the variable
        // is not part of this layout.
        boolean variableSet = true;
        // variable ids: 3 = item, 4 = viewModel
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventGroupItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventGroupItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in the 0x5 mask, so a new item rereads its message and open state on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings, so a new view model by itself
            // redraws nothing; the click handler reads mViewModel when the click happens.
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
            // The copy and clear happen under the lock so that bits set by a setter while the
            // views update survive for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemOpen = false;
        java.lang.String itemDisplayMessage = null;
        com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventGroupItem item = mItem;
        Drawable openImageDrawable = null;

        // Example: an open item gets ic_eventlist_close, while a closed item, or a null one, gets
        // ic_eventlist_open. The drawable is resolved through AppCompatResources with the image
        // view's context.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the message null and open false, so the row shows no text and
                // the open icon.
                if (item != null) {
                    // read item.displayMessage
                    itemDisplayMessage = item.getDisplayMessage();
                    // read item.open
                    itemOpen = item.getOpen();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemOpen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.open ? @drawable/ic_eventlist_close : @drawable/ic_eventlist_open
                openImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), itemOpen ? com.milevo.toastcambiz.R.drawable.ic_eventlist_close : com.milevo.toastcambiz.R.drawable.ic_eventlist_open);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only passes that include bit 0x4 attach the listener, because it does not depend on
            // the item.
            this.mboundView0.setOnClickListener(mCallback209);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text and the icon are written together because both come from the same item
            // read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDisplayMessage);
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView2, openImageDrawable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel viewModel = mViewModel;
        // item
        com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventGroupItem item = mItem;



        // Without a view model the click is ignored. The item is forwarded as stored, even when it
        // is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleGroup(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.open ? @drawable/ic_eventlist_close : @drawable/ic_eventlist_open
        flag 4 (0x10L): item.open ? @drawable/ic_eventlist_close : @drawable/ic_eventlist_open
    flag mapping end*/
}
