/*
 * Binds a CameraInfo and a PlayerActivityViewModel to a camera list row: a thumbnail with a
 * placeholder, an image shown only while the camera reports an error, a background view that marks
 * selection and takes clicks, and a label whose typeface follows selection. Setters record a dirty
 * bit and request a rebind. executeBindings clears the bits under the lock, reads item, item.info
 * and info.cameraError with a null check at each step, and pushes the results to the views. A
 * click on the background view passes the current item to the view model's selectCamera.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.DrawableIds;

/**
 * Implements ClickCallback so the ClickListener created with source id 1 can route clicks back
 * into this object.
 */
public class ViewholderPlayerCamerainfoBindingImpl extends ViewholderPlayerCamerainfoBinding implements com.milevo.toastcamui.listener.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null here tells mapBindings that there are no included layouts and no views reached only
        // by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    public ViewholderPlayerCamerainfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array. Slot 1 becomes the base class's thumbnail, and slots 0,
        // 2, 3 and 4 are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderPlayerCamerainfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.thumbnail.setTag(null);
        // Links the root view to this binding so the binding can be found from the root.
        setRootTag(root);
        // listeners
        mCallback109 = new com.milevo.toastcamui.listener.ClickListener(this, 1);
        // Sets the flags to the invalidate bit alone and schedules the first bind, which attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 = 0x4, so an invalidate also reruns every item-driven update, not only
                // the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the all-ones starting value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not use; a value of the wrong type fails at the
        // cast.
        if (BindingVariables.item == variableId) {
            setItem((com.milevo.toastcamui.player.model.CameraInfo) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.player.PlayerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcamui.player.model.CameraInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item, and notifyPropertyChanged reports the change to observers of
            // this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.player.PlayerActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view output reads the view model; the click handler reads the field when the
            // click happens. So bit 0x2 alone gives 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0, and
            // executeBindings changes nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no field change to respond to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the setters' lock means a change made during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcamui.player.model.CameraInfo item = mItem;
        java.lang.String labelName = null;
        java.lang.String textViewBindingAdapter2ItemSelectedBOLDNORMAL = null;
        boolean itemSelected = false;
        com.milevo.toastcamui.player.model.CameraInfo.Info info = null;
        int ivErrorVisibility = 0;
        android.graphics.drawable.Drawable textViewBindingAdaptersAndroidBackgroundItemSelectedMboundView3AndroidContentContextGetDrawableDrawableSelectedItemBgNull = null;
        java.lang.String thumbnailUrl = null;
        com.milevo.toastcamcore.net.model.CameraError cameraError = null;
        boolean cameraErrorHasError = false;

        // With a null item, selected stays false and info and the thumbnail stay null, so every
        // value below takes its unselected, no-error or null form.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.info
                    info = item.getInfo();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.thumbnail
                    thumbnailUrl = item.getThumbnail();
                }
                // Records the selection outcome in bits 0x10 and 0x100 or in 0x8 and 0x80, per the
                // flag map.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // A null info leaves both the label and cameraError null.
                if (info != null) {
                    // read info.labelName
                    labelName = info.getLabelName();
                    // read info.cameraError
                    cameraError = info.getCameraError();
                }


                    // read item.selected ? selected item background : null
                    textViewBindingAdaptersAndroidBackgroundItemSelectedMboundView3AndroidContentContextGetDrawableDrawableSelectedItemBgNull = ((itemSelected) ? (AppCompatResources.getDrawable(mboundView3.getContext(), DrawableIds.selected_item_bg)) : (null));
                    // read item.selected ? BOLD : NORMAL
                    textViewBindingAdapter2ItemSelectedBOLDNORMAL = ((itemSelected) ? ("BOLD") : ("NORMAL"));
                // A null cameraError counts as no error, so the error image becomes GONE.
                if (cameraError != null) {
                    // read cameraError.hasError()
                    cameraErrorHasError = cameraError.getHasError();
                }
                // Records the error outcome in bit 0x40 or bit 0x20.
                if((dirtyFlags & 0x5L) != 0) {
                    if(cameraErrorHasError) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read cameraError.hasError() ? VISIBLE : GONE
                    ivErrorVisibility = ((cameraErrorHasError) ? (View.VISIBLE) : (View.GONE));
        }
        // When the item is not selected, the background receives null; the strings "BOLD" and
        // "NORMAL" go to bindTypeface for the label.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(ivErrorVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, textViewBindingAdaptersAndroidBackgroundItemSelectedMboundView3AndroidContentContextGetDrawableDrawableSelectedItemBgNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, labelName);
            com.milevo.toastcamui.binding.TextViewBindingAdapterKt.bindTypeface(this.mboundView4, textViewBindingAdapter2ItemSelectedBOLDNORMAL);
            // The placeholder drawable is looked up from the thumbnail's context again on each
            // item-driven pass.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.thumbnail, thumbnailUrl, AppCompatResources.getDrawable(this.thumbnail.getContext(), DrawableIds.thumbnail_placeholder), null);
        }
        // The listener does not change, so only an invalidate pass attaches it to the background
        // view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback109);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcamui.player.model.CameraInfo item = mItem;
        // viewModel
        com.milevo.toastcamui.player.PlayerActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // A click does nothing until a view model is set; the item is passed even when it is null.
        ViewModelJavaLangObjectNull = (viewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            viewModel.selectCamera(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): !item.selected
        flag 4 (0x10L): item.selected
        flag 5 (0x20L): !item.info.cameraError.hasError()
        flag 6 (0x40L): item.info.cameraError.hasError()
        flag 7 (0x80L): !item.selected
        flag 8 (0x100L): item.selected
    flag mapping end*/
}
