/*
 * Binds an AiFaceManageViewModel to the manage screen by observing the model's currentAccount and
 * receivedAccount LiveData. On each rebind it derives the title text, the visibility of the arrow,
 * share and own-account views, and whether the title is clickable. Changes are kept as bits in
 * mDirtyFlags: 0x1 current account, 0x2 received list, 0x4 new model, 0x8 full invalidate.
 * executeBindings takes and clears these bits under the object lock and updates only the views
 * whose inputs changed. Click listeners are built once in the constructor with this as callback
 * and a source id, which _internalCallbackOnClick switches on.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem;
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageViewModel;

import java.util.List;

public class ActivityAiFaceManageBindingImpl extends ActivityAiFaceManageBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have IDs but no expressions. Listing them lets mapBindings put them in
        // slots 8 and 9, which the constructor reads as lyTab and viewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_tab, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    /**
     * These bound views are not exposed as public fields; they come from slots 0, 1, 5 and 6 of
     * the mapped bindings array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final View.OnClickListener mCallback134;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback131;

    public ActivityAiFaceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count: tagged views 0 to 7 plus the two ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAiFaceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the currentAccount and receivedAccount LiveData, registered
        // under ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.fab.setTag(null);
        this.ivArrow.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so the binding can be found again from the same view.
        setRootTag(root);
        // listeners
        mCallback134 = new com.milevo.toastcambiz.callback.ClickListener(this, 5);
        mCallback132 = new com.milevo.toastcambiz.callback.ClickListener(this, 3);
        mCallback130 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        mCallback133 = new com.milevo.toastcambiz.callback.ClickListener(this, 4);
        mCallback131 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        // Schedules the first executeBindings, so listeners are attached even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x8 alone forces every view update, because
                // each guard mask in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending until executeBindings takes and zeroes the flags; there are no
            // included child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id setViewModel also reports through notifyPropertyChanged. For any other id
        // the method returns false, meaning not handled.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes executeBindings re-read both LiveData fields from the new model and
            // refresh every model-derived view. Listeners, guarded by 0x8 alone, are left as they
            // are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for currentAccount, 1
        // for receivedAccount. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentAccount((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem>) object, fieldId);
            case 1 :
                return onChangeViewModelReceivedAccount((androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentAccount(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem> ViewModelCurrentAccount, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceivedAccount(androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem>> ViewModelReceivedAccount, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AiFaceManageViewModel viewModel = mViewModel;
        int shareVisibility = 0;
        LiveData<AiFaceAccountItem> currentAccount = null;
        AiFaceAccountItem currentAccountValue = null;
        boolean shared = false;
        boolean hasCurrentAccount = false;
        boolean receivedEmpty = false;
        boolean titleClickable = false;
        int arrowVisibility = 0;
        int ownActionVisibility = 0;

        // Mask 0xd covers a current-account change, a new model or a full invalidate; mask 0xe
        // covers a received-list change, a new model or a full invalidate. The received list is
        // read whenever any bit in 0xf is set, because the title depends on it.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentAccount
                    currentAccount = viewModel.getCurrentAccount();
                }
                // Registering on every pass moves the observer to the new model's LiveData when
                // the model is swapped, and drops it when the model is null.
                updateLiveDataRegistration(0, currentAccount);

                if (currentAccount != null) {
                    currentAccountValue = currentAccount.getValue();
                }
                if (currentAccountValue != null) {
                    shared = currentAccountValue.isShared();
                }
                dirtyFlags |= shared ? 0x80L : 0x40L;

                hasCurrentAccount = currentAccountValue != null;
                dirtyFlags |= hasCurrentAccount ? 0x800L : 0x400L;

                // shared accounts hide the action only the owner may use
                ownActionVisibility = shared ? View.GONE : View.VISIBLE;
            }

            LiveData<List<AiFaceAccountItem>> receivedAccount = null;
            if (viewModel != null) {
                // read viewModel.receivedAccount
                receivedAccount = viewModel.getReceivedAccount();
            }
            updateLiveDataRegistration(1, receivedAccount);

            List<AiFaceAccountItem> receivedAccounts = null;
            if (receivedAccount != null) {
                receivedAccounts = receivedAccount.getValue();
            }
            // A null list counts as not empty. So before any value arrives, the arrow shows, the
            // title is clickable, and the title shows the email.
            if (receivedAccounts != null) {
                receivedEmpty = receivedAccounts.isEmpty();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= receivedEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                // The 0x1000 bit is how the email lookup below learns that the received list is
                // not empty.
                dirtyFlags |= receivedEmpty ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                titleClickable = !receivedEmpty;
                arrowVisibility = receivedEmpty ? View.GONE : View.VISIBLE;
            }
        }

        String email = null;
        // Reads the current account again, because the 0xd block above is skipped when only the
        // received list changed, which leaves currentAccountValue null. With no current account,
        // the email stays null.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                currentAccount = viewModel.getCurrentAccount();
            }
            updateLiveDataRegistration(0, currentAccount);
            if (currentAccount != null) {
                currentAccountValue = currentAccount.getValue();
            }
            if (currentAccountValue != null) {
                email = currentAccountValue.getEmail();
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            if (!hasCurrentAccount) {
                shared = false;
            }
            dirtyFlags |= shared ? 0x20L : 0x10L;
            // shareVisibility starts at 0 (View.VISIBLE), so the share icon shows only for a
            // shared current account. No account, or an unshared one, hides it.
            if (!shared) {
                shareVisibility = View.GONE;
            }
        }

        long titleFlags = dirtyFlags & 0xfL;
        // Example: an empty received list gives the draw_menus5_array_18 string. A non-empty list
        // gives the current account's email, or null if there is no current account.
        String title = titleFlags != 0 ? (receivedEmpty ? tvTitle.getResources().getString(R.string.draw_menus5_array_18) : email) : null;

        if ((dirtyFlags & 0x8L) != 0) {
            // Guarded by 0x8 alone, so listeners are set on the first pass and after
            // invalidateAll, not on data changes.
            this.fab.setOnClickListener(mCallback134);
            this.mboundView1.setOnClickListener(mCallback130);
            this.mboundView5.setOnClickListener(mCallback132);
            this.mboundView6.setOnClickListener(mCallback133);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.ivArrow.setVisibility(arrowVisibility);
            // Passes the listener together with the clickable flag, so an empty received list
            // leaves the title unclickable.
            ViewBindingAdapter.setOnClick(this.tvTitle, mCallback131, titleClickable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.ivShare.setVisibility(shareVisibility);
            this.mboundView6.setVisibility(ownActionVisibility);
        }
        if (titleFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each model case reads mViewModel at click time and does nothing if no model is set.
        com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageViewModel viewModel;
        switch (sourceId) {
            case 1: {
                // close the hosting activity
                if (((Activity) getRoot().getContext()) != null) {
                    ((Activity) getRoot().getContext()).finish();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTitleClick();
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onToolbarIconClick();
                }
                break;
            }
            case 4: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOwnAccountActionClick();
                }
                break;
            }
            case 5: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFabClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
