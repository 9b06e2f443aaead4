/*
 * Implements the person-select row binding. Each setter stores its value, raises a dirty bit and
 * requests a rebind. executeBindings clears the mask and, when the item changed, reads its label,
 * groups, selected, searched and thumbnail. From those it sets the checkbox drawable, the row
 * background colour, the label text, the group view and the thumbnail. The mask is accessed only
 * while synchronized on the binding. A click on the row root asks the current view model to toggle
 * the current item. The view model drives no views and is read only at click time.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

import androidx.appcompat.content.res.AppCompatResources;

public class ViewholderAiFacePersonSelectItemBindingImpl extends ViewholderAiFacePersonSelectItemBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final com.milevo.toastcambiz.widget.AiFaceGroupsView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback276;

    public ViewholderAiFacePersonSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's five views. The constructor hands index 4 to cb and index 1 to ivThumb
        // through the superclass, and keeps the root, the label text and the group view as private
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.cb.setTag(null);
        this.ivThumb.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.milevo.toastcambiz.widget.AiFaceGroupsView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback276 = new ClickListener(this, 1);
        // Called only after every view field and the listener are assigned, so the first scheduled
        // pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 yields a full pass: 4 & 5 is nonzero, so the item block runs, and 4 & 4 is
                // nonzero, so the click listener is set.
                mDirtyFlags = 4L;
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
        // Id 3 routes to setItem and id 4 to setViewModel, which are the ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // On its own, 0x1 refreshes the item views but skips the listener block, because 1 & 4
            // is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so swapping view models touches no views.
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
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass raises a fresh bit and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        boolean itemSearched = false;
        boolean itemSelected = false;
        java.util.List<java.lang.String> itemGroups = null;
        java.lang.String itemThumbnail = null;
        android.graphics.drawable.Drawable cbAndroidDrawableBtnCheckboxNormalCbAndroidDrawableBtnCheckboxChecked = null;
        com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectItem item = mItem;
        int drawableColorFfffffMboundView0DrawableColorAndroidColorWhite = 0;

        // Runs on an item change (0x1) or a full pass (0x4). Only then are the item's fields read
        // and the checkbox drawable and background colour looked up from resources.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the defaults: selected and searched false, so the unchecked
                // box and a white background, with null label, groups and thumbnail.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.groups
                    itemGroups = item.getGroups();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.searched
                    itemSearched = item.getSearched();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemSearched) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read item.selected ? @drawable/btn_checkbox_checked : @drawable/btn_checkbox_normal
                cbAndroidDrawableBtnCheckboxNormalCbAndroidDrawableBtnCheckboxChecked = itemSelected ? AppCompatResources.getDrawable(this.cb.getContext(), R.drawable.btn_checkbox_checked) : AppCompatResources.getDrawable(this.cb.getContext(), R.drawable.btn_checkbox_normal);
                // read item.searched ? @color/color_fff9b9 : @android:color/white
                drawableColorFfffffMboundView0DrawableColorAndroidColorWhite = itemSearched ? getColorFromResource(mboundView0, R.color.color_fff9b9) : getColorFromResource(mboundView0, android.R.color.white);
        }
        // Example: selected true and searched false give btn_checkbox_checked on cb and white on
        // the row root. Searched true would give color_fff9b9 instead.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cb, cbAndroidDrawableBtnCheckboxNormalCbAndroidDrawableBtnCheckboxChecked);
            ImageViewBindingAdapterKt.loadImageUrl(this.ivThumb, itemThumbnail, AppCompatResources.getDrawable(this.ivThumb.getContext(), R.drawable.ic_people_thumbnail), RequestOptions.circleCropTransform());
            // The resolved colour int is turned into a drawable because setBackground takes a
            // Drawable, not a colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(drawableColorFfffffMboundView0DrawableColorAndroidColorWhite));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            // Passes the groups list unchanged, which is null when no item is set.
            com.milevo.toastcambiz.widget.GroupsBindingAdapter.bindGroups(this.mboundView3, itemGroups);
        }
        // The listener is set only on a full pass; item-only rebinds keep the existing listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback276);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectItem item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The item and view model were copied into locals, so the click uses one consistent pair.
        // A null view model ignores the click, while a null item is still passed to
        // toggleSelection.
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
        flag 3 (0x8L): item.searched ? @color/color_fff9b9 : @android:color/white
        flag 4 (0x10L): item.searched ? @color/color_fff9b9 : @android:color/white
        flag 5 (0x20L): item.selected ? @drawable/btn_checkbox_checked : @drawable/btn_checkbox_normal
        flag 6 (0x40L): item.selected ? @drawable/btn_checkbox_checked : @drawable/btn_checkbox_normal
    flag mapping end*/
}
