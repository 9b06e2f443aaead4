/*
 * Binds one network-setting list row to a NetworkSettingItem. The row has a root LinearLayout, two
 * TextViews for title and message, and an ImageView for the icon. setItem or invalidateAll set
 * bits in mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits
 * under the object lock and, when the item bit or the full-rebind bit is set, copies the item's
 * values into the views. setViewModel only stores the reference and sets no dirty bit.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BR;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

public class ViewholderCameraNetworkSettingItemBindingImpl extends ViewholderCameraNetworkSettingItemBinding  {

    /**
     * No included layouts and no views with ids are tracked, so mapBindings finds the views only
     * through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;

    public ViewholderCameraNetworkSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 4 slots, one per bound view: root,
        // title, message and icon, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraNetworkSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 watched observable fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can find it again from that
        // view.
        setRootTag(root);
        // The field starts as all ones, but this call replaces it with 0x4 alone. The first
        // executeBindings therefore runs every view update once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. 0x4 alone already makes
                // every guarded block run.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id leaves the views untouched and returns false so
        // the caller knows nothing was set.
        if (BR.item == variableId) {
            setItem((com.milevo.toastcamui.setting.model.NetworkSettingItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.milevo.toastcamui.setting.model.NetworkSettingItem Item) {
        // The item is stored before the bit is set, so the pass that the bit triggers reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setItem that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemIconNull = false;
        android.graphics.drawable.Drawable iconItemIcon = null;
        // Reads the item once into a local, so the whole pass works on one item even if mItem is
        // replaced meanwhile.
        com.milevo.toastcamui.setting.model.NetworkSettingItem item = mItem;
        java.lang.CharSequence itemMessage = null;
        java.lang.Integer itemIcon = null;
        int iconViewVISIBLEInvisible = 0;
        int itemIconInt = 0;
        android.graphics.drawable.Drawable itemIconDrawable = null;

        // 0x5 is 0x1 (item changed) OR 0x4 (full rebind). For example, after setItem only, the
        // flags are 0x1, and 0x1 & 0x5 = 0x1, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, title, message and icon all stay null. The texts are then
                // cleared and the icon is treated as missing.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.message
                    itemMessage = item.getMessage();
                }


                // read item.icon == null
                itemIconNull = (itemIcon) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                // A null icon adds 0x10 and 0x40; a present icon adds 0x8 and 0x20. Only 0x8 is
                // read below, to decide whether to load the icon's drawable.
                if(itemIconNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read item.icon == null ? View.GONE : View.VISIBLE
            iconViewVISIBLEInvisible = ((itemIconNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Runs only when the icon is non-null, so ContextCompat.getDrawable always receives the
        // item's own resource id here.
        if ((dirtyFlags & 0x8L) != 0) {

                    // read safeUnbox(item.icon)
                    itemIconInt = ViewDataBinding.safeUnbox(itemIcon);

                    // read the drawable of item.icon
                    iconItemIcon = ContextCompat.getDrawable(getRoot().getContext(), itemIconInt);
        }

        // A null icon falls back to DrawableIds.iconTint, loaded through AppCompatResources. The
        // view is set to GONE in that case anyway.
        if ((dirtyFlags & 0x5L) != 0) {

                // read item.icon == null ? default drawable : drawable of item.icon
                itemIconDrawable = ((itemIconNull) ? (AppCompatResources.getDrawable(mboundView3.getContext(), DrawableIds.iconTint)) : (iconItemIcon));
        }
        // All four row views are updated together, under the same condition that read the item.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMessage);
            this.mboundView3.setVisibility(iconViewVISIBLEInvisible);
            ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView3, itemIconDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1: item changed, 0x4: full rebind,
       0x8 / 0x20: item.icon is set, 0x10 / 0x40: item.icon is null */
}
