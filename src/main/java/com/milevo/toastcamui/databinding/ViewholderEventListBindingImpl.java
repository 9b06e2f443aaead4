/*
 * Binds one event list row from an EventItem and the view model. The item gives an icon text, a
 * thumbnail URL and start, end and duration times, and the view model gives the date formats that
 * turn those times into text. A click anywhere on the row passes the item to the view model's
 * selectEvent. Each setter stores its value, sets a dirty bit under the lock and requests a
 * rebind; executeBindings then takes and clears the bits. An item change refreshes all views,
 * while a view model change refreshes only the two time texts.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.DrawableIds;


public class ViewholderEventListBindingImpl extends ViewholderEventListBinding implements com.milevo.toastcamui.listener.ClickListener.ClickCallback {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view for the item's icon text, a SpannableString built with the root's context.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewholderEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views, which the private constructor reads as 0 root,
        // 1 thumbnail, 2 icon text, 3 time and 4 duration.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.thumbnail.setTag(null);
        this.tvDuraiton.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.milevo.toastcamui.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags and any pending bits with 0x4, which every
                // mask in executeBindings includes.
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
        // Unknown ids return false and leave both variables unchanged.
        if (BindingVariables.itemId == variableId) {
            setItem((com.milevo.toastcamui.event.list.model.EventItem) variable);
        }
        else if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.event.list.EventListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcamui.event.list.model.EventItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 passes both the 0x5 and the 0x7 masks, so a new item refreshes the icon text,
            // thumbnail and both time texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemId);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcamui.event.list.EventListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes only the 0x7 mask, so a new view model reformats the times without
            // reloading the thumbnail.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on a row click. The fields are copied to locals first, so the null check and the call
     * see the same view model. With no view model the click does nothing; a null item still
     * reaches selectEvent.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcamui.event.list.model.EventItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcamui.event.list.EventListFragmentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectEvent(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together, so bits that a setter sets during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.milevo.toastcamui.event.list.model.EventItem item = mItem;
        // viewModel
        com.milevo.toastcamui.event.list.EventListFragmentViewModel viewModel = mViewModel;
        // item.getIcon(context)
        android.text.SpannableString itemIcon = null;
        // item.thumbnail
        java.lang.String itemThumbnail = null;
        // viewModel.minuteSecondFormat.format(item.duration)
        java.lang.String durationText = null;
        // (viewModel.timeFormat.format(item.startTime) + " ~ ") + viewModel.timeFormat.format(item.endTime)
        java.lang.String timeRangeText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The icon and thumbnail depend only on the item, so they are fetched when the item is
            // dirty or on a full rebind, not for a view model change.
            if ((dirtyFlags & 0x5L) != 0 && item != null) {
                itemIcon = item.getIcon(getRoot().getContext());
                itemThumbnail = item.getThumbnail();
            }
            // item.endTime
            long itemEndTime = 0L;
            // item.startTime
            long itemStartTime = 0L;
            // item.duration
            long itemDuration = 0L;
            // With a null item the times stay 0 and are still formatted if the view model supplies
            // formats.
            if (item != null) {
                itemEndTime = item.getEndTime();
                itemStartTime = item.getStartTime();
                itemDuration = item.getDuration();
            }
            // viewModel.timeFormat
            java.text.SimpleDateFormat viewModelTimeFormat = null;
            // viewModel.minuteSecondFormat
            java.text.SimpleDateFormat viewModelMinuteSecondFormat = null;
            if (viewModel != null) {
                viewModelTimeFormat = viewModel.getTimeFormat();
                viewModelMinuteSecondFormat = viewModel.getMinuteSecondFormat();
            }
            java.lang.String startTimeText = null;
            java.lang.String endTimeText = null;
            // SimpleDateFormat.format(Object) accepts a Number as milliseconds since the epoch, so
            // the longs are boxed with Long.valueOf.
            if (viewModelTimeFormat != null) {
                startTimeText = viewModelTimeFormat.format(Long.valueOf(itemStartTime));
                endTimeText = viewModelTimeFormat.format(Long.valueOf(itemEndTime));
            }
            // With no minute-second format the duration text stays null.
            durationText = viewModelMinuteSecondFormat != null ? viewModelMinuteSecondFormat.format(Long.valueOf(itemDuration)) : null;
            timeRangeText = (startTimeText + " ~ ") + endTimeText;
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemIcon);
            android.widget.ImageView thumbnailView = this.thumbnail;
            // The placeholder is resolved from the thumbnail's own context on each item rebind and
            // passed to loadImageUrl with the URL, which is null when the item is null.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(thumbnailView, itemThumbnail, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailView.getContext(), DrawableIds.EVENT_THUMBNAIL_PLACEHOLDER), null);
        }
        // Uses the same mask as the computation above, so the texts are set only in a pass that
        // just computed them.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuraiton, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeRangeText);
        }
    }

    // dirty flags: 0x1 item, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
