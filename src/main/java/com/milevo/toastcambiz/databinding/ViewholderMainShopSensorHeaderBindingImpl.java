/*
 * Binds the header row of the shop sensor list, where a ShopSensorHeader's isSharedShop,
 * notityIcon and message set the toggle's visibility, text colour, background and text, and a tap
 * on the toggle passes the header item to ShopDetailViewModel.selectShopSensorHeader. It uses the
 * same dirty-bit scheme as the sensor row: 0x1 for the item, 0x2 for the view model and 0x4 for a
 * full invalidation, all consumed under the lock in executeBindings. One branch bit, 0x200 for
 * "notityIcon is not 1", is also read back, and it controls the lookup of the off background.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopSensorHeaderBindingImpl extends ViewholderMainShopSensorHeaderBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This listener is created once in the constructor and attached only during a pass that
     * carries bit 0x4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback269;

    public ViewholderMainShopSensorHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: slot 0 is the root LinearLayout and slot 1 is the toggle TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopSensorHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewToggleNoti.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // listeners
        mCallback269 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone refreshes every item-driven property and attaches the listener,
                // because 0x4 falls inside both the 0x5 and 0x4 masks.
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
        // Ids 3 and 4 match item and viewModel, and any other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopSensorHeader) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopSensorHeader Item) {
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
            // Bit 0x2 is outside every mask checked below, so a new view model only matters at tap
            // time.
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
            // Zeroing under the lock means a setter that runs during this pass sets a new bit and
            // gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemMessage = 0;
        int itemNotityIcon = 0;
        boolean itemIsSharedShop = false;
        com.milevo.toastcambiz.activity.main.shop.model.ShopSensorHeader item = mItem;
        int viewToggleNotiVisibility = 0;
        boolean itemNotityIconInt1 = false;
        int viewToggleNotiTextColor = 0;
        Drawable viewToggleNotiBackground = null;
        Drawable itemNotityIconInt2Background = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, isSharedShop stays false so the toggle is visible, notityIcon
            // stays 0 so the colour is n_col_6 and there is no background, and message stays 0.
            if (item != null) {
                // read item.isSharedShop
                itemIsSharedShop = item.isSharedShop();
                // read item.notityIcon
                itemNotityIcon = item.getNotityIcon();
                // read item.message
                itemMessage = item.getMessage();
            }
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemIsSharedShop ? 0x100L : 0x80L;
            }
            // read item.isSharedShop ? View.GONE : View.VISIBLE
            viewToggleNotiVisibility = itemIsSharedShop ? View.GONE : View.VISIBLE;
            // read item.notityIcon == 1
            itemNotityIconInt1 = itemNotityIcon == 1;
            if((dirtyFlags & 0x5L) != 0) {
                    // Bit 0x200 marks the "not 1" path that the next block needs. For notityIcon 2
                    // this sets 0x20 | 0x200 and the off background is loaded. For notityIcon 1 it
                    // sets 0x40 | 0x400 and that lookup is skipped.
                    dirtyFlags |= itemNotityIconInt1 ? (0x40L | 0x400L) : (0x20L | 0x200L);
            }
            // read item.notityIcon == 1 ? @color/n_col_j : @color/n_col_6
            viewToggleNotiTextColor = itemNotityIconInt1 ? ViewDataBinding.getColorFromResource(viewToggleNoti, R.color.n_col_j) : ViewDataBinding.getColorFromResource(viewToggleNoti, R.color.n_col_6);
        }

        // the "off" background is only looked up when notityIcon != 1
        if ((dirtyFlags & 0x200L) != 0) {
            // read item.notityIcon == 2
            boolean itemNotityIconInt2 = itemNotityIcon == 2;
            if((dirtyFlags & 0x200L) != 0) {
                    dirtyFlags |= itemNotityIconInt2 ? 0x10L : 0x8L;
            }
            // A value other than 1 or 2, such as 0, leaves this drawable null.
            if (itemNotityIconInt2) {
                itemNotityIconInt2Background = AppCompatResources.getDrawable(viewToggleNoti.getContext(), R.drawable.bg_mainboard_sensor_off);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read item.notityIcon == 1 ? @drawable/bg_mainboard_sensor_on : (item.notityIcon == 2 ? @drawable/bg_mainboard_sensor_off : null)
            viewToggleNotiBackground = itemNotityIconInt1 ? AppCompatResources.getDrawable(viewToggleNoti.getContext(), R.drawable.bg_mainboard_sensor_on) : itemNotityIconInt2Background;
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.viewToggleNoti, viewToggleNotiBackground);

            // message is passed to setText(int), which treats it as a string resource id, so it
            // must name an existing string.
            this.viewToggleNoti.setText(itemMessage);

            this.viewToggleNoti.setTextColor(viewToggleNotiTextColor);
            this.viewToggleNoti.setVisibility(viewToggleNotiVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on the toggle, not on the root, so only taps on the toggle reach
            // the view model.
            this.viewToggleNoti.setOnClickListener(mCallback269);
        }
    }

    /**
     * Only the view model is null-checked, so a tap made before an item is set passes null to
     * selectShopSensorHeader.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.main.shop.model.ShopSensorHeader item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectShopSensorHeader(item);
        }
    }
}
