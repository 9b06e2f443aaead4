/*
 * Binds one date-time row: a FrameLayout root wrapping the picker, where the row item supplies the
 * start time and minute step and the view model supplies the date-change listener. Setters record
 * what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears
 * those bits and pushes only the affected values into the picker through DatePickerBindings. A
 * click on the root is forwarded to the view model together with the current item.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.DateTimePickerItem;
import com.milevo.toastcambiz.binding.DatePickerBindings;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderDateTimePickerItemBindingImpl extends ViewholderDateTimePickerItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Collects the layout's two views into an array, with the root at index 0 and the picker at
     * index 1, and passes it to the private constructor.
     */
    public ViewholderDateTimePickerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderDateTimePickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SingleDateAndTimePicker) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Marks everything dirty so the first pass wires the click listener, the date listener and
        // the date values even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; bit 0x4 alone is enough because
                // every block in executeBindings also runs on it, since the masks 0x5 and 0x6 both
                // include 0x4.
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
        // 3: item, 4: viewModel
        if (3 == variableId) {
            setItem((DateTimePickerItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((DoorLockPickerDialogViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DateTimePickerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects the blocks masked with 0x5, so the time and minute step are reread
            // from the item and pushed to the picker.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DoorLockPickerDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects the blocks masked with 0x6, so only the date-change listener is
            // rebound.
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
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTimePickerItem item = mItem;
        long itemTimeMS = 0;
        int itemMinStep = 0;
        DoorLockPickerDialogViewModel viewModel = mViewModel;
        SingleDateAndTimePicker.OnDateChangedListener viewModelPickerListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the picker still receives time 0 and step 0, the defaults
                // declared above.
                if (item != null) {
                    // read item.timeMS
                    itemTimeMS = item.getTimeMS();
                    // read item.minStep
                    itemMinStep = item.getMinStep();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pickerListener
                    viewModelPickerListener = viewModel.getPickerListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when bit 0x4 is set, as it is by the constructor's full invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            DatePickerBindings.bindDateChangeListener(this.viewPicker, viewModelPickerListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            DatePickerBindings.bindStepMinutes(this.viewPicker, itemMinStep);
            DatePickerBindings.bindDefaultDate(this.viewPicker, itemTimeMS);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        DateTimePickerItem itemPosition = mItem;
        // viewModel
        DoorLockPickerDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Fields are read once into locals; onDateItemClick runs only when a view model is set,
        // and the item is passed as it is, even when null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDateItemClick(itemPosition);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
