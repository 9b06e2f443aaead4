/*
 * Binds one camera tile in a group list: a thumbnail loaded from the item's URL, and an error text
 * whose content and visibility follow the item's on-state and error. A tap on the click view
 * passes the item to the view model's updateCamera. Nothing is observed (field count 0,
 * onFieldChange returns false), so views change only through setItem, setViewModel or
 * invalidateAll. Bits: 0x1 is the item, 0x2 the view model, 0x4 a full invalidation.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.group.model.GroupCamera;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamcore.net.model.CameraError;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

import androidx.appcompat.content.res.AppCompatResources;

public class IncludeMainGroupCameraBindingImpl extends IncludeMainGroupCameraBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout boundLayout;
    private final android.widget.TextView boundTextView;
    private final android.view.View boundClickView;
    private final android.view.View.OnClickListener mCallback;

    public IncludeMainGroupCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root layout, 1 the thumbnail, 2 the error text, 3 the click view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeMainGroupCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivThumbnail.setTag(null);
        this.boundLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundLayout.setTag(null);
        this.boundTextView = (android.widget.TextView) bindings[2];
        this.boundTextView.setTag(null);
        this.boundClickView = (android.view.View) bindings[3];
        this.boundClickView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x5, so a full invalidation refreshes the item views
                // and attaches the click listener.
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
        // Variable id 3 is the item and 4 the view model; any other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.group.model.GroupCamera) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.group.GroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.milevo.toastcambiz.activity.main.group.model.GroupCamera Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no mask in executeBindings, so a new view model changes no view; it is read
     * only when a click arrives.
     */
    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.main.group.GroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupCamera item = mItem;
        boolean itemHasError = false;
        int itemIsOnViewGONEViewVISIBLE = 0;
        String itemThumbnail = null;
        String itemErrorMessageString;

        if ((dirtyFlags & 0x5L) != 0) {
            CameraError itemError = null;
            boolean itemIsOn = false;

            // With a null item, itemIsOn stays false and the thumbnail URL null, so the error text
            // is shown and the placeholder drawable is passed to the image loader.
            if (item != null) {
                itemError = item.getCameraError();
                itemIsOn = item.isOn();
                itemThumbnail = item.getThumbnail();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsOn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // A null error counts as no error.
            if (itemError != null) {
                itemHasError = itemError.getHasError();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemHasError) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // the error text is hidden while the camera is on
            itemIsOnViewGONEViewVISIBLE = ((itemIsOn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Bit 0x40 was set just above when the item has an error; the unboxed getErrorMessage
        // value (null becomes 0) is used as a string resource ID.
        if ((dirtyFlags & 0x40L) != 0) {
            int itemErrorMessage = ViewDataBinding.safeUnbox(item != null ? item.getErrorMessage() : null);
            itemErrorMessageString = getRoot().getContext().getString(itemErrorMessage);
        }
        else {
            itemErrorMessageString = null;
        }

        // Without an error the text becomes an empty string; for example, an item that is off with
        // no error shows a visible but empty text, while an item that is on with an error gets the
        // message but a GONE view.
        if ((dirtyFlags & 0x5L) != 0) {
            if (!itemHasError) {
                itemErrorMessageString = "";
            }
        }
        else {
            itemErrorMessageString = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the thumbnail URL, the cam_main_thumbnail drawable and null as the last
            // argument to the shared image-loading adapter.
            ImageViewBindingAdapterKt.loadImageUrl(this.ivThumbnail, itemThumbnail,
                    AppCompatResources.getDrawable(this.ivThumbnail.getContext(), R.drawable.cam_main_thumbnail), null);
            TextViewBindingAdapter.setText(this.boundTextView, itemErrorMessageString);
            this.boundTextView.setVisibility(itemIsOnViewGONEViewVISIBLE);
        }
        // The click listener is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.boundClickView.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.milevo.toastcambiz.activity.main.group.model.GroupCamera item = mItem;
        com.milevo.toastcambiz.activity.main.group.GroupViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The item is passed as it stands, null included; only a missing view model skips the
            // call.
            viewModel.updateCamera(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
