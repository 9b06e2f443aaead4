/*
 * Binds one person row in the static list, made of a frame, a circular photo, a name text and a
 * date text, and turns a tap on the frame into selectItem on the view model. Setters set bit 0x1
 * for the item or 0x2 for the view model, invalidateAll sets 0x4, and executeBindings swaps the
 * flags out under the lock. The date text is the only value that needs both variables: it formats
 * the item's date with the view model's SimpleDateFormat, so it is refreshed on any of the three
 * bits. The photo and name depend on the item alone.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;

public class ViewholderAiFacePersonStaticListItemBindingImpl extends ViewholderAiFacePersonStaticListItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback264;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAiFacePersonStaticListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views are mapped, indices 0 to 3, matching the four casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonStaticListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback264 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4, which also passes the 0x5 and 0x7 masks, so a full refresh rebuilds
                // the photo, the name, the date and the listener.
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
        // Ids 3 and 4 match the notifyPropertyChanged ids below; any other id returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Unlike the other rows, bit 0x2 matters here because the date text reads
            // viewModel.dateFormat.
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
            // Copy-and-clear under the lock, so a setter that runs during binding is handled on
            // the next pass.
            mDirtyFlags = 0;
        }
        // Defaults to 0 when the item is null; if a format is present, 0 is formatted as the epoch
        // instant rather than giving an empty text.
        long itemDate = 0L;
        java.lang.String itemUrl = null;
        java.lang.String itemName = null;
        com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel viewModel = mViewModel;
        com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListItem item = mItem;

        java.lang.String viewModelDateFormatFormatItemDate = null;
        java.text.SimpleDateFormat viewModelDateFormat = null;

        // Example: after setViewModel alone the flags are 0x2; 0x2 & 0x7 is nonzero, so the date
        // is reformatted, while 0x2 & 0x5 is zero, so the URL and name are neither read nor
        // pushed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                }
            if (viewModel != null) {
                // read viewModel.dateFormat
                viewModelDateFormat = viewModel.getDateFormat();
            }


            // Without a format the date text becomes null; format receives the long boxed as a
            // Long, which DateFormat accepts as milliseconds since the epoch.
            if (viewModelDateFormat != null) {
                // read viewModel.dateFormat.format(itemDate)
                viewModelDateFormatFormatItemDate = viewModelDateFormat.format(itemDate);
            }

            // Nested inside the 0x7 block because 0x5 is a subset of it; URL and name are read
            // only when the item or a full refresh is pending.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.url
                        itemUrl = item.getUrl();
                        // read item.name
                        itemName = item.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback264);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null URL still leaves the ic_people_thumbnail drawable to show, and any loaded
            // photo is cropped to a circle.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_people_thumbnail), com.bumptech.glide.request.RequestOptions.circleCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so a new item, a new view model or a full refresh all
            // rewrite the date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDateFormatFormatItemDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The item is read at tap time and passed as is, even if null; a null view model drops
            // the tap.
            viewModel.selectItem(item);
        }
    }
}
