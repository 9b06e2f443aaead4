/*
 * Binds a search group row: a TextView shows the item's label, and a tap on the root LinearLayout
 * hands the current item to the view model's setGroup. Setting the item raises bit 0x1 and setting
 * the view model raises 0x2, while invalidateAll sets 0x4. executeBindings snapshots and clears
 * these bits under the object lock before touching views. Only 0x1 and 0x4 reach the label, so a
 * new view model changes no view and is read only on a click.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderAiFaceSearchGroupBindingImpl extends ViewholderAiFaceSearchGroupBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    /**
     * -1L marks everything dirty until the constructor's invalidateAll sets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAiFaceSearchGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root LinearLayout and index 1 is the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewholderAiFaceSearchGroupBindingImpl(DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        super(bindingComponent,
              root,
              0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback201 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 3 maps to item and 4 to viewModel; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 3: item
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchGroup) variable);
        }
        // 4: viewModel
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchGroup Item) {
        // The field is written before the bit is raised, so a pass triggered by that bit sees the
        // new group.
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
            // Clearing inside the lock means a set made during this pass raises a new bit and
            // leads to another pass.
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchGroup Item = mItem;
        // The label is a SpannableString, so any spans it carries reach the TextView along with
        // the text.
        android.text.SpannableString itemLabel = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemLabel null, and that null is what the TextView receives.
                if (Item != null) {
                    // read item.label
                    itemLabel = Item.getLabel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object is fixed, so it is attached only on a full refresh (0x4),
            // starting with the first pass after construction.
            this.mboundView0.setOnClickListener(mCallback201);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLabel);
        }
    }

    /**
     * Item and view model are read at tap time. Without a view model the tap does nothing, and a
     * null item is passed to setGroup as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchGroup Item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel ViewModel = mViewModel;



        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            ViewModel.setGroup(Item);
        }
    }
}
