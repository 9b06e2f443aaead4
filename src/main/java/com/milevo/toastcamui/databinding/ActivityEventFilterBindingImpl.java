/*
 * Connects the event-filter screen's views to an EventFilterViewModel. Three LiveData values are
 * watched: the item list, the changed indices and a select-all flag. The select-all flag chooses
 * the icon on the toggle image. Each change or view-model swap sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then updates only the views that depend on those bits. Clicks
 * on back, toggle-all and apply go through ClickListener to _internalCallbackOnClick, which calls
 * the current view model if one is set.
 */
package com.milevo.toastcamui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.listener.ClickListener;

import java.util.List;

/**
 * Dirty bits are 0x1 for the changed indices, 0x2 for the items, 0x4 for select-all, 0x8 for the
 * view model reference and 0x10 for a full rebind.
 */
public class ActivityEventFilterBindingImpl extends ActivityEventFilterBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every one of the five views is located by mapBindings from the layout
        // itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;

    public ActivityEventFilterBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEventFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, which are local ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.imgBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed. 0x10 lies in every mask that executeBindings
                // tests, so every view is refreshed.
                mDirtyFlags = 0x10L;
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
        // Only the view model id is handled. Any other id leaves the binding unchanged and returns
        // false.
        if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.event.filter.EventFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.event.filter.EventFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, flags of 0x8 match 0x19, 0x1a, 0x1c and 0x18. All three LiveData are
            // re-read and the adapter receives the new view model, but the click listeners are not
            // attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the updateLiveDataRegistration ids: 0 for the indices, 1 for the
        // items and 2 for select-all.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangedItemPositions((MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedAll((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemPositions(MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions, int fieldId) {
        // Other fieldId values return false, and the change triggers no rebind.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedAll(MutableLiveData<java.lang.Boolean> ViewModelSelectedAll, int fieldId) {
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
            // The flags are copied and reset under the lock, so bits set by a change during this
            // pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable androidxAppCompatAppCompatResourcesGetDrawable2 = null;
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;
        com.milevo.toastcamui.event.filter.EventFilterViewModel viewModel = mViewModel;
        java.util.List<java.lang.Integer> viewModelChangedItemPositionsGetValue = null;

        boolean viewModelSelectedAllGetValue = false;
        java.lang.Boolean viewModelSelectedAllGetValue1 = null;
        MutableLiveData<List<Integer>> viewModelChangedItemPositions = null;
        LiveData<List<Object>> viewModelItems = null;
        MutableLiveData<Boolean> viewModelSelectedAll = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.changedItemPositions
                    viewModelChangedItemPositions = viewModel.getSelectedIndices();
                }
                // Id 0 ties this LiveData to onChangeViewModelChangedItemPositions. The
                // registration is updated even when there is no view model, in which case the
                // LiveData passed is null.
                updateLiveDataRegistration(0, viewModelChangedItemPositions);
                if (viewModelChangedItemPositions != null) {
                    // read viewModel.changedItemPositions.getValue()
                    viewModelChangedItemPositionsGetValue = viewModelChangedItemPositions.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(1, viewModelItems);
                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedAll
                    viewModelSelectedAll = viewModel.getAllSelected();
                }
                updateLiveDataRegistration(2, viewModelSelectedAll);
                if (viewModelSelectedAll != null) {
                    // read viewModel.selectedAll.getValue()
                    viewModelSelectedAllGetValue1 = viewModelSelectedAll.getValue();
                }

                // read safeUnbox(viewModel.selectedAll.getValue())
                viewModelSelectedAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedAllGetValue1);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSelectedAllGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                Context context;
                int drawableId;
                // true loads icSelectedAll and false loads icUnselectedAll. Both are resolved with
                // the toggle image's own context, which applies its theme.
                if (viewModelSelectedAllGetValue) {
                    context = mboundView2.getContext();
                    drawableId = DrawableIds.icSelectedAll;
                } else {
                    context = mboundView2.getContext();
                    drawableId = DrawableIds.icUnselectedAll;
                }
                androidxAppCompatAppCompatResourcesGetDrawable2 = AppCompatResources.getDrawable(context, drawableId);
            }
        }
        // The click listeners are attached only on a full rebind. The callbacks read mViewModel
        // when clicked, so later view-model swaps need no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgBack.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The drawable is only set when the select-all bits are dirty, so the icon is left
            // alone when only the list changes.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView2, androidxAppCompatAppCompatResourcesGetDrawable2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.milevo.toastcamui.adapter.BindingAdapters.setChangedItemPositions(this.recyclerView, viewModelChangedItemPositionsGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The item list goes to the recycler as read, and is null when there is no view model
            // or no value.
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.milevo.toastcamui.adapter.BindingAdapters.setAdapterViewModel(this.recyclerView, viewModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is back, 2 is toggle-all and 3 is apply. Each case is a no-op while mViewModel is
        // null.
        switch(sourceId) {
            case 1: {
                com.milevo.toastcamui.event.filter.EventFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitFinish();
                }
                break;
            }
            case 2: {
                com.milevo.toastcamui.event.filter.EventFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toggleAll is expected to update the select-all LiveData. The icon then
                    // changes through onChangeViewModelSelectedAll, not here.
                    viewModel.toggleAll();
                }
                break;
            }
            case 3: {
                com.milevo.toastcamui.event.filter.EventFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyFilters();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
