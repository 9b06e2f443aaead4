/*
 * Shows a setting row whose title, message and button label come from an item as string resource
 * ids, and routes a tap on the button to the view model's selectAiCameraSetting with the current
 * item. Setters store the value, mark a dirty bit and request a rebind. executeBindings takes and
 * clears the pending bits under a lock, sets the three texts when the item changed or on the first
 * pass, and attaches the button listener only on the first pass. The view model is not pushed into
 * any view; it is read only when the button is tapped.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAiCameraSetting;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopAiCameraSettingBindingImpl extends ViewholderMainShopAiCameraSettingBinding implements ClickListener.Callback {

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
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderMainShopAiCameraSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root layout, two text views and the button, at indexes 0 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiCameraSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both the text block and the listener block test bit sets that include 0x4, so
                // the first pass after construction fills everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are the item and the view model. Any other id is reported as not set by
        // returning false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAiCameraSetting) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAiCameraSetting Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item bit so the next pass re-reads the title, message and button text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ShopAiCameraSetting item = mItem;
        // viewModel
        ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectAiCameraSetting(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter that runs during this pass set its bit again
            // and start another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.main.shop.model.ShopAiCameraSetting item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getTitle()
        int itemTitle = 0;
        // item.getMessage()
        int itemMessage = 0;
        // item.getBtn()
        int itemBtn = 0;

        // Runs for a new item (0x1) or the initial binding (0x4); a view model change alone (0x2)
        // skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // read item
                item = mItem;


                // read item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // read item.getTitle()
                itemTitle = item.getTitle();
                // read item.getMessage()
                itemMessage = item.getMessage();
                // read item.getBtn()
                itemBtn = item.getBtn();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int overloads of setText load each value as a string resource, so getTitle,
            // getMessage and getBtn must return resource ids, not numbers to display.
            this.mboundView1.setText(itemTitle);
            this.mboundView2.setText(itemMessage);
            this.mboundView3.setText(itemBtn);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once. Rebinding to another item keeps the same listener because the item is
            // looked up on each tap.
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
