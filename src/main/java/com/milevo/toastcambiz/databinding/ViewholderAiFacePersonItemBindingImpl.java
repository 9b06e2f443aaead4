/*
 * Concrete person-row binding with a LinearLayout root, an ImageView showing the person's
 * thumbnail and a TextView with the label. A click handler on the root forwards the item to the
 * view model. Both setters set a dirty bit and request a rebind, and executeBindings copies and
 * clears the bits, reloading image and text only for item or full-invalidate changes. The click
 * listener is attached only on a full invalidate and reads mItem and mViewModel when the click
 * happens, so a later setViewModel takes effect without rebinding.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonItem;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

public class ViewholderAiFacePersonItemBindingImpl extends ViewholderAiFacePersonItemBinding implements ClickListener.Callback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    // listeners
    private final android.view.View.OnClickListener mCallback194;

    private long mDirtyFlags = -1L;

    public ViewholderAiFacePersonItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three view slots: the root at index 0, the image at 1 and the text at 2, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ViewholderAiFacePersonItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);


        setRootTag(root);

        // Created before invalidateAll so the first executeBindings, which sees bit 0x4, has a
        // listener to attach; it is given this object and the id 1.
        this.mCallback194 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting exactly 0x4 triggers both the listener attachment and the image and text
            // refresh on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 4 go to the typed setters and fail on a value of the wrong type; other ids
        // return false and change nothing.
        if (3 == variableId) {
            setItem((AiFacePersonItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((AiFaceManagePersonFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, so the next pass reloads the thumbnail and label from the new item.
     */
    public void setItem(@Nullable AiFacePersonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which neither mask in executeBindings includes, so no view is updated; the
     * click handler picks up the new view model when it is invoked.
     */
    public void setViewModel(@Nullable AiFaceManagePersonFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Flags are taken and cleared atomically, so a setter racing the binding adds a new
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String menuItemThumbnail = null;
        java.lang.String itemLabel = null;
        com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonItem menuItem = mItem;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item both locals stay null and are still pushed to the views below.
                if (menuItem != null) {
                    // read menuItem.thumbnail
                    menuItemThumbnail = menuItem.getThumbnail();
                    // read menuItem.label
                    itemLabel = menuItem.getLabel();
                }
        }
        // Only the invalidate bit attaches the listener; because the listener reads the fields at
        // click time, it need not be reattached when the item or view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback194);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the thumbnail string, the ic_people_thumbnail drawable loaded for the view's
            // context, and Glide's circle-crop request options to loadImageUrl.
            ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, menuItemThumbnail, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_people_thumbnail), RequestOptions.circleCropTransform());
            TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not consulted, since only one listener feeds this callback. The item is
        // passed even when null, and only a missing view model drops the click.
        com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPersonItemClick(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
