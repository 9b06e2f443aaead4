/*
 * Binds the shop event list screen's views to a ShopEventListViewModel. Six of its LiveData values
 * drive the filter button, the date label, the today button, the list and empty-text visibility,
 * the list contents and position, and the progress bar. Setting the view model, or a change in one
 * of those LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes those bits, re-registers each LiveData it reads, and updates only the views whose inputs
 * changed. Clicks on five views go through ClickListener objects that call
 * _internalCallbackOnClick with a fixed source id, which forwards each click to the view model.
 */
package com.milevo.toastcambiz.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.BR;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.adapter.BindingAdapters;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

import androidx.appcompat.content.res.AppCompatResources;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Implements ClickListener.Callback so that every bound click lands in _internalCallbackOnClick,
 * identified by the integer given to each ClickListener.
 */
public class ActivityShopEventListBindingImpl extends ActivityShopEventListBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expressions are listed here so that mapBindings can place
        // them; ly_toolbar goes into slot 9 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_toolbar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // listeners
    private final View.OnClickListener mCallback205;
    /**
     * The number in a listener's name is not its source id: mCallback203 to mCallback207 carry ids
     * 1 to 5, and executeBindings attaches them to mboundView1 to mboundView4, while mboundView5
     * gets mCallback207 (id 5).
     */
    private final View.OnClickListener mCallback206;
    private final View.OnClickListener mCallback203;
    private final View.OnClickListener mCallback207;
    private final View.OnClickListener mCallback204;

    /**
     * mapBindings collects the layout's views into a 10-slot array: slots 0 to 8 hold the bound
     * views and slot 9 holds ly_toolbar.
     */
    public ActivityShopEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityShopEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the number of LiveData slots, ids 0 to 5, used by
        // updateLiveDataRegistration and onFieldChange; the toolbar is handed to the base binding
        // as a typed field.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // listeners
        mCallback205 = new ClickListener(this, 3);
        mCallback206 = new ClickListener(this, 4);
        mCallback203 = new ClickListener(this, 1);
        mCallback207 = new ClickListener(this, 5);
        mCallback204 = new ClickListener(this, 2);
        // By now the field initializer has set every bit of mDirtyFlags; invalidateAll narrows it
        // to the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 on its own is enough, because every section mask in executeBindings (0xc1,
                // 0xc2, 0xc4, 0xc8, 0xd0, 0xf0, 0xe0, 0xc0 and the 0x80 listener check) includes
                // it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including a change that arrives after
            // executeBindings has taken its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not set. A
        // value of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel ViewModel) {
        // The field is written outside the lock; bit 0x40 is part of every section mask, so the
        // next pass re-reads every LiveData from the new view model, or clears them all when it is
        // null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // isToday, 1 timestamp, 2 changed item position, 3 filter empty, 4 items, 5 loading. A
        // true result reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsToday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimestamp((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeViewModelChangedItemPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelFilterSetIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Returns false for any unknown slot, so no bit is set.
        return false;
    }
    /**
     * Slot 0 marks bit 0x1, which recomputes the today button's alpha and clickability; any
     * fieldId other than BR._all is ignored and returns false, as in the five handlers below.
     */
    private boolean onChangeViewModelIsToday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsToday, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 1 marks bit 0x2, which reformats the date label.
     */
    private boolean onChangeViewModelTimestamp(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTimestamp, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Slot 2 marks bit 0x4, which reapplies the list's changed item position.
     */
    private boolean onChangeViewModelChangedItemPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChangedItemPosition, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Slot 3 marks bit 0x8, which swaps the filter icon and tint.
     */
    private boolean onChangeViewModelFilterSetIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFilterSetIsEmpty, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Slot 4 marks bit 0x10, which refreshes the list items and the list and empty-text
     * visibility.
     */
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Slot 5 marks bit 0x20, which updates the progress bar and the list and empty-text
     * visibility.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one view model for the whole pass even if setViewModel runs
        // concurrently.
        ShopEventListViewModel viewModel = mViewModel;
        boolean viewModelIsTodayClickable;
        float viewModelIsTodayAlpha;
        Long viewModelTimestampValue;
        boolean viewModelTimestampNotNull;
        int viewModelChangedItemPosition;
        String viewModelFilterTintColor;
        Drawable viewModelFilterIcon;
        LiveData viewModelItems;
        boolean viewModelLoadingValue;
        int viewModelLoadingVisibility;
        List viewModelItemsValue;

        // 0xff covers the eight input bits. Bits from 0x100 up are set only in the local
        // dirtyFlags, to record which branch a condition took, and are never written back to
        // mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelIsToday = null;
                if (viewModel != null) {
                    // read viewModel.isToday
                    viewModelIsToday = viewModel.isToday();
                }
                // Registering on every pass keeps slot 0 observing whatever LiveData the current
                // view model returns.
                updateLiveDataRegistration(0, viewModelIsToday);

                // safeUnbox turns a null value into false, so with no view model or no value yet
                // the button counts as not today: alpha 1.0 and clickable.
                boolean viewModelIsTodayValue = ViewDataBinding.safeUnbox(viewModelIsToday != null ? (Boolean) viewModelIsToday.getValue() : null);
                viewModelIsTodayClickable = !viewModelIsTodayValue;

                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsTodayValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // Example: isToday true gives alpha 0.5 with clicks disabled; false gives alpha
                // 1.0 with clicks enabled.
                viewModelIsTodayAlpha = ((viewModelIsTodayValue) ? (0.5f) : (1.0f));
            }
            else {
                // These defaults go unused, because the mboundView5 update runs under the same
                // 0xc1 mask.
                viewModelIsTodayAlpha = 0f;
                viewModelIsTodayClickable = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelTimestamp = null;
                if (viewModel != null) {
                    // read viewModel.timestamp
                    viewModelTimestamp = viewModel.getTimestamp();
                }
                updateLiveDataRegistration(1, viewModelTimestamp);

                if (viewModelTimestamp != null) {
                    viewModelTimestampValue = (Long) viewModelTimestamp.getValue();
                }
                else {
                    viewModelTimestampValue = null;
                }
                // A non-null timestamp sets 0x2000, which enables formatting below; a null
                // timestamp sets 0x1000 and the label becomes an empty string.
                viewModelTimestampNotNull = (viewModelTimestampValue) != (null);

                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelTimestampNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            else {
                viewModelTimestampValue = null;
                viewModelTimestampNotNull = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelChangedItemPositionData = null;
                if (viewModel != null) {
                    // read viewModel.changedItemPosition
                    viewModelChangedItemPositionData = viewModel.getSelectedHeaderPosition();
                }
                updateLiveDataRegistration(2, viewModelChangedItemPositionData);

                // The position comes from getSelectedHeaderPosition; a missing LiveData or value
                // unboxes to 0.
                viewModelChangedItemPosition = ViewDataBinding.safeUnbox(viewModelChangedItemPositionData != null ? (Integer) viewModelChangedItemPositionData.getValue() : null);
            }
            else {
                viewModelChangedItemPosition = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelFilterSetIsEmpty = null;
                if (viewModel != null) {
                    // read viewModel.filterSetIsEmpty
                    viewModelFilterSetIsEmpty = viewModel.getFilterEmpty();
                }
                updateLiveDataRegistration(3, viewModelFilterSetIsEmpty);

                // A null value unboxes to false, which shows the filter_on icon with no tint.
                boolean viewModelFilterSetIsEmptyValue = ViewDataBinding.safeUnbox(viewModelFilterSetIsEmpty != null ? (Boolean) viewModelFilterSetIsEmpty.getValue() : null);

                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelFilterSetIsEmptyValue) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // Example: an empty filter set gives tint "#ffffff" and the filter_off icon;
                // otherwise the tint is null and the icon is filter_on. The icon is resolved
                // through the filter button's own context.
                viewModelFilterTintColor = ((viewModelFilterSetIsEmptyValue) ? ("#ffffff") : (null));
                Context context = mboundView2.getContext();
                int iconResId = ((viewModelFilterSetIsEmptyValue) ? (R.drawable.ic_shopevent_filter_off) : (R.drawable.ic_shopevent_filter_on));
                viewModelFilterIcon = AppCompatResources.getDrawable(context, iconResId);
            }
            else {
                viewModelFilterTintColor = null;
                viewModelFilterIcon = null;
            }
            // Mask 0xd0 reloads the items when they change, when the view model changes or on a
            // full rebind.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getEventItems();
                }
                else {
                    viewModelItems = null;
                }
                updateLiveDataRegistration(4, viewModelItems);

                if (viewModelItems != null) {
                    viewModelItemsValue = (List) viewModelItems.getValue();
                }
                else {
                    viewModelItemsValue = null;
                }
            }
            else {
                viewModelItems = null;
                viewModelItemsValue = null;
            }
            // Mask 0xf0 includes the items bit, because list and empty-text visibility depend on
            // both loading and items.
            if ((dirtyFlags & 0xf0L) != 0) {
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(5, viewModelLoading);

                // A null loading value unboxes to false, meaning not loading.
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xf0L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                // Example: loading false with 0xe0 dirty gives 8 (GONE) for the progress bar;
                // loading true gives 0 (VISIBLE).
                if ((dirtyFlags & 0xe0L) != 0 && !viewModelLoadingValue) {
                    viewModelLoadingVisibility = 8;
                }
                else {
                    viewModelLoadingVisibility = 0;
                }
            }
            else {
                viewModelLoadingValue = false;
                viewModelLoadingVisibility = 0;
            }
        }
        else {
            viewModelIsTodayAlpha = 0f;
            viewModelIsTodayClickable = false;
            viewModelChangedItemPosition = 0;
            viewModelLoadingValue = false;
            viewModelLoadingVisibility = 0;
            viewModelTimestampValue = null;
            viewModelFilterTintColor = null;
            viewModelFilterIcon = null;
            viewModelItems = null;
            viewModelItemsValue = null;
            viewModelTimestampNotNull = false;
        }

        boolean viewModelItemsEmpty;
        boolean viewModelItemsNotEmpty;
        // the items are only read here while not loading
        if ((dirtyFlags & 0x140000L) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getEventItems();
            }
            updateLiveDataRegistration(4, viewModelItems);

            if (viewModelItems != null) {
                viewModelItemsValue = (List) viewModelItems.getValue();
            }
            if (viewModelItemsValue != null) {
                // A null list counts as not empty, so the list stays visible and the empty text
                // stays hidden.
                viewModelItemsEmpty = viewModelItemsValue.isEmpty();
            }
            else {
                viewModelItemsEmpty = false;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                viewModelItemsNotEmpty = !viewModelItemsEmpty;
            }
            else {
                viewModelItemsNotEmpty = false;
            }
        }
        else {
            viewModelItemsEmpty = false;
            viewModelItemsNotEmpty = false;
        }

        String viewModelDateText;
        // 0x2000 is set only when the timestamp section ran with a non-null value;
        // SimpleDateFormat.format treats the Long as epoch milliseconds. A view model without a
        // formatter gives a null label.
        if ((dirtyFlags & 0x2000L) != 0) {
            SimpleDateFormat viewModelDateFormat = null;
            if (viewModel != null) {
                // read viewModel.dateFormat
                viewModelDateFormat = viewModel.getDisplayDateFormatter();
            }
            if (viewModelDateFormat != null) {
                viewModelDateText = viewModelDateFormat.format(viewModelTimestampValue);
            }
            else {
                viewModelDateText = null;
            }
        }
        else {
            viewModelDateText = null;
        }
        // An empty string overrides the formatted text when the timestamp is null; when the
        // timestamp section did not run, the label is not updated at all.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (!viewModelTimestampNotNull) {
                viewModelDateText = "";
            }
        }
        else {
            viewModelDateText = null;
        }

        int viewModelEmptyTextVisibility;
        int viewModelListVisibility;
        if ((dirtyFlags & 0xf0L) != 0) {
            // While loading, both flags are forced true, so the list becomes INVISIBLE (4) and the
            // empty text GONE (8) whatever the items hold.
            if (viewModelLoadingValue) {
                viewModelItemsNotEmpty = true;
            }
            if (viewModelLoadingValue) {
                viewModelItemsEmpty = true;
            }
            if((dirtyFlags & 0xf0L) != 0) {
                if(viewModelItemsNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xf0L) != 0) {
                if(viewModelItemsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Example: not loading with two items gives list 0 (VISIBLE) and empty text 8; not
            // loading with an empty list gives list 4 (INVISIBLE) and empty text 0.
            viewModelEmptyTextVisibility = ((viewModelItemsNotEmpty) ? (8) : (0));
            viewModelListVisibility = ((viewModelItemsEmpty) ? (4) : (0));
        }
        else {
            viewModelEmptyTextVisibility = 0;
            viewModelListVisibility = 0;
        }

        // Listeners are attached only on a full rebind; they read mViewModel at click time, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setOnClickListener(mCallback203);
            this.mboundView2.setOnClickListener(mCallback204);
            this.mboundView3.setOnClickListener(mCallback205);
            this.mboundView4.setOnClickListener(mCallback206);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelFilterIcon);
            ImageViewBindingAdapterKt.setTintColorHex(this.mboundView2, viewModelFilterTintColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDateText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The version check guards setAlpha, which needs API level 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView5.setAlpha(viewModelIsTodayAlpha);
            }
            // The listener is attached every time, but the view is clickable only when the
            // displayed date is not today.
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback207, viewModelIsTodayClickable);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            this.mboundView6.setVisibility(viewModelListVisibility);
            this.mboundView7.setVisibility(viewModelEmptyTextVisibility);
        }
        // Each RecyclerView adapter call runs only when its own inputs changed: position under
        // 0xc4, items under 0xd0, view model under 0xc0.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setChangedItemPosition(this.mboundView6, viewModelChangedItemPosition);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setItems(this.mboundView6, viewModelItemsValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setViewModel(this.mboundView6, viewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView8.setVisibility(viewModelLoadingVisibility);
        }
    }

    /**
     * Routes ClickListener source ids: 1 reload, 2 scroll to selected, 3 shift date with false, 4
     * scroll to today, 5 shift date with true. With no view model, any click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Fired by mboundView3.
                    viewModel.shiftDate(false);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestScrollToToday();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestReload();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Fired by mboundView5, which is not clickable while the displayed date is
                    // today.
                    viewModel.shiftDate(true);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestScrollToSelected();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-5 mark the view model's LiveData fields, bit 6 the view model, bit 7 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
