/*
 * Binds the views of a sensor event player screen to a SensorEventPlayerViewModel. Eleven LiveData
 * values from the view model drive texts, drawables, seek bar progress, visibility and alpha, and
 * view clicks and seek bar changes go back to view model methods. Each observed LiveData change
 * sets one bit in mDirtyFlags (0x1 to 0x400), a new view model sets 0x800, and a full invalidation
 * sets 0x1000. executeBindings takes and clears those bits under the lock, reads only the LiveData
 * whose views depend on a set bit, re-registers its observers, then writes only the affected
 * views. Listeners are built once in the constructor and read mViewModel when an event fires.
 */
package com.milevo.toastcambiz.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nhn.toastcamplayer.ToastCamUri;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.player.SensorEventPlayerViewModel;
import com.milevo.toastcambiz.activity.sensor.player.model.SensorEventDetailItem;
import com.milevo.toastcambiz.api.model.EventDetail;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcambiz.callback.ProgressListener;
import com.milevo.toastcamcore.net.model.Camera;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;
import com.milevo.toastcamui.player.view.ToastCamVideoView;

import androidx.appcompat.content.res.AppCompatResources;

import java.text.SimpleDateFormat;

/**
 * Implements both callback interfaces, so every ClickListener and ProgressListener built with this
 * object calls back into _internalCallbackOnClick or _internalCallbackOnProgressChanged with the
 * source id it was given.
 */
public class ActivitySensorEventPlayerBindingImpl extends ActivitySensorEventPlayerBinding implements ClickListener.Callback, ProgressListener.Callback {

    /**
     * Null means the layout has no included layouts for mapBindings to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // seekbar_landscape_bg is the one view found by its id, and it goes to bindings index 35.
        // mapBindings fills the other indices from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seekbar_landscape_bg, 35);
    }
    // views
    private final TextView mboundView10;
    /**
     * The mboundView fields hold views the base binding class does not expose. The number in each
     * name is its bindings index: mboundView11 is bindings[11], an ImageButton.
     */
    private final ImageButton mboundView11;
    private final ImageView mboundView2;
    private final TextView mboundView26;
    private final LinearLayout mboundView28;
    private final ImageView mboundView29;
    private final TextView mboundView3;
    private final TextView mboundView30;
    private final LinearLayout mboundView4;
    private final ProgressBar mboundView6;
    private final LinearLayout mboundView7;
    private final TextView mboundView8;
    private final Button mboundView9;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * The suffix of a listener field and the source id it carries differ. mCallback9 carries id 7,
     * and mCallback15 (above) carries id 13. The constructor sets the ids, and the callback
     * switches branch on them.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final SeekBarBindingAdapter.OnProgressChanged mCallback7;
    private final SeekBarBindingAdapter.OnProgressChanged mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback3;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1000. It
     * is read and written only inside synchronized(this) blocks, because LiveData changes and
     * rebinds can come from different calls.
     */
    private long mDirtyFlags = -1L;

