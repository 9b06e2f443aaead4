/*
 * Shows a SearchCamera in a search result row. The title and message appear as text, and the
 * thumbnail path is loaded into the row's image. A click on the whole row goes to
 * GroupSearchViewModel.selectCamera. Setters mark dirty bits and request a rebind. executeBindings
 * copies and clears the bits, attaches the listener on a full refresh, and rewrites the three
 * values when the item changed or on a full refresh. The view model drives no view and is read
 * only on click.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainGroupSearchCameraBindingImpl extends ViewholderMainGroupSearchCameraBinding implements ClickListener.Callback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views. All four slots are found by tag: 0
        // root, 1 thumbnail image, 2 tvLable, 3 tvSn.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image has no public field and is written only by executeBindings.
     */
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback33;

    public ViewholderMainGroupSearchCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderMainGroupSearchCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        final Object[] binding = bindings;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) binding[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) binding[1];
        this.mboundView1.setTag(null);
        this.tvLable.setTag(null);
        this.tvSn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 3 and 4 match the setters' notifyPropertyChanged calls. Other ids return false, and
        // a wrongly typed value throws ClassCastException.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.group.model.SearchCamera) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.milevo.toastcambiz.activity.main.group.model.SearchCamera Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside a SearchCamera appear only after
        // setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.main.group.model.SearchCamera Item = mItem;
        java.lang.CharSequence itemTitle = null;
        java.lang.String itemThumbnailPath = null;
        java.lang.CharSequence itemMessage = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves title, path and message null. Both texts are then set to null
                // and the image adapter gets a null path.
                if (Item != null) {
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.thumbnailPath
                    itemThumbnailPath = Item.getThumbnailPath();
                    // read item.message
                    itemMessage = Item.getMessage();
                }
        }

        // The listener is attached only on a full refresh (0x4). It reads the item at click time,
        // so item changes need no re-attaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The img_thumbnail drawable and null fill the adapter's last two arguments. The
            // drawable is resolved from the image's own context on every pass that enters this
            // block.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemThumbnailPath, AppCompatResources.getDrawable(mboundView1.getContext(),R.drawable.img_thumbnail), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLable, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSn, itemMessage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.main.group.model.SearchCamera item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With a null view model the click is dropped. A null item is still passed to
        // selectCamera.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.selectCamera(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
