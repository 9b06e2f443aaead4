/*
 * Binds an event list row: three text views show the item's shop name in brackets, its camera name
 * and its time, and a click on the root layout sends the current item to the view model's
 * selectEvent. The setters store a value, set a dirty bit and request a rebind. executeBindings
 * later takes and clears the dirty bits under the object's lock and updates only the views whose
 * inputs changed. Bit 0x1 marks the item, 0x2 the view model, and 0x4 the full bind that
 * invalidateAll sets from the constructor.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.callback.ClickListener;

/**
 * Implements ClickListener.Callback so that the ClickListener built with source id 1 calls back
 * into _internalCallbackOnClick.
 */
public class ViewholderAiFacePersonEventItemBindingImpl extends ViewholderAiFacePersonEventItemBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Starts as -1, with every bit set, and the constructor's invalidateAll then narrows it to
     * 0x4, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAiFacePersonEventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns four views indexed 0 to 3; with both static
        // tables null there are no included layouts and no views kept by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new ClickListener(this, 1);
        // The listener must exist before this call, because the first executeBindings attaches it
        // under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x4 test and the 0x5 test in executeBindings, so a
                // full invalidation rebinds the listener and all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from a view model change that
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that item changed, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is set here, but executeBindings tests only 0x5 and 0x4, so a new view model
            // redraws nothing; the click handler reads mViewModel at click time instead.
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
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // bind marks its change for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventItem item = mItem;
        String itemTimeString = null;
        String itemShopNameString = null;
        String stringFormatItemShopName = null;
        String itemCameraNameString = null;

        // 0x5 covers the item bit and the full-bind bit.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item all three strings stay null, and the concatenation below turns
                // the null shop name into the text null inside the brackets.
                if (item != null) {
                    // read item.time
                    itemTimeString = item.getTime();
                    // read item.shopName
                    itemShopNameString = item.getShopName();
                    // read item.cameraName
                    itemCameraNameString = item.getCameraName();
                }

                // shop name wrapped in square brackets
                stringFormatItemShopName = "[" + (itemShopNameString);
                // For a shop name Main, the first step gives [Main and this step closes it as
                // [Main].
                stringFormatItemShopName = (stringFormatItemShopName) + ("]");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full bind; the handler reads mItem and mViewModel when the row is
            // clicked, so later setter calls need not attach it again.
            this.mboundView0.setOnClickListener(mCallback46);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView1 gets the bracketed shop name, mboundView2 the camera name and
            // mboundView3 the time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatItemShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCameraNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTimeString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventItem item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel viewModel = mViewModel;

        // A click before a view model is set does nothing; the item is passed on as it is and may
        // be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectEvent(item);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