    public ActivitySensorEventPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 36 is the size of the bindings array, indices 0 to 35, which the constructor below casts
        // into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivitySensorEventPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData local field ids, 0 to 10. These are the same ids that
        // updateLiveDataRegistration registers and onFieldChange switches on.
        super(bindingComponent, root, 11
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[20]
            , (ImageButton) bindings[19]
            , (ImageButton) bindings[14]
            , (Button) bindings[34]
            , (Button) bindings[33]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[12]
            , (FrameLayout) bindings[1]
            , (ProgressBar) bindings[31]
            , (SeekBar) bindings[22]
            , (View) bindings[21]
            , (SeekBar) bindings[15]
            , (View) bindings[35]
            , (TextView) bindings[24]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[25]
            , (View) bindings[32]
            , (View) bindings[27]
            , (ToastCamVideoView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find each view, so the tag slot is free
        // for other use once the views are mapped.
        this.btControll.setTag(null);
        this.btLandscapeControll.setTag(null);
        this.btLandscapeNext.setTag(null);
        this.btLandscapePrev.setTag(null);
        this.btLandscapeScale.setTag(null);
        this.btNext.setTag(null);
        this.btPrev.setTag(null);
        this.lyContents.setTag(null);
        this.lyLandscape.setTag(null);
        this.lyToolbar.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.seekbar.setTag(null);
        this.seekbarBg.setTag(null);
        this.seekbarLandscape.setTag(null);
        this.tvDuration.setTag(null);
        this.tvLandscapeCurrentTime.setTag(null);
        this.tvLandscapeDuration.setTag(null);
        this.tvLandscapeTime.setTag(null);
        this.tvStartTime.setTag(null);
        this.viBottomLine.setTag(null);
        this.viTopLine.setTag(null);
        this.videoView.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new ClickListener(this, 13);
        // Source ids 1 to 13 choose the branch in the two callback switches. Ids 5 and 9 are the
        // seek bar progress listeners, and every other id is a click.
        mCallback9 = new ClickListener(this, 7);
        mCallback13 = new ClickListener(this, 11);
        mCallback8 = new ClickListener(this, 6);
        mCallback14 = new ClickListener(this, 12);
        mCallback7 = new ProgressListener(this, 5);
        mCallback11 = new ProgressListener(this, 9);
        mCallback6 = new ClickListener(this, 4);
        mCallback12 = new ClickListener(this, 10);
        mCallback5 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 8);
        mCallback3 = new ClickListener(this, 1);
        // Schedules the first bind with the full flag 0x1000. That pass is what attaches the
        // listeners above to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every dependency mask tested in executeBindings
                // includes 0x1000, so this one bit forces every view group to refresh.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings, which resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 4 and casts it to the view model. Any other id returns false,
        // telling the caller this binding has no such variable.
        if (4 == variableId) {
            setViewModel((SensorEventPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SensorEventPlayerViewModel ViewModel) {
        // Only the reference is stored here. Observers of the old view model's LiveData are
        // swapped out on the next executeBindings, when each updateLiveDataRegistration call
        // registers the new object's data.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its property 4 changed, before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0
        // camera, 1 isPlay, 2 loading, 3 detailItem, 4 hasError, 5 remainTimeText, 6 progress, 7
        // isLandscape, 8 toastCamUri, 9 eventItem, 10 currentTime. Unknown ids return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCamera((MutableLiveData<Camera>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlay((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDetailItem((MutableLiveData<SensorEventDetailItem>) object, fieldId);
            case 4 :
                return onChangeViewModelHasError((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRemainTimeText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelProgress((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLandscape((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelToastCamUri((MutableLiveData<ToastCamUri>) object, fieldId);
            case 9 :
                return onChangeViewModelEventItem((MutableLiveData<EventDetail>) object, fieldId);
            case 10 :
                return onChangeViewModelCurrentTime((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCamera(MutableLiveData<Camera> ViewModelCamera, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. The handler sets this source's bit
        // (camera is 0x1) and returns true so the caller knows a rebind is needed. The handlers
        // below follow the same pattern with bits 0x2 up to 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlay(MutableLiveData<Boolean> ViewModelIsPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailItem(MutableLiveData<SensorEventDetailItem> ViewModelDetailItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(MutableLiveData<Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainTimeText(MutableLiveData<String> ViewModelRemainTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLandscape(MutableLiveData<Boolean> ViewModelIsLandscape, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToastCamUri(MutableLiveData<ToastCamUri> ViewModelToastCamUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventItem(MutableLiveData<EventDetail> ViewModelEventItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(MutableLiveData<Long> ViewModelCurrentTime, int fieldId) {
        // 0x400 is the last LiveData bit. 0x800 is reserved for setViewModel and 0x1000 for
        // invalidateAll, so the eleven inputs plus these two make up mask 0x1fff.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Uses a local copy so the whole pass works on one view model, even if setViewModel runs
        // at the same time.
        SensorEventPlayerViewModel viewModel = mViewModel;
        boolean loading;
        Boolean hasErrorValue;
        LiveData hasErrorData;
        LiveData isLandscapeData;
        LiveData toastCamUriData;
        ToastCamUri toastCamUri;
        String playTimeText;
        Drawable landscapeControlDrawable;
        LiveData eventItemData;
        int currentTimeAlpha;
        EventDetail eventItem;
        int loadingFlag;
        String shopNamePrefix;
        int portraitVisibility;
        Long currentTime;
        Drawable controlDrawable;
        int currentTimeLoadingVisibility;
        int uriLoadingVisibility;
        String labelName;
        String currentTimeText;
        int landscapeVisibility;
        String startTimeText;
        int hasLabelName;
        Boolean isLandscapeValue;
        int errorVisibility;
        Spanned message;
        boolean isLandscape;
        Integer tintColor;
        int iconRes;
        int noUri;
        LiveData currentTimeData;
        int currentTimeZero;
        int hasError;
        int retryVisibility;
        int progress;
        String remainTimeText;

        // 0x1fff covers all thirteen input bits. When none is set, the else branch supplies
        // neutral defaults, and the mask checks before each view write keep those defaults from
        // being applied.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            SimpleDateFormat currentTimeFormat;
            // 0x1c00 is currentTime, viewModel and full. The format is needed only for the current
            // time text.
            if ((dirtyFlags & 0x1c00L) != 0L && viewModel != null) {
                // read viewModel.CurrentTimeFormat
                currentTimeFormat = viewModel.getCurrentTimeFormat();
            } else {
                currentTimeFormat = null;
            }
            // 0x1a01 is camera, eventItem, viewModel and full. These are the inputs of the title
            // and the play time texts.
            long titleMask = dirtyFlags & 0x1a01L;
            long playEndTime;
            long playStartTime;
            if (titleMask != 0L) {
                LiveData cameraData;
                if (viewModel != null) {
                    // read com.milevo.toastcamcore.net.model.Camera
                    cameraData = viewModel.getCamera();
                    // read viewModel.EventItem
                    eventItemData = viewModel.getEventItem();
                } else {
                    cameraData = null;
                    eventItemData = null;
                }
                // Registers this binding as observer of the LiveData under local id 0, replacing
                // any earlier registration for that id, so a later change arrives in onFieldChange
                // case 0.
                updateLiveDataRegistration(0, cameraData);
                updateLiveDataRegistration(9, eventItemData);
                Camera camera;
                if (cameraData != null) {
                    camera = (Camera) cameraData.getValue();
                } else {
                    camera = null;
                }
                if (eventItemData != null) {
                    eventItem = (EventDetail) eventItemData.getValue();
                } else {
                    eventItem = null;
                }
                if (camera != null) {
                    labelName = camera.getLabelName();
                } else {
                    labelName = null;
                }
                // The shop name comes from the event detail and the label name from the camera.
                // Either can be null when its LiveData or value is missing.
                String shopName = eventItem != null ? eventItem.getShopName() : null;
                if (labelName != null) {
                    hasLabelName = 1;
                } else {
                    hasLabelName = 0;
                }
                String shopNameOpen = "[" + shopName;
                if (titleMask != 0L) {
                    // Bits above 0x1fff never come from onFieldChange. They record which branch
                    // this pass took, and later steps test some of them to decide whether to
                    // re-read a LiveData. Here 16777216L marks that a label name exists and
                    // 8388608L marks that it does not.
                    dirtyFlags |= hasLabelName != 0 ? 16777216L : 8388608L;
                }
                shopNamePrefix = shopNameOpen + "] ";
                // 0x1a00 leaves out the camera bit. A change that only affects the label name
                // skips the event time read, and the start and end stay 0.
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    EventDetail.Item event;
                    if (eventItem != null) {
                        event = eventItem.getEvent();
                    } else {
                        event = null;
                    }
                    if (event != null) {
                        playEndTime = event.getPlayEndTime();
                        playStartTime = event.getPlayStartTime();
                    } else {
                        playStartTime = 0L;
                        playEndTime = 0L;
                    }
                } else {
                    playStartTime = 0L;
                    playEndTime = 0L;
                }
            } else {
                playStartTime = 0L;
                playEndTime = 0L;
                shopNamePrefix = null;
                labelName = null;
                eventItem = null;
                eventItemData = null;
                hasLabelName = 0;
            }
            // 0x1802 is isPlay, viewModel and full. Only the two play/pause button images depend
            // on it.
            long isPlayMask = dirtyFlags & 0x1802L;
            if (isPlayMask != 0L) {
                LiveData isPlayData;
                if (viewModel != null) {
                    // read viewModel.IsPlay
                    isPlayData = viewModel.getIsPlay();
                } else {
                    isPlayData = null;
                }
                updateLiveDataRegistration(1, isPlayData);
                // safeUnbox turns a null Boolean into false, so the play icon shows until isPlay
                // has a value.
                boolean isPlay = ViewDataBinding.safeUnbox(isPlayData != null ? (Boolean) isPlayData.getValue() : null);
                if (isPlayMask != 0L) {
                    long playFlags;
                    long drawableFlag;
                    if (isPlay) {
                        playFlags = dirtyFlags | 0x4000000000L;
                        drawableFlag = 1125899906842624L;
                    } else {
                        playFlags = dirtyFlags | 0x2000000000L;
                        drawableFlag = 562949953421312L;
                    }
                    dirtyFlags = playFlags | drawableFlag;
                }
                // read viewModel.IsPlay ? @drawable/ic_clip_n_timelaps_pause : @drawable/ic_clip_n_timelaps_play
                controlDrawable = AppCompatResources.getDrawable(btControll.getContext(),
                        isPlay ? R.drawable.ic_clip_n_timelaps_pause : R.drawable.ic_clip_n_timelaps_play);
                // The landscape button follows the same rule as the portrait one, but each
                // drawable is loaded from its own button's context.
                Context context;
                int drawableRes;
                if (isPlay) {
                    context = btLandscapeControll.getContext();
                    drawableRes = R.drawable.ic_clip_n_timelaps_pause;
                } else {
                    context = btLandscapeControll.getContext();
                    drawableRes = R.drawable.ic_clip_n_timelaps_play;
                }
                landscapeControlDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                landscapeControlDrawable = null;
                controlDrawable = null;
            }
            // 0x1884 is loading, isLandscape, viewModel and full. The progress bar and the info
            // row depend on both loading and orientation.
            long loadingMask = dirtyFlags & 0x1884L;
            if (loadingMask != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    // read viewModel.Loading
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(2, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingMask != 0L) {
                    dirtyFlags |= loading ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x1804L) != 0L) {
                    dirtyFlags |= loading ? 67108864L : 33554432L;
                }
                // The retry text and button are GONE (8) while loading and VISIBLE (0) otherwise.
                // For example, loading true gives 8 for both mboundView8 and mboundView9.
                if ((dirtyFlags & 0x1804L) != 0L && loading) {
                    retryVisibility = 8;
                } else {
                    retryVisibility = 0;
                }
                if (loading) {
                    loadingFlag = 1;
                } else {
                    loadingFlag = 0;
                }
                if ((dirtyFlags & 0x1884L) != 0L) {
                    // When loading, marker 0x10000 is set, and when not, 0x80000 is set by the
                    // line above. Either one makes the 0x90000 check further down re-read the
                    // orientation.
                    dirtyFlags |= loadingFlag != 0 ? 65536L : 32768L;
                }
            } else {
                loading = false;
                retryVisibility = 0;
                loadingFlag = 0;
            }
            // 0x1808 is detailItem, viewModel and full. These feed the info icon, its tint and the
            // message.
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData detailItemData;
                if (viewModel != null) {
                    // read viewModel.DetailItem
                    detailItemData = viewModel.getDetailItem();
                } else {
                    detailItemData = null;
                }
                updateLiveDataRegistration(3, detailItemData);
                SensorEventDetailItem detailItem;
                if (detailItemData != null) {
                    detailItem = (SensorEventDetailItem) detailItemData.getValue();
                } else {
                    detailItem = null;
                }
                Integer icon;
                if (detailItem != null) {
                    message = detailItem.getMessage();
                    icon = detailItem.getIcon();
                    tintColor = detailItem.getTintColor();
                } else {
                    tintColor = null;
                    message = null;
                    icon = null;
                }
                // A null icon unboxes to 0, and that value is passed to setSrcResId.
                iconRes = ViewDataBinding.safeUnbox(icon);
            } else {
                tintColor = null;
                message = null;
                iconRes = 0;
            }
            // 0x1810 is hasError, viewModel and full. It controls the error container mboundView4.
            long hasErrorMask = dirtyFlags & 0x1810L;
            if (hasErrorMask != 0L) {
                if (viewModel != null) {
                    // read viewModel.HasError
                    hasErrorData = viewModel.getHasError();
                } else {
                    hasErrorData = null;
                }
                updateLiveDataRegistration(4, hasErrorData);
                if (hasErrorData != null) {
                    hasErrorValue = (Boolean) hasErrorData.getValue();
                } else {
                    hasErrorValue = null;
                }
                // A null hasError counts as false and gives 0.
                hasError = ViewDataBinding.safeUnbox(hasErrorValue) ? 1 : 0;
                if (hasErrorMask != 0L) {
                    dirtyFlags |= hasError != 0 ? 68719476736L : 34359738368L;
                }
                // The error container is VISIBLE (0) only when hasError is true, and GONE (8)
                // otherwise.
                if (hasError != 0) {
                    errorVisibility = 0;
                } else {
                    errorVisibility = 8;
                }
            } else {
                hasErrorData = null;
                hasErrorValue = null;
                errorVisibility = 0;
                hasError = 0;
            }
            // 0x1820 is remainTimeText, viewModel and full. The same text goes to both duration
            // views.
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData remainTimeTextData;
                if (viewModel != null) {
                    // read viewModel.RemainTimeText
                    remainTimeTextData = viewModel.getRemainTimeText();
                } else {
                    remainTimeTextData = null;
                }
                updateLiveDataRegistration(5, remainTimeTextData);
                if (remainTimeTextData != null) {
                    remainTimeText = (String) remainTimeTextData.getValue();
                } else {
                    remainTimeText = null;
                }
            } else {
                remainTimeText = null;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData progressData;
                if (viewModel != null) {
                    // read viewModel.Progress
                    progressData = viewModel.getProgress();
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(6, progressData);
                // A null progress unboxes to 0, which both seek bars then receive.
                progress = ViewDataBinding.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
            } else {
                progress = 0;
            }
            // 0x1f80 joins isLandscape with every group that also depends on orientation:
            // controls, start time, current time, portrait/landscape layout and the info row.
            if ((dirtyFlags & 0x1f80L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.IsLandscape
                    isLandscapeData = viewModel.getIsLandscape();
                } else {
                    isLandscapeData = null;
                }
                updateLiveDataRegistration(7, isLandscapeData);
                if (isLandscapeData != null) {
                    isLandscapeValue = (Boolean) isLandscapeData.getValue();
                } else {
                    isLandscapeValue = null;
                }
                isLandscape = ViewDataBinding.safeUnbox(isLandscapeValue);
                // Marker 0x8000000 (portrait) lets the URI check further down run. In landscape
                // the controls are hidden whatever the URI is, so that read is skipped.
                if ((dirtyFlags & 0x1980L) != 0L) {
                    if (isLandscape) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Marker 0x8000000000 (portrait) lets the event item null check further down run.
                // In landscape the start time is hidden anyway.
                if ((dirtyFlags & 0x1a80L) != 0L) {
                    if (isLandscape) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0L) {
                    long landscapeFlags;
                    long visibilityFlag;
                    if (isLandscape) {
                        landscapeFlags = dirtyFlags | 0x40000000000L;
                        visibilityFlag = 70368744177664L;
                    } else {
                        landscapeFlags = dirtyFlags | 0x20000000000L;
                        visibilityFlag = 35184372088832L;
                    }
                    dirtyFlags = landscapeFlags | visibilityFlag;
                }
                // Marker 0x8000000000000 (portrait) lets the current time re-read further down
                // run. In landscape the current time text is hidden anyway.
                if ((dirtyFlags & 0x1c80L) != 0L) {
                    if (isLandscape) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0L) {
                    // read viewModel.IsLandscape ? View.GONE : View.VISIBLE
                    if (isLandscape) {
                        portraitVisibility = 8;
                    } else {
                        portraitVisibility = 0;
                    }
                    // read viewModel.IsLandscape ? View.VISIBLE : View.GONE
                    if (isLandscape) {
                        landscapeVisibility = 0;
                    } else {
                        landscapeVisibility = 8;
                    }
                } else {
                    portraitVisibility = 0;
                    landscapeVisibility = 0;
                }
            } else {
                isLandscapeValue = null;
                isLandscapeData = null;
                isLandscape = false;
                portraitVisibility = 0;
                landscapeVisibility = 0;
            }
            // 0x1900 is toastCamUri, viewModel and full. A missing URI shows the loading container
            // and, with orientation, hides the controls.
            long toastCamUriMask = dirtyFlags & 0x1900L;
            if (toastCamUriMask != 0L) {
                if (viewModel != null) {
                    // read com.nhn.toastcamplayer.ToastCamUri
                    toastCamUriData = viewModel.getToastCamUri();
                } else {
                    toastCamUriData = null;
                }
                updateLiveDataRegistration(8, toastCamUriData);
                if (toastCamUriData != null) {
                    toastCamUri = (ToastCamUri) toastCamUriData.getValue();
                } else {
                    toastCamUri = null;
                }
                if (toastCamUri == null) {
                    noUri = 1;
                } else {
                    noUri = 0;
                }
                if (toastCamUriMask != 0L) {
                    dirtyFlags |= noUri != 0 ? 72057594037927936L : 36028797018963968L;
                }
                // mboundView7 is VISIBLE (0) while the URI is null and GONE (8) once a URI is set.
                if (noUri != 0) {
                    uriLoadingVisibility = 0;
                } else {
                    uriLoadingVisibility = 8;
                }
            } else {
                toastCamUriData = null;
                toastCamUri = null;
                uriLoadingVisibility = 0;
                noUri = 0;
            }
            // 0x1a00 is eventItem, viewModel and full. The event's start and end times are
            // formatted with the view model's play time format.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                SimpleDateFormat playTimeFormat;
                if (viewModel != null) {
                    // read viewModel.PlayTimeFormat
                    playTimeFormat = viewModel.getPlayTimeFormat();
                } else {
                    playTimeFormat = null;
                }
                String endTimeText;
                if (playTimeFormat != null) {
                    // DateFormat.format(Object) treats a Number as milliseconds since the epoch.
                    // With no event, both start and end are 0.
                    startTimeText = playTimeFormat.format(Long.valueOf(playStartTime));
                    endTimeText = playTimeFormat.format(Long.valueOf(playEndTime));
                } else {
                    endTimeText = null;
                    startTimeText = null;
                }
                // If the format gives "10:00" for the start and "10:05" for the end, playTimeText
                // is "10:00 ~ 10:05", and tvStartTime receives only "10:00".
                String startTimePrefix = startTimeText + " ~ ";
                playTimeText = startTimePrefix + endTimeText;
            } else {
                playTimeText = null;
                startTimeText = null;
            }
            // 0x1c10 is currentTime, hasError, viewModel and full. The current time is read here
            // because it also decides the video view's alpha, not just its own text.
            if ((dirtyFlags & 0x1c10L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.CurrentTime
                    currentTimeData = viewModel.getCurrentTime();
                } else {
                    currentTimeData = null;
                }
                updateLiveDataRegistration(10, currentTimeData);
                if (currentTimeData != null) {
                    currentTime = (Long) currentTimeData.getValue();
                } else {
                    currentTime = null;
                }
                long currentTimeMask = dirtyFlags & 0x1c00L;
                if (currentTimeMask != 0L && currentTimeFormat != null) {
                    currentTimeText = currentTimeFormat.format(currentTime);
                } else {
                    currentTimeText = null;
                }
                // read viewModel.CurrentTime == 0L
                if (ViewDataBinding.safeUnbox(currentTime) == 0L) {
                    currentTimeZero = 1;
                } else {
                    currentTimeZero = 0;
                }
                if (currentTimeMask != 0L) {
                    // Markers 0x4000 and 0x2000 record the zero and non-zero cases of the current
                    // time for this pass.
                    long currentTimeFlags;
                    long alphaFlag;
                    if (currentTimeZero != 0) {
                        currentTimeFlags = dirtyFlags | 0x4000L;
                        alphaFlag = 4194304L;
                    } else {
                        currentTimeFlags = dirtyFlags | 0x2000L;
                        alphaFlag = 2097152L;
                    }
                    dirtyFlags = currentTimeFlags | alphaFlag;
                }
                // Marker 0x20000 (current time not zero) lets the hasError re-read further down
                // run. When the time is zero, the video is hidden anyway.
                if ((dirtyFlags & 0x1c10L) != 0L) {
                    if (currentTimeZero != 0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1c00L) != 0L) {
                    // Time 0 gives the spinner mboundView6 VISIBLE (0) and text alpha 0. Time 5000
                    // gives GONE (8) and alpha 1, since currentTimeZero ^ 1 flips 1 and 0.
                    currentTimeLoadingVisibility = currentTimeZero != 0 ? 0 : 8;
                    currentTimeAlpha = currentTimeZero ^ 1;
                } else {
                    currentTimeLoadingVisibility = 0;
                    currentTimeAlpha = 0;
                }
            } else {
                currentTimeLoadingVisibility = 0;
                currentTimeData = null;
                currentTimeZero = 0;
                currentTimeText = null;
                currentTime = null;
                currentTimeAlpha = 0;
            }
        } else {
            // Nothing changed, so every computed value takes its default. Each view write below is
            // guarded by a mask that then does not match.
            landscapeControlDrawable = null;
            tintColor = null;
            landscapeVisibility = 0;
            portraitVisibility = 0;
            errorVisibility = 0;
            controlDrawable = null;
            message = null;
            currentTimeLoadingVisibility = 0;
            currentTimeText = null;
            shopNamePrefix = null;
            iconRes = 0;
            currentTimeAlpha = 0;
            isLandscapeValue = null;
            toastCamUri = null;
            currentTimeData = null;
            loading = false;
            labelName = null;
            loadingFlag = 0;
            eventItem = null;
            eventItemData = null;
            hasLabelName = 0;
            currentTime = null;
            hasErrorData = null;
            hasErrorValue = null;
            startTimeText = null;
            playTimeText = null;
            hasError = 0;
            isLandscape = false;
            remainTimeText = null;
            progress = 0;
            isLandscapeData = null;
            retryVisibility = 0;
            noUri = 0;
            toastCamUriData = null;
            currentTimeZero = 0;
            uriLoadingVisibility = 0;
        }
        // "[" + shop name + "] " + (label name or "")
        String titleText;
        // With shop name "Main" and label "Door", the title is "[Main] Door". With no label,
        // hasLabelName is 0 and the title is "[Main] ".
        if ((dirtyFlags & 0x1a01L) != 0L) {
            titleText = shopNamePrefix + (hasLabelName == 0 ? "" : labelName);
        } else {
            titleText = null;
        }
        boolean showProgress;
        // Entered in every pass that touches the loading group, because one of the markers 0x10000
        // or 0x80000 is then set. It fetches the orientation again even when the isLandscape bit
        // itself is clear.
        if ((dirtyFlags & 0x90000L) != 0L) {
            LiveData landscapeData = viewModel != null ? viewModel.getIsLandscape() : isLandscapeData;
            updateLiveDataRegistration(7, landscapeData);
            // When the view model is null, it falls back to the LiveData and value read earlier in
            // this pass.
            isLandscape = ViewDataBinding.safeUnbox(landscapeData != null ? (Boolean) landscapeData.getValue() : isLandscapeValue);
            if ((dirtyFlags & 0x1980L) != 0L) {
                if (isLandscape) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x1a80L) != 0L) {
                if (isLandscape) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                long landscapeFlags;
                long visibilityFlag;
                if (isLandscape) {
                    landscapeFlags = dirtyFlags | 0x40000000000L;
                    visibilityFlag = 70368744177664L;
                } else {
                    landscapeFlags = dirtyFlags | 0x20000000000L;
                    visibilityFlag = 35184372088832L;
                }
                dirtyFlags = landscapeFlags | visibilityFlag;
            }
            if ((dirtyFlags & 0x1c80L) != 0L) {
                if (isLandscape) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            // 0x10000 means loading is true. Only then can the progress bar show, and only in
            // portrait.
            if ((dirtyFlags & 0x10000L) != 0L) {
                showProgress = !isLandscape;
            } else {
                showProgress = false;
            }
        } else {
            showProgress = false;
        }
        long loadingMask = dirtyFlags & 0x1884L;
        int infoVisibility;
        int progressBarVisibility;
        if (loadingMask != 0L) {
            // read viewModel.Loading && !viewModel.IsLandscape
            if (loadingFlag == 0) {
                showProgress = false;
            }
            // read viewModel.Loading || viewModel.IsLandscape
            boolean hideInfo;
            // The info row hides while loading or in landscape. For example, loading false and
            // landscape true gives hideInfo true.
            if (loading) {
                hideInfo = true;
            } else {
                hideInfo = isLandscape;
            }
            if (loadingMask != 0L) {
                dirtyFlags |= showProgress ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x1884L) != 0L) {
                dirtyFlags |= hideInfo ? 281474976710656L : 140737488355328L;
            }
            // Loading true in portrait gives the progress bar 0 (VISIBLE) and the info row 8
            // (GONE). Loading false in portrait gives the progress bar GONE and the info row
            // VISIBLE.
            if (showProgress) {
                progressBarVisibility = 0;
            } else {
                progressBarVisibility = 8;
            }
            infoVisibility = hideInfo ? 8 : 0;
        } else {
            infoVisibility = 0;
            progressBarVisibility = 0;
        }
        // Only in portrait. This re-reads the URI for passes where only orientation changed, since
        // noUri then still holds its default of 0 from the else branch above.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            LiveData uriData = viewModel != null ? viewModel.getToastCamUri() : toastCamUriData;
            updateLiveDataRegistration(8, uriData);
            // read com.nhn.toastcamplayer.ToastCamUri == null
            if ((uriData != null ? (ToastCamUri) uriData.getValue() : toastCamUri) == null) {
                noUri = 1;
            } else {
                noUri = 0;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                dirtyFlags |= noUri != 0 ? 72057594037927936L : 36028797018963968L;
            }
        }
        int noEventItem;
        // Only in portrait. It checks whether an event item exists, reading the LiveData again if
        // the view model is present.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            LiveData eventData = viewModel != null ? viewModel.getEventItem() : eventItemData;
            updateLiveDataRegistration(9, eventData);
            // read viewModel.EventItem == null
            if ((eventData != null ? (EventDetail) eventData.getValue() : eventItem) == null) {
                noEventItem = 1;
            } else {
                noEventItem = 0;
            }
        } else {
            noEventItem = 0;
        }
        // Only in portrait. It re-reads the current time, so an orientation-only pass still
        // decides the current time text from the real value instead of the default.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (viewModel != null) {
                currentTimeData = viewModel.getCurrentTime();
            }
            updateLiveDataRegistration(10, currentTimeData);
            // read viewModel.CurrentTime == 0L
            if (ViewDataBinding.safeUnbox(currentTimeData != null ? (Long) currentTimeData.getValue() : currentTime) == 0L) {
                currentTimeZero = 1;
            } else {
                currentTimeZero = 0;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                long currentTimeFlags;
                long alphaFlag;
                if (currentTimeZero != 0) {
                    currentTimeFlags = dirtyFlags | 0x4000L;
                    alphaFlag = 4194304L;
                } else {
                    currentTimeFlags = dirtyFlags | 0x2000L;
                    alphaFlag = 2097152L;
                }
                dirtyFlags = currentTimeFlags | alphaFlag;
            }
            if ((dirtyFlags & 0x1c10L) != 0L) {
                if (currentTimeZero != 0) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // 0x1980 is isLandscape, toastCamUri, viewModel and full. Controls are GONE in landscape
        // or when no URI exists. For example, portrait with a URI gives 0 (VISIBLE).
        long controlsMask = dirtyFlags & 0x1980L;
        int controlsVisibility;
        if (controlsMask != 0L) {
            // read viewModel.IsLandscape || com.nhn.toastcamplayer.ToastCamUri == null
            if (isLandscape) {
                noUri = 1;
            }
            if (controlsMask != 0L) {
                dirtyFlags |= noUri != 0 ? 4294967296L : 2147483648L;
            }
            if (noUri != 0) {
                controlsVisibility = 8;
            } else {
                controlsVisibility = 0;
            }
        } else {
            controlsVisibility = 0;
        }
        // 0x1a80 is isLandscape, eventItem, viewModel and full. tvStartTime is GONE in landscape
        // or when there is no event item.
        long startTimeMask = dirtyFlags & 0x1a80L;
        int startTimeVisibility;
        if (startTimeMask != 0L) {
            // read viewModel.IsLandscape || viewModel.EventItem == null
            if (isLandscape) {
                noEventItem = 1;
            }
            if (startTimeMask != 0L) {
                dirtyFlags |= noEventItem != 0 ? 18014398509481984L : 9007199254740992L;
            }
            startTimeVisibility = noEventItem != 0 ? 8 : 0;
        } else {
            startTimeVisibility = 0;
        }
        long currentTimeTextMask = dirtyFlags & 0x1c80L;
        int currentTimeTextVisibility;
        if (currentTimeTextMask != 0L) {
            // read viewModel.IsLandscape || viewModel.CurrentTime == 0L
            int hideCurrentTime;
            // In landscape the current time text hides. In portrait it hides only while the time
            // is 0, so the result is 8 when it hides and 0 otherwise.
            if (isLandscape) {
                hideCurrentTime = 1;
            } else {
                hideCurrentTime = currentTimeZero;
            }
            if (currentTimeTextMask != 0L) {
                dirtyFlags |= hideCurrentTime != 0 ? 1073741824L : 536870912L;
            }
            currentTimeTextVisibility = hideCurrentTime != 0 ? 8 : 0;
        } else {
            currentTimeTextVisibility = 0;
        }
        // Runs when the current time is not zero (marker 0x20000). Only then can hasError decide
        // the video alpha.
        if ((dirtyFlags & 0x20000L) != 0L) {
            LiveData errorData = viewModel != null ? viewModel.getHasError() : hasErrorData;
            updateLiveDataRegistration(4, errorData);
            hasError = ViewDataBinding.safeUnbox(errorData != null ? (Boolean) errorData.getValue() : hasErrorValue) ? 1 : 0;
            if ((dirtyFlags & 0x1810L) != 0L) {
                dirtyFlags |= hasError != 0 ? 68719476736L : 34359738368L;
            }
        }
        long videoMask = dirtyFlags & 0x1c10L;
        int videoAlpha;
        if (videoMask != 0L) {
            // read viewModel.CurrentTime == 0L || viewModel.HasError
            if (currentTimeZero != 0) {
                hasError = 1;
            }
            if (videoMask != 0L) {
                dirtyFlags |= hasError != 0 ? 17592186044416L : 8796093022208L;
            }
            videoAlpha = hasError ^ 1;
        } else {
            videoAlpha = 0;
        }

        // Listeners are attached only on a full invalidation. A new view model needs no
        // re-attachment because each callback reads mViewModel when it fires.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.btControll.setOnClickListener(mCallback12);
            this.btLandscapeControll.setOnClickListener(mCallback8);
            this.btLandscapeNext.setOnClickListener(mCallback10);
            this.btLandscapePrev.setOnClickListener(mCallback9);
            this.btLandscapeScale.setOnClickListener(mCallback6);
            this.btNext.setOnClickListener(mCallback15);
            this.btPrev.setOnClickListener(mCallback14);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView26.setOnClickListener(mCallback13);
            this.mboundView9.setOnClickListener(mCallback4);
            // Only the progress-changed slot is set. The start, stop and attribute-changed slots
            // are passed as null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbar, null, null, mCallback11, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbarLandscape, null, null, mCallback7, null);
        }
        // The portrait playback controls, the mboundView26 button, the seek bar, its background
        // and the duration text all share one visibility, decided by orientation and URI.
        if ((dirtyFlags & 0x1980L) != 0L) {
            this.btControll.setVisibility(controlsVisibility);
            this.mboundView11.setVisibility(controlsVisibility);
            this.mboundView26.setVisibility(controlsVisibility);
            this.seekbar.setVisibility(controlsVisibility);
            this.seekbarBg.setVisibility(controlsVisibility);
            this.tvDuration.setVisibility(controlsVisibility);
        }
        // Both play/pause buttons receive the drawable picked from isPlay in the same pass.
        if ((dirtyFlags & 0x1802L) != 0L) {
            ImageViewBindingAdapterKt.setSrcDrawable(this.btControll, controlDrawable);
            ImageViewBindingAdapterKt.setSrcDrawable(this.btLandscapeControll, landscapeControlDrawable);
        }
        // The portrait toolbar, prev/next buttons and divider lines swap with the landscape
        // layout.
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.btNext.setVisibility(portraitVisibility);
            this.btPrev.setVisibility(portraitVisibility);
            this.lyLandscape.setVisibility(landscapeVisibility);
            this.lyToolbar.setVisibility(portraitVisibility);
            this.viBottomLine.setVisibility(portraitVisibility);
            this.viTopLine.setVisibility(portraitVisibility);
        }
        // The current time text goes to both the portrait and the landscape views. Only the
        // landscape text takes the alpha.
        if ((dirtyFlags & 0x1c00L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, currentTimeText);
            this.mboundView6.setVisibility(currentTimeLoadingVisibility);
            TextViewBindingAdapter.setText(this.tvLandscapeCurrentTime, currentTimeText);
            // View.setAlpha exists from API level 11, so older platforms skip it.
            if (getBuildSdkInt() >= 11) {
                this.tvLandscapeCurrentTime.setAlpha(currentTimeAlpha);
            }
        }
        if ((dirtyFlags & 0x1c80L) != 0L) {
            this.mboundView10.setVisibility(currentTimeTextVisibility);
        }
        // The info row and the progress bar share one dependency mask, so they always refresh
        // together.
        if ((dirtyFlags & 0x1884L) != 0L) {
            this.mboundView28.setVisibility(infoVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The icon, tint and message all come from the same detail item, so a null item clears all
        // three together.
        if ((dirtyFlags & 0x1808L) != 0L) {
            ImageViewBindingAdapterKt.setSrcResId(this.mboundView29, iconRes);
            ImageViewBindingAdapterKt.setTintColor(this.mboundView29, tintColor);
            TextViewBindingAdapter.setText(this.mboundView30, message);
        }
        if ((dirtyFlags & 0x1a01L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, titleText);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.mboundView4.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.mboundView7.setVisibility(uriLoadingVisibility);
        }
        // The retry text and retry button share one visibility, so they show and hide together.
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.mboundView8.setVisibility(retryVisibility);
            this.mboundView9.setVisibility(retryVisibility);
        }
        // Both seek bars receive the same progress value, so portrait and landscape stay in step.
        if ((dirtyFlags & 0x1840L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekbar, progress);
            SeekBarBindingAdapter.setProgress(this.seekbarLandscape, progress);
        }
        // The remaining time text is written to both the portrait and the landscape duration
        // views.
        if ((dirtyFlags & 0x1820L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDuration, remainTimeText);
            TextViewBindingAdapter.setText(this.tvLandscapeDuration, remainTimeText);
        }
        // The landscape view shows the start-to-end range, and the portrait tvStartTime shows only
        // the start.
        if ((dirtyFlags & 0x1a00L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLandscapeTime, playTimeText);
            TextViewBindingAdapter.setText(this.tvStartTime, startTimeText);
        }
        if ((dirtyFlags & 0x1a80L) != 0L) {
            this.tvStartTime.setVisibility(startTimeVisibility);
        }
        // The video view is faded to 0 while the current time is 0 or an error is set. The API 11
        // guard is the same as for the text alpha.
        if ((dirtyFlags & 0x1c10L) != 0L && getBuildSdkInt() >= 11) {
            this.videoView.setAlpha(videoAlpha);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // Ids 1 to 13 match the views set in executeBindings: 1 mboundView2, 2 mboundView9, 3
        // mboundView11, 4 btLandscapeScale, 6 btLandscapeControll, 7 btLandscapePrev, 8
        // btLandscapeNext, 10 btControll, 11 mboundView26, 12 btPrev, 13 btNext. A null view model
        // drops the click.
        switch (sourceId) {
            case 1: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRetryClick();
                }
                break;
            }
            // Ids 3 and 4 both call onScaleClick: one is the portrait button and one the landscape
            // button.
            case 3: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onScaleClick();
                }
                break;
            }
            case 4: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onScaleClick();
                }
                break;
            }
            // Ids 6 and 10 both call onPlayClick, from the landscape and portrait controls
            // respectively.
            case 6: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayClick();
                }
                break;
            }
            // Ids 7 and 12 call onPrevClick, and ids 8 and 13 call onNextClick, one each for
            // landscape and portrait.
            case 7: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPrevClick();
                }
                break;
            }
            case 8: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
            case 10: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayClick();
                }
                break;
            }
            case 11: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTextButtonClick();
                }
                break;
            }
            case 12: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPrevClick();
                }
                break;
            }
            case 13: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
            // Ids 5 and 9 belong to the seek bar listeners and have no click branch, so they end
            // here.
            default:
                break;
        }
    }

    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId, SeekBar seekBar, int progress, boolean fromUser) {
        // Id 5 is the landscape seek bar and id 9 the portrait one. Both pass the progress and
        // fromUser straight to the same view model handler, which can tell user drags from
        // programmatic setProgress calls by fromUser.
        switch (sourceId) {
            case 5: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSeekProgressChanged(progress, fromUser);
                }
                break;
            }
            case 9: {
                SensorEventPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSeekProgressChanged(progress, fromUser);
                }
                break;
            }
            default:
                break;
        }
    }
}
