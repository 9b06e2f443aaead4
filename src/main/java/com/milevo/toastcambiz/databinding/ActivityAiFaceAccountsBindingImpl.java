/*
 * Binds the AI face accounts screen to an AiFaceAccountsViewModel. The current account drives the
 * title text and whether the share icon shows, and the item list is passed with the view model to
 * a RecyclerView through bindBdapter. The two observed LiveData values, the view model itself and
 * a full refresh each own a dirty bit. executeBindings takes and clears these bits under the lock
 * and refreshes only the matching group. Both clickable views, the back icon and the title, finish
 * the hosting Activity.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem;
import com.milevo.toastcambiz.callback.ClickListener;

import java.util.List;

public class ActivityAiFaceAccountsBindingImpl extends ActivityAiFaceAccountsBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the arrow icon is found by its id, at slot 5 of the 6 slots that mapBindings fills;
        // it receives no bound value here.
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback179;
    @NonNull
    private final View.OnClickListener mCallback178;

    public ActivityAiFaceAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAiFaceAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local fields: slot 0 for currentItem and slot 1 for items, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback179 = new ClickListener(this, 2);
        mCallback178 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both refresh masks, 0xd and 0xe, and is the only bit that
                // attaches the click listeners, so the next pass rebuilds everything.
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
        // Only variable id 4, the view model id also passed to notifyPropertyChanged, is accepted;
        // any other id returns false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new or null view model re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is currentItem (bit 0x1) and slot 1 is items (bit 0x2); in both handlers only
        // fieldId 0, a value change, sets the bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentAccount((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentAccount(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem> ViewModelCurrentAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem>> ViewModelItems, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so changes during this pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountsViewModel viewModel = mViewModel;
        int currentAccountBooleanIsSharedViewIvShareVISIBLEIvShareVISIBLEGONE = 0;
        LiveData viewModelCurrentAccount = null;
        com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem currentAccount = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem> itemsJavaUtilListNull = null;
        LiveData viewModelItems1 = null;
        java.lang.String currentAccountEmail = null;
        boolean currentAccountBooleanIsShared = false;

        // 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new view model or a change of the current
        // item.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentItem
                    viewModelCurrentAccount = viewModel.getCurrentItem();
                }
                // Registering under slot 0 makes later changes of this LiveData reach
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelCurrentAccount);


                if (viewModelCurrentAccount != null) {
                    // read viewModel.currentItem.value
                    currentAccount = (AiFaceAccountItem) viewModelCurrentAccount.getValue();
                }



                // With no current account, the email stays null and isShared stays false, so the
                // title is cleared and the share icon hidden.
                if (currentAccount != null) {
                    // read currentAccount.email
                    currentAccountEmail = currentAccount.getEmail();
                    // read currentAccount.isShared
                    currentAccountBooleanIsShared = currentAccount.isShared();
                }


                // Bits 0x10 and 0x20 are set only on the local copy and are not read again in this
                // pass.
                if((dirtyFlags & 0xdL) != 0) {
                    if(currentAccountBooleanIsShared) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }



                // read currentAccount.isShared ? View.VISIBLE : View.GONE
                currentAccountBooleanIsSharedViewIvShareVISIBLEIvShareVISIBLEGONE = ((dirtyFlags & 0xdL) != 0) ? (currentAccountBooleanIsShared ? android.view.View.VISIBLE : android.view.View.GONE) : 0;
        }
        // 0xe is 0x8 | 0x4 | 0x2: a full refresh, a new view model or a change of the item list.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems1 = viewModel.getItems();
                }
                updateLiveDataRegistration(1, viewModelItems1);


                if (viewModelItems1 != null) {
                    // read viewModel.items.value
                    itemsJavaUtilListNull = (List<AiFaceAccountItem>) viewModelItems1.getValue();
                }
        }

        // The click listeners do not depend on the view model, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mCallback178);
            this.tvTitle.setOnClickListener(mCallback179);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // An account with isShared true gives View.VISIBLE; false or no account gives
            // View.GONE, which also removes the icon from the layout.
            this.ivShare.setVisibility(currentAccountBooleanIsSharedViewIvShareVISIBLEIvShareVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, currentAccountEmail);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the list, which may be null, together with the view model, and null for the
            // last two arguments.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.mboundView4, itemsJavaUtilListNull, viewModel, null, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 both finish the Activity that hosts the root view, so tapping the back icon
        // or the title leaves the screen.
        switch(sourceId) {
            case 1: {
                if ((Activity) getRoot().getContext() != null) {
                    ((Activity) getRoot().getContext()).finish();
                }
                break;
            }
            case 2: {
                if ((Activity) getRoot().getContext() != null) {
                    ((Activity) getRoot().getContext()).finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentItem
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): currentAccount.isShared ? View.VISIBLE : View.GONE
        flag 5 (0x20L): currentAccount.isShared ? View.VISIBLE : View.GONE
    flag mapping end*/
}
