/*
 * Connects the register-add layout to two view models: the register activity's model supplies a
 * name string through getMessage(), and the fragment's model supplies a list of add items. The
 * name flows both ways. Its value fills the EditText, shows or hides the image, picks the label
 * color and makes the frame clickable only when the name is non-empty. The text-change listener
 * writes edits back into the same LiveData. The item list reaches the RecyclerView through
 * bindBdapter, image and frame clicks reach onNameIconClick and onAddClick through ClickListener
 * ids 1 and 2, and every change to mDirtyFlags after construction happens under
 * synchronized(this).
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;

public class FragmentAiFacePersonRegisterAddBindingImpl extends FragmentAiFacePersonRegisterAddBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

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
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityViewModel.addName.getValue(): writes the edited text back into addName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // activityViewModel
            com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel activityViewModel = mActivityViewModel;
            // activityViewModel.addName
            androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelAddName = null;
            // activityViewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activityViewModel.addName != null
            boolean activityViewModelAddNameJavaLangObjectNull = false;



            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (activityViewModelJavaLangObjectNull) {


                // This is the same LiveData that executeBindings shows in the field, so the edit
                // is stored in the value the field displays, and the change returns as a slot 0
                // update.
                activityViewModelAddName = activityViewModel.getMessage();

                activityViewModelAddNameJavaLangObjectNull = (activityViewModelAddName) != (null);
                if (activityViewModelAddNameJavaLangObjectNull) {




                    activityViewModelAddName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // OnClickListener Callbacks
    private final android.view.View.OnClickListener mCallback148;
    /**
     * mCallback148 (id 1) goes on the image and mCallback149 (id 2) on the frame.
     */
    private final android.view.View.OnClickListener mCallback149;
    // General
    // bits 0-1: observed LiveData fields, bit 2: activityViewModel, bit 3: viewModel, bit 4: full rebind, bits 5-8: addName branches
    private long mDirtyFlags = -1L;

    public FragmentAiFacePersonRegisterAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped (indices 0 to 5); index 5 is tvLable, which is passed up to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAiFacePersonRegisterAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: 0 for the name, 1 for the item list.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        mCallback149 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings (0x1f, 0x15, 0x1a, 0x10), so one
                // pass rereads everything and attaches the text watcher and the image listener.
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
        // Variable id 1 is the activity model and 4 the fragment model; any other id returns
        // false.
        if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0x15 only, so a new activity model rereads the name and
            // everything derived from it, leaving the list alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x1a only, so a new fragment model rebinds only the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the name LiveData and slot 1 the item list; each handler sets the matching low
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelAddName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterAddItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelAddName(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityViewModelAddName, int fieldId) {
        // Only fieldId 0 is a LiveData value change; any other id is reported as no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterAddItem>> ViewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals so the pass stays consistent if a setter runs
        // meanwhile.
        com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel activityViewModel = mActivityViewModel;
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> activityViewModelAddName = null;
        java.lang.String activityViewModelAddNameGetValue = null;
        int activityViewModelAddNameGetValueLength = 0;
        boolean activityViewModelAddNameGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterAddItem>> viewModelItems = null;
        boolean activityViewModelAddNameGetValueNotEmpty = false;
        int activityViewModelAddNameGetValueIsEmptyViewGONEViewVISIBLE = 0;
        int colorN3ColANColTvLableAndroidColorActivityViewModelAddNameGetValueIsEmptyColorN3ColA = 0;
        java.util.List<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterAddItem> viewModelItemsObservableArrayList = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (activityViewModel != null) {
                        // read activityViewModel.addName
                        activityViewModelAddName = activityViewModel.getMessage();
                    }
                    // Registering on every pass, even with a null LiveData, keeps slot 0 tied to
                    // the current activity model.
                    updateLiveDataRegistration(0, activityViewModelAddName);


                    // A null LiveData or value counts as length 0; for example, null or "" makes
                    // the image GONE, the label n_col_3 and the frame not clickable, while "abc"
                    // (length 3) gives VISIBLE, n_col_a and clickable.
                    if (activityViewModelAddName != null) {
                        // read activityViewModel.addName.getValue()
                        activityViewModelAddNameGetValue = activityViewModelAddName.getValue();
                    }


                    // read activityViewModel.addName.getValue().length()
                    activityViewModelAddNameGetValueLength = ((activityViewModelAddNameGetValue != null) ? (activityViewModelAddNameGetValue.length()) : (0));
                    // read activityViewModel.addName.getValue().isEmpty()
                    activityViewModelAddNameGetValueIsEmpty = (activityViewModelAddNameGetValueLength) == (0);
                    // read !activityViewModel.addName.getValue().isEmpty()
                    activityViewModelAddNameGetValueNotEmpty = (activityViewModelAddNameGetValueLength) > (0);
                if((dirtyFlags & 0x15L) != 0) {
                    if (activityViewModelAddNameGetValueIsEmpty) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read activityViewModel.addName.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    activityViewModelAddNameGetValueIsEmptyViewGONEViewVISIBLE = ((activityViewModelAddNameGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read activityViewModel.addName.getValue().isEmpty() ? R.color.n_col_3 : R.color.n_col_a
                    colorN3ColANColTvLableAndroidColorActivityViewModelAddNameGetValueIsEmptyColorN3ColA = ((activityViewModelAddNameGetValueIsEmpty) ? (getColorFromResource(tvLable, R.color.n_col_3)) : (getColorFromResource(tvLable, R.color.n_col_a)));
            }
            // 0x1a means a list change, a new fragment model or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateLiveDataRegistration(1, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsObservableArrayList = viewModelItems.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // Text, image visibility, frame clickability and label color all come from the same
            // name value, so they always update together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, activityViewModelAddNameGetValue);
            this.mboundView2.setVisibility(activityViewModelAddNameGetValueIsEmptyViewGONEViewVISIBLE);
            // setOnClick installs mCallback149 and sets clickability from the third argument, so
            // the frame responds to taps only while the name is non-empty.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback149, activityViewModelAddNameGetValueNotEmpty);
            this.tvLable.setTextColor(colorN3ColANColTvLableAndroidColorActivityViewModelAddNameGetValueIsEmptyColorN3ColA);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The three null callbacks leave only the inverse listener, which keeps the LiveData
            // in step with typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback148);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This layout has no changed-positions list, so the last argument is null.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.mboundView3, viewModelItemsObservableArrayList, viewModel, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the image and 2 from the frame.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // activityViewModel
                com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel activityViewModel = mActivityViewModel;
                // activityViewModel != null
                boolean activityViewModelJavaLangObjectNull = false;



                // Clicks that arrive with no activity model set are dropped.
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {



                    activityViewModel.onNameIconClick();
                }
                break;
            }
            case 2: {
                // activityViewModel != null
                boolean activityViewModelJavaLangObjectNull = false;
                // activityViewModel
                com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel activityViewModel = mActivityViewModel;



                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onAddClick();
                }
                break;
            }
        }
    }
}
