/*
 * Connects the register screen's layout to an AiFacePersonRegisterViewModel: its title LiveData
 * sets the header text, and one click listener closes the hosting activity. A title change, a new
 * view model, or invalidateAll each set one bit in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits under the lock, re-reads the title, re-registers its
 * observer as local field 0, and updates the text. The back control's listener is attached only on
 * the full pass.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityAiFacePersonRegisterBindingImpl extends ActivityAiFacePersonRegisterBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // viewContentArea has an id but no expressions, so it takes slot 3 after the bound views
        // in slots 0 to 2, giving the 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.view_content_area, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    // listeners
    private final View.OnClickListener mCallback2;

    /**
     * Pending-change bits: 0x1 title, 0x2 view model, 0x4 everything. Starting at -1 keeps
     * hasPendingBindings true until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAiFacePersonRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAiFacePersonRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the title LiveData.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 title mask and is the only bit that wires the click
                // listener, so the next pass does both.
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
        // Only the view model variable (id 4) is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((AiFacePersonRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AiFacePersonRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside mask 0x7, so the next pass reads the title from the new model and
            // moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<Integer> ViewModelTitle, int fieldId) {
        // fieldId 0 means the title value itself changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives mid-pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleT = 0;
        LiveData<Integer> viewModelTitle = null;
        AiFacePersonRegisterViewModel viewModel = mViewModel;
        Integer viewModelTitleValue = null;

        // Worked example: a title change sets 0x1, and 0x1 & 0x7 is nonzero, so the title is
        // re-read while the listener block (0x4) is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if(viewModelTitle!= null) {
                        // read viewModel.title value
                        viewModelTitleValue = viewModelTitle.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.title value)
                viewModelTitleT = ViewDataBinding.safeUnbox(viewModelTitleValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The int goes to setText(int), which treats it as a string resource id, not as
            // literal text.
            this.mboundView2.setText(viewModelTitleT);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // There is only one click source, so sourceId is not checked. The root's context is cast
        // to Activity and must be one.
        if ((Activity) getRoot().getContext() != null) {
            ((Activity) getRoot().getContext()).finish();
        }
    }
}
