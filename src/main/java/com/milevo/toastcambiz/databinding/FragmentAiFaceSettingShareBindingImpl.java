/*
 * Binds a LinearLayout root holding a RecyclerView and a TextView to an
 * AiFaceSettingShareFragmentViewModel. Setting the view model, or a change in its items LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later consumes those bits,
 * re-observes the items LiveData and hands the list with the view model to bindBdapter. A click on
 * the TextView comes back through a ClickListener into _internalCallbackOnClick, which asks the
 * view model to refresh.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAiFaceSettingShareBindingImpl extends FragmentAiFaceSettingShareBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public FragmentAiFaceSettingShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for the 3 bound views and returns them in an array indexed as
        // the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAiFaceSettingShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots, here only the items LiveData in slot
        // 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag, used by mapBindings to locate it, is cleared once the view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings sets both the list and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means everything: executeBindings tests mask 0xb (0x8|0x2|0x1) for the
                // list and 0x8 alone for the click listener.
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
        // Variable id 4 is the fragment view model and id 1 the activity view model; any other id
        // returns false, telling the caller the variable is not in this layout.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel) variable);
        }
        else if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; the next pass re-reads getItems() from it and moves
            // the LiveData registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel ActivityViewModel) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        // fieldId 0 is a new value of the LiveData; returning true makes the base class schedule a
        // rebind, with bit 0x1 telling executeBindings to re-read the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while binding
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModel = null;
        java.util.List<java.lang.Object> viewModelItemsGet = null;
        com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel viewModel_ = mViewModel;

        // Example: after setViewModel the flags are 0x2; 0x2 & 0xb is nonzero, so the list is
        // re-read, while 0x2 & 0x8 is zero, so the click listener is left as it is.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel_ != null) {
                    // read viewModel.items
                    viewModel = viewModel_.getItems();
                }
                // Registering slot 0 drops the observer on any earlier items LiveData; with a null
                // view model the slot is cleared and the adapter gets a null list.
                updateLiveDataRegistration(0, viewModel);


                if (viewModel != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGet = viewModel.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.mboundView1, viewModelItemsGet, viewModel_, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind.
            this.mboundView2.setOnClickListener(mCallback73);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local; with no view model set the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.notifyRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
