/*
 * Binds the person-detail screen's views to an AiFacePersonDetailViewModel and sends its clicks
 * back to that model or to the hosting activity. Four LiveData sources (person, groups,
 * thumbnailUrl, deletedMode) are observed as local fields 0 to 3. A change in any of them, a new
 * view model, or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads only the sources whose masks match,
 * and pushes texts, visibilities, the thumbnail and the group list into the views. Four
 * ClickListener objects, each tagged with a source id, route clicks into _internalCallbackOnClick.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailViewModel;
import com.milevo.toastcambiz.api.model.AIFacePerson;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;
import com.eltelin.bdapter.BdapterBindingAdapters;

import androidx.appcompat.content.res.AppCompatResources;

import java.text.SimpleDateFormat;
import java.util.List;

public class ActivityAiFacePersonDetailBindingImpl extends ActivityAiFacePersonDetailBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take slots 11 to 15 of the bindings array, after
        // the bound views cast in the constructor from slots 0 to 10, which gives the 16 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_appbar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ly_contents, 13);
        sViewsWithIds.put(R.id.ly_tab, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Shown only when the person has a door lock.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Delete control: its visibility depends on deleted mode and config permission, and a click
     * asks the model for the delete dialog.
     */
    @NonNull
    private final ImageView mboundView10;
    /**
     * Person thumbnail, loaded from thumbnailUrl as a circle crop.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Shown only with config permission; a click requests a rename.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Receives the groups list on each groups or full pass.
     */
    @NonNull
    private final RecyclerView mboundView7;
    /**
     * A click closes the hosting activity.
     */
    @NonNull
    private final ImageView mboundView8;
    /**
     * Shows the person name, the same value as tvName.
     */
    @NonNull
    private final TextView mboundView9;

    // listeners
    private final View.OnClickListener mCallback62;
    /**
     * Source ids pair up as mCallback60 to 1, mCallback61 to 2, mCallback62 to 3 and mCallback63
     * to 4.
     */
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback61;

    /**
     * Pending-change bits: 0x1 person, 0x2 groups, 0x4 thumbnailUrl, 0x8 deletedMode, 0x10 view
     * model, 0x20 everything. Starting at -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityAiFacePersonDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAiFacePersonDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching registration ids 0 to 3 in
        // executeBindings; the typed views become public fields on the base class.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (TabLayout) bindings[14]
            , (Toolbar) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[15]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        this.tvRecent.setTag(null);
        this.tvReg.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback62 = new ClickListener(this, 3);
        mCallback63 = new ClickListener(this, 4);
        mCallback60 = new ClickListener(this, 1);
        mCallback61 = new ClickListener(this, 2);
        // Runs last, so every view field and listener exists before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings includes it;
                // the next pass therefore refreshes all views and wires the click listeners.
                mDirtyFlags = 0x20L;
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
        // Only the view model variable (id 4) is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (4 == variableId) {
            setViewModel((AiFacePersonDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AiFacePersonDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside all four source masks (0x31, 0x32, 0x34, 0x39), so the next pass
            // re-reads every LiveData from the new model and moves its observers there.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, so each case maps back to
        // one LiveData; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPerson((MutableLiveData<AIFacePerson>) object, fieldId);
            case 1 :
                return onChangeViewModelGroups((LiveData<List<Object>>) object, fieldId);
            case 2 :
                return onChangeViewModelThumbnailUrl((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDeletedMode((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPerson(MutableLiveData<AIFacePerson> ViewModelPerson, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. 0x1 falls under masks 0x31 and 0x39,
        // so the name, dates, door-lock and permission visibilities and the delete control are all
        // redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroups(LiveData<List<Object>> ViewModelGroups, int fieldId) {
        // 0x2 is tested only by the 0x32 mask, so just the RecyclerView is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(MutableLiveData<String> ViewModelThumbnailUrl, int fieldId) {
        // 0x4 is tested only by the 0x34 mask, so just the thumbnail is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeletedMode(MutableLiveData<Boolean> ViewModelDeletedMode, int fieldId) {
        // 0x8 is tested only by the 0x39 mask, so just the delete control's visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AiFacePersonDetailViewModel viewModel = mViewModel;
        LiveData<AIFacePerson> viewModelPerson = null;
        AIFacePerson viewModelPersonValue = null;
        AIFacePerson.Person personPerson = null;
        boolean personPersonHasConfigPermission = false;
        boolean personNoConfigPermission = false;
        int personHasDoorLockVisibility = 0;
        int personNoConfigPermissionVisibility = 0;
        String personPersonName = null;
        String tvRecentText = null;
        String tvRegText = null;
        List<Object> viewModelGroupsValue = null;
        String viewModelThumbnailUrlValue = null;
        boolean viewModelDeletedModeSafeUnbox = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Worked example: a new person value sets 0x1, and 0x1 & 0x31 is nonzero, so this
            // block runs while the groups block (0x32) and the thumbnail block (0x34) are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                SimpleDateFormat viewModelDateFormat = null;
                if (viewModel != null) {
                    // read viewModel.person
                    viewModelPerson = viewModel.getPerson();
                    // read viewModel.dateFormat
                    viewModelDateFormat = viewModel.getDateFormat();
                }
                // Moves the observation of local field 0 to the current person LiveData, or to
                // none when there is no model.
                updateLiveDataRegistration(0, viewModelPerson);
                if (viewModelPerson != null) {
                    viewModelPersonValue = viewModelPerson.getValue();
                }
                if (viewModelPersonValue != null) {
                    // read viewModel.person.person
                    personPerson = viewModelPersonValue.getPerson();
                }

                // These defaults hold when no person is loaded: both dates stay 0 and are still
                // formatted, and the false flags hide the door-lock indicator and the
                // permission-only control.
                long personPersonLastViewDate = 0;
                long personPersonRegDate = 0;
                boolean personPersonHasDoorLock = false;
                if (personPerson != null) {
                    personPersonLastViewDate = personPerson.getLastViewDate();
                    personPersonRegDate = personPerson.getRegDate();
                    personPersonHasDoorLock = personPerson.getHasDoorLock();
                    personPersonHasConfigPermission = personPerson.getHasConfigPermission();
                    personPersonName = personPerson.getName();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (personPersonHasDoorLock) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                String viewModelDateFormatFormatLastViewDate = null;
                String viewModelDateFormatFormatRegDate = null;
                // Without a model there is no format, so both formatted dates stay null.
                if (viewModelDateFormat != null) {
                    viewModelDateFormatFormatLastViewDate = viewModelDateFormat.format(Long.valueOf(personPersonLastViewDate));
                    viewModelDateFormatFormatRegDate = viewModelDateFormat.format(Long.valueOf(personPersonRegDate));
                }

                // read viewModel.person.person.hasDoorLock ? View.VISIBLE : View.GONE
                personHasDoorLockVisibility = personPersonHasDoorLock ? View.VISIBLE : View.GONE;
                // read !viewModel.person.person.hasConfigPermission
                personNoConfigPermission = !personPersonHasConfigPermission;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (personNoConfigPermission) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // Each label is the prefix string from the target TextView's own resources, a
                // space, and the formatted date.
                tvRecentText = tvRecent.getResources().getString(R.string.ai_face_person_recent_date) + " " + viewModelDateFormatFormatLastViewDate;
                tvRegText = tvReg.getResources().getString(R.string.ai_face_person_reg_date) + " " + viewModelDateFormatFormatRegDate;
                // read !viewModel.person.person.hasConfigPermission ? View.GONE : View.VISIBLE
                personNoConfigPermissionVisibility = personNoConfigPermission ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<List<Object>> viewModelGroups = null;
                if (viewModel != null) {
                    // read viewModel.groups
                    viewModelGroups = viewModel.getGroups();
                }
                // Registers the groups LiveData as local field 1, so its changes come back through
                // onChangeViewModelGroups.
                updateLiveDataRegistration(1, viewModelGroups);
                if (viewModelGroups != null) {
                    viewModelGroupsValue = viewModelGroups.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelThumbnailUrl = null;
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                }
                // Registers the thumbnail LiveData as local field 2.
                updateLiveDataRegistration(2, viewModelThumbnailUrl);
                if (viewModelThumbnailUrl != null) {
                    viewModelThumbnailUrlValue = viewModelThumbnailUrl.getValue();
                }
            }
            // The person bit is part of this mask as well as deletedMode, because the delete
            // control's visibility depends on both.
            if ((dirtyFlags & 0x39L) != 0) {
                LiveData<Boolean> viewModelDeletedMode = null;
                if (viewModel != null) {
                    // read viewModel.deletedMode
                    viewModelDeletedMode = viewModel.getDeletedMode();
                }
                updateLiveDataRegistration(3, viewModelDeletedMode);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // so deleted mode counts as off in those cases.
                viewModelDeletedModeSafeUnbox = ViewDataBinding.safeUnbox(viewModelDeletedMode != null ? viewModelDeletedMode.getValue() : null);
                if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModelDeletedModeSafeUnbox) {
                            // 0x100 (deleted mode off) is tested next to decide whether the
                            // permission has to be looked up.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // the delete button is hidden in deleted mode or without config permission
        boolean hideDeleteButton = true;
        int deleteButtonVisibility = 0;
        // Runs when deleted mode is off. It re-reads the person so the permission check has a
        // value even when only deletedMode changed and the person block above was skipped.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelPerson = viewModel.getPerson();
            }
            updateLiveDataRegistration(0, viewModelPerson);
            if (viewModelPerson != null) {
                viewModelPersonValue = viewModelPerson.getValue();
            }
            if (viewModelPersonValue != null) {
                personPerson = viewModelPersonValue.getPerson();
            }
            // With no person object this resolves to false, so the control is treated as lacking
            // permission.
            boolean hasConfigPermission = personPerson != null ? personPerson.getHasConfigPermission() : personPersonHasConfigPermission;
            personNoConfigPermission = !hasConfigPermission;
            if ((dirtyFlags & 0x31L) != 0) {
                if (personNoConfigPermission) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Worked example: deleted mode off with hasConfigPermission true gives hideDeleteButton
        // false, so the control is VISIBLE; deleted mode on leaves it true, so the control is GONE
        // whatever the permission.
        if ((dirtyFlags & 0x39L) != 0) {
            if (!viewModelDeletedModeSafeUnbox) {
                hideDeleteButton = personNoConfigPermission;
            }
            if ((dirtyFlags & 0x39L) != 0) {
                if (hideDeleteButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            deleteButtonVisibility = hideDeleteButton ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView1.setVisibility(personHasDoorLockVisibility);
            this.mboundView4.setVisibility(personNoConfigPermissionVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, personPersonName);
            TextViewBindingAdapter.setText(this.tvName, personPersonName);
            TextViewBindingAdapter.setText(this.tvRecent, tvRecentText);
            TextViewBindingAdapter.setText(this.tvReg, tvRegText);
        }
        // Listeners are attached only on the full pass, since the four ClickListener objects never
        // change and read mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView10.setOnClickListener(mCallback63);
            this.mboundView4.setOnClickListener(mCallback61);
            this.mboundView8.setOnClickListener(mCallback62);
            this.tvName.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.mboundView10.setVisibility(deleteButtonVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Passes the URL, a people-thumbnail drawable from the view's context, and Glide's
            // circle-crop options to loadImageUrl; a null URL is passed through unchanged.
            ImageViewBindingAdapterKt.loadImageUrl(this.mboundView2, viewModelThumbnailUrlValue, AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_people_thumbnail), RequestOptions.circleCropTransform());
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Hands the groups list and the view model to the RecyclerView helper; the last two
            // arguments are null.
            BdapterBindingAdapters.bindBdapter(this.mboundView7, viewModelGroupsValue, viewModel, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each ClickListener in the constructor: 1 is tvName, 2 is
        // mboundView4, 3 is mboundView8 and 4 is mboundView10.
        switch(sourceId) {
            case 1: {
                // mViewModel is read at click time, so a click while no model is set does nothing.
                AiFacePersonDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.requestRename();
                }
                break;
            }
            case 2: {
                AiFacePersonDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.requestRename();
                }
                break;
            }
            case 3: {
                // The root view's context is cast to Activity, so this layout must be inflated
                // with an Activity context for the close action to work.
                if ((Activity) getRoot().getContext() != null) {
                    ((Activity) getRoot().getContext()).finish();
                }
                break;
            }
            case 4: {
                AiFacePersonDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.requestDeleteDialog();
                }
                break;
            }
        }
    }
}
