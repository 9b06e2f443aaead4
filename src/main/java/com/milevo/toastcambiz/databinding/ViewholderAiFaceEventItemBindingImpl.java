/*
 * Binds one row of the face-event list to an AiFaceEventItem and the list view model. The setters
 * store a value, set a bit in mDirtyFlags and request a rebind. When the framework later runs
 * executeBindings, the flags are read and cleared, and the item's detect time, thumbnail, person
 * name and groups are pushed into the five views. A tap on the row goes through the ClickListener
 * back into _internalCallbackOnClick, which hands the current item to the view model's
 * selectEvent.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventItem;
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcambiz.widget.GroupsBindingAdapter;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

/**
 * Implements ClickListener.Callback so the listener built in the constructor can call back into
 * this binding with its source id.
 */
public class ViewholderAiFaceEventItemBindingImpl extends ViewholderAiFaceEventItemBinding implements ClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    /**
     * Custom view that receives the item's list of group strings through
     * GroupsBindingAdapter.bindGroups.
     */
    private final com.milevo.toastcambiz.widget.AiFaceGroupsView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback216;

    // State
    private long mDirtyFlags = -1L;

    /**
     * Routes a generic variable by its id: 3 goes to setItem and 4 to setViewModel. Any other id
     * returns false, so the caller learns that this layout does not declare it. A value of the
     * wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ViewholderAiFaceEventItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five is the number of tagged views in the layout, so the mapped array is indexed 0 to 4
        // and read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceEventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange here always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.milevo.toastcambiz.widget.AiFaceGroupsView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback216 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone passes both the 0x4 test and the 0x5 test
                // in executeBindings, so a full invalidation reattaches the click listener and
                // rebinds every item view.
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
    public void setItem(AiFaceEventItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; it is part of the 0x5 mask that gates both reading the
            // item's fields and writing them to the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AiFaceEventListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model, but no branch in executeBindings tests it, because the
            // view model is only read when a click arrives.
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
            // Snapshot and clear the flags under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMItemDetectTime = null;
        java.util.List<java.lang.String> itemGroups = null;
        com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventItem Item = mItem;
        java.lang.String ItemPersonName = null;
        java.lang.String ItemPersonThumbnail = null;

        // Example: after only setItem, dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero, so the fields
        // are read, while 0x1 & 0x4 is zero, so the listener is not set again. A null item leaves
        // all four values null, and those nulls are still passed to the views below.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (Item != null) {
                        // read item.detectTime
                        javaLangStringMItemDetectTime = Item.getDetectTime();
                        // read item.groups
                        itemGroups = Item.getGroups();
                        // read item.personName
                        ItemPersonName = Item.getPersonName();
                        // read item.personThumbnail
                        ItemPersonThumbnail = Item.getPersonThumbnail();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback216);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, javaLangStringMItemDetectTime);
            // Passes the thumbnail URL together with the ic_people_thumbnail drawable and a
            // circle-crop option to the project's image-loading adapter.
            ImageViewBindingAdapterKt.loadImageUrl(this.mboundView2, ItemPersonThumbnail, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_people_thumbnail), RequestOptions.circleCropTransform());
            TextViewBindingAdapter.setText(this.mboundView3, ItemPersonName);
            GroupsBindingAdapter.bindGroups(this.mboundView4, itemGroups);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventItem Item = mItem;
        com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model a click does nothing. With one, the item passed to selectEvent may
        // still be null if no item was ever set.
        if (viewModelJavaLangObjectNull) {

            viewModel.selectEvent(Item);
        }
    }
}
