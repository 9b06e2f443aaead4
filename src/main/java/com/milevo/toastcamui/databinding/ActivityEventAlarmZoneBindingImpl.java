/*
 * Connects the alarm-zone screen's views to an EventAlarmZoneViewModel. Three LiveData values from
 * the view model are watched: the zone list, the selected zone and the changed indices. When one
 * of them changes, or a new view model is set, a bit is set in mDirtyFlags and a rebind is
 * requested. executeBindings then pushes only the affected values into the zone view, the recycler
 * and the edit button. Clicks on the three buttons go through ClickListener back into
 * _internalCallbackOnClick, which calls the current view model and does nothing when none is set.
 */
package com.milevo.toastcamui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone;
import com.milevo.toastcamui.event.alarmzone.view.EventAlarmZoneView;
import com.milevo.toastcamui.listener.ClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dirty bits are 0x1 for the changed-indices LiveData, 0x2 for the selected-item LiveData, 0x4 for
 * the zones LiveData, 0x8 for the view model reference and 0x10 for a full rebind. Each view
 * update in executeBindings is keyed to a mask of these bits.
 */
public class ActivityEventAlarmZoneBindingImpl extends ActivityEventAlarmZoneBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The videoView and divider are found by view id and placed in slots 6 and 7 of the array
        // that mapBindings returns, which is where the constructor reads the video view and the
        // divider from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.videoView, 6);
        sViewsWithIds.put(ViewIds.divider, 7);
    }
    // views
    @NonNull
    private final EventAlarmZoneView mboundView1;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback43;
    @NonNull
    private final View.OnClickListener mCallback42;
    @NonNull
    private final View.OnClickListener mCallback41;

    public ActivityEventAlarmZoneBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEventAlarmZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, which are ids 0 to 2 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.milevo.toastcamui.player.view.ToastCamVideoView) bindings[6]
            );
        // Tags are cleared once the views have been mapped, so the views keep no binding tag of
        // their own.
        this.btClose.setTag(null);
        this.btCreate.setTag(null);
        this.btEdit.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (com.milevo.toastcamui.event.alarmzone.view.EventAlarmZoneView) bindings[1];
        this.mboundView1.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new ClickListener(this, 3);
        mCallback42 = new ClickListener(this, 2);
        mCallback41 = new ClickListener(this, 1);
        // This replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not OR-ed in. 0x10 is part of every mask tested in
                // executeBindings, so this bit alone makes every branch run, and any bits already
                // pending add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted. Any other id sets nothing and returns false. A value
        // of the wrong type fails the cast with a ClassCastException.
        if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, a new view model gives flags 0x8. That matches the masks 0x18, 0x19,
            // 0x1a and 0x1c, so all three LiveData are re-read and re-registered and the listeners
            // are bound again. The click listeners are not attached again, because 0x10 is not
            // set.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids used in updateLiveDataRegistration: 0 for the
        // selected indices, 1 for the selected item and 2 for the zones. An unknown id returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangedItemPositions((MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedItem((MutableLiveData<com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemPositions(MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions, int fieldId) {
        // Only a change reported as BindingVariables.all marks the field dirty. Any other fieldId
        // returns false and is ignored.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItem(MutableLiveData<com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone> ViewModelSelectedItem, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone>> ViewModelItems, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change callback that arrives
            // while binding is running therefore sets fresh bits for the next pass, and none are
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone> viewModelItemsGetValue = null;
        com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel viewModel = mViewModel;
        com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone viewModelSelectedItemGetValue = null;
        java.util.List<java.lang.Integer> viewModelChangedItemPositionsGetValue = null;
        LiveData<List<EventAlarmZone>> viewModelItems = null;
        int viewModelSelectedItemVisibility = 0;
        MutableLiveData<EventAlarmZone> viewModelSelectedItem = null;
        MutableLiveData<List<Integer>> viewModelChangedItemPositions = null;
        Function1<EventAlarmZone, Unit> viewModelZoneEditClickListener = null;
        Function1<EventAlarmZone, Unit> viewModelOnSelectedListener = null;

        // 0x1f covers every bit, so this block skips all reads when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The two listener functions depend only on the view model reference, so they are
            // re-read just for bits 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.zoneEditClickListener
                    viewModelZoneEditClickListener = viewModel.getOnZoneEdit();
                    // read viewModel.onSelectedListener
                    viewModelOnSelectedListener = viewModel.getOnZoneSelect();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.changedItemPositions
                    viewModelChangedItemPositions = viewModel.getSelectedIndices();
                }
                // Registering under id 0 makes this binding observe the current LiveData. The
                // value may be null when there is no view model, and the value read below then
                // stays null.
                updateLiveDataRegistration(0, viewModelChangedItemPositions);
                if (viewModelChangedItemPositions != null) {
                    // read viewModel.changedItemPositions.getValue()
                    viewModelChangedItemPositionsGetValue = viewModelChangedItemPositions.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItem = viewModel.getSelectedItem();
                }
                updateLiveDataRegistration(1, viewModelSelectedItem);
                if (viewModelSelectedItem != null) {
                    // read viewModel.selectedItem.getValue()
                    viewModelSelectedItemGetValue = viewModelSelectedItem.getValue();
                }
                // When there is no view model, or the LiveData holds no value, the selection
                // counts as null and the edit button is hidden.
                boolean viewModelSelectedItemGetValueIsNull = viewModelSelectedItemGetValue == null;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelSelectedItemGetValueIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // the edit button is only shown while an item is selected
                viewModelSelectedItemVisibility = viewModelSelectedItemGetValueIsNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getZones();
                }
                // The registration is updated even when viewModelItems is null, so that the
                // observed zones LiveData follows the current view model.
                updateLiveDataRegistration(2, viewModelItems);
                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
        }
        // Only a full rebind (0x10) attaches the click listeners. Swapping the view model keeps
        // them, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btClose.setOnClickListener(mCallback43);
            this.btCreate.setOnClickListener(mCallback42);
            this.btEdit.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.btEdit.setVisibility(viewModelSelectedItemVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The same zone list, possibly null, goes to both the zone view and the recycler, so
            // the two always show the same items.
            com.milevo.toastcamui.event.alarmzone.view.EventAlarmZoneViewBindings.bindItems(this.mboundView1, viewModelItemsGetValue);
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recycler, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.milevo.toastcamui.event.alarmzone.view.EventAlarmZoneViewBindings.bindOnSelectedListener(this.mboundView1, viewModelOnSelectedListener);
            com.milevo.toastcamui.event.alarmzone.view.EventAlarmZoneViewBindings.bindOnZoneEditListener(this.mboundView1, viewModelZoneEditClickListener);
            // The recycler's adapter gets the view model itself, and is refreshed whenever the
            // view model changes.
            com.milevo.toastcamui.adapter.BindingAdapters.setAdapterViewModel(this.recycler, viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The changed indices are passed as read. They are null when there is no view model or
            // no value has been set.
            com.milevo.toastcamui.adapter.BindingAdapters.setChangedItemPositions(this.recycler, viewModelChangedItemPositionsGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the ClickListener created in the constructor: 1 is edit, 2 is create
        // and 3 is close. Every case reads mViewModel at click time and skips the action when it
        // is null.
        switch(sourceId) {
            case 1: {
                com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestEditDialog();
                }
                break;
            }
            case 2: {
                com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestCreateDialog();
                }
                break;
            }
            case 3: {
                com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Closing is signalled by putting Unit into the close-event LiveData. setValue
                    // must run on the main thread, which is where click handlers are called.
                    viewModel.getCloseEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
