/*
 * Binds an AI zone list screen's view model to its layout. The title LiveData fills the title text
 * view. The items LiveData and the view model itself go to a RecyclerView through shared binding
 * adapters, and a tap on the back image finishes the hosting Activity. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits and re-reads only the parts whose bits are set: 0x1 is the title, 0x2 the items, 0x4 the
 * view model and 0x8 the first full binding.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityAiZoneListBindingImpl extends ActivityAiZoneListBinding implements ClickListener.Callback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are found by id. ly_toolbar goes into slot 4
     * of the bindings array, after the four tagged views in slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_toolbar, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback79;

    public ActivityAiZoneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots hold the root, the image, the text, the RecyclerView and the toolbar
        // found in the inflated layout. The private constructor then casts each one by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiZoneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the number of observed LiveData fields: the title at local id 0 and the items at
        // local id 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag after mapping strips the layout's binding markers from the views once
        // they have been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new ClickListener(this, 1);
        // Marking everything pending means the first executeBindings sets the text, the list and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x8 is part of every mask tested in
                // executeBindings, so this one bit refreshes every binding.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model. Any other id returns false, so the caller knows this
        // binding did not accept it.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of the title, items and view-model masks, so a new view model re-reads
            // all three on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration. Returning true asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData)object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the title dirty. Any other id leaves the flags unchanged and
        // returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem>> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem> ViewModelItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem>> ViewModelItems = null;
        com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd means title, view model or initial binding. Example: a title change alone
                // leaves dirtyFlags at 0x1. Then 0x1 & 0xd refreshes the title, while 0x1 & 0xe
                // and 0x1 & 0xc are zero, so the list is not touched.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            ViewModelTitle = viewModel.getTitle();
                        }
                        // Registration runs even when the LiveData is null, which drops any
                        // observer left from an earlier view model.
                        updateLiveDataRegistration(0, ViewModelTitle);
                        if (ViewModelTitle != null) {
                            // read viewModel.title.getValue()
                            ViewModelTitleGetValue = ViewModelTitle.getValue();
                        }
                }
                // 0xe means items, view model or initial binding.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.items
                            ViewModelItems = viewModel.getItems();
                        }
                        updateLiveDataRegistration(1, ViewModelItems);
                        if (ViewModelItems != null) {
                            // read viewModel.items.getValue()
                            ViewModelItemsGetValue = ViewModelItems.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A missing view model or title LiveData passes null here, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, ViewModelItemsGetValue);
        }
        // Under mask 0xc, only a new view model or the first binding hands the view model to the
        // RecyclerView. An items change alone does not.
        if ((dirtyFlags & 0xcL) != 0) {
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel2(this.recyclerView, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only one listener exists (source id 1), so sourceId is not checked. The root's context
        // is cast to Activity and finished.
        if((Activity)getRoot().getContext() != null) {
            ((Activity) getRoot().getContext()).finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
