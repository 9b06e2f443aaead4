/*
 * Binds the enable row: a LinearLayout root holding a Switch whose checked state follows
 * item.checked in both directions. executeBindings pushes the item value into the switch, and an
 * inverse listener copies user toggles back into the item. Setters record changes as bits in
 * mDirtyFlags and request a rebind. A click on the root hands the item to the view model's
 * toggleEnable.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingEnableItem;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderDoorlockAiFaceSettingEnableItemBindingImpl extends ViewholderDoorlockAiFaceSettingEnableItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs through the checked-change hook installed in executeBindings; it sets no dirty bit,
        // so writing back to the item does not by itself trigger a rebind.
        @Override
        public void onChange() {
            // writes the switch state back to item.checked
            boolean checked = mboundView1.isChecked();
            DoorlockAiFaceSettingEnableItem item = mItem;
            // A toggle made while no item is bound stays only in the switch.
            if (item != null) {
                item.setChecked(checked);
            }
        }
    };
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Switch mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback19;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewholderDoorlockAiFaceSettingEnableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root at index 0 and the switch at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderDoorlockAiFaceSettingEnableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Switch) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit, which the 0x5 mask in
                // executeBindings also covers.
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
            setItem((DoorlockAiFaceSettingEnableItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((DoorlockAiFaceSettingViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DoorlockAiFaceSettingEnableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DoorlockAiFaceSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // No block in executeBindings tests bit 0x2, so a new view model changes nothing on
        // screen; it is used at click time.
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
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoorlockAiFaceSettingEnableItem item = mItem;
        boolean itemChecked = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the switch is set to unchecked.
                if (item != null) {
                    // read item.checked
                    itemChecked = item.getChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback19);
            // Both listeners are installed only on a full refresh; the plain checked-change
            // listener is null, which leaves only the inverse hook.
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, (CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This runs after the hook is installed, so when it changes the switch state the hook
            // can fire and write the same value back to the item.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemChecked);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        DoorlockAiFaceSettingEnableItem itemPosition = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DoorlockAiFaceSettingViewModel viewModel = mViewModel;



        // Fields are read once into locals; toggleEnable runs only when a view model is set, and
        // the item is passed even when it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleEnable(itemPosition);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
