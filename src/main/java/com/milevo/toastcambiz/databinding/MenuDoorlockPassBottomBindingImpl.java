/*
 * Binds a bottom-sheet layout to a DoorLockPickerDialogViewModel; the layout holds a recycler
 * list, a confirm text view and a close image. setViewModel or setVariable stores the model, marks
 * it dirty and schedules a rebind. executeBindings then reads the model's validState and items
 * LiveData, observes both, and pushes their values into the views. Changes to either LiveData come
 * back through onFieldChange, which sets a dirty bit and causes another pass. Clicks on the close
 * and confirm views go through _internalCallbackOnClick to the model's fireDismiss and
 * fireConfirm.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;

import java.util.List;

public class MenuDoorlockPassBottomBindingImpl extends MenuDoorlockPassBottomBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression, so the title and the divider get slots 4
     * and 5 of the bindings array purely so the base class can hold them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }
    /**
     * Both listeners are created once in the constructor. Source id 1 belongs to the close view
     * and 2 to the confirm view, and _internalCallbackOnClick switches on those ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback270;
    @Nullable
    private final android.view.View.OnClickListener mCallback271;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public MenuDoorlockPassBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slots 0 to 3 come from tagged views, and slots 4 and
        // 5 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuDoorlockPassBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for validState and slot 1 for items,
        // matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.tvConf.setTag(null);
        this.viewClose.setTag(null);
        this.viewSheet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback270 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        mCallback271 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits are 0x1 for the validState value, 0x2 for the items value, 0x4 for
                // the view model reference and 0x8 for everything. Setting only 0x8 is enough
                // because every apply mask below includes it.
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
        // 4 is the variable id of viewModel
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit. The next pass rereads both LiveData from the new
            // model and rebinds the recycler's model, but does not reattach the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the validState LiveData registered in executeBindings, and slot 1 is
                // items.
                return onChangeViewModelCheckConfEnable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((LiveData<List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckConfEnable(MutableLiveData<Boolean> ViewModelCheckConfEnable, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData<List<Object>> ViewModelItems, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCheckConfEnableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckConfEnable1 = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems1 = null;
        boolean viewModelCheckConfEnableGetValueBoolean = false;
        java.util.List<java.lang.Object> viewModelItemsGetValue1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so the enabled state is recomputed when the validState value,
            // the model or everything changed.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.checkConfEnable
                        viewModelCheckConfEnable1 = viewModel.getValidState();
                    }
                    // Re-registers slot 0 against the current LiveData; with a null model this
                    // passes null and drops the old observer.
                    updateLiveDataRegistration(0, viewModelCheckConfEnable1);


                    // With no LiveData the value stays null, and safeUnbox turns null into false,
                    // so the confirm view stays disabled until validState holds true.
                    if (viewModelCheckConfEnable1 != null) {
                        // read viewModel.checkConfEnable.getValue()
                        viewModelCheckConfEnableGetValue = viewModelCheckConfEnable1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkConfEnable.getValue())
                    viewModelCheckConfEnableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckConfEnableGetValue);
            }
            // 0xe is 0x2|0x4|0x8, the items counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems1 = viewModel.getItems();
                    }
                    updateLiveDataRegistration(1, viewModelItems1);


                    if (viewModelItems1 != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue1 = viewModelItems1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItemsGetValue1);
        }
        // 0xc means the recycler receives the model only when the model itself or everything
        // changed, not on item updates.
        if ((dirtyFlags & 0xcL) != 0) {

            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvConf.setEnabled(viewModelCheckConfEnableGetValueBoolean);
        }
        // Listeners are attached only on a full invalidation, since the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvConf.setOnClickListener(mCallback271);
            this.viewClose.setOnClickListener(mCallback270);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel viewModel = mViewModel;

        // The model was read once into a local, so the null check and the call see the same
        // object; a click with no model does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.fireDismiss();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.fireConfirm();
                }
                break;
            }
        }
    }
}
