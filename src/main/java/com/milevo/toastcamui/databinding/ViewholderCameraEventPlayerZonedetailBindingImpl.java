/*
 * Binds one zone-detail row, a root LinearLayout holding an icon ImageView and a message TextView,
 * to a ZoneDetailItem. setItem stores the item, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock, and when the item
 * bit or the full-refresh bit is set it pushes the icon, tint and message into the views. The view
 * model passes through setVariable and setViewModel but is only stored, and no view reads it here.
 */
package com.milevo.toastcamui.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;

public class ViewholderCameraEventPlayerZonedetailBindingImpl extends com.milevo.toastcamui.databinding.ViewholderCameraEventPlayerZonedetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView message;

    public ViewholderCameraEventPlayerZonedetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's three views into an array indexed 0 to 2, which the
        // private constructor unpacks in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraEventPlayerZonedetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The casts assume index 0 is a LinearLayout, 1 an ImageView and 2 a TextView; each tag is
        // cleared once the view has been found.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.message = (android.widget.TextView) bindings[2];
        this.message.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything. It replaces the all-ones start value, so
                // executeBindings sees 0x4 & 0x5 = 4 and fills every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, meaning executeBindings has not yet consumed a
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((com.milevo.toastcamui.event.player.model.ZoneDetailItem) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.event.player.EventPlayerViewModel) variable);
        }
        else {
            // False for any other id, so callers can tell the variable is not part of this layout;
            // a value of the wrong type fails the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcamui.event.player.model.ZoneDetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; with only this bit set, executeBindings sees 0x1
            // & 0x5 = 1 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcamui.event.player.EventPlayerViewModel ViewModel) {
        // Only stored: no dirty bit and no rebind follow, so setting just the view model leaves
        // the views unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 local fields, so no field is observed and this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under one lock keeps a setItem that races this pass for the
            // next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcamui.event.player.model.ZoneDetailItem item = mItem;
        java.lang.Integer iconTintColor = null;
        int iconIntegerGetIconUnboxed = 0;
        Spanned spannedGetMessage = null;
        java.lang.Integer iconIntegerGetIcon = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the tint and message stay null and safeUnbox turns the null
                // icon into 0.
                if (item != null) {
                    // read item.getTintColor()
                    iconTintColor = item.getTintColor();
                    // read item.getIcon()
                    iconIntegerGetIcon = item.getIcon();
                    // read item.getMessage()
                    spannedGetMessage = item.getMessage();
                }


                // read safeUnbox(item.getIcon())
                iconIntegerGetIconUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(iconIntegerGetIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcResId(this.icon, iconIntegerGetIconUnboxed);
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setTintColor(this.icon, iconTintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, spannedGetMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
