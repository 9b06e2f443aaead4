/*
 * Binds the person-registration "add done" screen to its view model. The person LiveData feeds a
 * thumbnail image and a name, the group LiveData feeds a group label, and two click targets
 * forward to the view model. Setters and LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots those bits and rereads just the values
 * whose bits are set. The two LiveData objects are observed under local ids 0 and 1, which must
 * agree with the count of 2 passed to the base constructor and with the cases in onFieldChange.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

public class FragmentAiFacePersonRegisterAddDoneBindingImpl extends FragmentAiFacePersonRegisterAddDoneBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expression take the last slots of the binding array, so
        // indices 6 and 7 are the two TextViews the base constructor receives from bindings[6] and
        // bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ser, 6);
        sViewsWithIds.put(R.id.tv_lable, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback78;

    public FragmentAiFacePersonRegisterAddDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the view array: indices 0 to 5 are the bound views cast below, and
        // 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAiFacePersonRegisterAddDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields (person and group LiveData); the view
        // arguments must stay in the order the base constructor declares.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared once the view has been mapped into the array.
        this.lyGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new ClickListener(this, 1);
        mCallback78 = new ClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x10, so the first pass attaches listeners
        // and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every read and write in executeBindings runs, because
                // each check mask (0x1b, 0x19, 0x1a) includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the activity view model and 4 the fragment view model; any other id
        // leaves everything unchanged and returns false.
        boolean variableSet = true;
        // 1: activityViewModel
        if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel) variable);
        }
        // 4: viewModel
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddDoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel ActivityViewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, and executeBindings never
        // reads this field.
        this.mActivityViewModel = ActivityViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddDoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in both 0x19 and 0x1a, so a new view model makes the next pass
            // re-fetch both its person and group LiveData and re-register the observers on them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the person LiveData and 1 the group LiveData, as registered in
        // executeBindings; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPerson((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.AIFacePerson>) object, fieldId);
            case 1 :
                return onChangeViewModelGroup((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterGroupItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPerson(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.AIFacePerson> ViewModelPerson, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks person bit 0x1 dirty; bit 0x1 is in the 0x19 mask alone, so
            // just the thumbnail and name are refreshed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGroup(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterGroupItem> ViewModelGroup, int fieldId) {
        switch (fieldId) {
            // Group bit 0x2 is in the 0x1a mask alone, so a group change refreshes just the group
            // label.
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
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.milevo.toastcambiz.api.model.AIFacePerson> viewModelPerson = null;
        java.lang.String viewModelGroupName = null;
        androidx.lifecycle.LiveData<com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterGroupItem> viewModelGroup = null;
        com.milevo.toastcambiz.api.model.AIFacePerson viewModelPersonValue = null;
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddDoneViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGroupNull = 0;
        java.lang.String viewModelPersonPersonName = null;
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterGroupItem viewModelGroupValue = null;
        com.milevo.toastcambiz.api.model.AIFacePerson.Person viewModelPersonValue1 = null;
        java.lang.String viewModelPersonPersonThumbnailUrl = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.person
                        viewModelPerson = viewModel.getPerson();
                    }
                    // Called even when viewModelPerson is null, so the observer at local id 0
                    // follows whichever LiveData the current view model gives.
                    updateLiveDataRegistration(0, viewModelPerson);


                    // Each link of the chain is null-checked, so a missing view model, LiveData
                    // value or nested person leaves the name and thumbnail URL null, and they are
                    // bound as null.
                    if (viewModelPerson != null) {
                        // read viewModel.person.getValue()
                        viewModelPersonValue = viewModelPerson.getValue();
                    }


                    if (viewModelPersonValue != null) {
                        // read viewModel.person.getValue().getPerson()
                        viewModelPersonValue1 = viewModelPersonValue.getPerson();
                    }


                    if (viewModelPersonValue1 != null) {
                        // read viewModel.person.getValue().getPerson().getName()
                        viewModelPersonPersonName = viewModelPersonValue1.getName();
                        // read viewModel.person.getValue().getPerson().getThumbnailUrl()
                        viewModelPersonPersonThumbnailUrl = viewModelPersonValue1.getThumbnailUrl();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGroup
                        viewModelGroup = viewModel.getGroup();
                    }
                    updateLiveDataRegistration(1, viewModelGroup);


                    if (viewModelGroup != null) {
                        // read viewModel.getGroup.getValue()
                        viewModelGroupValue = viewModelGroup.getValue();
                    }


                    // A null group value sets the flag to 1, which picks bit 0x40 and the
                    // "unselected" string; a non-null value picks bit 0x20, so its name is read
                    // below.
                    if ((viewModelGroupValue) == (null)) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGroupNull = 1;
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelGroupNull != 0) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                    }
            }
        }

        // Bit 0x20 is only set in the step above, so the group name is read only in a pass that
        // also reread the group.
        if ((dirtyFlags & 0x20L) != 0) {



                if ((viewModelGroupValue) != (null)) {
                    // read viewModel.getGroup.getValue().getName()
                    viewModelGroupName = viewModelGroupValue.getName();
                }
        }

        if ((dirtyFlags & 0x1aL) != 0) {


                // read viewModel.getGroup.getValue() == null ? @string/ai_face_person_create_group_unselected : viewModel.getGroup.getValue().getName()
                viewModelGroupName = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGroupNull != 0) ? (mboundView4.getResources().getString(R.string.ai_face_person_create_group_unselected)) : (viewModelGroupName));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a pass that carries 0x10, meaning after construction
            // or invalidateAll, since the listener objects never change.
            this.lyGroup.setOnClickListener(mCallback77);
            this.mboundView5.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The URL is passed together with the ic_people_thumbnail drawable and Glide's
            // circle-crop request options.
            ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, viewModelPersonPersonThumbnailUrl, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_people_thumbnail), com.bumptech.glide.request.RequestOptions.circleCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelPersonPersonName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGroupName);
        }
    }
    // callback 1: lyGroup, callback 2: mboundView5
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 1 is the group row and 2 is the done frame, matching the ids given when the
        // listeners were built; other ids are ignored.
        switch(sourceId) {
            case 1: {
                // mViewModel is read at click time, so a click made while no view model is set
                // does nothing.
                com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddDoneViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onGroupClick();
                }
                break;
            }
            case 2: {
                com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddDoneViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDoneClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.person
        flag 1 (0x2L): viewModel.getGroup
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.getGroup.getValue() != null
        flag 6 (0x40L): viewModel.getGroup.getValue() == null
    flag mapping end*/
    //end
}
