/*
 * Makes the whole add-person row clickable. The root LinearLayout gets one listener, and a click
 * calls requestRefresh on the AiFaceGroupViewModel when one is set. The item is stored, but
 * nothing here reads it. setViewModel sets 0x2 and requests a rebind, yet executeBindings writes
 * only under 0x4, so only the first pass or an invalidateAll touches the view.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderAiFaceGroupPersonAddItemBindingImpl extends ViewholderAiFaceGroupPersonAddItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once with this binding as callback and source id 1; the callback ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback251;

    public ViewholderAiFaceGroupPersonAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is collected: the root LinearLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceGroupPersonAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback251 = new ClickListener(this, 1);
        // Runs after the listener exists because the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings acts on, so this is what gets the listener
                // set.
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
        // Id 3 is the item and 4 the view model; any other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonAddItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonAddItem Item) {
        // Stores the item only: no dirty bit and no rebind.
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x2 schedules a pass that writes nothing, since only 0x4 is checked; the new model takes
        // effect on the next click.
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
            // Reading and clearing together keeps a setter during the pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener never changes, so setting it once per full rebind is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback251);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel viewModel = mViewModel;



        // Without a view model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.requestRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: viewModel
        0x4L: all bindings
    flag mapping end*/
}
