/*
 * Binds the face-event player screen's layout to an AiFaceEventPlayerViewModel. The binding
 * observes thirteen LiveData values of the view model and records each change as a bit in
 * mDirtyFlags. On each rebind pass, executeBindings turns the changed values into text, drawables,
 * visibilities, alphas and seekbar progress for the screen's views. Click and seekbar listeners
 * are built once in the constructor, each with a numeric source id, and are attached during a
 * full-refresh pass. Their callbacks switch on that id and forward to the view model when one is
 * set. New work arrives through setViewModel, onFieldChange or invalidateAll; each sets bits and
 * requests a rebind, and executeBindings consumes and clears them.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import com.milevo.toastcambiz.R;

/**
 * Implements both callback interfaces so the listener objects created in the constructor can route
 * their events back into _internalCallbackOnClick and _internalCallbackOnProgressChanged of this
 * binding.
 */
public class ActivityAiFaceEventPlayerBindingImpl extends ActivityAiFaceEventPlayerBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback, com.milevo.toastcambiz.callback.ProgressListener.Callback {

    /**
     * This layout includes no other layouts, so null is what mapBindings receives for included
     * layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The landscape seekbar background has an id but no bound expression, so it is given slot
        // 23 of the 24-slot bindings array; the constructor passes that slot to the superclass as
        // a plain View.
        sViewsWithIds.put(R.id.seekbar_landscape_bg, 23);
    }
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.ImageView mboundView2;
    /**
     * Date popup label: its text comes from the date label LiveData, its alpha from dateAlpha, and
     * its visibility follows the toolbar (visible only in portrait).
     */
    private final android.widget.TextView mboundView22;
    /**
     * Title label, filled from the view model's titleText LiveData.
     */
    private final android.widget.TextView mboundView3;
    /**
     * Camera icon, click source 2; it is GONE while the camera LiveData holds null and VISIBLE
     * otherwise.
     */
    private final android.widget.ImageView mboundView4;
    /**
     * Error panel, VISIBLE only while the cameraError LiveData unboxes to true.
     */
    private final android.widget.LinearLayout mboundView5;
    /**
     * Loading indicator, VISIBLE only when there is no error and the play position is still 0.
     */
    private final android.widget.ProgressBar mboundView7;
    /**
     * Current-time label, GONE in landscape or at play position 0.
     */
    private final android.widget.TextView mboundView8;
    /**
     * Portrait scale button, click source 3; it shares the visibility of the other portrait
     * playback controls.
     */
    private final android.widget.ImageButton mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Source 6, attached to btLandscapeControll; it forwards to onPlayClick.
     */
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Source 4, attached to btLandscapeScale; it forwards to onScaleClick.
     */
    private final android.view.View.OnClickListener mCallback68;
    /**
     * Source 7, the progress listener of the portrait seekbar.
     */
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback71;
    /**
     * Source 1, attached to mboundView2; it forwards to onBackClick.
     */
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Source 2, attached to the camera icon; it forwards to onCameraClick.
     */
    private final android.view.View.OnClickListener mCallback66;
    /**
     * Source 5, the progress listener of the landscape seekbar.
     */
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback69;
    /**
     * Source 8, attached to btControll; it forwards to onPlayClick.
     */
    private final android.view.View.OnClickListener mCallback72;

