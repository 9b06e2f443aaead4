/*
 * Draws a GroupHeader into the group header row and sends clicks on its three clickable views to
 * the GroupViewModel. Setting the item marks bit 0x1 and setting the view model marks 0x2.
 * executeBindings copies and clears the flags. When bit 0x1 or the invalidate-all bit 0x4 is set,
 * it derives the icon, title, count text, typeface and visibilities from the item. It attaches the
 * click listeners only on a full refresh. The view model feeds no view. _internalCallbackOnClick
 * reads it and the item at click time and calls the method that matches the clicked view.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainGroupHeaderBindingImpl extends ViewholderMainGroupHeaderBinding implements ClickListener.Callback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ly_contents has an id but no expression, so it is matched by id into slot 7. The other
        // slots are found by tag: 0 root, 1 icon, 2 title, 3 count, 4 share, 5 edit, 6 subgroup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_contents, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;

    public ViewholderMainGroupHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderMainGroupHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        final Object[] binding = bindings;
        // Clears the tags that were used to find the views. lyContents is left alone because it
        // was matched by id.
        this.ivIcon.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) binding[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvEdit.setTag(null);
        this.tvSubGroup.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new ClickListener(this, 3);
        mCallback90 = new ClickListener(this, 1);
        mCallback91 = new ClickListener(this, 2);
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
            // Only this binding's own flags count, since this layout has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 match the setters' notifyPropertyChanged calls. Other ids return false, and
        // a wrongly typed value throws ClassCastException.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.group.model.GroupHeader) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.group.GroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.milevo.toastcambiz.activity.main.group.model.GroupHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.main.group.GroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. A change inside a GroupHeader therefore shows only
        // after setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the item is read here. A flags value of 0x2 alone, from a new view model, changes
        // nothing on screen.
        com.milevo.toastcambiz.activity.main.group.model.GroupHeader Item = mItem;
        boolean itemSelected = false;
        java.lang.String itemName = null;
        java.lang.String itemCameraCounterText = null;
        java.lang.String fontStyle = null;
        android.graphics.drawable.Drawable ivIconDrawable = null;
        int ivShareVisibility = 0;
        int tvCountVisibility = 0;
        boolean subgroupPermission = false;
        boolean groupPermission = false;
        int tvSubGroupVisibility = 0;
        int tvEditVisibility = 0;

        // Entered when the item changed (0x1) or on a full refresh (0x4). A null item keeps the
        // defaults: counter 0, not shared, not selected, name null.
        if ((dirtyFlags & 0x5L) != 0) {
                int itemCameraCounter = 0;
                boolean itemShare = false;

                if (Item != null) {
                    // read item.cameraCounter
                    itemCameraCounter = Item.getCameraCounter();
                    // read item.shared
                    itemShare = Item.isShared();
                    // read item.selected
                    itemSelected = Item.getSelected();
                    // read item.name
                    itemName = Item.getName();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemShare) {
                        // These higher bits are set only in the local copy and never reach
                        // mDirtyFlags. They record which branch was taken.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemSelected) {
                        // A selected item sets 0x40 and 0x1000, which gate the reads of
                        // subgroupPermission and groupPermission below. An unselected item sets
                        // neither, so those getters are not called.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // The count text is built as "(" + counter + ")". A counter of 3 gives "(3)" and shows
            // tvCount. A counter of 0 or less hides tvCount with GONE, though the text "(0)" is
            // still set.
            boolean itemCameraCounterInt0 = (itemCameraCounter > 0);
            java.lang.String itemCameraCounterCount = ("(" + itemCameraCounter);
            ivShareVisibility = ((itemShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Selection chooses both the typeface name passed to bindTypeface and the open or
            // closed icon, resolved from the icon's own context.
            fontStyle = ((itemSelected) ? ("BOLD") : ("NORMAL"));
            ivIconDrawable = AppCompatResources.getDrawable(ivIcon.getContext(), ((itemSelected) ? (R.drawable.ic_aos_phone_mycamera_group_ar_open_s) : (R.drawable.ic_aos_phone_mycamera_group_ar_close_s)));
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemCameraCounterInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            tvCountVisibility = ((itemCameraCounterInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            itemCameraCounterText = (itemCameraCounterCount + ")");
        }
        // Bit 0x40 is set only after a selected item was read, and selected can only be true for a
        // non-null item. So this read happens just for selected items.
        if ((dirtyFlags & 0x40L) != 0) {

                if (Item != null) {
                    // read item.subgroupPermission
                    subgroupPermission = Item.getSubgroupPermission();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (Item != null) {
                    // read item.groupPermission
                    groupPermission = Item.getGroupPermission();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // permissions only count while the group is selected
                subgroupPermission = ((itemSelected) ? (subgroupPermission) : (false));
                groupPermission = ((itemSelected) ? (groupPermission) : (false));

            if ((dirtyFlags & 0x5L) != 0) {
                if (subgroupPermission) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (groupPermission) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: a selected item with subgroupPermission true and groupPermission false
                // shows tvSubGroup and hides tvEdit. An unselected item hides both, whatever its
                // permissions.
                tvSubGroupVisibility = ((subgroupPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvEditVisibility = ((groupPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every item-driven view is written in this one block, so any item change re-applies all
        // of them. tvCount and tvTitle both get the same fontStyle string.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ivIconDrawable);
            this.ivShare.setVisibility(ivShareVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, itemCameraCounterText);
            this.tvCount.setVisibility(tvCountVisibility);
            com.milevo.toastcamui.binding.TextViewBindingAdapterKt.bindTypeface(this.tvCount, fontStyle);
            this.tvEdit.setVisibility(tvEditVisibility);
            this.tvSubGroup.setVisibility(tvSubGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
            com.milevo.toastcamui.binding.TextViewBindingAdapterKt.bindTypeface(this.tvTitle, fontStyle);
        }
        // Listeners are attached only with the invalidate-all bit, which comes from the
        // constructor or invalidateAll. They read mItem and mViewModel when clicked, so a later
        // setItem or setViewModel needs no re-attaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback90);
            this.tvEdit.setOnClickListener(mCallback91);
            this.tvSubGroup.setOnClickListener(mCallback92);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milevo.toastcambiz.activity.main.group.GroupViewModel viewModel = mViewModel;
        // item
        com.milevo.toastcambiz.activity.main.group.model.GroupHeader item = mItem;


        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setSelectedGroup(item);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleItem(item);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setFocusedGroup(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        higher flags: branches taken on item.selected, item.shared, the camera count and the permissions
    flag mapping end*/
}
