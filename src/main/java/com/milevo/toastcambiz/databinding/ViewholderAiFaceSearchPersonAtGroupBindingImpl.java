/*
 * Binds one search result row showing a thumbnail, a person name and a group name, and turns a tap
 * on the row into a call to the view model's setPersonAtGroup with the current item. Each setter
 * stores a variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. The
 * item is read when views are bound, but the view model is read only inside the click callback.
 */
package com.milevo.toastcambiz.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderAiFaceSearchPersonAtGroupBindingImpl extends ViewholderAiFaceSearchPersonAtGroupBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_path is located by id, at slot 4; slots 0 to 3 hold the root and the views
        // carrying binding expressions.
        sViewsWithIds.put(R.id.iv_path, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public ViewholderAiFaceSearchPersonAtGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceSearchPersonAtGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroup.setTag(null);
        this.tvPerson.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new ClickListener(this, 1);
        // Runs last, so the rebind it requests finds every view and mCallback45 already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with just the listener bit; because 0x4 also
                // lies inside the 0x5 mask, the same pass binds the item views too.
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

    // variable ids: 3 = item, 4 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 3 and 4 return false; a variable of the wrong type fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPersonAtGroup) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPersonAtGroup Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so replacing the view model only marks a
            // binding as pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps any bits a setter sets during binding
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString itemGroupName = null;
        java.lang.String itemThumbnail = null;
        com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPersonAtGroup item = mItem;
        SpannableString itemPersonName = null;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x5 is nonzero; after
        // setViewModel alone they are 0x2, and 0x2 & 0x5 is zero, so nothing here runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item all three values stay null and the views are bound with those
                // nulls.
                if (item != null) {
                    // read item.personName
                    itemPersonName = item.getPersonName();
                    // read item.groupName
                    itemGroupName = item.getGroupName();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.ivThumb, itemThumbnail,
                    AppCompatResources.getDrawable(ivThumb.getContext(), R.drawable.ic_people_thumbnail),
                    com.bumptech.glide.request.RequestOptions.circleCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroup, itemGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerson, itemPersonName);
        }
        // The listener is attached only on an invalidate pass; a setItem pass skips it, since 0x1
        // & 0x4 is zero.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback45);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPersonAtGroup item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setPersonAtGroup(item);
        }
    }
        // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listeners
    flag mapping end*/
}
