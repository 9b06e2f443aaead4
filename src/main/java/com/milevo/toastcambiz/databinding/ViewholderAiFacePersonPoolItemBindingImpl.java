/*
 * Binds a person pool row. Three ImageViews show the item's three thumbnail URLs as circle-cropped
 * images with a people placeholder, and a click on the root ConstraintLayout calls triggerReload
 * on the view model. Both setters mark a dirty bit and request a rebind. executeBindings then
 * applies only the steps whose mask matches the flags it took. The click listener is made once in
 * the constructor, set on the root only during a full invalidate, and reads the view model at
 * click time through the ClickListener.Callback method.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderAiFacePersonPoolItemBindingImpl extends ViewholderAiFacePersonPoolItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback147;

    public ViewholderAiFacePersonPoolItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root ConstraintLayout and indexes 1 to 3 are the thumbnail
        // ImageViews, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonPoolItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        // listeners
        mCallback147 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is left. It is the only bit that sets the click listener, and it
                // also passes the 0x5 mask, so the thumbnails load even when the item is null.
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
        boolean variableSet = true;
        // Ids 3 and 4 select the item and the view model. Any other id returns false because this
        // layout declares no such variable.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonPoolItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonPoolItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x2 matches neither the 0x5 mask nor the 0x4 mask. The pass requested below
        // therefore only clears the flags and changes no view, and the new view model takes effect
        // at the next click.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThumb3 = null;
        java.lang.String itemThumb2 = null;
        java.lang.String itemThumb1 = null;
        com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonPoolItem item = mItem;

        // For example, flags 0x1 after setItem read all three URLs. A null item leaves all three
        // null, and the load calls below still run with those nulls.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item != null ? item.getThumb3() : null
            itemThumb3 = ((item) != null) ? item.getThumb3() : null;
            // read item != null ? item.getThumb2() : null
            itemThumb2 = ((item) != null) ? item.getThumb2() : null;
            // read item != null ? item.getThumb1() : null
            itemThumb1 = ((item) != null) ? item.getThumb1() : null;
        }
        // Runs only on a full invalidate, because the listener depends on neither the item nor the
        // view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback147);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each slot gets the same people drawable as placeholder and Glide's
            // circleCropTransform, which crops the loaded image to a circle. thumb1, thumb2 and
            // thumb3 go to views 1, 2 and 3 in that order.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemThumb1,
                androidx.core.content.ContextCompat.getDrawable(mboundView1.getContext(), R.drawable.ic_people_thumbnail),
                com.bumptech.glide.request.RequestOptions.circleCropTransform());
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView2, itemThumb2,
                androidx.core.content.ContextCompat.getDrawable(mboundView2.getContext(), R.drawable.ic_people_thumbnail),
                com.bumptech.glide.request.RequestOptions.circleCropTransform());
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView3, itemThumb3,
                androidx.core.content.ContextCompat.getDrawable(mboundView3.getContext(), R.drawable.ic_people_thumbnail),
                com.bumptech.glide.request.RequestOptions.circleCropTransform());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int localFieldId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The id argument is not checked, which matches this class creating only one listener with
        // it. If no view model is set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.triggerReload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