    /**
     * mapBindings walks the root view and fills a 24-entry array, indexed by the layout's binding
     * tags plus the sViewsWithIds entry. The private constructor then casts those entries into
     * typed view fields.
     */
    public ActivityAiFaceEventPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAiFaceEventPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of LiveData fields this binding can observe; it matches local field
        // ids 0 to 12 in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 13
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.SeekBar) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.SeekBar) bindings[13]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.milevo.toastcamui.player.view.ToastCamVideoView) bindings[6]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views,
        // leaving each view's tag free for other use.
        this.btControll.setTag(null);
        this.btLandscapeControll.setTag(null);
        this.btLandscapeScale.setTag(null);
        this.lyContents.setTag(null);
        this.lyLandscape.setTag(null);
        this.lyToolbar.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.seekbar.setTag(null);
        this.seekbarBg.setTag(null);
        this.seekbarLandscape.setTag(null);
        this.tvDuration.setTag(null);
        this.tvLandscapeCurrentTime.setTag(null);
        this.tvLandscapeDuration.setTag(null);
        this.tvLandscapeTime.setTag(null);
        this.videoView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback67 = new com.milevo.toastcambiz.callback.ClickListener(this, 3);
        // The second argument is the source id that the callback methods switch on: click ids 1,
        // 2, 3, 4, 6 and 8, and progress ids 5 and 7. The listeners are only created here;
        // executeBindings attaches them when bit 0x4000 is set.
        mCallback70 = new com.milevo.toastcambiz.callback.ClickListener(this, 6);
        mCallback68 = new com.milevo.toastcambiz.callback.ClickListener(this, 4);
        mCallback71 = new com.milevo.toastcambiz.callback.ProgressListener(this, 7);
        mCallback65 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        mCallback66 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        mCallback69 = new com.milevo.toastcambiz.callback.ProgressListener(this, 5);
        mCallback72 = new com.milevo.toastcambiz.callback.ClickListener(this, 8);
        // Runs last, once every field and listener exists, and replaces the -1 start value of
        // mDirtyFlags with the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4000 is set, but the mask of every LiveData block in executeBindings
                // contains 0x4000 (for example 0x6001 or 0x7010), so the whole screen is
                // recomputed. Assigning instead of or-ing drops pending field bits, which that
                // full pass covers anyway.
                mDirtyFlags = 0x4000L;
        }
        // The flags are set under the lock before the rebind is requested, so the scheduled pass
        // sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags only ever holds bits 0x1 to 0x4000. The higher branch bits exist only in
            // the local copy inside executeBindings, so they never make this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable, the same id this binding passes to
        // notifyPropertyChanged. Any other id returns false, so the caller knows the value was not
        // applied.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel ViewModel) {
        // The field is written before the dirty bit, so a pass started by that bit already sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is part of every block mask, so a new view model makes the next pass
            // re-read all thirteen LiveData and re-register observers on the new instances.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId emits; the id is the one given to
     * updateLiveDataRegistration. Each handler sets bit 1 << id, so id 1 (titleText) sets 0x2, and
     * id 12 (play position) sets 0x1000. A true return tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCamera((androidx.lifecycle.MutableLiveData<com.milevo.toastcamcore.net.model.Camera>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDateAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelHasError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRemainTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLandscape((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDatePopup((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelToastCamUri((androidx.lifecycle.MutableLiveData<com.nhn.toastcamplayer.ToastCamUri>) object, fieldId);
            case 10 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 11 :
                return onChangeViewModelEventItem((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerItem>) object, fieldId);
            case 12 :
                return onChangeViewModelCurrentTime((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        // An id outside 0 to 12 reports no change, so no rebind follows.
        return false;
    }
    /**
     * A fieldId of 0 means the whole LiveData value changed. Only then is the bit set and true
     * returned; any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelCamera(androidx.lifecycle.MutableLiveData<com.milevo.toastcamcore.net.model.Camera> ViewModelCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelDateAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds three results: the error panel, the loading indicator and the video alpha,
     * all of which test masks containing 0x10.
     */
    private boolean onChangeViewModelHasError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemainTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the progress shown by both seekbars.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLandscape(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLandscape, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatePopup(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDatePopup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in the 0x6280 and 0x7280 masks, because the portrait controls hide while the
     * URI value is null.
     */
    private boolean onChangeViewModelToastCamUri(androidx.lifecycle.MutableLiveData<com.nhn.toastcamplayer.ToastCamUri> ViewModelToastCamUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventItem(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerItem> ViewModelEventItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 sits in the 0x7000, 0x7010, 0x7080 and 0x7280 masks. A change in play position
     * therefore reaches the time labels, the loading indicator, the video alpha and the
     * landscape-dependent visibilities.
     */
    private boolean onChangeViewModelCurrentTime(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelCurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every read in this pass uses the same model even if
        // setViewModel runs at the same time.
        com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel viewModel = mViewModel;
        java.text.SimpleDateFormat viewModelShortDateFormat = null;
        java.text.SimpleDateFormat viewModelFullDateFormat = null;
        androidx.lifecycle.LiveData<com.milevo.toastcamcore.net.model.Camera> viewModelCamera = null;
        com.milevo.toastcamcore.net.model.Camera viewModelCameraGetValue = null;
        boolean viewModelCameraNull = false;
        int viewModelCameraViewVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPlay = null;
        boolean viewModelIsPlayGetValue = false;
        android.graphics.drawable.Drawable viewModelIsPlayBtControllDrawable = null;
        android.graphics.drawable.Drawable viewModelIsPlayBtLandscapeControllDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelDateAlpha = null;
        float viewModelDateAlphaGetValue = 0.0f;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;
        boolean viewModelHasErrorGetValue = false;
        boolean viewModelHasErrorNot = false;
        int viewModelHasErrorViewVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelCurrentTime = null;
        java.lang.Long viewModelCurrentTimeGetValue = null;
        boolean viewModelCurrentTimeZero = false;
        float viewModelCurrentTimeAlpha = 0.0f;
        java.lang.String viewModelCurrentTimeText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRemainingTimeText = null;
        java.lang.String viewModelRemainingTimeTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRemainingPercent = null;
        int viewModelRemainingPercentGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLandscape = null;
        boolean viewModelIsLandscapeGetValue = false;
        int viewModelIsLandscapeLyLandscapeVisibility = 0;
        int viewModelIsLandscapeLyToolbarVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDatePopup = null;
        java.lang.String viewModelDatePopupGetValue = null;
        androidx.lifecycle.LiveData<com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerItem> viewModelEventItem = null;
        com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerItem viewModelEventItemGetValue = null;
        long viewModelEventItemPlayStartTime = 0;
        long viewModelEventItemPlayEndTime = 0;
        java.lang.String viewModelEventItemPlayStartTimeText = null;
        java.lang.String viewModelEventItemPlayEndTimeText = null;
        java.lang.String viewModelEventItemTimeText = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelEvents = null;
        java.util.List<java.lang.Object> viewModelEventsGetValue = null;
        androidx.lifecycle.LiveData<com.nhn.toastcamplayer.ToastCamUri> viewModelToastCamUri = null;
        com.nhn.toastcamplayer.ToastCamUri viewModelToastCamUriGetValue = null;
        boolean viewModelToastCamUriNull = false;

        // 0x7fff covers bits 0x1 to 0x4000: the thirteen field bits, the view-model bit and the
        // full-refresh bit. Each inner block tests its own field bit plus 0x6000, or 0x7000 when
        // it also depends on the play position.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // The short date format is only used to format the play position, so it is read under
            // 0x7000 (play position, view model or full refresh).
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shortDateFormat
                        viewModelShortDateFormat = viewModel.getShortDateFormat();
                    }
            }
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.camera
                        viewModelCamera = viewModel.getCamera();
                    }
                    // Registration is repeated on each pass, so a replaced LiveData instance gets
                    // the observer instead of the old one. While the view model is null, null is
                    // passed for id 0.
                    updateLiveDataRegistration(0, viewModelCamera);


                    if (viewModelCamera != null) {
                        // read viewModel.camera.getValue()
                        viewModelCameraGetValue = viewModelCamera.getValue();
                    }


                    // read viewModel.camera.getValue() == null
                    isViewModelCameraNull:
                    viewModelCameraNull = (viewModelCameraGetValue) == (null);
                // The high bits written here (0x100000 when the camera value is null, 0x80000
                // otherwise) record which side of a condition was taken. They go only into the
                // local copy, and some later masks test such bits to decide whether to read values
                // that only one branch needs.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelCameraNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.camera.getValue() == null ? GONE : VISIBLE
                    viewModelCameraViewVisibility = ((viewModelCameraNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitle = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleText = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlay
                        viewModelIsPlay = viewModel.getIsPlay();
                    }
                    updateLiveDataRegistration(2, viewModelIsPlay);


                    // read viewModel.isPlay.getValue()
                    viewModelIsPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlay != null ? viewModelIsPlay.getValue() : null);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelIsPlayGetValue) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read viewModel.isPlay.getValue() ? ic_clip_n_timelaps_pause : ic_clip_n_timelaps_play
                if (viewModelIsPlayGetValue) {
                        viewModelIsPlayBtControllDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btControll.getContext(), R.drawable.ic_clip_n_timelaps_pause);
                }
                else {
                        viewModelIsPlayBtControllDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btControll.getContext(), R.drawable.ic_clip_n_timelaps_play);
                }


                    viewModelIsPlayBtLandscapeControllDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btLandscapeControll.getContext(), viewModelIsPlayGetValue ? R.drawable.ic_clip_n_timelaps_pause : R.drawable.ic_clip_n_timelaps_play);
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateAlpha
                        viewModelDateAlpha = viewModel.getDateAlpha();
                    }
                    updateLiveDataRegistration(3, viewModelDateAlpha);


                    // read viewModel.dateAlpha.getValue()
                    viewModelDateAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDateAlpha != null ? viewModelDateAlpha.getValue() : null);
            }
            // cameraError and the play position are read together because the loading indicator
            // and the video alpha combine both. The block runs on bit 0x10, bit 0x1000, the
            // view-model bit or the full-refresh bit.
            if ((dirtyFlags & 0x7010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.getCameraError();
                        // read viewModel.currentTime
                        viewModelCurrentTime = viewModel.getPlayPosition();
                    }
                    updateLiveDataRegistration(4, viewModelHasError);
                    updateLiveDataRegistration(12, viewModelCurrentTime);


                    java.lang.Boolean viewModelHasErrorValue = null;
                    if (viewModelHasError != null) {
                        // read viewModel.hasError.getValue()
                        viewModelHasErrorValue = viewModelHasError.getValue();
                    }
                    if (viewModelCurrentTime != null) {
                        // read viewModel.currentTime.getValue()
                        viewModelCurrentTimeGetValue = viewModelCurrentTime.getValue();
                    }


                    viewModelHasErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasErrorValue);
                    // A null play position unboxes to 0 and so counts as the not-started case in
                    // the tests below.
                    long viewModelCurrentTimeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTimeGetValue);
                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewModelHasErrorGetValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                // The error panel depends only on cameraError, so its mask 0x6010 leaves out the
                // play-position bit.
                if ((dirtyFlags & 0x6010L) != 0) {
                    // read viewModel.hasError.getValue() ? VISIBLE : GONE
                    viewModelHasErrorViewVisibility = ((viewModelHasErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                    // read !viewModel.hasError.getValue()
                    viewModelHasErrorNot = !viewModelHasErrorGetValue;
                    // read viewModel.currentTime.getValue() == 0L
                    viewModelCurrentTimeZero = (viewModelCurrentTimeUnboxed) == (0L);
                if((dirtyFlags & 0x7010L) != 0) {
                    // 0x40000000 marks the no-error branch, where the loading test also needs the
                    // play position. It is one of the two bits the later 0x80040000000 block looks
                    // for.
                    if(viewModelHasErrorNot) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x7000L) != 0) {
                    if(viewModelCurrentTimeZero) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x7010L) != 0) {
                    if(viewModelCurrentTimeZero) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // For example, position 0 gives alpha 0 and hides the landscape time label, while
                // 90000 gives alpha 1. The text is only produced when the short date format is
                // non-null; otherwise it stays null.
                if ((dirtyFlags & 0x7000L) != 0) {
                    // read viewModel.currentTime.getValue() == 0L ? 0.0f : 1.0f
                    viewModelCurrentTimeAlpha = (viewModelCurrentTimeZero) ? 0.0f : 1.0f;
                    if (viewModelShortDateFormat != null) {
                        // read viewModel.shortDateFormat.format(viewModel.currentTime.getValue())
                        viewModelCurrentTimeText = viewModelShortDateFormat.format(viewModelCurrentTimeGetValue);
                    }
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainTimeText
                        viewModelRemainingTimeText = viewModel.getRemainingTimeText();
                    }
                    updateLiveDataRegistration(5, viewModelRemainingTimeText);


                    if (viewModelRemainingTimeText != null) {
                        // read viewModel.remainTimeText.getValue()
                        viewModelRemainingTimeTextGetValue = viewModelRemainingTimeText.getValue();
                    }
            }
            // Both seekbars are driven by this remaining-percent value; a null value unboxes to 0.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelRemainingPercent = viewModel.getRemainingPercent();
                    }
                    updateLiveDataRegistration(6, viewModelRemainingPercent);


                    // read viewModel.progress.getValue()
                    viewModelRemainingPercentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemainingPercent != null ? viewModelRemainingPercent.getValue() : null);
            }
            // isLandscape is read when it changes and also on the URI bit 0x200 or the
            // play-position bit 0x1000, because the controls and time-label visibilities combine
            // it with those values.
            if ((dirtyFlags & 0x7280L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLandscape
                        viewModelIsLandscape = viewModel.getIsLandscape();
                    }
                    updateLiveDataRegistration(7, viewModelIsLandscape);


                    // read viewModel.isLandscape.getValue()
                    viewModelIsLandscapeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLandscape != null ? viewModelIsLandscape.getValue() : null);
                if((dirtyFlags & 0x6280L) != 0) {
                    if(viewModelIsLandscapeGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            // 0x200000 marks portrait under mask 0x6280. The URI block below runs
                            // only when this bit is set, since in landscape the portrait controls
                            // are GONE whatever the URI holds.
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelIsLandscapeGetValue) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x7080L) != 0) {
                    if(viewModelIsLandscapeGetValue) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            // 0x80000000000 marks portrait for the time-label test, which then
                            // needs the play position. It is the other bit the 0x80040000000 block
                            // looks for.
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                // The toolbar, date popup and event list show in portrait, and the landscape panel
                // shows in landscape, so exactly one of the two groups is visible.
                if ((dirtyFlags & 0x6080L) != 0) {
                    // read viewModel.isLandscape.getValue() ? GONE : VISIBLE
                    viewModelIsLandscapeLyToolbarVisibility = ((viewModelIsLandscapeGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read viewModel.isLandscape.getValue() ? VISIBLE : GONE
                    viewModelIsLandscapeLyLandscapeVisibility = ((viewModelIsLandscapeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.datePopup
                        viewModelDatePopup = viewModel.getDateLabel();
                    }
                    updateLiveDataRegistration(8, viewModelDatePopup);


                    if (viewModelDatePopup != null) {
                        // read viewModel.datePopup.getValue()
                        viewModelDatePopupGetValue = viewModelDatePopup.getValue();
                    }
            }
            // The full date format is read with the selected item because it is only used to
            // format that item's start and end times.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullDateFormat
                        viewModelFullDateFormat = viewModel.getFullDateFormat();
                        // read viewModel.eventItem
                        viewModelEventItem = viewModel.getSelectedItem();
                    }
                    updateLiveDataRegistration(11, viewModelEventItem);


                    if (viewModelEventItem != null) {
                        // read viewModel.eventItem.getValue()
                        viewModelEventItemGetValue = viewModelEventItem.getValue();
                    }


                    // With no selected item both times stay 0 and are formatted as the epoch
                    // instant.
                    if (viewModelEventItemGetValue != null) {
                        viewModelEventItemPlayEndTime = viewModelEventItemGetValue.getPlayEndTime();
                        viewModelEventItemPlayStartTime = viewModelEventItemGetValue.getPlayStartTime();
                    }
                    if (viewModelFullDateFormat != null) {
                        viewModelEventItemPlayEndTimeText = viewModelFullDateFormat.format(java.lang.Long.valueOf(viewModelEventItemPlayEndTime));
                        viewModelEventItemPlayStartTimeText = viewModelFullDateFormat.format(java.lang.Long.valueOf(viewModelEventItemPlayStartTime));
                    }


                    // read start + " ~ " + end
                    viewModelEventItemTimeText = viewModelEventItemPlayStartTimeText + " ~ " + viewModelEventItemPlayEndTimeText;
            }
            // Reads the event list that is later handed to the recycler view together with the
            // view model.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelEvents = viewModel.getEvents();
                    }
                    updateLiveDataRegistration(10, viewModelEvents);


                    if (viewModelEvents != null) {
                        // read viewModel.items.getValue()
                        viewModelEventsGetValue = viewModelEvents.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200000L) != 0) {

                // Reached only when the portrait bit 0x200000 was set, so toastCamUri is read and
                // its observer registered only in portrait during a pass with 0x6280 dirty. A null
                // URI value sets viewModelToastCamUriNull, which hides the portrait controls.
                if (viewModel != null) {
                    // read viewModel.toastCamUri
                    viewModelToastCamUri = viewModel.getToastCamUri();
                }
                updateLiveDataRegistration(9, viewModelToastCamUri);


                if (viewModelToastCamUri != null) {
                    // read viewModel.toastCamUri.getValue()
                    viewModelToastCamUriGetValue = viewModelToastCamUri.getValue();
                }


                // read viewModel.toastCamUri.getValue() == null
                viewModelToastCamUriNull = (viewModelToastCamUriGetValue) == (null);
        }
        if ((dirtyFlags & 0x80040000000L) != 0) {

                // Runs when the portrait time-label branch or the no-error loading branch was
                // taken. It reads the play position from the view model again and recomputes the
                // zero test, then re-sets the zero or non-zero branch bits with the same masks as
                // before.
                if (viewModel != null) {
                    // read viewModel.currentTime
                    viewModelCurrentTime = viewModel.getPlayPosition();
                }
                else {
                    viewModelCurrentTime = viewModelCurrentTime;
                }
                updateLiveDataRegistration(12, viewModelCurrentTime);


                if (viewModelCurrentTime != null) {
                    // read viewModel.currentTime.getValue()
                    viewModelCurrentTimeGetValue = viewModelCurrentTime.getValue();
                }
                else {
                    viewModelCurrentTimeGetValue = viewModelCurrentTimeGetValue;
                }


                // read viewModel.currentTime.getValue() == 0L
                viewModelCurrentTimeZero = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTimeGetValue)) == (0L);
            if((dirtyFlags & 0x7000L) != 0) {
                if(viewModelCurrentTimeZero) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x7010L) != 0) {
                if(viewModelCurrentTimeZero) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // batch finished
        int viewModelIsLandscapeControlsVisibility = 0;
        // Controls are hidden in landscape; in portrait they are hidden only while the URI value
        // is null. Landscape gives GONE, portrait with a null URI gives GONE, and portrait with a
        // URI gives VISIBLE.
        if ((dirtyFlags & 0x6280L) != 0) {

                // read viewModel.isLandscape.getValue() ? true : viewModel.toastCamUri.getValue() == null
                boolean viewModelIsLandscapeControlsHidden = (viewModelIsLandscapeGetValue) ? true : viewModelToastCamUriNull;
            if((dirtyFlags & 0x6280L) != 0) {
                if(viewModelIsLandscapeControlsHidden) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                viewModelIsLandscapeControlsVisibility = ((viewModelIsLandscapeControlsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        int viewModelLoadingVisibility = 0;
        if ((dirtyFlags & 0x7010L) != 0) {

                // read !viewModel.hasError.getValue() ? viewModel.currentTime.getValue() == 0L : false
                boolean viewModelLoading = (viewModelHasErrorNot) ? viewModelCurrentTimeZero : false;
            if((dirtyFlags & 0x7010L) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                viewModelLoadingVisibility = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int viewModelCurrentTimeVisibility = 0;
        if ((dirtyFlags & 0x7080L) != 0) {

                // read viewModel.isLandscape.getValue() ? true : viewModel.currentTime.getValue() == 0L
                boolean viewModelCurrentTimeHidden = (viewModelIsLandscapeGetValue) ? true : viewModelCurrentTimeZero;
            if((dirtyFlags & 0x7080L) != 0) {
                if(viewModelCurrentTimeHidden) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                viewModelCurrentTimeVisibility = ((viewModelCurrentTimeHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        float viewModelVideoViewAlpha = 0.0f;
        if ((dirtyFlags & 0x7010L) != 0) {

                // read viewModel.hasError.getValue() ? true : viewModel.currentTime.getValue() == 0L
                boolean viewModelVideoHidden = (viewModelHasErrorGetValue) ? true : viewModelCurrentTimeZero;
            if((dirtyFlags & 0x7010L) != 0) {
                if(viewModelVideoHidden) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }


                viewModelVideoViewAlpha = (viewModelVideoHidden) ? 0.0f : 1.0f;
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {

            // Listeners are attached only on a full refresh, first triggered by the constructor's
            // invalidateAll. setViewModel does not re-attach them because the callbacks read
            // mViewModel when the event fires.
            this.btControll.setOnClickListener(mCallback72);
            this.btLandscapeControll.setOnClickListener(mCallback70);
            this.btLandscapeScale.setOnClickListener(mCallback68);
            this.mboundView2.setOnClickListener(mCallback65);
            this.mboundView4.setOnClickListener(mCallback66);
            this.mboundView9.setOnClickListener(mCallback67);
            // Only progress changes are bound: start-tracking, stop-tracking and inverse-binding
            // listeners are null. The portrait seekbar reports as source 7 and the landscape
            // seekbar as source 5.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null,mCallback71, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbarLandscape, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null,mCallback69, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x6280L) != 0) {

            // The five portrait playback controls share one visibility value, so they appear and
            // disappear together.
            this.btControll.setVisibility(viewModelIsLandscapeControlsVisibility);
            this.mboundView9.setVisibility(viewModelIsLandscapeControlsVisibility);
            this.seekbar.setVisibility(viewModelIsLandscapeControlsVisibility);
            this.seekbarBg.setVisibility(viewModelIsLandscapeControlsVisibility);
            this.tvDuration.setVisibility(viewModelIsLandscapeControlsVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcDrawable(this.btControll, viewModelIsPlayBtControllDrawable);
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.setSrcDrawable(this.btLandscapeControll, viewModelIsPlayBtLandscapeControllDrawable);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.lyLandscape.setVisibility(viewModelIsLandscapeLyLandscapeVisibility);
            this.lyToolbar.setVisibility(viewModelIsLandscapeLyToolbarVisibility);
            this.mboundView22.setVisibility(viewModelIsLandscapeLyToolbarVisibility);
            this.recyclerView.setVisibility(viewModelIsLandscapeLyToolbarVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0) {


                // setAlpha exists only from API 11, hence the runtime check before calling it.
                if (getBuildSdkInt() >= 11) {

                    this.mboundView22.setAlpha(viewModelDateAlphaGetValue);
                }
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelDatePopupGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.mboundView4.setVisibility(viewModelCameraViewVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.mboundView5.setVisibility(viewModelHasErrorViewVisibility);
        }
        if ((dirtyFlags & 0x7010L) != 0) {

            // The loading indicator and the video alpha share mask 0x7010, so both update whenever
            // cameraError or the play position changes.
            this.mboundView7.setVisibility(viewModelLoadingVisibility);
            if (getBuildSdkInt() >= 11) {

                    this.videoView.setAlpha(viewModelVideoViewAlpha);
            }
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // The same formatted play position goes to the portrait and landscape time labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCurrentTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLandscapeCurrentTime, viewModelCurrentTimeText);
            if (getBuildSdkInt() >= 11) {

                    this.tvLandscapeCurrentTime.setAlpha(viewModelCurrentTimeAlpha);
            }
        }
        if ((dirtyFlags & 0x7080L) != 0) {

            this.mboundView8.setVisibility(viewModelCurrentTimeVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // Passes the event list, the view model and two nulls to the adapter binding helper
            // for recyclerView. It runs on bit 0x400, the view-model bit or a full refresh.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.recyclerView, viewModelEventsGetValue, viewModel, null, null);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Both seekbars receive the same remaining-percent value. These calls can fire the
            // progress callbacks below with the from-user flag false.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbar, viewModelRemainingPercentGetValue);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarLandscape, viewModelRemainingPercentGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Both duration labels show the same remaining-time text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, viewModelRemainingTimeTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLandscapeDuration, viewModelRemainingTimeTextGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Shows the selected item's "start ~ end" range in the landscape panel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLandscapeTime, viewModelEventItemTimeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNull = false;



        // Each source id maps to one view model call. Ids 3 and 4 (the two scale buttons) both
        // call onScaleClick, and ids 6 and 8 (the two play buttons) both call onPlayClick. A click
        // that arrives while no view model is set is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                // viewModelNull is true when a view model is present; only then is the view model
                // called.
                if (viewModelNull) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    viewModel.onCameraClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    viewModel.onScaleClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    viewModel.onScaleClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    viewModel.onPlayClick();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    viewModel.onPlayClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNull = false;



        // Both seekbar ids forward the progress value and the seekbar's from-user flag. The view
        // model can thus tell a user drag from the setProgress calls made during binding.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    // The SeekBar argument is not passed on, so the view model cannot tell which
                    // of the two seekbars moved.
                    viewModel.onProgressChanged(callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    viewModel.onProgressChanged(callbackArg_1, callbackArg_2);
                }
                break;
            }
        }
    }
}
