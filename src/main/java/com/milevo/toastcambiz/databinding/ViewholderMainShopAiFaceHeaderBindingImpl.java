/*
 * Binds the header row. It writes the item's updateDate, formatted by the view model's dateFormat,
 * into mboundView1, and shows or hides the setting view from hasConfigPermission. A click on
 * mboundView2 (id 1) calls onSettingClick, and a click on setting (id 2) calls selectUserId with
 * the item's user id and email. Dirty bits are 0x1 for the item, 0x2 for the view model and 0x4
 * for a full bind. Unlike the face-event rows, the view model feeds a shown value here, so
 * changing it also rewrites the date text.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevo.toastcambiz.R;

import java.text.SimpleDateFormat;

public class ViewholderMainShopAiFaceHeaderBindingImpl extends ViewholderMainShopAiFaceHeaderBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_title is found by its id into slot 4, which becomes tvTitle. Slot 3 becomes setting.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mCallback225 (id 2) goes on setting, and mCallback224 (id 1) goes on mboundView2.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback225;
    @NonNull
    private final android.view.View.OnClickListener mCallback224;

    public ViewholderMainShopAiFaceHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiFaceHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback225 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        mCallback224 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks, 0x7 and 0x5, so it alone rewrites every view and
                // attaches both listeners.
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
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceHeader) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches both 0x7 and 0x5, so the date text and the setting visibility are
            // both refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches only 0x7. The date text is rewritten with the new format, and the
            // setting visibility is left alone.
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
            // The snapshot and clear share the setters' lock, so a bit set mid-bind leads to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemHasConfigPermissionViewVISIBLEViewGONE = 0;
        boolean itemUpdateDateJavaLangObjectNull = false;
        boolean itemHasConfigPermission = false;
        com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceHeader item = mItem;
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        java.lang.Long itemUpdateDate = null;
        SimpleDateFormat viewModelDateFormat = null;
        java.lang.String ViewModelDateFormatItemUpdateDate1 = null;

        // Example: after setViewModel alone dirtyFlags is 0x2. 0x2 & 0x7 is nonzero, so the date
        // is read and formatted. 0x2 & 0x5 is 0, so hasConfigPermission is not read and the
        // visibility write below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {



                    // A null item leaves hasConfigPermission false, so setting becomes GONE.
                    if (item != null) {
                        // read item.hasConfigPermission
                        itemHasConfigPermission = item.getHasConfigPermission();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemHasConfigPermission) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read item.hasConfigPermission ? View.VISIBLE : View.GONE
                    itemHasConfigPermissionViewVISIBLEViewGONE = ((itemHasConfigPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // A null item leaves updateDate null, which later shows as an empty string.
                if (item != null) {
                    // read item.updateDate
                    itemUpdateDate = item.getUpdateDate();
                }


                // read item.updateDate == null
                itemUpdateDateJavaLangObjectNull = (itemUpdateDate) == (null);
            // 0x20 marks a non-null date and gates the formatting step below.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemUpdateDateJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // the formatted date is only needed when item.updateDate is set
        if ((dirtyFlags & 0x20L) != 0) {

                // With a non-null updateDate but a null view model or null dateFormat, the result
                // is null rather than "". A Long passed to DateFormat.format(Object) is read as
                // epoch milliseconds.
                if (viewModel != null) {
                    // read viewModel.dateFormat
                    viewModelDateFormat = viewModel.getDateFormat();
                }


                // read viewModel.dateFormat.format(item.updateDate)
                ViewModelDateFormatItemUpdateDate1 = (viewModelDateFormat) != (null) ? (viewModelDateFormat).format(itemUpdateDate) : (null);
        }
        java.lang.String ViewModelDateFormatItemUpdateDate2 = null;
        // Example: a null updateDate gives "". Otherwise the text is the formatted date, or null
        // when no format was available.
        if ((dirtyFlags & 0x7L) != 0) {

                // read item.updateDate == null ? "" : viewModel.dateFormat.format(item.updateDate)
                ViewModelDateFormatItemUpdateDate2 = (itemUpdateDateJavaLangObjectNull) ? ("") : (ViewModelDateFormatItemUpdateDate1);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ViewModelDateFormatItemUpdateDate2);
        }
        // The listeners never change, so only a full invalidation attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback224);
            this.setting.setOnClickListener(mCallback225);
        }
        // Shares the 0x5 mask with the read above, so the visibility is applied only when it was
        // actually computed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.setting.setVisibility(itemHasConfigPermissionViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // The ids match those given to mCallback224 (1) and mCallback225 (2) in the constructor.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item
                com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceHeader item = mItem;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemJavaLangObjectNull = (item) != (null);
                // Both must be set. Otherwise the tap is ignored, and item may not be dereferenced
                // for its user id and email.
                if (((viewModelJavaLangObjectNull)) && (itemJavaLangObjectNull)) {



                    viewModel.selectUserId(item.getUserId(), item.getUserEmail());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
