/*
 * Binds an AI camera mode row: a thumbnail image, label and shop-name texts, a type-message text
 * that acts as a button, and the shop text's visibility. setItem and setViewModel store their
 * values and set dirty bits. executeBindings reads the item's fields and the model's shopId
 * LiveData, and observes shopId so a change to it rebinds the row. Clicking the type-message view
 * calls the model's selectItem with the current item.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;

public class ViewholderAiCameraModeItemBindingImpl extends ViewholderAiCameraModeItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map: all five binding slots are filled from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * A single listener with source id 1 serves the type-message view; _internalCallbackOnClick
     * ignores the id because it is the only one.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback212;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public ViewholderAiCameraModeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAiCameraModeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the model's shopId LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        this.tvShop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback212 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for the shopId value, 0x2 for the item, 0x4 for the model and 0x8
                // for everything. Bits 0x10 to 0x800 are set only in the local copy inside
                // executeBindings, to record which side of each condition was taken.
                mDirtyFlags = 0x8L;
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
        // 3 is the variable id of item, 4 that of viewModel
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // An item change rebinds the texts and the thumbnail, and through mask 0xf it also
            // rebinds the shop visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShopId((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A slot 0 change sets 0x1, which only the 0xf blocks see, so shopId affects visibility and
     * never the texts.
     */
    private boolean onChangeViewModelShopId(MutableLiveData<String> ViewModelShopId, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemShopName2 = null;
        int itemTypeMsg = 0;
        java.lang.String itemThumbnail = null;
        com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeItem item = mItem;
        com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable itemThumbnailDrawable = null;
        boolean itemThumbnailNull = false;
        java.lang.String itemLabel = null;
        int tvShopVisibility = 0;
        boolean viewModelShopIdNotNull = false;
        boolean tvShopGone = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShopId1 = null;
        boolean binderViewModelShopIdItemShopNameNull = false;
        boolean itemShopNameEmpty = false;
        java.lang.String viewModelShopIdGetValue = null;
        boolean itemShopNameNull1 = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa is 0x2|0x8, so the item's fields are read only when the item or everything
            // changed.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.label
                        itemLabel = item.getLabel();
                        // read item.shopName
                        itemShopName2 = item.getShopName();
                        // read item.typeMsg
                        itemTypeMsg = item.getTypeMsg();
                        // read item.thumbnail
                        itemThumbnail = item.getThumbnail();
                    }


                    // read item.thumbnail == null
                    itemThumbnailNull = (itemThumbnail) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    // With no thumbnail URL the drawable is thumb_camera_all, otherwise it is
                    // img_thumbnail. Either is loaded from mboundView1's context and passed to
                    // loadImageUrl together with the URL.
                    if(itemThumbnailNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read item.thumbnail == null ? @drawable/thumb_camera_all : @drawable/img_thumbnail
                    itemThumbnailDrawable = itemThumbnailNull
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.thumb_camera_all)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_thumbnail);
            }
            // 0xf covers every dirty bit, so shopId is reread and re-registered on any change,
            // because the visibility below depends on both the item and shopId.
            if ((dirtyFlags & 0xfL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shopId
                        viewModelShopId1 = viewModel.getShopId();
                    }
                    // With a null model this registers null, which drops the previous observer.
                    updateLiveDataRegistration(0, viewModelShopId1);


                    if (viewModelShopId1 != null) {
                        // read viewModel.shopId.getValue()
                        viewModelShopIdGetValue = viewModelShopId1.getValue();
                    }


                    // read viewModel.shopId.getValue() != null
                    viewModelShopIdNotNull = (viewModelShopIdGetValue) != (null);
                if((dirtyFlags & 0xfL) != 0) {
                    // 0x200 means a shop id is present and 0x100 means it is absent; only 0x100 is
                    // tested below.
                    if(viewModelShopIdNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // When there is no shop id, whether the shop name is null decides visibility. The name is
        // read again here because the item block above is skipped when only shopId changed, which
        // would otherwise leave itemShopName2 null.
        if ((dirtyFlags & 0x100L) != 0) {

                if (item != null) {
                    // read item.shopName
                    itemShopName2 = item.getShopName();
                }
                // read item.shopName == null
                itemShopNameNull1 = (itemShopName2) == (null);
        }
        // This is a short-circuit chain. A present shop id hides the shop text outright; otherwise
        // a null shop name hides it. 0x80 and 0x40 record which branch was taken.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.shopId.getValue() != null ? true : item.shopName == null
                binderViewModelShopIdItemShopNameNull = viewModelShopIdNotNull ? true : itemShopNameNull1;
            if((dirtyFlags & 0xfL) != 0) {
                if(binderViewModelShopIdItemShopNameNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The name is checked for emptiness only when neither earlier condition hid the text, and
        // it is read again for the shopId-only case.
        if ((dirtyFlags & 0x40L) != 0) {

                if (item != null) {
                    // read item.shopName
                    itemShopName2 = item.getShopName();
                }
            if (itemShopName2 != null) {
                // read item.shopName.isEmpty()
                itemShopNameEmpty = itemShopName2.isEmpty();
            }
        }
        // Worked cases: shopId "s1" gives GONE whatever the name; shopId null with a null name
        // gives GONE; shopId null with name "" gives GONE; shopId null with name "A" gives
        // VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {

                // read (viewModel.shopId.getValue() != null ? true : item.shopName == null) ? true : item.shopName.isEmpty()
                tvShopGone = binderViewModelShopIdItemShopNameNull ? true : itemShopNameEmpty;
            if((dirtyFlags & 0xfL) != 0) {
                if(tvShopGone) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read tvShopGone ? View.GONE : View.VISIBLE
                tvShopVisibility = tvShopGone
                    ? android.view.View.GONE
                    : android.view.View.VISIBLE;
        }
        // Item-driven views update only on 0x2 or 0x8, so a shopId change alone leaves the texts
        // and the thumbnail as they were.
        if ((dirtyFlags & 0xaL) != 0) {

            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemThumbnail, itemThumbnailDrawable, null);
            // itemTypeMsg is an int, so this calls TextView.setText(int), which treats the value
            // as a string resource id.
            this.mboundView4.setText(itemTypeMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShop, itemShopName2);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full invalidation.
            this.mboundView4.setOnClickListener(mCallback212);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Visibility is applied on every pass, since every dirty bit feeds into it.
            this.tvShop.setVisibility(tvShopVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel viewModel = mViewModel;

        // Both fields were copied into locals first. The item passed may be null, and a click with
        // no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectItem(item);
        }
    }
}
