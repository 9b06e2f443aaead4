/*
 * Binds the clip-creation screen's views to a ClipCreateViewModel and sends taps on them back to
 * that view model. Each of eleven LiveData values the view model exposes is registered in a
 * numbered slot, and a change sets the matching bit in mDirtyFlags; setting the view model or
 * invalidating sets two more bits. executeBindings takes a snapshot of those bits, reads only the
 * LiveData values whose bits are set, and derives texts, drawables, colors and visibility from
 * them. It then pushes only those results to the views. Seventeen ClickListener instances, each
 * built with its own id from 1 to 17, end up in one switch in _internalCallbackOnClick, which
 * calls the matching view model method when a view model is set.
 */
package com.milevo.toastcamui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.milevo.toastcamcore.net.model.Camera;
import com.milevo.toastcamui.BR;
import com.milevo.toastcamui.ColorIds;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.StringIds;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;
import com.milevo.toastcamui.binding.TextViewBindingAdapterKt;
import com.milevo.toastcamui.binding.TimelineViewBindingAdapter;
import com.milevo.toastcamui.clip.create.ClipCreateViewModel;
import com.milevo.toastcamui.clip.create.SpeedType;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;

/**
 * Holds the views taken from the inflated layout, the click listeners and the dirty bit mask. All
 * rebinding happens in executeBindings, driven by bits set in invalidateAll, setViewModel and the
 * onChange handlers.
 */
