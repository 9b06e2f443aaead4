/*
 * Binds the face-search screen's five views to an AiFaceSearchViewModel. The EditText mirrors
 * viewModel.query in both directions, and the clear icon hides while the query is empty. The
 * RecyclerView receives the viewModel's results list, and two icons route clicks back through
 * _internalCallbackOnClick. A change reaches the views in two steps: setViewModel or a LiveData
 * callback ORs a bit into mDirtyFlags and requests a rebind, then executeBindings takes and clears
 * those bits and refreshes only the views whose bits are set.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.milevo.toastcambiz.callback.ClickListener;
import com.eltelin.bdapter.BdapterBindingAdapters;

public class ActivityAiFaceSearchBindingImpl extends ActivityAiFaceSearchBinding implements ClickListener.Callback {

    /**
     * No included layouts and no id-only views, so mapBindings finds all five views through their
     * binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Fired by the text watcher attached in executeBindings whenever the EditText changes. If the
     * viewModel or its query LiveData is null, the edit is simply not stored.
     */
    private InverseBindingListener queryInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.query
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel viewModel = mViewModel;
            // viewModel.query
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelQuery = viewModel.getQuery();

                if (viewModelQuery != null) {
                    viewModelQuery.setValue((java.lang.String) (callbackArg_0));
                }
            }
        }
    };

    public ActivityAiFaceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views, indices 0 to 4, from the inflated root. The private
        // constructor then casts each one by index, so the layout must keep these views in this
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiFaceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two LiveData observer slots: slot 0 for viewModel.query and slot 1 for
        // viewModel.items. These are the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Must come after the listeners are created, because the first pass under the 0x8 bit
        // attaches mCallback1, mCallback2 and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x8 bit alone forces a full refresh, because 0x8
                // lies inside both the 0xd (query) and 0xe (items) masks in executeBindings.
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
        // Variable id 4 is the viewModel. Any other id returns false, so the caller knows nothing
        // was bound.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new viewModel re-reads query and items and moves
            // both observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot passed to updateLiveDataRegistration: 0 is the query
        // LiveData and 1 is the items LiveData. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuery, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the query dirty, with bit 0x1. Returning true tells the caller
            // that a rebind is needed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Same rule as the query handler, but it sets bit 0x2 for the items list.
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
        // The flags are taken and zeroed under the lock. A change flagged while this pass runs
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel viewModel = mViewModel;
        // viewModel.query.getValue().empty
        boolean viewModelQueryGetValueEmpty = false;
        // viewModel.query.getValue().empty ? View.GONE : View.VISIBLE
        int viewModelQueryGetValueEmptyViewGONEViewVISIBLE = 0;
        // viewModel.items
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        // viewModel.query
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;
        // viewModel.items.getValue()
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;
        // viewModel.query.getValue()
        java.lang.String viewModelQueryGetValue = null;

        // 0xd is query (0x1), viewModel (0x4) and initial (0x8); 0xe is items (0x2), viewModel and
        // initial. For example, a query change alone (0x1) passes 0xd but not 0xe, so the items
        // LiveData is neither read nor re-registered.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.getQuery();
                }
                // Called even with null, so the slot-0 observer follows the current query
                // LiveData, or is dropped when there is no viewModel.
                updateLiveDataRegistration(0, viewModelQuery);

                if (viewModelQuery != null) {
                    // read viewModel.query.getValue()
                    viewModelQueryGetValue = viewModelQuery.getValue();
                }

                // A null query value leaves the empty flag false.
                if (viewModelQueryGetValue != null) {
                    // read viewModel.query.getValue().isEmpty()
                    viewModelQueryGetValueEmpty = viewModelQueryGetValue.isEmpty();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelQueryGetValueEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // For example, "" gives GONE, "abc" gives VISIBLE, and a null value also gives
                // VISIBLE.
                viewModelQueryGetValueEmptyViewGONEViewVISIBLE = ((viewModelQueryGetValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getResults();
                }
                updateLiveDataRegistration(1, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
        }
        // Only the pass started by invalidateAll carries 0x8, so the click listeners and the text
        // watcher are attached once and not on every refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, queryInputandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelQueryGetValue);
            this.mboundView3.setVisibility(viewModelQueryGetValueEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs when the viewModel or the list changes. It hands the current list (null when
            // unavailable) and the viewModel to the adapter helper; the last two arguments are
            // null.
            BdapterBindingAdapters.bindBdapter(this.mboundView4, viewModelItemsGetValue, viewModel, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the first ImageView (mboundView1) and 2 is the clear icon (mboundView3),
        // as set up in the constructor.
        switch(sourceId) {
            case 1: {
                // Finishes the Activity whose context inflated the root view.
                if (((android.app.Activity) getRoot().getContext()) != null) {
                    ((android.app.Activity)getRoot().getContext()).finish();
                }
                break;
            }
            case 2: {
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Without a viewModel, a tap on the clear icon does nothing.
                    viewModel.clearQuery();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.query
        0x2L: viewModel.items
        0x4L: viewModel
        0x8L: null
        0x10L: viewModel.query.getValue().empty is false
        0x20L: viewModel.query.getValue().empty is true
    flag mapping end*/
}
