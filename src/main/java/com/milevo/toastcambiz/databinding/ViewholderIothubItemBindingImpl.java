/*
 * Pushes the row item and list view model into the IoT hub row views and routes a tap on the row
 * back to the view model. Setters record which input changed as a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then updates
 * only the views that depend on them. The title and icon tint follow the item, the date text
 * follows both item and view model, and the row click listener is attached only on a full
 * invalidation.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel;
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItem;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

import java.text.SimpleDateFormat;

public class ViewholderIothubItemBindingImpl extends ViewholderIothubItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression are mapped by id: iv_arrow goes to slot 4 and
        // ly_sensors to slot 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.ly_sensors, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderIothubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the root at index 0, and the private constructor
        // hands those slots out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderIothubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed; slot 4 is the arrow, 1 the icon, 5 the sensor row, 3 the
        // date and 2 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views; the arrow and sensor row
        // were found by id and are left alone.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback182 = new ClickListener(this, 1);
        // Marks everything dirty so the first pass fills all views and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x4 on its own makes executeBindings take every
                // branch, because each mask it tests (0x7, 0x5, 0x4) contains that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setItem and id 4 to setViewModel; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.iothub.list.model.IotHubItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.iothub.list.model.IotHubItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 drives the title, tint and date refresh; notifyPropertyChanged(3) tells
            // listeners of the item property before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone refreshes only the date text, because the title and tint do not depend
            // on the view model.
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
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IotHubItem Item = mItem;
        String ItemName = null;
        boolean ItemState = false;
        String ItemStateTintColor = null;
        long ItemRegDate = 0;
        IotHubListViewModel ViewModel = mViewModel;
        SimpleDateFormat ViewModelDateFormat = null;
        String ViewModelDateFormatItemRegDate = null;

        // Example: after setViewModel alone the bits are 0x2, so this block runs but the 0x5
        // branch is skipped; the date is rebuilt while the title and tint keep their values.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (Item != null) {
                    // read item.name
                    ItemName = Item.getName();
                    // read item.state
                    ItemState = Item.getState();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(ItemState) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read item.state ? null : "#A6A6A6"
                ItemStateTintColor = ItemState ? null : "#A6A6A6";
            }

            // Read outside the 0x5 branch because the date must also be rebuilt when only the view
            // model changed; with a null item the value stays 0 and is still formatted.
            if (Item != null) {
                // read item.regDate
                ItemRegDate = Item.getRegDate();
            }

            if (ViewModel != null) {
                // read viewModel.dateFormat
                ViewModelDateFormat = ViewModel.getDateFormat();
            }

            // SimpleDateFormat accepts a Number as milliseconds since the epoch; a null view model
            // or a null format leaves the text null, which the adapter then sets on the date view.
            if (ViewModelDateFormat != null) {
                // read viewModel.dateFormat.format(item.regDate)
                ViewModelDateFormatItemRegDate = ViewModelDateFormat.format(Long.valueOf(ItemRegDate));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapterKt.setTintColorHex(this.ivIcon, ItemStateTintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ItemName);
        }
        // Attached only on full invalidation because mCallback182 never changes; it reads the
        // current item and view model at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback182);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, ViewModelDateFormatItemRegDate);
        }
    }
    private final android.view.View.OnClickListener mCallback182;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel ViewModel = mViewModel;
        // item
        com.milevo.toastcambiz.activity.iothub.list.model.IotHubItem Item = mItem;

        // A null view model drops the tap, while a null item is passed to requestSetting as is.
        if (ViewModel != null) {
            // read viewModel.requestSetting(item)
            ViewModel.requestSetting(Item);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): item.state ? null : "#A6A6A6"
        flag 4 (0x10L): item.state ? null : "#A6A6A6"
    flag mapping end*/
}
