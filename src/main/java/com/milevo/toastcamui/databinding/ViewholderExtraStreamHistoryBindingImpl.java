/*
 * Binds an ExtraStreamItem and an ExtraStreamViewModel to one list row: a clickable root layout, a
 * thumbnail, a live badge, a title, a URL text and a formatted date. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, then updates only the views those bits call for. A click on the row goes
 * through a ClickListener back into _internalCallbackOnClick, which hands the current item to the
 * view model's setSelectedItem.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcamui.BindingVariables;

import java.text.SimpleDateFormat;

/**
 * Implements ClickCallback so that the one ClickListener built in the constructor, with source id
 * 1, routes row clicks back into this object.
 */
public class ViewholderExtraStreamHistoryBindingImpl extends ViewholderExtraStreamHistoryBinding implements com.milevo.toastcamui.listener.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings sees no included layouts and no views that are reached
        // only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public ViewholderExtraStreamHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array; the private constructor reads slots 0 to 5 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderExtraStreamHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked. Slots 2 and 3 go to the base
        // constructor, and the other four slots are kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that were used to find each view, because mapping is finished
        // once the constructor has the references.
        this.ivLive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the root can be traced back to it.
        setRootTag(root);
        // listeners
        mCallback62 = new com.milevo.toastcamui.listener.ClickListener(this, 1);
        // Replaces the initial all-ones flags with the invalidate bit and schedules the first
        // bind; that pass is the one that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still refreshes everything. For example, 0x4 & 0x5 = 0x4 and 0x4 & 0x7
                // = 0x4, so the item views and the date both rebind, along with the listener.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls can share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and that includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not use, so the caller can tell that the
        // variable was ignored. A value of the wrong type fails at the cast.
        if (BindingVariables.item == variableId) {
            setItem((com.milevo.toastcamui.player.extrastream.model.ExtraStreamItem) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcamui.player.extrastream.model.ExtraStreamItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; notifyPropertyChanged tells any observers of this binding
            // that item changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model, which only the date text depends on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the same lock the setters use. A setter that runs
            // during this pass then sets bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcamui.player.extrastream.model.ExtraStreamItem item = mItem;
        int ivLiveVisibility = 0;
        java.lang.String mitemYoutubeUrl = null;
        java.lang.String mitemThumbnail = null;
        java.lang.String textViewDatemViewModelDateFormatFormatMItemGetDate = null;
        long mitemDate = 0;
        java.lang.String mitemTitle = null;
        com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel viewModel = mViewModel;
        SimpleDateFormat viewModelDateFormat = null;
        boolean mitemIsLive = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // read item.date
                mitemDate = item != null ? item.getDate() : 0;
                // A null item gives a date of 0. A null view model or a null dateFormat leaves the
                // date text null.
                if (viewModel != null) {
                    // read viewModel.dateFormat
                    viewModelDateFormat = viewModel.getDateFormat();
                }
                if (viewModelDateFormat != null) {
                    // read viewModel.dateFormat.format(item.date)
                    textViewDatemViewModelDateFormatFormatMItemGetDate = viewModelDateFormat.format(mitemDate);
                }
            // Item values are read only for the item or invalidate bits. For example, a change to
            // the view model alone gives dirtyFlags 0x2, and 0x2 & 0x5 = 0, so the thumbnail,
            // title and URL are left alone.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.isLive
                        mitemIsLive = item.isLive();
                        // read item.title
                        mitemTitle = item.getTitle();
                        // read item.thumbnail
                        mitemThumbnail = item.getThumbnail();
                        // read item.youtubeUrl
                        mitemYoutubeUrl = item.getYoutubeUrl();
                    }
                // Records the isLive outcome in bit 0x10 or bit 0x8, as the flag map at the end
                // lists.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (mitemIsLive) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }

                    // read item.isLive ? VISIBLE : GONE
                    ivLiveVisibility = ((mitemIsLive) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // With a null item, isLive stays false, so the badge is GONE and the thumbnail, URL and
        // title all receive null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivLive.setVisibility(ivLiveVisibility);
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, mitemThumbnail, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mitemYoutubeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mitemTitle);
        }
        // The listener never changes, so it is attached only on an invalidate pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback62);
        }
        // The date depends on both the item and the view model, so any of the three bits refreshes
        // it.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, textViewDatemViewModelDateFormatFormatMItemGetDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcamui.player.extrastream.model.ExtraStreamItem item = mItem;
        // viewModel
        com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel viewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // A click does nothing while no view model is set; a null item is passed through as it is.
        ViewModelJavaLangObjectNull = (viewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            viewModel.setSelectedItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): !item.isLive
        flag 4 (0x10L): item.isLive
    flag mapping end*/
}
