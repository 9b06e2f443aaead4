/*
 * Implements the person-row binding. Each setter stores its value, raises a bit in a dirty mask
 * and requests a rebind; executeBindings later clears the mask and copies the item's fields into
 * the row's views. The mask is read and written only while synchronized on the binding. A single
 * click listener on the row root reads the current view model and item at click time and asks the
 * view model to select that person. Changing only the view model updates no views, because the
 * view model is read only on click.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

import androidx.appcompat.content.res.AppCompatResources;

public class ViewholderAiFacePersonRegisterPersonItemBindingImpl extends ViewholderAiFacePersonRegisterPersonItemBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback138;

    public ViewholderAiFacePersonRegisterPersonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the row layout's four views: the root, the thumbnail image, the name text and
        // the check-mark image. The private constructor unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonRegisterPersonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback138 = new ClickListener(this, 1);
        // Runs last, so that every view field and the listener are assigned before the first
        // binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone gives a full pass. executeBindings tests 0x4 for the click listener
                // and 0x5 for the item views, and 4 & 5 is nonzero, so both blocks run.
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
        // Ids 3 and 4 are the same ids that setItem and setViewModel pass to
        // notifyPropertyChanged. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // On its own, 0x1 later refreshes only the item views: 1 & 5 is nonzero, but 1 & 4 is
            // zero, so the click listener is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Neither block in executeBindings tests 0x2, so a new view model changes no views and
            // is read only when the row is clicked.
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
            // The mask is copied and cleared under the lock. A setter that runs during this pass
            // therefore raises a fresh bit and gets its own rebind, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThumbnail = null;
        java.lang.String itemName = null;
        boolean itemSelected = false;
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the locals keep their defaults: a null thumbnail URL, null name
                // text and selected false, so the check mark is hidden.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.name
                    itemName = item.getName();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback138);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemThumbnail, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_people_thumbnail), RequestOptions.circleCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            // Uses GONE rather than INVISIBLE, so an unselected row reserves no space for the
            // check mark.
            this.mboundView3.setVisibility(((itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel viewModel = mViewModel;
        // item
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model and item were copied into locals, so one click works with a single
        // consistent pair. The item is passed even if it is null, but a null view model turns the
        // click into a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectPerson(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.selected ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
