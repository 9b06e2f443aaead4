/*
 * Binds one alarm-zone cell. The root FrameLayout is painted with the zone's color, and a child
 * view is shown when the item is selected and removed from layout otherwise. A click on the root
 * goes through a ClickListener built around this object into _internalCallbackOnClick, which
 * passes the current item to the view model's selectZone. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings consumes them, recomputing color and visibility on item or
 * full changes and attaching the click listener only on a full invalidation.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.listener.ClickListener;

public class ViewholderEventAlarmZoneBindingImpl extends ViewholderEventAlarmZoneBinding implements ClickListener.ClickCallback {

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
    private final android.view.View mboundView1;
    /**
     * Built once with source id 1; the callback does not branch on sourceId.
     */
    private final android.view.View.OnClickListener mCallback80;

    public ViewholderEventAlarmZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views: the root FrameLayout at 0 and the child view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderEventAlarmZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback80 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 test and the 0x4 test in executeBindings.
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

    /**
     * Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute the color and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so the new view model takes effect on the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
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
            // Taking and clearing the bits under one lock keeps concurrent setters' bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone Item = mItem;
        java.lang.String colorCached = null;
        int itemSelectedVisibility = 0;
        int itemZoneColor = 0;
        com.milevo.toastcamcore.net.model.Zone itemZone = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item, selected stays false and the zone stays null.
                if (Item != null) {
                    // read item.selected
                    itemSelected = Item.getSelected();
                    // read item.zone
                    itemZone = Item.getZone();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read item.selected ? View.VISIBLE : View.GONE
            itemSelectedVisibility = (itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE);


                // The color string is read only when a zone is present.
                if (itemZone != null) {
                    // read item.zone.color
                    colorCached = itemZone.getColor();
                }


            // read Color.parseColor(item.zone.color)
            itemZoneColor = android.graphics.Color.parseColor(colorCached);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, so item changes never register the listener
            // again.
            this.mboundView0.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable, which becomes the root
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemZoneColor));
            // Example: after setItem with a selected item, flags are 0x1; 0x1 & 0x5 is nonzero, so
            // the child becomes VISIBLE.
            this.mboundView1.setVisibility(itemSelectedVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // item
        com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone item = mItem;
        // viewModel
        com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel viewModel = mViewModel;



        viewModelNotNull = (viewModel) != (null);
        // Only the view model is checked for null; the item is passed on as is, null included.
        if (viewModelNotNull) {




            viewModel.selectZone(item);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): item.selected is false
        flag 4 (0x10L): item.selected is true
    flag mapping end*/
}
