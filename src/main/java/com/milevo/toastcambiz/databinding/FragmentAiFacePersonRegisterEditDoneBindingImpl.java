/*
 * Fills the done screen from the activity view model. executeBindings reads its selected person,
 * loads the person's thumbnail into a circle-cropped image, and writes the name into tvName. A
 * click on the done button closes the flow through the activity view model. Bit 0x1 marks a new
 * activity view model and 0x4 a full invalidate, and they are checked together as 0x5. No LiveData
 * is observed, so the shown values change only on those two events. The fragment view model is
 * stored but no binding here reads it.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public class FragmentAiFacePersonRegisterEditDoneBindingImpl extends FragmentAiFacePersonRegisterEditDoneBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView thumbnailView;
    @NonNull
    private final android.widget.FrameLayout doneButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener doneClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The two views listed below have ids but no expressions; mapBindings places them at
        // bindings 4 and 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ser, 4);
        sViewsWithIds.put(R.id.tv_lable, 5);
    }

    public FragmentAiFacePersonRegisterEditDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the four bound views plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAiFacePersonRegisterEditDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots. The TextViews are passed in the order tvLable (index 5), tvName
        // (2), tvSer (4).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (android.widget.ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.doneButton = (android.widget.FrameLayout) bindings[3];
        this.doneButton.setTag(null);
        // tvName is the only one of the three TextViews written by executeBindings, so its tag is
        // cleared like the other bound views.
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        this.doneClickListener = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes the next pass rebind the name and thumbnail and attach the done
                // listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same ids as the edit layout: 1 is the activity view model and 4 the fragment view model.
        // Other ids return false.
        if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditDoneViewModel) variable);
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
            // Bit 0x1 falls within mask 0x5, so the name and thumbnail are read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditDoneViewModel ViewModel) {
        // Stores the reference without marking a bit or scheduling a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock the setters use, so changes made during
            // the pass trigger a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel activityViewModel = mActivityViewModel;
        java.lang.String activityViewModelGetSelectedPersonThumbnailName = null;
        java.lang.String activityViewModelGetSelectedPersonName = null;
        // activityViewModel.getSelectedPerson()
        com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem activityViewModelGetSelectedPerson = null;
        // activityViewModel.getSelectedPerson() != null
        boolean activityViewModelSelectedPersonJavaLangObjectNull = false;


        // getSelectedPerson returns the item itself, not a LiveData, so a later change of
        // selection is not observed.
        if ((dirtyFlags & 0x5L) != 0) {


                // With no view model or no selected person, both strings stay null. tvName is then
                // set to null, and loadImageUrl gets a null URL along with the placeholder
                // drawable.
                if (activityViewModel != null) {
                    // read activityViewModel.getSelectedPerson()
                    activityViewModelGetSelectedPerson = activityViewModel.getSelectedPerson();
                }


                // read activityViewModel.getSelectedPerson() != null
                activityViewModelSelectedPersonJavaLangObjectNull = (activityViewModelGetSelectedPerson) != (null);
                if (activityViewModelSelectedPersonJavaLangObjectNull) {

                        // read activityViewModel.getSelectedPerson().getName()
                        activityViewModelGetSelectedPersonName = activityViewModelGetSelectedPerson.getName();
                        // read activityViewModel.getSelectedPerson().getThumbnail()
                        activityViewModelGetSelectedPersonThumbnailName = activityViewModelGetSelectedPerson.getThumbnail();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the thumbnail string, the ic_people_thumbnail drawable and Glide's
            // circle-crop option to loadImageUrl.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.thumbnailView, activityViewModelGetSelectedPersonThumbnailName,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.ic_people_thumbnail),
                    com.bumptech.glide.request.RequestOptions.circleCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, activityViewModelGetSelectedPersonName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full invalidate, not on every view-model change.
            this.doneButton.setOnClickListener(doneClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // activityViewModel != null
        boolean activityViewModelJavaLangObjectNull = false;
        // activityViewModel
        com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel activityViewModel = mActivityViewModel;



        activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
        // sourceId is ignored because only id 1 exists. Does nothing when no activity view model
        // is set.
        if (activityViewModelJavaLangObjectNull) {


            // no person is created in this flow: done closes without a person id
            activityViewModel.close();
        }
    }
}
