/*
 * Binds the static person list layout to AiFacePersonStaticListViewModel. The view model's items
 * LiveData is observed in slot 0 and pushed into the RecyclerView through bindBdapter, and the
 * ivBack click finishes the hosting Activity. Changes OR bits into mDirtyFlags under a lock, and
 * executeBindings consumes them in one pass.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.BR;

public class ActivityAiFacePersonStaticListBindingImpl extends ActivityAiFacePersonStaticListBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views, so the bindings array holds only
        // views that have bindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback243;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings collects 3 views (indices 0–2) from root.
     */
    public ActivityAiFacePersonStaticListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAiFacePersonStaticListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, slot 0, for the items LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback243 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // The click listener is created just before this, so the first full pass of
        // executeBindings can attach it.
        invalidateAll();
    }

    /**
     * Bits: 0x1 items, 0x2 view model, 0x4 full refresh; assigning 0x4 alone is enough because
     * both masks in executeBindings include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 4, the view model, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2 so the items LiveData is fetched again from the new view model; with null, slot 0
     * gets null and the adapter call receives a null list.
     */
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Slot 0 is the items LiveData; any other slot returns false and queues nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock. Any of 0x1, 0x2 or 0x4 re-reads the items and
     * rebinds the list; for example, an items change (0x1) does that without touching the click
     * listener, which is set only on a full refresh (0x4).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            updateLiveDataRegistration(0, viewModelItems);

            if (viewModelItems != null) {
                // read viewModel.items.getValue()
                viewModelItemsGetValue = viewModelItems.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback243);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.mboundView2, viewModelItemsGetValue, viewModel, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // finishActivity != null
        boolean finishActivityJavaLangObjectNull = false;
        // finishActivity
        android.app.Activity finishActivity = null;
        Object finishActivityViewGetContext = null;
        // (Activity) (getRoot().getContext()) != null
        boolean finishActivityViewGetContextJavaLangObjectNull = false;
        // Only one listener exists, so sourceId is not checked; the hosting Activity is taken from
        // the root view's context and finished when it is not null.
        finishActivityViewGetContextJavaLangObjectNull = ((android.app.Activity) (getRoot().getContext())) != (null);
        if (finishActivityViewGetContextJavaLangObjectNull) {
            // (Activity) (getRoot().getContext())
            finishActivityViewGetContext = (android.app.Activity) (getRoot().getContext());

            finishActivity = (android.app.Activity)(finishActivityViewGetContext);
        }
        finishActivityJavaLangObjectNull = (finishActivity) != (null);
        if (finishActivityJavaLangObjectNull) {


            finishActivity.finish();
        }
    }
}
