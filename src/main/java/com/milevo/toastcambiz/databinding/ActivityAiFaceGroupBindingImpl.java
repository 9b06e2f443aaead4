/*
 * Binds the group layout to an AiFaceGroupViewModel in both directions. Five LiveData values
 * (edited name, group, displayed name, edit-button flag and item list) drive text, visibility and
 * a RecyclerView, and text typed into etName is written back into editedGroupName. Each change
 * sets a bit in mDirtyFlags: 0x1 editedGroupName, 0x2 group, 0x4 displayedGroupName, 0x8
 * hasEditButton, 0x10 items, 0x20 new view model and 0x40 full invalidation. executeBindings reads
 * and clears those bits and refreshes only the affected views. Three ClickListeners, created with
 * this binding and source ids 1 to 3, lead to back, add and refresh actions in
 * _internalCallbackOnClick.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityAiFaceGroupBindingImpl extends ActivityAiFaceGroupBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts. The toolbar and detail containers have no binding
        // expressions, so they are found by id into slots 8 and 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_toolbar, 8);
        sViewsWithIds.put(R.id.ly_detail, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    // listeners
    private final android.view.View.OnClickListener backListener;
    private final android.view.View.OnClickListener addListener;
    private final android.view.View.OnClickListener refreshListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This runs when etName's text changes, through the watcher attached in the 0x40 pass of
        // executeBindings, and copies the text into viewModel.editedGroupName with setValue. That
        // write sets bit 0x1 through the slot 0 observer, and the rebind that follows sets the
        // same text back, which setText skips because the text is unchanged. Without a view model
        // or that LiveData, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.editedGroupName: writes the edited text back
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel != null
            java.lang.Boolean viewModelBoolean = false;
            // viewModel
            com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel viewModel = mViewModel;
            // viewModel.editedGroupName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditedGroupName = null;
            // viewModel != null
            viewModelBoolean = (viewModel) != (null);
            if (viewModelBoolean) {




                if((viewModel) != null) {
                    // read viewModel.editedGroupName
                    viewModelEditedGroupName = viewModel.getEditedGroupName();
                }
                if (viewModelEditedGroupName != null) {
                    // set viewModel.editedGroupName
                    viewModelEditedGroupName.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityAiFaceGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots. Slots 0 to 7 hold tagged views, with 0 being the root
        // ConstraintLayout, and slots 8 and 9 hold the toolbar and detail layouts matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAiFaceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots are observed, one per LiveData read in executeBindings. Slots 4,
        // 0, 9 and 8 become etName, lyContents, lyDetail and lyToolbar.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.etName.setTag(null);
        this.lyContents.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag links the root to this binding. The listeners below use source ids 1 for back
        // (mboundView1), 2 for add (mboundView3) and 3 for refresh (mboundView6).
        setRootTag(root);
        // listeners
        backListener = new ClickListener(this, 1);
        addListener = new ClickListener(this, 2);
        refreshListener = new ClickListener(this, 3);
        // This runs after the listeners are created because the 0x40 pass of executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces the initial all-ones value. 0x40 lies in every mask of
                // executeBindings, so every view, listener and watcher is set up.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted, and it matches the id that setViewModel
        // notifies; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel ViewModel) {
        // 0x20 lies in every data mask (0x61, 0x62, 0x64, 0x68 and 0x70), so a new view model
        // re-reads all five LiveData values and re-registers their observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0
        // editedGroupName, 1 group, 2 displayedGroupName, 3 hasEditButton, 4 items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroup((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.AIFaceGroup.Group>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasEditButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupName, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, sets the bit and
        // requests a rebind. The handlers below follow the same rule with bits 0x2, 0x4, 0x8 and
        // 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroup(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.AIFaceGroup.Group> ViewModelGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasEditButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasEditButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEditedGroupNameGetValue = null;
        int viewModelGroupConfigVisibility = 0;
        androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.AIFaceGroup.Group> viewModelGroup = null;
        boolean viewModelGroupHasConfigPermission = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditedGroupName = null;
        java.lang.String viewModelDisplayedGroupNameGetValue = null;
        int viewModelHasEditButtonVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayedGroupName = null;
        int viewModelGroupNameVisibility = 0;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        // The view model is read once, so the whole pass works against one instance.
        com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasEditButton = null;
        java.util.List<java.lang.Object> viewModelItemsGetValue = null;
        com.milevo.toastcambiz.api.model.AIFaceGroup.Group viewModelGroupGetValue = null;
        java.lang.Boolean viewModelHasEditButtonGetValue = null;
        boolean viewModelHasEditButtonUnboxed = false;

        // 0x7f matches any data bit or either invalidation bit. Inside, each LiveData is read only
        // when its own bit, 0x20 or 0x40 is set. Example: typing a name sets only 0x1, so only the
        // 0x61 branch runs and only the two name texts are refreshed.
        if ((dirtyFlags & 0x7fL) != 0) {


                if((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.editedGroupName
                        viewModelEditedGroupName = viewModel.getEditedGroupName();
                    }
                    // Re-registering keeps slot 0 observing the current view model's LiveData;
                    // passing null when there is no view model drops the observer.
                    updateLiveDataRegistration(0, viewModelEditedGroupName);

                    if(viewModelEditedGroupName != null) {
                        // read viewModel.editedGroupName.getValue()
                        viewModelEditedGroupNameGetValue = viewModelEditedGroupName.getValue();
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.group
                        viewModelGroup = viewModel.getGroup();
                    }
                    updateLiveDataRegistration(1, viewModelGroup);

                    // A missing group or a null value gives hasConfigPermission false, which hides
                    // the edit field and add button and shows the read-only name.
                    if(viewModelGroup != null) {
                        // read viewModel.group.getValue()
                        viewModelGroupGetValue = viewModelGroup.getValue();
                    }


                    // read viewModel.group.getValue().hasConfigPermission
                    viewModelGroupHasConfigPermission = viewModelGroupGetValue != null && viewModelGroupGetValue.getHasConfigPermission();
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelGroupHasConfigPermission) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read viewModel.group.getValue().hasConfigPermission ? View.VISIBLE : View.GONE
                    viewModelGroupConfigVisibility = ((viewModelGroupHasConfigPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.group.getValue().hasConfigPermission ? View.GONE : View.VISIBLE
                    viewModelGroupNameVisibility = ((viewModelGroupHasConfigPermission) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.displayedGroupName
                        viewModelDisplayedGroupName = viewModel.getDisplayedGroupName();
                    }
                    updateLiveDataRegistration(2, viewModelDisplayedGroupName);

                    if(viewModelDisplayedGroupName != null) {
                        // read viewModel.displayedGroupName.getValue()
                        viewModelDisplayedGroupNameGetValue = viewModelDisplayedGroupName.getValue();
                    }


                }
                if((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasEditButton
                        viewModelHasEditButton = viewModel.getHasEditButton();
                    }
                    updateLiveDataRegistration(3, viewModelHasEditButton);

                    if(viewModelHasEditButton != null) {
                        // read viewModel.hasEditButton.getValue()
                        viewModelHasEditButtonGetValue = viewModelHasEditButton.getValue();
                    }
                    // safeUnbox turns a missing or null flag into false, and false makes
                    // mboundView6 GONE.
                    viewModelHasEditButtonUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasEditButtonGetValue);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelHasEditButtonUnboxed) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.hasEditButton.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasEditButtonVisibility = ((viewModelHasEditButtonUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateLiveDataRegistration(4, viewModelItems);

                    if(viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }


                }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // The two visibilities are opposites. With config permission, etName and the add
            // button mboundView3 are VISIBLE and mboundView5 is GONE; without it, the reverse.
            this.etName.setVisibility(viewModelGroupConfigVisibility);
            this.mboundView3.setVisibility(viewModelGroupConfigVisibility);
            this.mboundView5.setVisibility(viewModelGroupNameVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The same edited name feeds both the editable field and the read-only label, so
            // whichever of the two is visible shows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelEditedGroupNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEditedGroupNameGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The inverse-binding watcher is installed only on a full invalidation. From then on,
            // every text change in etName triggers etNameandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(backListener);
            this.mboundView3.setOnClickListener(addListener);
            this.mboundView6.setOnClickListener(refreshListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplayedGroupNameGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // bindBdapter receives mboundView7, the current item list and the view model, with the
            // last two arguments passed as null.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.mboundView7, viewModelItemsGetValue, viewModel, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView6, which carries the refresh listener, is shown or hidden by
            // hasEditButton.
            this.mboundView6.setVisibility(viewModelHasEditButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The root view's context is cast to Activity before anything else, so the back action
            // requires an Activity-hosted layout.
            case 1: {
                // context != null
                if (((android.app.Activity) getRoot().getContext()) != null) {
                    ((android.app.Activity) getRoot().getContext()).finish();
                }
                break;
            }
            // Sources 2 and 3 read mViewModel once and forward the click to it. With no view model
            // set, the click does nothing.
            case 2: {
                // viewModel != null
                java.lang.Boolean viewModelBoolean = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {
                    viewModel.onAddClicked();
                }
                break;
            }
            // The refresh action, reachable only while mboundView6 is visible.
            case 3: {
                // viewModel != null
                java.lang.Boolean viewModelBoolean = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {
                    viewModel.requestRefresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
