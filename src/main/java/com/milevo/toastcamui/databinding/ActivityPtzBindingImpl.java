/*
 * Binds the pan-tilt-zoom screen's views to a PtzViewModel and sends the user's input back to it.
 * setViewModel and four observed LiveData fields (zoom support, camera, play URI, pan-tilt
 * support) each set one bit in mDirtyFlags. executeBindings then takes those bits and refreshes
 * only the views that depend on them. The click, checkbox and seek-bar listeners are created once,
 * in the constructor. They look up the current mViewModel only when an event fires, so setting a
 * different view model never requires re-attaching them.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import com.milevo.toastcamui.BR;

/**
 * The three callback interfaces let the ClickListener, CheckedChangeListener and ProgressListener
 * objects built in the constructor pass their events back here as _internalCallback calls.
 */
public class ActivityPtzBindingImpl extends ActivityPtzBinding implements com.milevo.toastcamui.listener.ClickListener.ClickCallback, com.milevo.toastcamui.listener.CheckedChangeListener.CheckedChangeCallback, com.milevo.toastcamui.listener.ProgressListener.ProgressCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings puts them in fixed
     * slots of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 20 to 22 sit after the bound views (0 to 19), so the whole array needs 23 entries.
        sViewsWithIds.put(com.milevo.toastcamui.ViewIds.contentLayout, 20);
        sViewsWithIds.put(com.milevo.toastcamui.ViewIds.frameContainer, 21);
        sViewsWithIds.put(com.milevo.toastcamui.ViewIds.dividerView, 22);
    }
    // views
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageButton mboundView11;
    private final android.widget.ImageButton mboundView12;
    private final android.widget.ImageButton mboundView13;
    private final android.widget.ImageButton mboundView14;
    private final android.widget.ImageButton mboundView15;
    private final android.widget.ImageButton mboundView16;
    private final android.widget.ImageButton mboundView17;
    private final android.widget.ImageButton mboundView18;
    private final android.widget.ImageButton mboundView19;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageButton mboundView5;
    private final android.widget.ImageButton mboundView6;
    /**
     * The only checkbox; its checked state is sent to the view model through mCallback51.
     */
    private final android.widget.CheckBox mboundView7;
    private final android.widget.SeekBar mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback50;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback51;
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback52;
    /**
     * One bit per dependency, as laid out in the flag mapping at the end of the class. The
     * constructor's invalidateAll replaces the initial -1 with just the _all bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityPtzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the array that mapBindings fills, indexed by the slot numbers used in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPtzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching the registration slots 0 to 3
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (com.gw.swipeback.SwipeBackLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (com.milevo.toastcamui.player.view.ToastCamUriVideoView) bindings[3]
            );
        // Clears the tags the layout used to locate bound views, now that each view has been taken
        // from its slot.
        this.lyPt.setTag(null);
        this.lySpeed.setTag(null);
        this.lySwipe.setTag(null);
        this.lyZoom.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.SeekBar) bindings[9];
        this.mboundView9.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.milevo.toastcamui.listener.ClickListener(this, 1);
        mCallback51 = new com.milevo.toastcamui.listener.CheckedChangeListener(this, 2);
        mCallback52 = new com.milevo.toastcamui.listener.ProgressListener(this, 3);
        // Sets the _all bit and schedules the first executeBindings, which attaches the listeners
        // and reads the view model. Before setViewModel is called, every value read is null or 0,
        // so both control panels are GONE and no video URI is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: every mask in executeBindings includes 0x20,
                // so the _all bit by itself causes every branch to run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one that arrives while executeBindings is running, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and nothing changes.
        // A value of the wrong type makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.ptz.PtzViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.milevo.toastcamui.ptz.PtzViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is included in every value mask, so a new view model re-reads all four
            // LiveData fields and the speed and PTZ listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. For example, a
        // change in getZoomSupported arrives as 0 and sets bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSupportZoom((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCamera((androidx.lifecycle.MutableLiveData<com.milevo.toastcamcore.net.model.Camera>) object, fieldId);
            case 2 :
                return onChangeViewModelPlayUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeViewModelSupportPT((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSupportZoom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSupportZoom, int fieldId) {
        // Only a change to the whole object (BR._all) marks the field dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCamera(androidx.lifecycle.MutableLiveData<com.milevo.toastcamcore.net.model.Camera> ViewModelCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelPlayUri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupportPT(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSupportPT, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared inside the lock. A change that arrives during the
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcamui.ptz.PtzViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSupportZoomValue = null;
        java.lang.String viewModelCameraLabelName = null;
        int viewModelZoomVisibleInt = 0;
        android.net.Uri viewModelPlayUri = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSupportPT = null;
        int viewModelPTVisibleInt = 0;
        kotlin.jvm.functions.Function2<com.milevo.toastcamui.ptz.PtzViewModel.Direction,java.lang.Boolean,kotlin.Unit> viewModelDirectionOnPtzListener = null;
        java.lang.Boolean viewModelSupportPTValue = null;
        int viewModelPtzSpeed = 0;
        androidx.lifecycle.LiveData<android.net.Uri> viewModelPlayUri1 = null;
        com.milevo.toastcamcore.net.model.Camera viewModelCamera = null;
        androidx.lifecycle.LiveData<com.milevo.toastcamcore.net.model.Camera> viewModelCamera1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSupportZoom = null;

        // 0x3f covers flags 0 to 5, meaning any field, the view model or _all. If none of these is
        // set, the value reads are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = supportZoom (0x1) | viewModel (0x10) | _all (0x20). A zoom-support change
            // alone reaches this branch, and also the lyZoom update below, but no other branch.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.supportZoom
                        viewModelSupportZoom = viewModel.getZoomSupported();
                    }
                    // Points slot 0 at the LiveData now being read, so its later changes come back
                    // through onFieldChange with id 0. When viewModel is null, the value passed is
                    // null.
                    updateLiveDataRegistration(0, viewModelSupportZoom);


                    if (viewModelSupportZoom != null) {
                        // read viewModel.supportZoom.getValue()
                        viewModelSupportZoomValue = viewModelSupportZoom.getValue();
                    }
                    // read safeUnbox(viewModel.supportZoom.getValue())
                    boolean viewModelSupportZoomViewModelSupportZoomValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSupportZoomValue);

                // Records which side of the visibility choice was taken: flag 7 when zoom is
                // supported, flag 6 when it is not.
                if((dirtyFlags & 0x31L) != 0) {
                    // safeUnbox turns a null Boolean into false, so an unset or missing zoom value
                    // hides lyZoom (GONE) rather than showing it.
                    if(viewModelSupportZoomViewModelSupportZoomValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read safeUnbox(viewModel.supportZoom.getValue()) ? View.VISIBLE : View.GONE
                    viewModelZoomVisibleInt = ((viewModelSupportZoomViewModelSupportZoomValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 = camera | viewModel | _all. With no view model, no camera value or a null
            // camera, the label stays null and the title text is set to null.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.camera
                        viewModelCamera1 = viewModel.getCameraData();
                    }
                    updateLiveDataRegistration(1, viewModelCamera1);


                    if (viewModelCamera1 != null) {
                        // read viewModel.camera.getValue()
                        viewModelCamera = viewModelCamera1.getValue();
                    }


                    if (viewModelCamera != null) {
                        // read viewModel.camera.getValue().getLabelName()
                        viewModelCameraLabelName = viewModelCamera.getLabelName();
                    }
            }
            // The PTZ listener and ptzSpeed are plain getters, not observed LiveData. They are
            // re-read only when the view model is replaced or everything is invalidated, so a
            // later change to getPtzSpeed does not move the seek bar by itself.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onPtzListener
                        viewModelDirectionOnPtzListener = viewModel.getOnPtzListener();
                        // read viewModel.ptzSpeed
                        viewModelPtzSpeed = viewModel.getPtzSpeed();
                    }
            }
            // 0x34 = playUri | viewModel | _all; registration slot 2 tracks getPlayUrlData.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.playUri
                        viewModelPlayUri1 = viewModel.getPlayUrlData();
                    }
                    updateLiveDataRegistration(2, viewModelPlayUri1);


                    if (viewModelPlayUri1 != null) {
                        // read viewModel.playUri.getValue()
                        viewModelPlayUri = viewModelPlayUri1.getValue();
                    }
            }
            // 0x38 = supportPT | viewModel | _all. As with zoom, a null value unboxes to false,
            // which hides the controls.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.supportPT
                        viewModelSupportPT = viewModel.getPtSupported();
                    }
                    updateLiveDataRegistration(3, viewModelSupportPT);


                    if (viewModelSupportPT != null) {
                        // read viewModel.supportPT.getValue()
                        viewModelSupportPTValue = viewModelSupportPT.getValue();
                    }
                    // read safeUnbox(viewModel.supportPT.getValue())
                    boolean viewModelSupportPTViewModelSupportPTValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSupportPTValue);

                if((dirtyFlags & 0x38L) != 0) {
                    // Flag 9 is set when pan-tilt is supported and flag 8 when it is not,
                    // mirroring flags 7 and 6 for zoom.
                    if(viewModelSupportPTViewModelSupportPTValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read safeUnbox(viewModel.supportPT.getValue()) ? View.VISIBLE : View.GONE
                    viewModelPTVisibleInt = ((viewModelSupportPTViewModelSupportPTValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The direction pad and the speed panel share one visibility value, so the speed control
        // appears only when pan-tilt is supported.
        if ((dirtyFlags & 0x38L) != 0) {
            this.lyPt.setVisibility(viewModelPTVisibleInt);
            this.lySpeed.setVisibility(viewModelPTVisibleInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.lyZoom.setVisibility(viewModelZoomVisibleInt);
        }
        // Runs only on _all, not on a view-model change. This is enough because each callback
        // reads mViewModel when its event fires.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback50);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, mCallback51, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView9, null, null, mCallback52, null);
        }
        // Each of the eleven buttons gets a fixed Direction and the same two-argument listener
        // from the view model. A null view model passes a null listener.
        if ((dirtyFlags & 0x30L) != 0) {
            // The four diagonal, four straight, STOP and two zoom buttons differ only in the
            // Direction constant they pass.
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView11, com.milevo.toastcamui.ptz.PtzViewModel.Direction.LEFT_TOP, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView12, com.milevo.toastcamui.ptz.PtzViewModel.Direction.RIGHT_TOP, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView13, com.milevo.toastcamui.ptz.PtzViewModel.Direction.LEFT_BOTTOM, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView14, com.milevo.toastcamui.ptz.PtzViewModel.Direction.RIGHT_BOTTOM, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView15, com.milevo.toastcamui.ptz.PtzViewModel.Direction.TOP, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView16, com.milevo.toastcamui.ptz.PtzViewModel.Direction.BOTTOM, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView17, com.milevo.toastcamui.ptz.PtzViewModel.Direction.LEFT, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView18, com.milevo.toastcamui.ptz.PtzViewModel.Direction.RIGHT, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView19, com.milevo.toastcamui.ptz.PtzViewModel.Direction.STOP, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView5, com.milevo.toastcamui.ptz.PtzViewModel.Direction.ZOOM_OUT, viewModelDirectionOnPtzListener);
            com.milevo.toastcamui.binding.PtzBindingAdapter.bindPtzTouchListener(this.mboundView6, com.milevo.toastcamui.ptz.PtzViewModel.Direction.ZOOM_IN, viewModelDirectionOnPtzListener);
            // Sets the seek bar to the speed read from the view model, which is 0 when the view
            // model is null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView9, viewModelPtzSpeed);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCameraLabelName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Hands the current URI, or null if there is none, to the video view's adapter each
            // time the URI or the view model changes.
            com.milevo.toastcamui.binding.ToastCamUriVideoViewBindingAdapter.bindUri(this.videoView, viewModelPlayUri);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcamui.ptz.PtzViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A checkbox change that happens before a view model is set is dropped. Otherwise, the new
        // checked state is passed on as is.
        if (viewModelJavaLangObjectNull) {




            // The checked flag becomes the view model's enabled state; sourceId and the
            // CompoundButton argument are not used.
            viewModel.setEnabled(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcamui.ptz.PtzViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click on the ImageView in slot 1 asks the view model to finish. The click is
            // ignored if no view model is set.
            viewModel.requestFinish();
        }
    }
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcamui.ptz.PtzViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The new progress is forwarded whether or not the user made the change, since the
            // fromUser argument (callbackArg_2) is never checked.
            viewModel.setPtzSpeed(callbackArg_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.supportZoom
        flag 1 (0x2L): viewModel.camera
        flag 2 (0x4L): viewModel.playUri
        flag 3 (0x8L): viewModel.supportPT
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): _all
        flag 6 (0x40L): safeUnbox(viewModel.supportZoom.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(viewModel.supportZoom.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.supportPT.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(viewModel.supportPT.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
