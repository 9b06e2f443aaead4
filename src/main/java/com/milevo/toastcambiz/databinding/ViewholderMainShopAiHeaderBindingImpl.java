/*
 * Renders an AI header item: a date text formatted with the view model's SimpleDateFormat, and a
 * config button shown only when the item grants config permission that calls the view model's
 * onAiConfigClick. Setters mark dirty bits (0x1 item, 0x2 view model, 0x4 full) and request a
 * rebind. executeBindings takes those bits and updates only the affected views. The date depends
 * on both variables and so uses mask 0x7; the visibility depends only on the item and uses 0x5.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopAiHeaderBindingImpl extends ViewholderMainShopAiHeaderBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no binding expression, so it is located by id and placed at index 3, after
        // the three views at 0 to 2.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewholderMainShopAiHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, date text, config button and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title view at index 3 is handed to the base class as tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback213 = new ClickListener(this, 1);
        // Forces a first full pass, which attaches the config listener, sets the visibility to
        // GONE and writes an empty date, because the item is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the full-rebind bit.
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
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAIHeader) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAIHeader Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside both the 0x7 date mask and the 0x5 visibility mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls only inside the 0x7 mask, since only the date formatting reads the
            // view model.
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
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The button runs onAiConfigClick only once a view model is set; otherwise the click is
        // ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.onAiConfigClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.main.shop.model.ShopAIHeader item = mItem;
        java.lang.Long itemUpdateDate = null;
        boolean itemUpdateDateJavaLangObjectNull = false;
        java.lang.String updateDateText = null;
        java.lang.String formattedUpdateDate = null;
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        boolean itemHasConfigPermission = false;
        int itemHasConfigPermissionBooleanFalseViewGONE8View = 0;
        java.text.SimpleDateFormat viewModelDateFormat = null;

        // Work starts here for a change to the item, the view model or both, or for a full
        // invalidate.
        if ((dirtyFlags & 0x7L) != 0) {


            // The visibility is recomputed only for an item change or full pass: permission true
            // gives VISIBLE, and false or a null item gives GONE.
            if ((dirtyFlags & 0x5L) != 0) {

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
                itemHasConfigPermissionBooleanFalseViewGONE8View = ((itemHasConfigPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }



            if(item != null) {
                // read item.updateDate
                itemUpdateDate = item.getUpdateDate();
            }


            // read (item.updateDate) == (null)
            itemUpdateDateJavaLangObjectNull = (itemUpdateDate) == (null);
            // 0x20 marks a present update date that needs formatting; 0x40 marks a null one.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemUpdateDateJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The date is formatted only when it is non-null. If the view model or its format is null,
        // formattedUpdateDate stays null and that null is what reaches the text.
        if ((dirtyFlags & 0x20L) != 0) {

                // read viewModel != null ? viewModel.getDateFormat() : null
                viewModelDateFormat = (((viewModel) != (null)) ? (viewModel.getDateFormat()) : (null));

                if (viewModelDateFormat != null) {
                    // read viewModel.getDateFormat().format(item.updateDate)
                    formattedUpdateDate = viewModelDateFormat.format(itemUpdateDate);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read (itemUpdateDateJavaLangObjectNull) ? ("") : (formattedUpdateDate)
            updateDateText = ((itemUpdateDateJavaLangObjectNull) ? ("") : (formattedUpdateDate));
        }

        // The listener does not depend on data, so it is attached only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback213);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, updateDateText);
        }
        // The visibility is written only when it was recomputed above, which keeps it from being
        // reset when only the view model changes.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(itemHasConfigPermissionBooleanFalseViewGONE8View);
        }
    }
    private final android.view.View.OnClickListener mCallback213;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
