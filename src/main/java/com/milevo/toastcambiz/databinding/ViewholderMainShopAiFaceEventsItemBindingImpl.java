/*
 * Binds one face-event row. The Item supplies the image URL, name, detection-time text and group
 * name shown in the row, and a click anywhere on the root layout hands that Item to the view
 * model. Each setter records its input as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose inputs changed. The view model is read only when a click arrives, so changing it alone
 * leaves every view as it is.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

import androidx.appcompat.content.res.AppCompatResources;

public class ViewholderMainShopAiFaceEventsItemBindingImpl extends ViewholderMainShopAiFaceEventsItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    /**
     * Both tables are null: the layout has no included layouts and no views found by id alone, so
     * every view comes from its binding slot.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Built with id 1, which is the only case _internalCallbackOnClick handles.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback135;

    public ViewholderMainShopAiFaceEventsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, 0 to 4, one for each view cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiFaceEventsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback135 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Starts the first bind. With mDirtyFlags at 0x4, executeBindings writes every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone covers a full bind, because the item mask
                // 0x5 includes it, so any pending 0x1 or 0x2 bit need not be kept.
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
        // Ids 3 and 4 route to the typed setters, and a value of the wrong type fails the cast
        // there. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents.Item) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item. executeBindings tests it through mask 0x5, so all four
            // item-driven views are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings, so the following pass writes no
            // view; the click handler reads mViewModel itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes zero local fields, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear share the setters' lock. A setter that runs during the bind sets
        // its bit in the cleared field and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDetectTimeText = null;
        com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents.Item item = mItem;
        int itemGroupNameVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String itemMasterImageUrl = null;
        java.lang.String itemName = null;
        java.lang.String itemGroupName = null;
        boolean itemGroupNameVisibilityViewGONE = false;

        // Example: after setItem alone dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the item is
        // read. After setViewModel alone it is 0x2, and 0x2 & 0x5 is 0, so the views keep their
        // content.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all four strings null, which also makes the group label
                // hidden.
                if (item != null) {
                    // read item.detectTimeText
                    itemDetectTimeText = item.getDetectTimeText();
                    // read item.masterImageUrl
                    itemMasterImageUrl = item.getMasterImageUrl();
                    // read item.name
                    itemName = item.getName();
                    // read item.groupName
                    itemGroupName = item.getGroupName();
                }


                // read item.groupName == null
                itemGroupNameVisibilityViewGONE = (itemGroupName) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemGroupNameVisibilityViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.groupName == null ? View.GONE : View.VISIBLE
                itemGroupNameVisibilityViewGONEViewVISIBLE = ((itemGroupNameVisibilityViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full invalidation attaches the listener. mCallback135 never changes, so item
        // updates need not attach it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback135);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the URL, which is null when item is null, the ic_people_thumbnail drawable
            // and Glide's circle-crop options to loadImageUrl.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemMasterImageUrl, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_people_thumbnail), com.bumptech.glide.request.RequestOptions.circleCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDetectTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemGroupName);
            // The group label is GONE only when groupName is null. An empty string still leaves it
            // VISIBLE.
            this.mboundView4.setVisibility(itemGroupNameVisibilityViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents.Item item = mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;



                // Only the view model is checked. A null item is passed to selectFaceEvent as it
                // is, and with no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectFaceEvent(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
