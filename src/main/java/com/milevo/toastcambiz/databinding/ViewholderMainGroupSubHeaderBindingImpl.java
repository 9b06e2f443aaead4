/*
 * Keeps the group sub-header row in step with its SubGroupHeader item. The setters record which
 * variable changed as a bit in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits, then pushes the item's name, camera count, selection styling and
 * edit-text visibility into the four views. Clicks on the row and on the edit text go through two
 * ClickListener instances into _internalCallbackOnClick, which hands the current item to the view
 * model.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;
import com.milevo.toastcambiz.activity.main.group.model.SubGroupHeader;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.TextViewBindingAdapterKt;

public class ViewholderMainGroupSubHeaderBindingImpl extends ViewholderMainGroupSubHeaderBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: item, 0x2: viewModel, 0x4: initial binding
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback233;

    @Nullable
    private final View.OnClickListener mCallback234;

    public ViewholderMainGroupSubHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of five views: index 0 is the root, 1 the icon, 2 the
        // title, 3 the count and 4 the edit text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderMainGroupSubHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: tvTitle comes from index 2 but is the last
        // argument. The casts must stay paired by index, not by position.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvEdit.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback233 = new ClickListener(this, 1);
        mCallback234 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Nothing is lost, because 0x4 falls within the 0x5
                // mask that rebuilds every view, and it also reattaches the listeners.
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
        // Variable id 3 maps to item and 4 to viewModel. Any other id returns false and changes
        // nothing, and an object of the wrong type for a known id fails at the cast.
        if (3 == variableId) {
            setItem((SubGroupHeader) variable);
        }
        else if (4 == variableId) {
            setViewModel((GroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SubGroupHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the flag under the lock pairs with the snapshot-and-clear in
            // executeBindings, so a change made during a pass stays pending for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set, and executeBindings tests just 0x5, 0x4 and derived bits, so a
            // new view model updates no view. The click handler reads mViewModel at click time
            // instead.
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
        String itemCameraCounterText = null;
        SubGroupHeader item = mItem;
        Drawable ivIconDrawable = null;
        boolean itemSelected = false;
        String itemTextStyle = null;
        boolean itemHasChild = false;
        int itemCameraCounter = 0;
        int tvCountTextColor = 0;
        int tvTitleTextColor = 0;
        int tvCountVisibility = 0;
        boolean itemGroupPermission = false;
        int tvEditVisibility = 0;
        String itemName = null;

        // 0x5 means the item changed or this is the initial pass. A null item leaves the defaults:
        // count 0, not selected, no children and a null name.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.cameraCounter
                    itemCameraCounter = item.getCameraCounter();
                    // read item.hasChild
                    itemHasChild = item.getHasChild();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.name
                    itemName = item.getName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemHasChild) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The 0x100 bit recorded here for a selected item is the one that later allows the
                // group permission to be read.
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                        // Together with the closing parenthesis appended below, a camera counter
                        // of 7 becomes the text "(7)", and a null item gives "(0)".
                        itemCameraCounterText = ("(") + (itemCameraCounter);
                        tvCountVisibility = ((itemHasChild) ? (View.VISIBLE) : (View.GONE));
                        // Selection picks all styling at once. A selected item gets n_col_10, BOLD
                        // and the open icon; an unselected one gets n_col_7, NORMAL and the close
                        // icon.
                        tvCountTextColor = ViewDataBinding.getColorFromResource(tvCount, itemSelected ? R.color.n_col_10 : R.color.n_col_7);
                        tvTitleTextColor = ViewDataBinding.getColorFromResource(tvTitle, itemSelected ? R.color.n_col_10 : R.color.n_col_7);

                        if(itemSelected) {
                            // These strings are what TextViewBindingAdapterKt.bindTypeface receives
                            // for both the title and the count.
                            itemTextStyle = "BOLD";
                        } else {
                            itemTextStyle = "NORMAL";
                        }
                    ivIconDrawable = AppCompatResources.getDrawable(ivIcon.getContext(), itemSelected ? R.drawable.ic_aos_phone_mycamera_group_ar_open_s : R.drawable.ic_aos_phone_mycamera_group_ar_close_s);
            itemCameraCounterText = itemCameraCounterText + (")");
        }
        // the group permission is only read for a selected item
        if ((dirtyFlags & 0x100L) != 0 && item != null) {
            itemGroupPermission = item.getGroupPermission();
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // Forces false for an unselected item, so the edit text shows only when the item
                // is both selected and permitted. For example, selected with permission true gives
                // VISIBLE, but unselected with permission true gives GONE.
                if(!itemSelected) {
                        itemGroupPermission = false;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemGroupPermission) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    tvEditVisibility = ((itemGroupPermission) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ivIconDrawable);
            TextViewBindingAdapter.setText(this.tvCount, itemCameraCounterText);
            this.tvCount.setTextColor(tvCountTextColor);
            this.tvCount.setVisibility(tvCountVisibility);
            TextViewBindingAdapterKt.bindTypeface(this.tvCount, itemTextStyle);
            this.tvEdit.setVisibility(tvEditVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, itemName);
            this.tvTitle.setTextColor(tvTitleTextColor);
            TextViewBindingAdapterKt.bindTypeface(this.tvTitle, itemTextStyle);
        }
        // Listeners are attached only on the initial pass. They read mItem and mViewModel when
        // clicked, so later item changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback233);
            this.tvEdit.setOnClickListener(mCallback234);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        GroupViewModel viewModel = mViewModel;
        // item
        SubGroupHeader item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleItem(item);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSubGroupPair(item);
                }
                break;
            }
        }
    }
}
