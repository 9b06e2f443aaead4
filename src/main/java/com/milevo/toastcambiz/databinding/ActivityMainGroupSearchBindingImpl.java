/*
 * Binds a group search screen to a GroupSearchViewModel. It mirrors the query LiveData into the
 * etSearch field and writes edits back through an InverseBindingListener, shows a clear button
 * only while the query is non-empty, and feeds the results and the view model to the RecyclerView.
 * It also shows an empty-result text only when a query has no results. Observed changes and
 * setViewModel set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears
 * those bits and updates only the views each bit affects.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityMainGroupSearchBindingImpl extends ActivityMainGroupSearchBinding implements ClickListener.Callback {

    /**
     * Both stay null, so mapBindings finds views only by their binding tags, with no included
     * layouts and no slots looked up by id alone.
     */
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback152;
    /**
     * Source id 1, attached to mboundView1; mCallback152 above is source id 2, attached to
     * mboundView3.
     */
    private final View.OnClickListener mCallback151;
    // writes the text of etSearch back into viewModel.query
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If there is no view model, or its query LiveData is null, this text is not stored
            // anywhere, so edits made before setViewModel only reach the model on a later change.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel.query
            MutableLiveData<java.lang.String> viewModelFilterQuery = null;
            // viewModel
            GroupSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.query != null
            boolean viewModelFilterQueryJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFilterQuery = viewModel.getQuery();

                viewModelFilterQueryJavaLangObjectNull = (viewModelFilterQuery) != (null);
                if (viewModelFilterQueryJavaLangObjectNull) {

                    // setValue marks the query dirty through onChangeViewModelFilterQuery, and the
                    // rebind that follows writes the same text back to etSearch;
                    // TextViewBindingAdapter.setText leaves unchanged text alone, so the round
                    // trip stops there.
                    viewModelFilterQuery.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Source bits: 0x1 query changed, 0x2 results changed, 0x4 view model replaced, 0x8 full
     * rebind. Bits 0x10 to 0x200 only appear in the local copy inside executeBindings. Starting at
     * -1 keeps every bit pending until the constructor's invalidateAll sets exactly 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainGroupSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: index 2 (the EditText) and index 4 (the RecyclerView) go to the base
        // class, and the rest are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainGroupSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for the query and 1 for the results,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing each tag drops the marker mapBindings matched, leaving the View tag free for
        // other use.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback152 = new ClickListener(this, 2);
        mCallback151 = new ClickListener(this, 1);
        // Schedules the first pass, which attaches the listeners and reads the view model if one
        // is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: every mask tested in executeBindings includes 0x8,
                // so this bit alone makes each block run.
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
        // 4 is the variable id of viewModel, the same id passed to notifyPropertyChanged; any
        // other id is rejected by returning false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 refreshes every view fed by the view model and makes executeBindings re-register
            // both LiveData slots on the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterQuery((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((LiveData<java.util.List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterQuery(MutableLiveData<java.lang.String> ViewModelFilterQuery, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData<java.util.List<Object>> ViewModelItems, int fieldId) {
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
        // Taking a snapshot and clearing it under the lock means changes that land during this
        // pass set fresh bits and trigger another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelQueryLengthNotEq0 = false;
        LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;
        int viewModelQueryLengthNotEq0ViewVISIBLEViewGONE = 0;
        int viewModelItemsSize0ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelQuery = null;
        com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel viewModel = mViewModel;
        boolean viewModelPrivateViewModelItemsEq0 = false;

        // 0xf covers all four source bits.
        if ((dirtyFlags & 0xfL) != 0) {
                LiveData<java.lang.String> viewModelFilterQuery = null;

                if (viewModel != null) {
                    // read viewModel.query
                    viewModelFilterQuery = viewModel.getQuery();
                }
                // Registering before reading keeps the query observed, so later edits set 0x1.
                // Passing null when there is no view model drops any earlier observation.
                updateLiveDataRegistration(0, viewModelFilterQuery);

                if (viewModelFilterQuery != null) {
                    // read viewModel.query.getValue()
                    viewModelQuery = viewModelFilterQuery.getValue();
                }

                // A null query counts as length 0, so both null and "" give false.
                viewModelQueryLengthNotEq0 = ((viewModelQuery != null) ? viewModelQuery.length() : 0) != 0;
            // The 0x40/0x80 and 0x100/0x200 bits record which branch of the query check was taken;
            // 0x200 (non-empty query) is what enables the results read below.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelQueryLengthNotEq0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelQueryLengthNotEq0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                if ((dirtyFlags & 0xdL) != 0 && !viewModelQueryLengthNotEq0) {
                    // the clear button is hidden while the query is empty
                    viewModelQueryLengthNotEq0ViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // 0xe covers a results change, a new view model or a full rebind; this fills the
                // list handed to setItems.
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
        // the item count is only read while a query is entered
        if ((dirtyFlags & 0x200L) != 0) {
                // Re-reads the results even if the 0xe block already did, so a query edit alone
                // still sees the current list size.
                if (viewModel != null) {
                    viewModelItems = viewModel.getResults();
                }
                updateLiveDataRegistration(1, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
                // A null list counts as size 0. Example: query "ab" with an empty list gives true;
                // query "ab" with one item gives false.
                viewModelPrivateViewModelItemsEq0 = ((viewModelItemsGetValue != null) ? viewModelItemsGetValue.size() : 0) == 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // An empty query forces false, so with query "" the empty-result text is GONE
                // whatever the results hold.
                if (!viewModelQueryLengthNotEq0) {
                    viewModelPrivateViewModelItemsEq0 = false;
                }
                if(viewModelPrivateViewModelItemsEq0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if (!viewModelPrivateViewModelItemsEq0) {
                    // the empty text shows only for a query without results
                    viewModelItemsSize0ViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        // 0xd covers a query change, a new view model or a full rebind. The visibility value
        // starts at 0 (View.VISIBLE), so the clear button shows unless the query is empty.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etSearch, viewModelQuery);
            this.mboundView3.setVisibility(viewModelQueryLengthNotEq0ViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind, so the text watcher and click listeners are attached once
        // and stay in place across view model swaps.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null,
                (TextViewBindingAdapter.OnTextChanged)null,
                (TextViewBindingAdapter.AfterTextChanged)null,
                etSearchandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback151);
            this.mboundView3.setOnClickListener(mCallback152);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The text is visible only for a non-empty query whose result list is null or empty.
            this.mboundView5.setVisibility(viewModelItemsSize0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list may be null when there is no view model or the LiveData holds no value.
            com.milevo.toastcamui.adapter.BindingAdapters.setItems(this.recyclerView, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Also runs after setViewModel(null), so the RecyclerView then receives a null view
            // model.
            com.milevo.toastcamui.adapter.BindingAdapters.setViewModel(this.recyclerView, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // close the hosting activity
                if ((((android.app.Activity) this.getRoot().getContext())) != (null)) {

                    ((android.app.Activity) this.getRoot().getContext()).finish();
                }
                break;
            }
            case 2: {
                // The clear button does nothing while no view model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearQuery();
                }
                break;
            }
        }
    }
}
