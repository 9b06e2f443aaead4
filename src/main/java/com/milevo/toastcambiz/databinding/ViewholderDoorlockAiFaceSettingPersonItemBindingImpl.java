/*
 * Concrete binding for a person row. It shows the item's thumbnail, label and groups, and a tap on
 * the root FrameLayout passes the current item to the view model's onPersonClick. Setting the item
 * marks bit 0x1 and setting the view model marks bit 0x2, each under the instance lock and
 * followed by a rebind request. executeBindings takes and clears the mask, refreshes the three
 * content views when bit 0x1 or 0x4 is set, and attaches the click listener only when 0x4 is set.
 * A null item sends null label, groups and thumbnail to their binding adapters.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

/**
 * This binding is the callback target of its ClickListener, so taps arrive in
 * _internalCallbackOnClick.
 */
public class ViewholderDoorlockAiFaceSettingPersonItemBindingImpl extends ViewholderDoorlockAiFaceSettingPersonItemBinding implements ClickListener.Callback {

    /**
     * Null tables mean there are no included layouts and no extra id-tagged views beyond the 4
     * mapped ones.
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
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the item's label text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives the item's groups list through bindGroups.
     */
    @NonNull
    private final com.milevo.toastcambiz.widget.AiFaceGroupsView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills 4 slots: 0 is the root FrameLayout, 1 the thumbnail, 2 the label and 3 the
     * groups view.
     */
    public ViewholderDoorlockAiFaceSettingPersonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderDoorlockAiFaceSettingPersonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The thumbnail at index 1 goes to the parent constructor, which stores it in the public
        // ivThumb field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Each bound view's tag is cleared after mapping, and setRootTag then tags only the root
        // with this binding.
        this.ivThumb.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.milevo.toastcambiz.widget.AiFaceGroupsView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The listener is built before this call, so the first pass can both fill the content
        // views and attach mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces pending bits. Since 0x4 & 0x5 is non-zero, the next pass
                // still refreshes the content views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 4 map to item and view model; any other id returns false.
        boolean variableSet = true;
        // 3: item
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonItem) variable);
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
     * Marks bit 0x1, notifies property 3 and requests a rebind, so thumbnail, label and groups
     * follow the new item.
     */
    public void setItem(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2 and requests a rebind. That bit alone changes no view, because the click
     * handler reads mViewModel at tap time.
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
        // No observable fields are registered, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step keeps bits set by a concurrent setter for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, and that is what the adapters receive when the item is null.
        com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonItem Item = mItem;
        java.lang.String itemLabel = null;
        java.util.List<java.lang.String> itemGroups = null;
        java.lang.String itemThumbnail = null;

        // Mask 0x5 matches a changed item or invalidateAll. A change of the view model only (0x2)
        // skips these reads.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read Item.label
                    itemLabel = Item.getLabel();
                    // read Item.groups
                    itemGroups = Item.getGroups();
                    // read Item.thumbnail
                    itemThumbnail = Item.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // loadImageUrl receives the thumbnail URL, the ic_people_thumbnail drawable resolved
            // through AppCompatResources, and Glide's circle-crop request options.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.ivThumb, itemThumbnail, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivThumb.getContext(), R.drawable.ic_people_thumbnail)
                , RequestOptions.circleCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            // bindGroups receives the groups list as read, including null.
            com.milevo.toastcambiz.widget.GroupsBindingAdapter.bindGroups(this.mboundView3, itemGroups);
        }
        // Only invalidateAll attaches the listener. It reads item and view model when tapped, so a
        // later setItem needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because mCallback1 is the only listener here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonItem item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap with no view model set is dropped. The item itself is not checked and may reach
        // onPersonClick as null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPersonClick(item);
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
