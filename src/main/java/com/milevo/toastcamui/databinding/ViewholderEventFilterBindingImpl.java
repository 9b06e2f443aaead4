/*
 * Binds one event filter row from its item: the icon's image and tint, a status label, and a
 * selected or unselected marker image. A click on that marker asks the view model to toggle the
 * filter. Each setter stores its variable, sets a dirty bit under the lock and requests a rebind;
 * executeBindings later takes and clears the bits and updates only the views those bits cover. The
 * view model is read only when a click arrives, so setting it alone changes no view. The bits in
 * mDirtyFlags are the state shared by the setters, invalidateAll and executeBindings.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.ToastCamResourceIds;


public class ViewholderEventFilterBindingImpl extends ViewholderEventFilterBinding implements com.milevo.toastcamui.listener.ClickListener.ClickCallback {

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
     * Label that shows the item's name when its status is on and a fixed off label otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Marker image for the selection state; it also carries the click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    /**
     * mapBindings collects the 4 tagged views into an array, which the private constructor reads
     * as 0 root, 1 icon, 2 label and 3 marker.
     */
    public ViewholderEventFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderEventFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Binding tags are cleared after mapping; the root instead receives its own tag through
        // setRootTag, which links the view back to this binding.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new com.milevo.toastcamui.listener.ClickListener(this, 1);
        // Sets the full-rebind bit over the all-ones initial value, so the first pass binds every
        // view and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending item or view model bits are
                // dropped; 0x4 already passes every mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id is cast to the variable's type, so a value of the wrong type throws
        // ClassCastException; unknown ids return false and change nothing.
        if (BindingVariables.itemId == variableId) {
            setItem((com.milevo.toastcamui.event.filter.model.EventFilter) variable);
        }
        else if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.event.filter.EventFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcamui.event.filter.model.EventFilter Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 passes the 0x5 mask in executeBindings, so a new item rebinds the icon,
            // tint, label and marker.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemId);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcamui.event.filter.EventFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so the new view model takes effect only at the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable fields are tracked, so no field change
        // marks the row dirty.
        return false;
    }

    /**
     * Runs on a marker click. The fields are copied to locals first, so a setter running meanwhile
     * cannot swap the view model between the null check and the call. With no view model the click
     * does nothing; a null item is still passed to toggleFilter.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcamui.event.filter.model.EventFilter item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcamui.event.filter.EventFilterViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleFilter(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked block, so a setter running during the
            // pass sets fresh bits for the next one and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.milevo.toastcamui.event.filter.model.EventFilter item = mItem;
        // item.selected
        boolean itemSelected = false;
        // item.status
        boolean itemStatus = false;
        // item.name, only read while item.status is set
        java.lang.String itemName = null;
        // item.status ? item.name : the label for a switched-off filter
        java.lang.String statusText = null;
        // item.icon
        int itemIcon = 0;
        // item.color
        java.lang.Integer itemColor = null;
        // item.selected ? selected icon : unselected icon
        android.graphics.drawable.Drawable selectionDrawable = null;

        // With a null item every value keeps its default: unselected marker, icon id 0, null tint
        // colour and status off, which shows the off label.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemSelected = item.getSelected();
                itemIcon = item.getIcon();
                itemColor = item.getColor();
                itemStatus = item.getStatus();
            }
            // These bits record the branch taken; for example, a selected item with status off
            // adds 0x10 and 0x20, so 0x40 stays clear and the name is skipped.
            dirtyFlags |= itemSelected ? 0x10L : 0x8L;
            dirtyFlags |= itemStatus ? 0x40L : 0x20L;
            selectionDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), itemSelected ? DrawableIds.EVENT_FILTER_SELECTED : DrawableIds.EVENT_FILTER_UNSELECTED);
        }
        // 0x40 can only come from the block above when the item is dirty and its status is on.
        if ((dirtyFlags & 0x40L) != 0 && item != null) {
            itemName = item.getName();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: with status true and name "Motion", the label shows "Motion"; with status
            // false it shows the eventFilterOffLabel string, whatever the name is.
            statusText = itemStatus ? itemName : mboundView2.getResources().getString(ToastCamResourceIds.eventFilterOffLabel);

            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcResId(this.icon, itemIcon);
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setTintColor(this.icon, itemColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusText);
            // The marker drawable was resolved above with AppCompatResources against the marker's
            // own context.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView3, selectionDrawable);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback86);
        }
    }

    // dirty flags: 0x1 item, 0x2 viewModel, 0x4 full rebind,
    // 0x8/0x10 item.selected false/true, 0x20/0x40 item.status false/true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
