/*
 * Concrete binding for actionbar_view_tm that keeps the title text, the tvTermi visibility and two
 * click handlers in step with a SettingCloudViewModel. Four LiveData values from the view model
 * are observed in numbered slots; a change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads the bits, pulls only the values it needs and updates the views.
 * Clicks come back through _internalCallbackOnClick with a source id that tells the back icon from
 * tvTermi, and the dirty bits are guarded by synchronizing on the binding.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActionbarViewTmBindingImpl extends ActionbarViewTmBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views looked up by id get slots 4 to 8; slots 0 to 3 are the root, imgIcon, tvTitle and
        // tvTermi, found through their binding tags.
        sViewsWithIds.put(R.id.view_title_area, 4);
        sViewsWithIds.put(R.id.view_title_click, 5);
        sViewsWithIds.put(R.id.view_title_share_ico, 6);
        sViewsWithIds.put(R.id.view_title_click_arrow, 7);
        sViewsWithIds.put(R.id.view_menu_area, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback247;
    @Nullable
    private final android.view.View.OnClickListener mCallback248;

    public ActionbarViewTmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 9 views of the layout into an array indexed by slot before the private
        // constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActionbarViewTmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots: 0 isCloud, 1 title, 2 isDVR, 3 isJapan.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Tags used to locate bound views are cleared once the views are in hand.
        this.imgIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTermi.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback247 = new ClickListener(this, 1);
        mCallback248 = new ClickListener(this, 2);
        // Marks everything dirty so the first bind sets listeners, title and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit; each top-level mask tested in executeBindings
                // (0x3f, 0x32, 0x3d, 0x20) includes it, so every value is recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable; any other id is rejected by returning false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model, which forces the title and the tvTermi visibility to be
            // recomputed from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which LiveData changed; an unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCloud((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDVR((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsJapan((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCloud(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCloud, int fieldId) {
        // Only fieldId 0, a change to the LiveData's value, sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Title changes set bit 0x2, which only the 0x32 mask reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDVR(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDVR, int fieldId) {
        // isDVR changes set bit 0x4 and feed the tvTermi visibility through the 0x3d mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsJapan(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsJapan, int fieldId) {
        // isJapan changes set bit 0x8, also covered by 0x3d.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so a change arriving while views are
            // updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDVR = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCloud = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsJapan = null;
        boolean viewModelIsDVRGet = false;
        boolean viewModelIsCloudGet = false;
        boolean viewModelIsDVROrIsCloud = false;
        boolean viewModelIsJapanNot = false;
        int viewModelTermiVisibility = android.view.View.VISIBLE;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x32 covers a title change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registers the title LiveData in slot 1 so its later changes reach onFieldChange.
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // 0x3d covers isCloud, isDVR, isJapan, a new view model or a full invalidate: anything
            // that can change the tvTermi visibility.
            if ((dirtyFlags & 0x3dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDVR
                    viewModelIsDVR = viewModel.getDvrMode();
                }
                updateLiveDataRegistration(2, viewModelIsDVR);

                // read viewModel.isDVR.getValue()
                viewModelIsDVRGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDVR != null ? viewModelIsDVR.getValue() : null);
                // Local bits 0x80 and 0x40 record whether isDVR is true or false, deciding below
                // whether isCloud must be read.
                if(viewModelIsDVRGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // isCloud is read only when isDVR is false, as in a short-circuit OR; when isDVR is true
        // viewModelIsCloudGet stays false and does not matter.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCloud
                    viewModelIsCloud = viewModel.getCloudV3Active();
                }
                updateLiveDataRegistration(0, viewModelIsCloud);

                // read viewModel.isCloud.getValue()
                viewModelIsCloudGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCloud != null ? viewModelIsCloud.getValue() : null);
        }

        if ((dirtyFlags & 0x3dL) != 0) {
                // read viewModel.isDVR.getValue() || viewModel.isCloud.getValue()
                viewModelIsDVROrIsCloud = viewModelIsDVRGet ? true : viewModelIsCloudGet;
                if(viewModelIsDVROrIsCloud) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // getCloudEnabled, held as isJapan, is read only when the OR above is true; otherwise its
        // negation stays false and is not needed.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isJapan
                    viewModelIsJapan = viewModel.getCloudEnabled();
                }
                updateLiveDataRegistration(3, viewModelIsJapan);

                // read !viewModel.isJapan.getValue()
                viewModelIsJapanNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsJapan != null ? viewModelIsJapan.getValue() : null);
        }

        if ((dirtyFlags & 0x3dL) != 0) {
                // the termination button shows only for DVR or cloud outside Japan
                boolean showTermi = viewModelIsDVROrIsCloud ? viewModelIsJapanNot : false;
                if(showTermi) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                viewModelTermiVisibility = showTermi ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full invalidate, which the constructor triggers
            // once.
            this.imgIcon.setOnClickListener(mCallback247);
            this.tvTermi.setOnClickListener(mCallback248);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            this.tvTermi.setVisibility(viewModelTermiVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // viewModelTitleGetValue stays null when there is no view model or title LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Back icon: the cast requires the root view's context to be an Activity.
                android.app.Activity callMethods = (android.app.Activity)(getRoot().getContext());
                if (callMethods != null) {
                    callMethods.onBackPressed();
                }
                break;
            }
            case 2: {
                // tvTermi: reads the current view model, so nothing happens if it is unset.
                com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // run viewModel.fireCancel()
                    viewModel.fireCancel();
                }
                break;
            }
        }
        return;

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
