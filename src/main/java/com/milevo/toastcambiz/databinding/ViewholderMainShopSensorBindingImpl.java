/*
 * Binds one shop sensor row, in which a ShopSensor item sets the icon, the root background, the
 * notification image, the title and the status text, and a tap on the row hands the item's sensor
 * to ShopDetailViewModel.selectExternalSensor. Each setter ORs in a dirty bit (0x1 for the item,
 * 0x2 for the view model) and requests a rebind, and invalidateAll sets bit 0x4. executeBindings
 * later takes and clears those bits under the object lock, then updates only the views that the
 * remaining bits cover. The click listener is built once in the constructor and attached during a
 * bind that carries bit 0x4.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamcore.net.Sensor;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

/**
 * It implements ClickListener.Callback so that mCallback190 can send taps back to
 * _internalCallbackOnClick with source id 1.
 */
public class ViewholderMainShopSensorBindingImpl extends ViewholderMainShopSensorBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_message has an id but no binding expression, so this table is the only way it reaches
        // a slot, and mapBindings places it in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 5);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * The same listener instance is reused on every bind, so re-attaching it does not allocate
     * anything.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    public ViewholderMainShopSensorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills six slots, one per tagged or id-listed
        // view, with slot 0 holding the root ConstraintLayout and slot 2 holding the notification
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopSensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the binding tags that mapBindings just read leaves the tags of these views free
        // for other uses.
        this.imgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view back to this binding so that a later lookup on the same view returns
        // this object instead of binding again.
        setRootTag(root);
        // listeners
        mCallback190 = new ClickListener(this, 1);
        // Schedules the first full bind, because no view shows item data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone passes both checks in
                // executeBindings: 0x4 & 0x5 = 0x4 refreshes every item-driven view, and 0x4 & 0x4
                // attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so any unconsumed dirty bit is the only sign that work
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are the BR ids for item and viewModel. Any other id returns false, and an
        // argument of the wrong type fails at the cast.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopSensor) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopSensor Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask in executeBindings, so a new item rebinds every
            // item-driven view. notifyPropertyChanged(3) tells observers of this binding about the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies outside both masks that executeBindings checks, so a new view model
            // changes nothing on screen and is read only when a tap happens.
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
            // Taking the bits and zeroing them in one locked step means a setter that races this
            // pass adds a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.main.shop.model.ShopSensor item = mItem;
        boolean itemIsOff = false;
        boolean itemIsWarning = false;
        int itemIcon = 0;
        boolean itemHasNotity = false;
        Sensor itemSensor = null;
        java.lang.String itemSensorDeviceName = null;
        java.lang.String itemSensorEventStatusText = null;
        int tvStatusTextColor = 0;
        int tvStatusVisibility = 0;
        int mboundView2Visibility = 0;
        Drawable mboundView0Background = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item every flag stays false, the icon stays 0 and the sensor stays null,
            // so the row shows its status, uses the gray background and hides the notification
            // image.
            if (item != null) {
                // read item.isOff
                itemIsOff = item.isOff();
                // read item.sensor
                itemSensor = item.getSensor();
                // read item.isWarning
                itemIsWarning = item.isWarning();
                // read item.icon
                itemIcon = item.getIcon();
                // read item.hasNotity
                itemHasNotity = item.getHasNotity();
            }
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemIsOff ? 0x400L : 0x200L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemIsWarning ? (0x40L | 0x100L) : (0x20L | 0x80L);
            }
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemHasNotity ? 0x10L : 0x8L;
            }
            // read item.isOff ? View.GONE : View.VISIBLE
            tvStatusVisibility = itemIsOff ? View.GONE : View.VISIBLE;
            // read item.isWarning ? @color/n_col_j : @color/n_col_f
            tvStatusTextColor = itemIsWarning ? ViewDataBinding.getColorFromResource(tvStatus, R.color.n_col_j) : ViewDataBinding.getColorFromResource(tvStatus, R.color.n_col_f);
            // read item.isWarning ? @drawable/btn_red_round_6dp : @drawable/btn_gray_round_6dp_1
            mboundView0Background = AppCompatResources.getDrawable(mboundView0.getContext(), itemIsWarning ? R.drawable.btn_red_round_6dp : R.drawable.btn_gray_round_6dp_1);
            // read item.hasNotity ? View.VISIBLE : View.GONE
            mboundView2Visibility = itemHasNotity ? View.VISIBLE : View.GONE;
            // With a null sensor both strings stay null, and that null is what the title and
            // status receive below.
            if (itemSensor != null) {
                // read item.sensor.deviceName
                itemSensorDeviceName = itemSensor.getDeviceName();
                // read item.sensor.eventStatusText
                itemSensorEventStatusText = itemSensor.getEventStatusText();
            }
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapterKt.setSrcResId(this.imgIcon, itemIcon);
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            this.mboundView2.setVisibility(mboundView2Visibility);

            TextViewBindingAdapter.setText(this.tvStatus, itemSensorEventStatusText);

            this.tvStatus.setTextColor(tvStatusTextColor);
            this.tvStatus.setVisibility(tvStatusVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, itemSensorDeviceName);
        }
        // Only invalidateAll sets bit 0x4, so the listener is attached on the first bind and again
        // after each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback190);
        }
    }

    /**
     * sourceId is not checked because this binding owns only the listener with id 1. Copying the
     * fields into locals keeps a concurrent setter from changing them between the null checks and
     * the call, and the tap is ignored unless both the view model and the item are non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.main.shop.model.ShopSensor item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                viewModel.selectExternalSensor(item.getSensor());
            }
        }
    }
}