public class ActivityClipCreateBindingImpl extends ActivityClipCreateBinding implements com.milevo.toastcamui.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 25 to 34 of the bindings array, so that mapBindings can store views
     * that have an id but carry no bound expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry pairs a layout view id with the array index that the private constructor
        // later casts and passes to the superclass, for example headerLayout at 25 and
        // bottomDivider at 34.
        sViewsWithIds.put(ViewIds.headerLayout, 25);
        sViewsWithIds.put(ViewIds.playerContainer, 26);
        sViewsWithIds.put(ViewIds.videoView, 27);
        sViewsWithIds.put(ViewIds.controlLayout, 28);
        sViewsWithIds.put(ViewIds.timelineDivider, 29);
        sViewsWithIds.put(ViewIds.timeSelectLayout, 30);
        sViewsWithIds.put(ViewIds.centerIndicator, 31);
        sViewsWithIds.put(ViewIds.timelineCenterLine, 32);
        sViewsWithIds.put(ViewIds.speedOptionContainer, 33);
        sViewsWithIds.put(ViewIds.bottomDivider, 34);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows the camera's label name, read from viewModel.camera.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the clip duration wrapped in parentheses.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Play/pause button: its drawable follows isPlay, and a tap toggles playback.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Shows the playback speed and is hidden, together with mboundView9, while the live flag holds
     * no value.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the current timestamp formatted with the view model's short date format.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows the current timestamp formatted with the view model's time format.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Live/record label: its text, size, color, background and left drawable all switch on isLive.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listener
    private final android.view.View.OnClickListener mCallback100;
    /**
     * One listener per clickable view; the number in each name does not match its id, so go by the
     * id passed in the constructor when tracing a tap.
     */
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;

    /**
     * Collects 35 view slots from the root, at indices 0 to 34, and hands them to the private
     * constructor.
     */
    public ActivityClipCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityClipCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed here is the number of LiveData registration slots, 0 to 10, which matches
        // the cases handled in onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[19]
            , (com.gw.swipeback.SwipeBackLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (com.milevo.toastcamui.player.view.timeline.TimelineView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (com.milevo.toastcamui.player.view.ToastCamVideoView) bindings[27]
            );
        // Clears the layout tags on bound views so they are not read as binding markers again.
        this.btCreate.setTag(null);
        this.btEnd.setTag(null);
        this.btStart.setTag(null);
        this.ivState.setTag(null);
        this.lySpeedTitle.setTag(null);
        this.lySwipe.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rbAuto.setTag(null);
        this.rbManual.setTag(null);
        this.timeline.setTag(null);
        this.tvClipSpeed.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTimeWave.setTag(null);
        this.viBg.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback100 = new com.milevo.toastcamui.listener.ClickListener(this, 9);
        // Ids 1 to 17 match the cases in _internalCallbackOnClick; for example id 17 ends in
        // createClip.
        mCallback94 = new com.milevo.toastcamui.listener.ClickListener(this, 3);
        mCallback108 = new com.milevo.toastcamui.listener.ClickListener(this, 17);
        mCallback101 = new com.milevo.toastcamui.listener.ClickListener(this, 10);
        mCallback95 = new com.milevo.toastcamui.listener.ClickListener(this, 4);
        mCallback106 = new com.milevo.toastcamui.listener.ClickListener(this, 15);
        mCallback92 = new com.milevo.toastcamui.listener.ClickListener(this, 1);
        mCallback107 = new com.milevo.toastcamui.listener.ClickListener(this, 16);
        mCallback93 = new com.milevo.toastcamui.listener.ClickListener(this, 2);
        mCallback104 = new com.milevo.toastcamui.listener.ClickListener(this, 13);
        mCallback99 = new com.milevo.toastcamui.listener.ClickListener(this, 8);
        mCallback105 = new com.milevo.toastcamui.listener.ClickListener(this, 14);
        mCallback102 = new com.milevo.toastcamui.listener.ClickListener(this, 11);
        mCallback96 = new com.milevo.toastcamui.listener.ClickListener(this, 5);
        mCallback103 = new com.milevo.toastcamui.listener.ClickListener(this, 12);
        mCallback98 = new com.milevo.toastcamui.listener.ClickListener(this, 7);
        mCallback97 = new com.milevo.toastcamui.listener.ClickListener(this, 6);
        // Sets the full-rebind bit so the first executeBindings pass fills every view and attaches
        // every listener.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x1000; every mask tested in executeBindings includes this
     * bit, so each block runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a LiveData change, a new view model or a full invalidation,
        // means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.milevo.toastcamui.clip.create.ClipCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which every LiveData block's mask includes, so all values are read again
     * from the new view model and the LiveData slots are registered again on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.clip.create.ClipCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot number used in updateLiveDataRegistration; each handler sets
     * bit 1 << slot. A true result tells ViewDataBinding that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimestamp((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelCamera((androidx.lifecycle.MutableLiveData<com.milevo.toastcamcore.net.model.Camera>) object, fieldId);
            case 2 :
                return onChangeViewModelSpeed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPlay((com.milevo.toastcamui.player.DistinctLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEndTimestamp((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 5 :
                return onChangeViewModelTimelineColorMap((androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.Integer>>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLive((com.milevo.toastcamui.player.DistinctLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelClipDuration((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 8 :
                return onChangeViewModelClipSpeedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelStartTimestamp((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 10 :
                return onChangeViewModelTimelineVisibleEventSet((androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all, so only that field id marks slot 0 dirty; any other id
     * is ignored and returns false.
     */
    private boolean onChangeViewModelTimestamp(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTimestamp, int fieldId) {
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
    private boolean onChangeViewModelSpeed(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlay(com.milevo.toastcamui.player.DistinctLiveData<java.lang.Boolean> ViewModelIsPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTimestamp(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelEndTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimelineColorMap(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.Integer>> ViewModelTimelineColorMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLive(com.milevo.toastcamui.player.DistinctLiveData<java.lang.Boolean> ViewModelIsLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClipDuration(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelClipDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClipSpeedText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelClipSpeedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTimestamp(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelStartTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimelineVisibleEventSet(androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> ViewModelTimelineVisibleEventSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's rebind pass. It first derives values for every dirty block, then
     * writes only those blocks to the views, so a change in one LiveData touches only the views
     * that depend on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClipCreateViewModel viewModel = mViewModel;
        String timeText = null;
        String dateText = null;
        SimpleDateFormat timeFormat = null;
        String labelName = null;
        Drawable playButtonDrawable = null;
        Drawable stateDrawable = null;
        LiveData endTimestampLiveData = null;
        Long endTimestamp = null;
        boolean endTimestampIsZero = false;
        Drawable endButtonBackground = null;
        String endTextColor = null;
        int endButtonTint = 0;
        Map<String, Integer> timelineColorMap = null;
        boolean isLive = false;
        Drawable liveLabelBackground = null;
        Drawable liveLabelDrawableLeft = null;
        String liveLabelText = null;
        int liveLabelTextSize = 0;
        int liveLabelTextColor = 0;
        int liveVisibility = 0;
        String clipDurationText = null;
        String clipSpeedText = null;
        Long startTimestamp = null;
        boolean startTimestampIsZero = false;
        boolean hasStartTimestamp = false;
        Drawable startButtonBackground = null;
        String startTextColor = null;
        int startButtonTint = 0;
        Set<String> timelineVisibleEventSet = null;

        // Bits 0x1 to 0x400 are LiveData slots 0 to 10, 0x800 is a new view model and 0x1000 is a
        // full rebind. Higher bits are set below to record which branch a condition took, so later
        // steps can tell which formatted value applies.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Mask 0x1801 is slot 0, timestamp, plus the view model and full-rebind bits; the same
            // pattern holds for each block below.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData viewModelTimestamp = null;
                SimpleDateFormat currentDateFormat = null;
                if (viewModel != null) {
                    // read viewModel.timestamp, viewModel.currentDateFormat, viewModel.timeFormat
                    viewModelTimestamp = viewModel.getTimestamp();
                    currentDateFormat = viewModel.getShortDateFormat();
                    timeFormat = viewModel.getTimeFormat();
                }
                // Registering the current LiveData in slot 0 makes later changes to it call
                // onFieldChange with case 0; a null argument leaves the slot without a source.
                updateLiveDataRegistration(0, viewModelTimestamp);
                Long timestamp = viewModelTimestamp != null ? (Long) viewModelTimestamp.getValue() : null;
                timeText = timeFormat != null ? timeFormat.format(timestamp) : null;
                dateText = currentDateFormat != null ? currentDateFormat.format(timestamp) : null;
            }
            // Mask 0x1802 covers the camera slot; labelName stays null when the view model, the
            // LiveData or its value is missing.
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.camera
                LiveData viewModelCamera = viewModel != null ? viewModel.getCamera() : null;
                updateLiveDataRegistration(1, viewModelCamera);
                Camera camera = viewModelCamera != null ? (Camera) viewModelCamera.getValue() : null;
                labelName = camera != null ? camera.getLabelName() : null;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.isPlay
                LiveData viewModelIsPlay = viewModel != null ? viewModel.isPlaying() : null;
                updateLiveDataRegistration(3, viewModelIsPlay);
                // safeUnbox turns a missing value into false, so an unset isPlay shows the paused
                // icons.
                boolean isPlay = ViewDataBinding.safeUnbox(viewModelIsPlay != null ? (Boolean) viewModelIsPlay.getValue() : null);
                if (isPlay) {
                    dirtyFlags |= 0x40000000000L | 0x400000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L | 0x200000000000L;
                }
                // Both the play button and the state icon pick between two drawables on the same
                // isPlay value.
                playButtonDrawable = AppCompatResources.getDrawable(this.mboundView5.getContext(),
                        isPlay ? DrawableIds.playingIcon : DrawableIds.pausedIcon);
                stateDrawable = AppCompatResources.getDrawable(this.ivState.getContext(),
                        isPlay ? DrawableIds.statePlayingIcon : DrawableIds.statePausedIcon);
            }
            // Mask 0x1810 covers endTimestamp. The LiveData is kept in endTimestampLiveData so the
            // later end-date block can fall back to it when the view model is null.
            if ((dirtyFlags & 0x1810L) != 0) {
                // read viewModel.endTimestamp
                endTimestampLiveData = viewModel != null ? viewModel.getEndTimestamp() : null;
                updateLiveDataRegistration(4, endTimestampLiveData);
                endTimestamp = endTimestampLiveData != null ? (Long) endTimestampLiveData.getValue() : null;
                // safeUnbox turns a null end timestamp into 0, so an unset end counts as zero and
                // gets the disabled look.
                endTimestampIsZero = ViewDataBinding.safeUnbox(endTimestamp) == 0L;
                if (endTimestampIsZero) {
                    // These branch bits tell the formatting blocks below whether a real end
                    // timestamp exists: 0x2000000 and 0x80000000000 mark a nonzero end.
                    dirtyFlags |= 0x4000L | 0x1000000L | 0x4000000L | 0x10000000000L | 0x100000000000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x800000L | 0x2000000L | 0x8000000000L | 0x80000000000L;
                }
                endButtonBackground = AppCompatResources.getDrawable(this.btEnd.getContext(),
                        endTimestampIsZero ? DrawableIds.moveButtonDisabledBackground : DrawableIds.moveButtonBackground);
                // The end date and time text both use this color string, which bindTextColor
                // applies to them later.
                endTextColor = endTimestampIsZero ? "#777777" : "#262626";
                endButtonTint = endTimestampIsZero ? ViewDataBinding.getColorFromResource(this.btEnd, ColorIds.disabledButtonTint)
                        : ViewDataBinding.getColorFromResource(this.btEnd, android.R.color.white);
            }
            // Mask 0x1820 covers the timeline color map, which is passed on unchanged to the
            // timeline view.
            if ((dirtyFlags & 0x1820L) != 0) {
                // read viewModel.timelineColorMap
                LiveData viewModelTimelineColorMap = viewModel != null ? viewModel.getZoneColors() : null;
                updateLiveDataRegistration(5, viewModelTimelineColorMap);
                timelineColorMap = viewModelTimelineColorMap != null ? (Map<String, Integer>) viewModelTimelineColorMap.getValue() : null;
            }
            // Mask 0x1844 includes the speed bit 0x4 as well as isLive, because the speed text
            // depends on both. A speed change therefore re-reads isLive too.
            if ((dirtyFlags & 0x1844L) != 0) {
                // read viewModel.isLive
                LiveData viewModelIsLive = viewModel != null ? viewModel.isLive() : null;
                updateLiveDataRegistration(6, viewModelIsLive);
                Boolean isLiveValue = viewModelIsLive != null ? (Boolean) viewModelIsLive.getValue() : null;
                isLive = ViewDataBinding.safeUnbox(isLiveValue);
                // The label and visibility values depend only on isLive, so they are rebuilt only
                // when bit 0x40, the view model bit or the full-rebind bit is set, not on a speed
                // change alone.
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (isLive) {
                        dirtyFlags |= 0x100000L | 0x400000L | 0x100000000L | 0x400000000L | 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x200000L | 0x80000000L | 0x200000000L | 0x200000000000000L;
                    }
                }
                // the speed value is only read when not live
                if (isLive) {
                    // Bit 0x8000000000000 gates reading viewModel.speed after this block, so while
                    // live the speed LiveData is neither read nor registered.
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    // Live mode shows the live icon on the left with no background; otherwise the
                    // label gets a background and no icon.
                    liveLabelBackground = isLive ? null
                            : AppCompatResources.getDrawable(this.mboundView9.getContext(), DrawableIds.labelBackground);
                    liveLabelDrawableLeft = isLive
                            ? AppCompatResources.getDrawable(this.mboundView9.getContext(), DrawableIds.liveIcon) : null;
                    liveLabelText = isLive ? this.mboundView9.getResources().getString(StringIds.liveLabel)
                            : this.mboundView9.getResources().getString(StringIds.recordLabel);
                    // The value is in dp and is applied through bindTextDpSize: 13 when live, 12
                    // otherwise.
                    liveLabelTextSize = isLive ? 13 : 12;
                    liveLabelTextColor = ViewDataBinding.getColorFromResource(this.mboundView9,
                            isLive ? ColorIds.liveLabelText : ColorIds.labelText);
                    // An isLive LiveData with no value hides both the speed text and the label,
                    // even though the label texts fall back to the non-live choices.
                    boolean isLiveUnknown = isLiveValue == null;
                    dirtyFlags |= isLiveUnknown ? 0x10000000L : 0x8000000L;
                    liveVisibility = isLiveUnknown ? View.GONE : View.VISIBLE;
                }
            }
            // Mask 0x1880 covers clipDuration, which is formatted with the view model's UTC time
            // format.
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData viewModelClipDuration = null;
                SimpleDateFormat clipDurationFormat = null;
                if (viewModel != null) {
                    // read viewModel.clipDuration, viewModel.clipDurationFormat
                    viewModelClipDuration = viewModel.getClipDuration();
                    clipDurationFormat = viewModel.getUtcTimeFormat();
                }
                updateLiveDataRegistration(7, viewModelClipDuration);
                Long clipDuration = viewModelClipDuration != null ? (Long) viewModelClipDuration.getValue() : null;
                // String concatenation turns a missing format into the literal text null inside
                // the parentheses.
                clipDurationText = "(" + (clipDurationFormat != null ? clipDurationFormat.format(clipDuration) : null) + ")";
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read viewModel.clipSpeedText
                LiveData viewModelClipSpeedText = viewModel != null ? viewModel.getClipSpeedText() : null;
                updateLiveDataRegistration(8, viewModelClipSpeedText);
                // The speed text is suffixed with x, for example a value of 2 becomes 2x; a
                // missing value gives nullx.
                clipSpeedText = (viewModelClipSpeedText != null ? (String) viewModelClipSpeedText.getValue() : null) + "x";
            }
            // Mask 0x1a10 covers start and end timestamps, because the create button below depends
            // on both; the start-only values use the narrower mask 0x1a00.
            if ((dirtyFlags & 0x1a10L) != 0) {
                // read viewModel.startTimestamp
                LiveData viewModelStartTimestamp = viewModel != null ? viewModel.getStartTimestamp() : null;
                updateLiveDataRegistration(9, viewModelStartTimestamp);
                startTimestamp = viewModelStartTimestamp != null ? (Long) viewModelStartTimestamp.getValue() : null;
                long startTimestampValue = ViewDataBinding.safeUnbox(startTimestamp);
                // Start button styling is rebuilt only when the start slot, the view model or a
                // full rebind is dirty. An end-only change skips it and leaves
                // startTimestampIsZero false.
                if ((dirtyFlags & 0x1a00L) != 0) {
                    startTimestampIsZero = startTimestampValue == 0L;
                    if (startTimestampIsZero) {
                        // Bit 0x800000000 marks a nonzero start for the date formatting and
                        // 0x800000000000 for the time formatting below.
                        dirtyFlags |= 0x10000L | 0x40000L | 0x1000000000L | 0x1000000000000L | 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x20000L | 0x800000000L | 0x800000000000L | 0x2000000000000L;
                    }
                    startButtonBackground = AppCompatResources.getDrawable(this.btStart.getContext(),
                            startTimestampIsZero ? DrawableIds.moveButtonDisabledBackground : DrawableIds.moveButtonBackground);
                    startTextColor = startTimestampIsZero ? "#777777" : "#262626";
                    startButtonTint = startTimestampIsZero ? ViewDataBinding.getColorFromResource(this.btStart, ColorIds.disabledButtonTint)
                            : ViewDataBinding.getColorFromResource(this.btStart, android.R.color.white);
                }
                // A null start unboxes to 0, so hasStartTimestamp is false.
                hasStartTimestamp = startTimestampValue != 0L;
                if (hasStartTimestamp) {
                    // Either branch sets one of the bits in 0xc0000000000000, so hasEndTimestamp
                    // is computed below whenever this block ran.
                    dirtyFlags |= 0x40000000000000L | 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L | 0x80000000000000L;
                }
            }
            // Mask 0x1c00 covers the set of visible timeline events, passed on unchanged to the
            // timeline.
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read viewModel.timelineVisibleEventSet
                LiveData viewModelTimelineVisibleEventSet = viewModel != null ? viewModel.getZoneIds() : null;
                updateLiveDataRegistration(10, viewModelTimelineVisibleEventSet);
                timelineVisibleEventSet = viewModelTimelineVisibleEventSet != null ? (Set<String>) viewModelTimelineVisibleEventSet.getValue() : null;
            }
        }
        int speed = 0;
        // This bit is set only when isLive was read as false, so speed stays 0 while live or while
        // the isLive block did not run.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            // read viewModel.speed
            LiveData viewModelSpeed = viewModel != null ? viewModel.getSpeed() : null;
            updateLiveDataRegistration(2, viewModelSpeed);
            speed = ViewDataBinding.safeUnbox(viewModelSpeed != null ? (Integer) viewModelSpeed.getValue() : null);
        }
        SimpleDateFormat dateFormat = null;
        String startDateText = null;
        // The date format is needed only when the start (0x800000000) or end (0x80000000000) is
        // nonzero.
        if ((dirtyFlags & 0x80800000000L) != 0) {
            // read viewModel.dateFormat
            dateFormat = viewModel != null ? viewModel.getDateFormat() : null;
            // Only a nonzero start gets a formatted date; otherwise the value stays null until the
            // placeholder step below.
            startDateText = (dirtyFlags & 0x800000000L) != 0 && dateFormat != null ? dateFormat.format(startTimestamp) : null;
        }
        String endDateText = null;
        boolean hasEndTimestamp = false;
        // Runs for a nonzero end or whenever hasEndTimestamp is needed for the create button.
        if ((dirtyFlags & 0xc0080002000000L) != 0) {
            // Reads and registers the end LiveData in slot 4 again; with no view model it falls
            // back to the LiveData saved earlier, which is then also null.
            LiveData viewModelEndTimestamp = viewModel != null ? viewModel.getEndTimestamp() : endTimestampLiveData;
            updateLiveDataRegistration(4, viewModelEndTimestamp);
            endTimestamp = viewModelEndTimestamp != null ? (Long) viewModelEndTimestamp.getValue() : endTimestamp;
            endDateText = (dirtyFlags & 0x80000000000L) != 0 && dateFormat != null ? dateFormat.format(endTimestamp) : null;
            // For example, start 1000 and end 0: the start bits set 0x40000000000000, and end
            // unboxes to 0, so hasEndTimestamp is false.
            hasEndTimestamp = (dirtyFlags & 0xc0000000000000L) != 0 && ViewDataBinding.safeUnbox(endTimestamp) != 0L;
        }
        String endTimeText = null;
        String startTimeText = null;
        // The time format is read only when at least one of the two timestamps is nonzero.
        if ((dirtyFlags & 0x800002000000L) != 0) {
            SimpleDateFormat viewModelTimeFormat = viewModel != null ? viewModel.getTimeFormat() : timeFormat;
            endTimeText = (dirtyFlags & 0x2000000L) != 0 && viewModelTimeFormat != null ? viewModelTimeFormat.format(endTimestamp) : null;
            startTimeText = (dirtyFlags & 0x800000000000L) != 0 && viewModelTimeFormat != null ? viewModelTimeFormat.format(startTimestamp) : null;
        }
        // A zero or null end shows the placeholders 00:00:00 and -. When the end block is not
        // dirty, these texts are not written below, so they are set to null.
        if ((dirtyFlags & 0x1810L) != 0) {
            if (endTimestampIsZero) {
                endTimeText = "00:00:00";
                endDateText = "-";
            }
        } else {
            endTimeText = null;
            endDateText = null;
        }
        // Same placeholder rule for the start: a zero or null start shows - and 00:00:00.
        if ((dirtyFlags & 0x1a00L) != 0) {
            if (startTimestampIsZero) {
                startDateText = "-";
                startTimeText = "00:00:00";
            }
        } else {
            startTimeText = null;
            startDateText = null;
        }
        String speedLabel6 = null;
        String speedLabelText = null;
        if ((dirtyFlags & 0x1844L) != 0) {
            // live playback always shows speed 1
            String speedValue = String.valueOf(isLive ? 1 : speed);
            // The speed view and tvSpeed get the same number with the speed unit string appended,
            // for example 1 while live, whatever speed holds.
            speedLabel6 = speedValue + this.mboundView6.getResources().getString(StringIds.speedUnit);
            speedLabelText = speedValue + this.tvSpeed.getResources().getString(StringIds.speedUnit);
        }
        Drawable createButtonBackground = null;
        String timeWaveTextColor = null;
        if ((dirtyFlags & 0x1a10L) != 0) {
            // For example, start 1000 and end 0 give canCreate false, so the disabled create
            // background is used, and hasAnyTimestamp true, so tvTimeWave gets the darker color
            // string.
            boolean canCreate = hasStartTimestamp && hasEndTimestamp;
            boolean hasAnyTimestamp = hasStartTimestamp || hasEndTimestamp;
            dirtyFlags |= canCreate ? 0x40000000L : 0x20000000L;
            dirtyFlags |= hasAnyTimestamp ? 0x4000000000L : 0x2000000000L;
            createButtonBackground = AppCompatResources.getDrawable(this.btCreate.getContext(),
                    canCreate ? DrawableIds.createButtonBackground : DrawableIds.createButtonDisabledBackground);
            timeWaveTextColor = hasAnyTimestamp ? "#262626" : "#777777";
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners are attached only on a full rebind, since they never change. Note that
            // btEnd leads to adjustTimestamp and btStart to setEndTimestampFromTimestamp, and that
            // both date/time views on each side open the date picker.
            this.btCreate.setOnClickListener(mCallback108);
            this.btEnd.setOnClickListener(mCallback100);
            this.btStart.setOnClickListener(mCallback97);
            this.lySpeedTitle.setOnClickListener(mCallback104);
            this.mboundView1.setOnClickListener(mCallback92);
            this.mboundView5.setOnClickListener(mCallback94);
            this.mboundView6.setOnClickListener(mCallback95);
            this.mboundView9.setOnClickListener(mCallback96);
            this.rbAuto.setOnClickListener(mCallback106);
            this.rbManual.setOnClickListener(mCallback105);
            this.tvClipSpeed.setOnClickListener(mCallback107);
            this.tvEndDate.setOnClickListener(mCallback101);
            this.tvEndTime.setOnClickListener(mCallback102);
            this.tvSpeed.setOnClickListener(mCallback93);
            this.tvStartDate.setOnClickListener(mCallback98);
            this.tvStartTime.setOnClickListener(mCallback99);
            this.viBg.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x1a10L) != 0) {
            // View.setBackground exists only from API 16, so older builds keep their existing
            // background.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 16) {
                this.btCreate.setBackground(createButtonBackground);
            }
            TextViewBindingAdapterKt.bindTextColor(this.tvTimeWave, timeWaveTextColor);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 16) {
                this.btEnd.setBackground(endButtonBackground);
            }
            // The tint for the end button comes from the disabled tint color or white, depending
            // on whether the end timestamp is zero.
            ImageViewBindingAdapterKt.setTintColor(this.btEnd, endButtonTint);
            TextViewBindingAdapter.setText(this.tvEndDate, endDateText);
            TextViewBindingAdapterKt.bindTextColor(this.tvEndDate, endTextColor);
            TextViewBindingAdapter.setText(this.tvEndTime, endTimeText);
            TextViewBindingAdapterKt.bindTextColor(this.tvEndTime, endTextColor);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 16) {
                this.btStart.setBackground(startButtonBackground);
            }
            ImageViewBindingAdapterKt.setTintColor(this.btStart, startButtonTint);
            TextViewBindingAdapter.setText(this.tvStartDate, startDateText);
            TextViewBindingAdapterKt.bindTextColor(this.tvStartDate, startTextColor);
            TextViewBindingAdapter.setText(this.tvStartTime, startTimeText);
            TextViewBindingAdapterKt.bindTextColor(this.tvStartTime, startTextColor);
        }
        // Both the state icon and the play button drawables come from the same isPlay read.
        if ((dirtyFlags & 0x1808L) != 0) {
            ImageViewBindingAdapterKt.setSrcDrawable(this.ivState, stateDrawable);
            ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView5, playButtonDrawable);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, labelName);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, clipDurationText);
        }
        if ((dirtyFlags & 0x1844L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, speedLabel6);
            TextViewBindingAdapter.setText(this.tvSpeed, speedLabelText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The speed text shares its visibility with the live label: both are hidden only while
            // the isLive LiveData has no value.
            this.mboundView6.setVisibility(liveVisibility);
            ViewBindingAdapter.setBackground(this.mboundView9, liveLabelBackground);
            TextViewBindingAdapter.setDrawableLeft(this.mboundView9, liveLabelDrawableLeft);
            TextViewBindingAdapter.setText(this.mboundView9, liveLabelText);
            this.mboundView9.setTextColor(liveLabelTextColor);
            this.mboundView9.setVisibility(liveVisibility);
            TextViewBindingAdapterKt.bindTextDpSize(this.mboundView9, liveLabelTextSize);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, dateText);
            TextViewBindingAdapter.setText(this.mboundView8, timeText);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Passes the map of timeline colors to the timeline through the adapter; the map may
            // be null when the view model or its value is missing.
            TimelineViewBindingAdapter.bindEventColorMap(this.timeline, timelineColorMap);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // The timeline receives the visible event set in its own step, so a change to the
            // color map does not rebind it.
            TimelineViewBindingAdapter.bindVisibleEventSet(this.timeline, timelineVisibleEventSet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // Written only when the clip speed text, the view model or a full rebind is dirty.
            TextViewBindingAdapter.setText(this.tvClipSpeed, clipSpeedText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.milevo.toastcamui.clip.create.ClipCreateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once into a local so every case works with the same reference, and does
        // nothing when no view model is set.
        switch(sourceId) {
            // Id 17 comes from the create button and asks the view model to create the clip.
            case 17: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.createClip();
                }
                break;
            }
            // Id 16 comes from the clip speed text.
            case 16: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onClipSpeedClick();
                }
                break;
            }
            // Id 15 comes from the automatic speed radio button; id 14 below comes from the manual
            // one.
            case 15: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.setSpeedType(SpeedType.AUTO);
                }
                break;
            }
            // Id 9 comes from the end button.
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.adjustTimestamp();
                }
                break;
            }
            // Id 13 comes from the speed title layout; id 12 below, from the background view,
            // calls the same method.
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSpeedTitleClick();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSpeedTitleClick();
                }
                break;
            }
            // Id 8 comes from the start time text: the view model is marked to edit the start
            // before the date picker is requested, so the picker applies to the start value.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setIsStart(true);
                    viewModel.fireShowDatePicker();
                }
                break;
            }
            case 14: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.setSpeedType(SpeedType.MANUAL);
                }
                break;
            }
            // Id 5 comes from the live/record label.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.enableLive();
                }
                break;
            }
            // Id 6 comes from the start button.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.setEndTimestampFromTimestamp();
                }
                break;
            }
            // Ids 10 and 11 come from the end date and end time texts; both mark the end as the
            // value to edit before the picker is requested.
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.setIsStart(false);
                    viewModel.fireShowDatePicker();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.setIsStart(false);
                    viewModel.fireShowDatePicker();
                }
                break;
            }
            // Id 7 comes from the start date text and does the same as id 8.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setIsStart(true);
                    viewModel.fireShowDatePicker();
                }
                break;
            }
            // Id 1 comes from the image view in slot 1.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onCloseClick();
                }
                break;
            }
            // Id 4 comes from the speed text; id 2 below, from tvSpeed, calls the same method.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSpeedClick();
                }
                break;
            }
            // Id 3 comes from the play/pause button.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.toggleIsPlaying();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSpeedClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
