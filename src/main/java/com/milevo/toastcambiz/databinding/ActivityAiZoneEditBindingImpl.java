/*
 * Binds the AI zone edit screen's views to an AIZoneEditViewModel. It keeps references to the
 * inflated views, sends nine click listeners to view-model actions, and refreshes text, alpha,
 * thumbnail and list content from the view model's LiveData. Changes are tracked as bits in
 * mDirtyFlags. setViewModel, invalidateAll and the LiveData callbacks in onFieldChange set bits
 * and request a rebind. executeBindings later takes and clears the mask and updates only the views
 * whose inputs changed. Bits 0–7 stand for the eight observed LiveData fields, bit 8 for the view
 * model itself and bit 9 for the one-time listener setup.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.adapter.BindingAdapters;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ClickListener.Callback so that every button listener created in the constructor
 * reports back to _internalCallbackOnClick with its own numeric id.
 */
public class ActivityAiZoneEditBindingImpl extends ActivityAiZoneEditBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so there is no include table.
        sIncludes = null;
        // Maps each view id to its slot in the 22-entry bindings array. Slots 16 to 21 hold views
        // found by id. The remaining slots, 0 to 15, are filled from the views' layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 16);
        sViewsWithIds.put(R.id.iv_thumb, 17);
        sViewsWithIds.put(R.id.areaView, 18);
        sViewsWithIds.put(R.id.progress, 19);
        sViewsWithIds.put(R.id.ly_tip, 20);
        sViewsWithIds.put(R.id.ly_toolbar, 21);
    }
    // views
    private final android.widget.ImageView mboundView1;
    /**
     * These views get a click listener, an alpha value or text in executeBindings but have no
     * public field in ActivityAiZoneEditBinding, so they are kept here. mboundView1 above receives
     * the thumbnail.
     */
    private final android.widget.ImageButton mboundView10;
    private final android.widget.ImageButton mboundView11;
    private final android.widget.ImageButton mboundView13;
    private final android.widget.ImageButton mboundView14;
    private final android.widget.ImageButton mboundView15;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.Button mboundView7;
    private final android.widget.Button mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Each field's number is 108 more than the ClickListener id it is built with. For example,
     * mCallback109 uses id 1 and mCallback117 uses id 9.
     */
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback114;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback111;

    public ActivityAiZoneEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 22 slots (indices 0 to 21). That is enough for the tagged
        // views 0–15 and the id-mapped views 16–21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAiZoneEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields. It matches LiveData slots 0 to 7, which
        // executeBindings registers with updateLiveDataRegistration and onFieldChange dispatches
        // on.
        super(bindingComponent, root, 8
            , (com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView) bindings[18]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            , (com.milevo.toastcamui.player.view.ToastCamVideoView) bindings[16]
            );
        // Clears the tag that each bound view carried so mapBindings could locate it.
        this.btDone.setTag(null);
        this.lyContents.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.rvCamera.setTag(null);
        this.rvTip.setTag(null);
        this.tvCurrent.setTag(null);
        this.viCameraBg.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback116 = new ClickListener(this, 8);
        // The second argument is the sourceId that _internalCallbackOnClick switches on. Ids 1 to
        // 9 each appear exactly once.
        mCallback112 = new ClickListener(this, 4);
        mCallback117 = new ClickListener(this, 9);
        mCallback113 = new ClickListener(this, 5);
        mCallback109 = new ClickListener(this, 1);
        mCallback114 = new ClickListener(this, 6);
        mCallback110 = new ClickListener(this, 2);
        mCallback115 = new ClickListener(this, 7);
        mCallback111 = new ClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass attaches the listeners and
        // computes every displayed value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 9 (512 = 0x200) and drops any other pending bits. This still
                // refreshes everything, because every group mask tested in executeBindings
                // includes 0x200.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that writers use, so a bit set on another thread is
        // seen.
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
        // Only variable id 4 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false to tell the caller the value was not
        // applied.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so a binding pass triggered by the
        // bit always reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is part of every group mask in executeBindings. A new model therefore
            // re-reads all eight LiveData fields and moves every observer registration over to the
            // new model's LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n. For example, slot 5 (tipPosition) sets 0x20. Returning true tells the caller a rebind
        // is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAreaEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTips((androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip>>) object, fieldId);
            case 3 :
                return onChangeViewModelThumbnailPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTipPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera>>) object, fieldId);
            case 7 :
                return onChangeViewModelChangedItemPositions((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only when fieldId is 0, which is the id used for a change
     * of the LiveData value. Here slot 0 sets 0x1, which refreshes the tip message text in
     * mboundView6.
     */
    private boolean onChangeViewModelTipMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTipMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the alpha of mboundView14.
     */
    private boolean onChangeViewModelIsAreaEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAreaEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the tip counter text in mboundView5 and the items of rvTip.
     */
    private boolean onChangeViewModelTips(androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip>> ViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 triggers a reload of the thumbnail image in mboundView1.
     */
    private boolean onChangeViewModelThumbnailPath(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 affects the previous-button alpha, the next-button alpha and the tvCurrent counter.
     */
    private boolean onChangeViewModelCurrentPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only feeds the tip counter text.
     */
    private boolean onChangeViewModelTipPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTipPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 affects the next-button alpha, the tvCurrent counter and the items of rvCamera.
     */
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only reaches the changed-positions adapter on rvCamera.
     */
    private boolean onChangeViewModelChangedItemPositions(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives during this
        // pass sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipsInfo = null;
        java.lang.String ViewModelThumbnailPathGet = null;
        java.lang.String ViewModelTipMessageGet = null;
        java.lang.String currentPositionInfo = null;
        float isAreaEditableAlpha = 0;
        float previousAlpha = 0;
        float nextAlpha = 0;
        com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTipMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAreaEditable = null;
        java.lang.Boolean ViewModelIsAreaEditableGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip>> ViewModelTips = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip> ViewModelTipsGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTipPosition = null;
        java.lang.Integer ViewModelTipPositionGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailPath = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentPosition = null;
        java.lang.Integer ViewModelCurrentPositionGet = null;
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera>> ViewModelItems = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera> ViewModelItemsGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemPositions = null;
        java.util.List<java.lang.Integer> ViewModelChangedItemPositionsGet = null;

        // 0x3ff covers bits 0 to 9. Bits 10 to 15 are only set on the local copy below.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is the tipMessage bit, the view model bit or the initial-setup bit. The same
            // mask guards the setText call for mboundView6 further down.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tipMessage
                        ViewModelTipMessage = viewModel.getTipMessage();
                    }
                // Points slot 0's observer at this LiveData, so later value changes arrive in
                // onFieldChange with localFieldId 0. When the view model is null, null is passed
                // here.
                updateLiveDataRegistration(0, ViewModelTipMessage);

                if (ViewModelTipMessage != null) {
                    // read viewModel.tipMessage.get()
                    ViewModelTipMessageGet = ViewModelTipMessage.getValue();
                }
            }

            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAreaEditable
                        ViewModelIsAreaEditable = viewModel.isAreaEditable();
                    }
                updateLiveDataRegistration(1, ViewModelIsAreaEditable);

                if (ViewModelIsAreaEditable != null) {
                    // read viewModel.isAreaEditable.get()
                    ViewModelIsAreaEditableGet = ViewModelIsAreaEditable.getValue();
                }
                // safeUnbox turns a null Boolean into false. A missing value therefore shows the
                // button at alpha 0.5.
                boolean isAreaEditableValue = safeUnbox(ViewModelIsAreaEditableGet);
                if((dirtyFlags & 0x302L) != 0) {
                    if(isAreaEditableValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isAreaEditable.get() ? 1.0f : 0.5f
                    isAreaEditableAlpha = (isAreaEditableValue) ? (1.0f) : (0.5f);
            }

            // 0x324 combines tips (0x4) and tipPosition (0x20) with 0x300. Both LiveData objects
            // are read together because tipsInfo needs both.
            if ((dirtyFlags & 0x324L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tips
                        ViewModelTips = viewModel.getTips();
                        // read viewModel.tipPosition
                        ViewModelTipPosition = viewModel.getTipPosition();
                    }
                updateLiveDataRegistration(2, ViewModelTips);
                updateLiveDataRegistration(5, ViewModelTipPosition);

                if (ViewModelTips != null) {
                    // read viewModel.tips.get()
                    ViewModelTipsGet = ViewModelTips.getValue();
                }
                if (ViewModelTipPosition != null) {
                    // read viewModel.tipPosition.get()
                    ViewModelTipPositionGet = ViewModelTipPosition.getValue();
                }

                    // Example: tipPosition 2 with 5 tips gives "3/5". A null position unboxes to 0
                    // and a null list counts as 0, so nothing loaded gives "1/0".
                    int tipCount = 0;
                    if (ViewModelTipsGet != null) {

                        // read viewModel.tips.get().size()
                        tipCount = ViewModelTipsGet.size();
                    }

                    // read ((viewModel.tipPosition.get() + 1) + "/") + (viewModel.tips.get().size())
                    tipsInfo = (safeUnbox(ViewModelTipPositionGet) + 1) + ("/") + (tipCount);
            }

            // 0x308 is the thumbnailPath bit plus 0x300.
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.thumbnailPath
                        ViewModelThumbnailPath = viewModel.getThumbnailPath();
                    }
                updateLiveDataRegistration(3, ViewModelThumbnailPath);

                if (ViewModelThumbnailPath != null) {
                    // read viewModel.thumbnailPath.get()
                    ViewModelThumbnailPathGet = ViewModelThumbnailPath.getValue();
                }
            }

            // 0x350 combines currentPosition (0x10) and items (0x40) with 0x300, since the counter
            // text and the next-button alpha need both values.
            if ((dirtyFlags & 0x350L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentPosition
                        ViewModelCurrentPosition = viewModel.getCurrentPosition();
                        // read viewModel.items
                        ViewModelItems = viewModel.getItems();
                    }
                updateLiveDataRegistration(4, ViewModelCurrentPosition);
                updateLiveDataRegistration(6, ViewModelItems);

                if (ViewModelCurrentPosition != null) {
                    // read viewModel.currentPosition.get()
                    ViewModelCurrentPositionGet = ViewModelCurrentPosition.getValue();
                }
                if (ViewModelItems != null) {
                    // read viewModel.items.get()
                    ViewModelItemsGet = ViewModelItems.getValue();
                }

                    // A null current position is treated as 0 here.
                    int currentPositionValue = safeUnbox(ViewModelCurrentPositionGet);
                    int itemCount = 0;
                    if (ViewModelItemsGet != null) {

                        // read viewModel.items.get().size()
                        itemCount = ViewModelItemsGet.size();
                    }
                    // previousAlpha depends only on the position. It is recomputed under 0x310, so
                    // a change to the item list alone leaves it untouched.
                    if((dirtyFlags & 0x310L) != 0) {
                        // read viewModel.currentPosition.get() == 0
                        boolean isFirstPosition = (currentPositionValue) == (0);
                        // Example: position 0 gives alpha 0.5 (dimmed), and position 2 gives 1.
                        if(isFirstPosition) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }

                        // read viewModel.currentPosition.get() == 0 ? 0.5f : 1f
                        previousAlpha = (isFirstPosition) ? (0.5f) : (1f);
                    }


                    // read viewModel.currentPosition.get() + 1
                    currentPositionValue = (currentPositionValue) + (1);

                    // read viewModel.items.get().size() == viewModel.currentPosition.get() + 1
                    boolean isLastPosition = (itemCount) == (currentPositionValue);

                    // read ((viewModel.currentPosition.get() + 1) + "/") + (viewModel.items.get().size())
                    currentPositionInfo = (currentPositionValue) + ("/") + (itemCount);
                    // From here currentPositionValue is 1-based. Example: position 3 with 4 items
                    // gives 4, so isLastPosition is true, tvCurrent shows "4/4" and nextAlpha is
                    // 0.5. With no items and position 0, the text is "1/0" and nextAlpha is 1.
                    if((dirtyFlags & 0x350L) != 0) {
                        if(isLastPosition) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.items.get().size() == viewModel.currentPosition.get() + 1 ? 0.5f : 1f
                        nextAlpha = (isLastPosition) ? (0.5f) : (1f);
            }

            // 0x380 is the changedItemPositions bit plus 0x300.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.changedItemPositions
                        ViewModelChangedItemPositions = viewModel.getChangedItemPositions();
                    }
                updateLiveDataRegistration(7, ViewModelChangedItemPositions);

                if (ViewModelChangedItemPositions != null) {
                    // read viewModel.changedItemPositions.get()
                    ViewModelChangedItemPositionsGet = ViewModelChangedItemPositions.getValue();
                }
            }
        }
        // Bit 0x200 is set only by invalidateAll, so listeners are attached on the first pass and
        // on full invalidations. setViewModel does not reattach them, because each handler reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

                // Wiring: btDone to id 1 (save); viCameraBg to id 2, mboundView8 to id 4 and
                // mboundView10 to id 5 (all handleBack); mboundView7 to id 3 (backToIdle);
                // mboundView11 to id 6 (previous); mboundView13 to id 7 (next); mboundView14 to id
                // 8 (startEditTip); mboundView15 to id 9 (showCameraList).
                this.btDone.setOnClickListener(mCallback109);
                this.mboundView10.setOnClickListener(mCallback113);
                this.mboundView11.setOnClickListener(mCallback114);
                this.mboundView13.setOnClickListener(mCallback115);
                this.mboundView14.setOnClickListener(mCallback116);
                this.mboundView15.setOnClickListener(mCallback117);
                this.mboundView7.setOnClickListener(mCallback111);
                this.mboundView8.setOnClickListener(mCallback112);
                this.viCameraBg.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                // Hands the thumbnail path and the cam_main_thumbnail drawable to loadImageUrl.
                // This runs only when the path, the view model or the initial flag changed.
                ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, ViewModelThumbnailPathGet, AppCompatResources.getDrawable(this.mboundView1.getContext(),R.drawable.cam_main_thumbnail), null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // View.setAlpha exists from API level 11, hence the SDK check around each alpha
            // update.
            if(getBuildSdkInt() >= 11) {

                    // mboundView11 is the previous button, dimmed at the first position.
                    this.mboundView11.setAlpha(previousAlpha);
            }
        }
        if ((dirtyFlags & 0x350L) != 0) {
            if(getBuildSdkInt() >= 11) {

                    // mboundView13 is the next button, dimmed at the last position. It shares the
                    // 0x350 mask with the counter text below.
                    this.mboundView13.setAlpha(nextAlpha);
            }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrent, currentPositionInfo);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            if(getBuildSdkInt() >= 11) {

                    // Full opacity when area editing is allowed, half otherwise. The listener on
                    // this button stays attached in both cases.
                    this.mboundView14.setAlpha(isAreaEditableAlpha);
            }
        }
        if ((dirtyFlags & 0x324L) != 0) {

                // Shows the 1-based tip counter computed in the 0x324 block.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tipsInfo);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ViewModelTipMessageGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // rvCamera receives the changed positions, its item list and the view model
                // through three separate adapters, each behind its own mask. This runs the
                // positions adapter before the items adapter when both are dirty.
                BindingAdapters.setChangedItemPositions(this.rvCamera, ViewModelChangedItemPositionsGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                BindingAdapters.setItems(this.rvCamera, ViewModelItemsGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // Only on a new view model or a full invalidation. Both lists get the same model.
                BindingAdapters.setViewModel2(this.rvCamera, viewModel);
                BindingAdapters.setViewModel2(this.rvTip, viewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                // 0x304 is the tips bit plus 0x300. tipPosition changes alone do not reset rvTip's
                // items.
                BindingAdapters.setItems(this.rvTip, ViewModelTipsGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the ClickListener was created with. Each case copies mViewModel into
        // a local once and ignores the click when it is null.
        switch(sourceId) {
            // Id 8 comes from mboundView14 and starts tip editing.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startEditTip();
                }
                break;
            }
            // Id 4 (mboundView8) is one of three ids, together with 2 and 5, that all end in
            // handleBack.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleBack();
                }
                break;
            }
            // Id 9 comes from mboundView15.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showCameraList();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleBack();
                }
                break;
            }
            // Id 1 comes from btDone.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.save();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleBack();
                }
                break;
            }
            // Id 3 comes from mboundView7.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.backToIdle();
                }
                break;
            }
            // Id 6 (mboundView11) selects the previous position. There is no range check here, so
            // at position 0 it calls selectPosition(-1).
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
                // viewModel.currentPosition
                androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentPosition1 = null;
                // viewModel.currentPosition != null
                boolean currentPositionGetJavaLangObjectNull = false;
                // viewModel.currentPosition.get()
                java.lang.Integer currentPositionGet1 = null;
                // viewModel.currentPosition.get()
                int currentPositionInt1 = 0;
                // viewModel.currentPosition.get() - 1
                int currentPositionMinus1 = 0;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.currentPosition
                    ViewModelCurrentPosition1 = viewModel.getCurrentPosition();


                    // viewModel.currentPosition != null
                    currentPositionGetJavaLangObjectNull = (ViewModelCurrentPosition1) != (null);
                    // If the currentPosition LiveData itself is null, nothing is selected.
                    if (currentPositionGetJavaLangObjectNull) {




                        // viewModel.currentPosition.get()
                        currentPositionGet1 = ViewModelCurrentPosition1.getValue();


                        // viewModel.currentPosition.get()
                        currentPositionInt1 = currentPositionGet1.intValue();
                        // viewModel.currentPosition.get() - 1
                        currentPositionMinus1 = (currentPositionInt1) - (1);



                        viewModel.selectPosition(currentPositionMinus1);
                    }
                }
                break;
            }
            // Id 7 (mboundView13) selects the next position. Example: at position 3 with 4 items
            // it calls selectPosition(4), because the button is only dimmed, not disabled.
            case 7: {
                // localize variables for thread safety
                // viewModel.currentPosition != null
                boolean currentPositionGetJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.currentPosition.get() + 1
                int currentPositionInt1Plus1 = 0;
                // viewModel.currentPosition
                androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentPosition = null;
                // viewModel.currentPosition.get()
                java.lang.Integer currentPositionGet = null;
                // viewModel
                com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;
                // viewModel.currentPosition.get()
                int currentPositionInt1 = 0;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.currentPosition
                    ViewModelCurrentPosition = viewModel.getCurrentPosition();


                    currentPositionGetJavaLangObjectNull = (ViewModelCurrentPosition) != (null);
                    if (currentPositionGetJavaLangObjectNull) {




                        // viewModel.currentPosition.get()
                        currentPositionGet = ViewModelCurrentPosition.getValue();



                        // viewModel.currentPosition.get()
                        currentPositionInt1 = currentPositionGet.intValue();
                        // viewModel.currentPosition.get() + 1
                        currentPositionInt1Plus1 = (currentPositionInt1) + (1);



                        // Same read-then-select steps as case 6, with +1 instead of -1.
                        viewModel.selectPosition(currentPositionInt1Plus1);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipMessage
        flag 1 (0x2L): viewModel.isAreaEditable
        flag 2 (0x4L): viewModel.tips
        flag 3 (0x8L): viewModel.thumbnailPath
        flag 4 (0x10L): viewModel.currentPosition
        flag 5 (0x20L): viewModel.tipPosition
        flag 6 (0x40L): viewModel.items
        flag 7 (0x80L): viewModel.changedItemPositions
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.items.get().size() == viewModel.currentPosition.get() + 1 ? 0.5f : 1f
        flag 11 (0x800L): viewModel.items.get().size() == viewModel.currentPosition.get() + 1 ? 0.5f : 1f
        flag 12 (0x1000L): viewModel.isAreaEditable.get() ? 1.0f : 0.5f
        flag 13 (0x2000L): viewModel.isAreaEditable.get() ? 1.0f : 0.5f
        flag 14 (0x4000L): viewModel.currentPosition.get() == 0 ? 0.5f : 1f
        flag 15 (0x8000L): viewModel.currentPosition.get() == 0 ? 0.5f : 1f
    flag mapping end*/
}
