/*
 * Binds one person row: a FrameLayout root holding a thumbnail image and two text views, filled
 * from an AiFaceGroupPersonItem and an AiFaceGroupViewModel. Each setter stores its variable, sets
 * that variable's bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, then writes only the views whose inputs changed. The thumbnail,
 * background colour and label depend on the item alone, while the date text needs both the item
 * and the view model's date format. A click on the root comes back through ClickListener to
 * _internalCallbackOnClick, which passes the current item to the view model.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ClickListener.Callback so the single listener built in the constructor can hand
 * clicks back to this binding.
 */
public class ViewholderAiFaceGroupPersonItemBindingImpl extends ViewholderAiFaceGroupPersonItemBinding implements ClickListener.Callback {

    /**
     * Both tables stay null, so mapBindings is given no included layouts and no extra id-only
     * views to collect.
     */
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
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created once in the constructor and attached on the first binding pass, then reused for
     * every later item bound to this row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback202;

    public ViewholderAiFaceGroupPersonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root frame at index 0 and the three child views at indexes
        // 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceGroupPersonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Once the views are held in fields, the tags that let mapBindings find them are cleared.
        this.ivThumb.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvLable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback202 = new ClickListener(this, 1);
        // Requests the first full pass so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and 0x4 alone is enough for a full pass: it
                // falls inside both the 0x5 and 0x7 masks in executeBindings and also triggers the
                // listener setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 select item and viewModel; any other id returns false, so the caller knows
        // this layout has no such variable.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonItem) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonItem Item) {
        // The field is written before the bit is set, so the next executeBindings pass reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute the thumbnail, label, background and date.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 only reaches the date text, because the 0x5 branch that writes the other
            // views does not include it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never force a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonItem item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel viewModel = mViewModel;
        // item.searched ? @color/color_fff9b9 : @android:color/white
        int itemSearchedBackgroundColorWhiteBackgroundColorColorFff9b9 = 0;
        // item.label
        java.lang.String itemLabel = null;
        // item.thumbnail
        java.lang.String itemThumbnail = null;
        // viewModel.dateFormat
        java.text.SimpleDateFormat viewModelDateFormat = null;
        // viewModel.dateFormat.format(item.Date)
        java.lang.String viewModelDateFormatFormatItemDate = null;
        // item.searched
        boolean itemSearched = false;
        // item.Date
        long itemDate = 0;

        // Runs when the item, the viewModel or the setup bit 0x4 changed; values for views that
        // will not be written stay at their defaults.
        if ((dirtyFlags & 0x7L) != 0) {
            // Computes the values that depend only on the item; a null item gives a null label and
            // thumbnail and searched false, which leads to a white background.
            if ((dirtyFlags & 0x5L) != 0) {
                // item != null
                itemJavaLangObjectNull = (item) != (null);


                // item != null ? item.label : null
                itemLabel = ((itemJavaLangObjectNull) ? (item.getLabel()) : (null));


                // item != null ? item.searched : false
                itemSearched = ((itemJavaLangObjectNull) ? (item.getSearched()) : (false));
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemSearched) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // item != null ? item.thumbnail : null
                itemThumbnail = ((itemJavaLangObjectNull) ? (item.getThumbnail()) : (null));


                // item.searched ? @color/color_fff9b9 : @android:color/white
                itemSearchedBackgroundColorWhiteBackgroundColorColorFff9b9 = ((itemSearched) ? (getColorFromResource(mboundView0, R.color.color_fff9b9)) : (getColorFromResource(mboundView0, android.R.color.white)));
            }

            // The date is read only from a non-null item; otherwise it stays 0, and 0 is the value
            // that gets formatted.
            if (item != null) {
                // read item.Date
                itemDate = item.getDate();
            }

                if (viewModel != null) {
                    // read viewModel.dateFormat
                    viewModelDateFormat = viewModel.getDateFormat();
                }


                // viewModel.dateFormat.format(item.Date)
                viewModelDateFormatFormatItemDate = ((viewModelDateFormat != null) ? (viewModelDateFormat.format(itemDate)) : (null));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // ic_people_thumbnail is passed as the fallback drawable and circleCropTransform as
            // the request options for the loaded thumbnail.
            ImageViewBindingAdapterKt.loadImageUrl(this.ivThumb, itemThumbnail, AppCompatResources.getDrawable(this.ivThumb.getContext(), R.drawable.ic_people_thumbnail), RequestOptions.circleCropTransform());
            // The colour int is wrapped in a drawable because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemSearchedBackgroundColorWhiteBackgroundColorColorFff9b9));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLable, itemLabel);
        }
        // The listener does not depend on any variable, so it is attached only on the setup pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback202);
        }
        // The date text is rewritten whenever any of the three bits is set, because it depends on
        // both variables.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateFormatFormatItemDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel viewModel = mViewModel;
        // item
        com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel and mItem are read at click time, not taken from the last binding pass; a
        // click with no view model does nothing, and a null item is passed on to selectPerson
        // unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.selectPerson(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.searched ? @color/color_fff9b9 : @android:color/white
        flag 4 (0x10L): item.searched ? @color/color_fff9b9 : @android:color/white
    flag mapping end*/
}
