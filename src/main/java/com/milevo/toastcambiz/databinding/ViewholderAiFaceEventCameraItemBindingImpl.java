/*
 * Binds one camera filter row: a LinearLayout root, a TextView for the item's label and an
 * ImageView showing a checked or unchecked checkbox drawable. Each setter stores its value, sets a
 * bit in mDirtyFlags under this object's lock and requests a rebind. executeBindings later copies
 * and clears those bits and updates only the views covered by the bits that are set. A click on
 * the root goes to a ClickListener built with this binding as its callback, which asks the view
 * model, read at click time, to toggle the row's item.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderAiFaceEventCameraItemBindingImpl extends ViewholderAiFaceEventCameraItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Created once in the constructor and set on the root during a pass that carries bit 0x4, then
     * reused for every item later bound to this row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback180;

    public ViewholderAiFaceEventCameraItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 3 views into an array by index: 0 is the root, 1 the
        // label and 2 the checkbox image, and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceEventCameraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing inside item or viewModel is observed, so onFieldChange
        // just returns false and a change inside an item shows only after setItem or invalidateAll
        // marks the row dirty.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This binding is handed over as the Callback with source id 1, the only listener this
        // class registers.
        mCallback180 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4. The first pass then sets the click
        // listener and, while the item is still null, shows no label and the unchecked drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x4 alone is enough for executeBindings to redo
                // both the listener block (mask 0x4) and the item block (mask 0x5).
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
        // Any id other than 3 or 4 returns false, so a caller setting variables by id can tell
        // that the variable does not belong to this layout.
        boolean variableSet = true;
        // variable ids: 3 = item, 4 = viewModel
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new item rereads its label and selected
            // state on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a view-model change alone
            // redraws nothing: for flags 0x2, both 0x2 & 0x5 and 0x2 & 0x4 are 0. The click
            // handler picks up the new view model by reading mViewModel when the click happens.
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
            // Copying and clearing under the lock means a setter that runs while the views update
            // sets fresh bits for a later pass instead of having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        Drawable checkBoxImageDrawable = null;
        com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraItem item = mItem;
        boolean itemSelected = false;

        // Example: an item with selected true gets tcui_ic_event_filter_checkbox, while false or a
        // null item gets the _none variant. The drawable is resolved through AppCompatResources
        // with the image view's context.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the label null and selected false, so the row shows no text
                // and the unselected checkbox.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.selected ? @drawable/tcui_ic_event_filter_checkbox : @drawable/tcui_ic_event_filter_checkbox_none
                checkBoxImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), itemSelected ? com.milevo.toastcambiz.R.drawable.tcui_ic_event_filter_checkbox : com.milevo.toastcambiz.R.drawable.tcui_ic_event_filter_checkbox_none);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, after invalidateAll, because the same listener object
            // serves every item.
            this.mboundView0.setOnClickListener(mCallback180);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The label and the drawable are written together because both come from the same read
            // of the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLabel);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, checkBoxImageDrawable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventFilterViewModel viewModel = mViewModel;


        // Without a view model the click is dropped. The item is passed through as stored, even if
        // it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.toggleSelection(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.selected ? @drawable/tcui_ic_event_filter_checkbox : @drawable/tcui_ic_event_filter_checkbox_none
        flag 4 (0x10L): item.selected ? @drawable/tcui_ic_event_filter_checkbox : @drawable/tcui_ic_event_filter_checkbox_none
    flag mapping end*/
}
