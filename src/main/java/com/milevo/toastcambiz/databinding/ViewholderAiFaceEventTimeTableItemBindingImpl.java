/*
 * Binds one time-table row: the item supplies the thumbnail, person name and list of times, and
 * the view model's startTime LiveData sets the TimeTable's start. Besides the setter-driven dirty
 * bits, the binding observes startTime in local field slot 0. A new value therefore arrives
 * through onFieldChange, sets its own bit and triggers a rebind of only the start time. Taps on
 * the root row go through ClickListener to _internalCallbackOnClick, which selects the current
 * item in the view model.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.request.RequestOptions;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

/**
 * Dirty bits: 0x1 means the startTime value changed, 0x2 the item was set, 0x4 the view model was
 * set, and 0x8 means a full rebind.
 */
public class ViewholderAiFaceEventTimeTableItemBindingImpl extends ViewholderAiFaceEventTimeTableItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback105;

    public ViewholderAiFaceEventTimeTableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceEventTimeTableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for startTime; bindings[3] is the
        // TimeTable passed up to the base class.
        super(bindingComponent, root, 1
            , (com.milevo.toastcambiz.widget.TimeTable) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.timetable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback105 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xa and 0xd masks and the listener check, so this one
                // bit refreshes everything.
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
        // 3: item, 4: viewModel
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableFragmentViewModel ViewModel) {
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
                // Slot 0 only ever holds startTime, so the cast matches what
                // updateLiveDataRegistration stored.
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelStartTime, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Marks only the start time stale; returning true tells the base class to schedule a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Long> ItemTimes = null;
        java.lang.String ItemPersonName = null;
        com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableItem Item = mItem;
        java.lang.String ItemPersonThumbnail = null;
        LiveData<java.lang.Long> ViewModelStartTime = null;
        com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableFragmentViewModel ViewModel = mViewModel;
        java.lang.Long ViewModelStartTimeGetValue = null;

        // Mask 0xa means the item was set or a full rebind is due. A null item leaves all three
        // values null, so the TimeTable gets null times and the name text is cleared.
        if ((dirtyFlags & 0xaL) != 0) {



                if (Item != null) {
                    // read item.times
                    ItemTimes = Item.getTimes();
                    // read item.personName
                    ItemPersonName = Item.getPersonName();
                    // read item.personThumbnail
                    ItemPersonThumbnail = Item.getPersonThumbnail();
                }
        }
        // Mask 0xd: the start time is refreshed when the LiveData emits, when the view model
        // changes or on a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {



                if (ViewModel != null) {
                    // read viewModel.startTime
                    ViewModelStartTime = ViewModel.getStartTime();
                }
                    // Called even with null, so moving to another view model or to none drops the
                    // observer of the old LiveData; a new LiveData is observed in its place.
                    updateLiveDataRegistration(0, ViewModelStartTime);


                if (ViewModelStartTime != null) {
                    // read viewModel.startTime.getValue()
                    ViewModelStartTimeGetValue = ViewModelStartTime.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, since the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, ItemPersonThumbnail, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_people_thumbnail),
                        RequestOptions.circleCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemPersonName);
            // The times list goes through TimeTableBindings.bindItems rather than a setter on the
            // view.
            com.milevo.toastcambiz.binding.TimeTableBindings.bindItems(this.timetable, ItemTimes);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.timetable.setStartTime(ViewModelStartTimeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableItem Item = mItem;
        com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableFragmentViewModel viewModel = mViewModel;
        // viewModel != null

        viewModelNotNull = (viewModel) != (null);
        // Fields are read at click time. Without a view model the tap is ignored; a null item is
        // still passed to selectItem.
        if (viewModelNotNull) {

            viewModel.selectItem(Item);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
