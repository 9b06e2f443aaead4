/*
 * Keeps the edit screen's views in step with a fragment view model and forwards their clicks to
 * it. Each setter and each LiveData change callback ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under one lock, re-reads only the
 * values whose inputs changed, and pushes them into the two recyclers, the filter field, the clear
 * icon and the edit button. Text typed into the filter field goes back into the view model's
 * filter LiveData through filterTextChangedListener, and its change returns here as dirty bit 0x1.
 * Clicks arrive in _internalCallbackOnClick, where the source id picks the view-model call.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentAiFacePersonRegisterEditBindingImpl extends FragmentAiFacePersonRegisterEditBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    /**
     * Both are null: the layout has no included layouts and no views collected by id alone, so
     * every entry of the bindings array is one of the six bound views below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView editItemsRecycler;
    // listeners
    private InverseBindingListener filterTextChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFilterText()
            java.lang.String filterText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(filterEdit);
            // localize variables for thread safety
            // viewModel.getFilterText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilter = null;
            // viewModel
            com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFilterText() != null
            boolean viewModelFilterJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFilter = viewModel.getFilter();

                viewModelFilterJavaLangObjectNull = (viewModelFilter) != (null);
                if (viewModelFilterJavaLangObjectNull) {




                    // Setting the value notifies the observer registered in slot 0, so
                    // onFieldChange marks bit 0x1 and a later pass writes the text into filterEdit
                    // and recomputes the clear icon's visibility.
                    viewModelFilter.setValue(((java.lang.String) (filterText)));
                }
            }
        }
    };
    @NonNull
    private final android.widget.EditText filterEdit;
    @NonNull
    private final android.widget.ImageView clearFilterIcon;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView personsRecycler;
    @NonNull
    private final android.widget.FrameLayout editButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener editListener;
    @Nullable
    private final android.view.View.OnClickListener clearFilterListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAiFacePersonRegisterEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's six bound views into an array indexed 0 to 5, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAiFacePersonRegisterEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots (ids 0 to 4) that updateLiveDataRegistration and
        // onFieldChange share.
        super(bindingComponent, root, 5
        );
        // Index order is root, edit-items recycler, filter field, clear icon, persons recycler,
        // edit button. A view of another type at any index fails the cast with ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        this.editItemsRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.editItemsRecycler.setTag(null);
        this.filterEdit = (android.widget.EditText) bindings[2];
        this.filterEdit.setTag(null);
        this.clearFilterIcon = (android.widget.ImageView) bindings[3];
        this.clearFilterIcon.setTag(null);
        this.personsRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.personsRecycler.setTag(null);
        this.editButton = (android.widget.FrameLayout) bindings[5];
        this.editButton.setTag(null);
        // Records this binding on the root view so that DataBindingUtil.getBinding can find it
        // from the view.
        setRootTag(root);
        // listeners
        this.editListener = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        this.clearFilterListener = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Runs last, after both click listeners exist, so the first pass (bit 0x80) can attach
        // them.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 filter, 0x2 changed positions, 0x4 selected person, 0x8 imgs,
     * 0x10 persons, 0x20 activity view model, 0x40 view model, 0x80 full invalidate. The field
     * starts with all bits set, and the constructor's call replaces that with 0x80 before any pass
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x80, so the
                // next pass re-reads everything, and it is the only bit that attaches the text
                // watcher and click listeners.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it here, so several changes made together
        // are handled in one pass.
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
        // Variable id 1 is the activity view model and id 4 the fragment view model. Any other id
        // returns false and changes nothing. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel ActivityViewModel) {
        // Bit 0x20 appears in no mask of executeBindings, so a new activity view model re-reads
        // nothing. It is used only when the edit button is clicked.
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel ViewModel) {
        // Bit 0x40 is in every value mask, so a new view model re-reads and re-registers all five
        // LiveData slots. With null, every slot is unregistered, the recyclers get null lists, and
        // the clear icon and edit button go GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChangedItemPositions((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedPerson((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem>) object, fieldId);
            case 3 :
                return onChangeViewModelImgs((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterEditItem>>) object, fieldId);
            case 4 :
                return onChangeViewModelPersons((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangedItemPositions(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPerson(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem> ViewModelSelectedPerson, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgs(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterEditItem>> ViewModelImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersons(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem>> ViewModelPersons, int fieldId) {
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
        // The bits are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets fresh bits and schedules another pass instead of being
        // wiped at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getFilterText().getValue() is null or empty
        boolean viewModelFilterViewEmptyLengthJavaLangObjectNull = false;
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel viewModel = mViewModel;
        int viewModelSelectedPersonNullViewGONEViewVISIBLE = 0;
        java.util.List<java.lang.Integer> viewModelChangedItemPositionsGetValue = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterEditItem> viewModelImgsGetValue = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem> viewModelPersonsGetValue = null;
        // viewModel.getFilterText()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilter = null;
        int viewModelFilterViewEmptyLengthViewGONEViewVISIBLE = 0;
        // viewModel.getSelectedIndices()
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelChangedItemPositions = null;
        java.lang.String viewModelFilterGetValue = null;
        // viewModel.getSelectedPerson().getValue()
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem viewModelSelectedPersonGetValue = null;
        // viewModel.getPersons()
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem>> viewModelPersons = null;
        // viewModel.getSelectedPerson().getValue() == null
        boolean viewModelSelectedPersonGetValueJavaLangObjectNull = false;
        // viewModel.getEditItems()
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterEditItem>> viewModelImgs = null;
        // viewModel.getSelectedPerson()
        androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem> viewModelSelectedPerson = null;

        // 0xdf is every bit except 0x20, so values are re-read unless the only change is the
        // activity view model.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1: a full invalidate, a new view model, or a changed filter
            // value.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.getFilterText()
                    viewModelFilter = null;
                    if (viewModel != null) {
                        // read viewModel.getFilterText()
                        viewModelFilter = viewModel.getFilter();
                    }
                    // Points slot 0 at the current filter LiveData, or at nothing when it is null,
                    // so the observer follows a replaced view model.
                    updateLiveDataRegistration(0, viewModelFilter);


                    // A missing LiveData or null value counts as empty text. For example, "ab"
                    // gives length 2 and the icon is VISIBLE, while null or "" gives 0 and GONE.
                    if (viewModelFilter != null) {
                        // read viewModel.getFilterText().getValue()
                        viewModelFilterGetValue = viewModelFilter.getValue();
                    }


                    // read viewModel.getFilterText().getValue().length() == 0
                    viewModelFilterViewEmptyLengthJavaLangObjectNull = ((viewModelFilterGetValue != null) ? viewModelFilterGetValue.length() : 0) == 0;
                // Marks in the local copy only which result the empty test gave (0x800 empty,
                // 0x400 not empty). mDirtyFlags is already cleared.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelFilterViewEmptyLengthJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.getFilterText().getValue().length() == 0 ? View.GONE : View.VISIBLE
                viewModelFilterViewEmptyLengthViewGONEViewVISIBLE = ((viewModelFilterViewEmptyLengthJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0xd2 is 0x80, 0x40, 0x10 and 0x2. The persons list and the changed positions are
            // read together because both feed personsRecycler.
            if ((dirtyFlags & 0xd2L) != 0) {

                // read viewModel.getSelectedIndices()
                viewModelChangedItemPositions = null;
                // read viewModel.getPersons()
                viewModelPersons = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedIndices()
                    viewModelChangedItemPositions = viewModel.getChangedItemPositions();
                    // read viewModel.getPersons()
                    viewModelPersons = viewModel.getPersons();
                }
                // Slots 1 and 4 are re-pointed at the new LiveData before their values are read.
                updateLiveDataRegistration(1, viewModelChangedItemPositions);
                updateLiveDataRegistration(4, viewModelPersons);


                if (viewModelChangedItemPositions != null) {
                    // read viewModel.getSelectedIndices().getValue()
                    viewModelChangedItemPositionsGetValue = viewModelChangedItemPositions.getValue();
                }
                if (viewModelPersons != null) {
                    // read viewModel.getPersons().getValue()
                    viewModelPersonsGetValue = viewModelPersons.getValue();
                }
            }

                // 0xc4 is 0x80, 0x40 and 0x4: any change to the selected person.
                if ((dirtyFlags & 0xc4L) != 0) {

                        // read viewModel.getSelectedPerson()
                        viewModelSelectedPerson = null;
                        if (viewModel != null) {
                            // read viewModel.getSelectedPerson()
                            viewModelSelectedPerson = viewModel.getSelectedPerson();
                        }
                        updateLiveDataRegistration(2, viewModelSelectedPerson);


                        // With no LiveData or a null value the button is GONE; any item makes it
                        // VISIBLE.
                        if (viewModelSelectedPerson != null) {
                            // read viewModel.getSelectedPerson().getValue()
                            viewModelSelectedPersonGetValue = viewModelSelectedPerson.getValue();
                        }


                        // read viewModel.getSelectedPerson().getValue() == null
                        viewModelSelectedPersonGetValueJavaLangObjectNull = (viewModelSelectedPersonGetValue) == (null);
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModelSelectedPersonGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read viewModel.getSelectedPerson().getValue() == null ? View.GONE : View.VISIBLE
                    viewModelSelectedPersonNullViewGONEViewVISIBLE = ((viewModelSelectedPersonGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // 0xc8 is 0x80, 0x40 and 0x8. It reads the imgs LiveData, which is tied to slot 3.
                if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.getEditItems()
                    viewModelImgs = null;
                    if (viewModel != null) {
                        // read viewModel.getEditItems()
                        viewModelImgs = viewModel.getImgs();
                    }
                    updateLiveDataRegistration(3, viewModelImgs);


                    if (viewModelImgs != null) {
                        // read viewModel.getEditItems().getValue()
                        viewModelImgsGetValue = viewModelImgs.getValue();
                    }
                }

        }

        // The same masks pick which views are written, so each view is touched only when one of
        // its inputs changed.
        if ((dirtyFlags & 0xc8L) != 0) {

            // Hands the edit-items list and the view model to bindBdapter, with no values for the
            // last two arguments.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.editItemsRecycler, viewModelImgsGetValue,
                    viewModel,
                    null,
                    null);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            // The persons list goes with the changed-position list as the last argument, so a
            // change to either rebinds this recycler.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.personsRecycler, viewModelPersonsGetValue,
                    viewModel,
                    null,
                    viewModelChangedItemPositionsGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Text and icon visibility are written together because both come from the same filter
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterEdit, viewModelFilterGetValue);
            this.clearFilterIcon.setVisibility(viewModelFilterViewEmptyLengthViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.editButton.setVisibility(viewModelSelectedPersonNullViewGONEViewVISIBLE);
        }
        // Runs only on a full invalidate, so the listeners are attached once. setTextWatcher gets
        // only the inverse listener; its before, on and after callbacks are null.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.filterEdit, null, null, null, filterTextChangedListener);
            this.clearFilterIcon.setOnClickListener(clearFilterListener);
            this.editButton.setOnClickListener(editListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source id 1 is the clear icon and 2 the edit button, as set in the constructor. Any
        // other id does nothing.
        switch(sourceId) {
            // Does nothing when no view model is bound.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearFilter();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel viewModel = mViewModel;
                // activityViewModel
                com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel activityViewModel = mActivityViewModel;
                // activityViewModel != null
                boolean activityViewModelJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getSelectedPerson().getValue()
                com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem viewModelSelectedPersonGetValue = null;
                // viewModel.getSelectedPerson()
                androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem> viewModelSelectedPerson = null;
                // viewModel.getSelectedPerson() != null
                boolean viewModelSelectedPersonJavaLangObjectNull = false;



                // Runs only when both view models and the selected-person LiveData exist. Its
                // current value is read at click time and may be null; it is passed as it is to
                // activityViewModel.selectPerson.
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (activityViewModelJavaLangObjectNull

                        && viewModelJavaLangObjectNull) {


                    // read viewModel.getSelectedPerson()
                    viewModelSelectedPerson = viewModel.getSelectedPerson();


                    // read viewModel.getSelectedPerson() != null
                    viewModelSelectedPersonJavaLangObjectNull = (viewModelSelectedPerson) != (null);
                    if (viewModelSelectedPersonJavaLangObjectNull) {
                        // read viewModel.getSelectedPerson().getValue()
                        viewModelSelectedPersonGetValue = viewModelSelectedPerson.getValue();


                        activityViewModel.selectPerson(viewModelSelectedPersonGetValue);
                    }
                }
                break;
            }
        }
    }
}
