/*
 * Keeps the event player screen's views in step with an EventPlayerViewModel and sends the
 * screen's clicks and seek-bar drags back to it. Setting the view model, or a change in one of
 * nine observed LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, reads only the values whose bits are set, re-registers their
 * observers and writes the results into the views. Each observed LiveData has a fixed local id
 * from 0 to 8, and that id must match between the updateLiveDataRegistration calls and the
 * onFieldChange switch. Listeners are built once in the constructor with numeric source ids and
 * attached only on a full refresh; they read the current view model when they fire.
 */
package com.milevo.toastcamui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcamcore.net.model.Camera;
import com.milevo.toastcamcore.net.model.EventGroups;
import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.adapter.BindingAdapters;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;
import com.milevo.toastcamui.event.player.EventPlayerViewModel;
import com.milevo.toastcamui.event.player.model.ZoneDetailItem;
import com.milevo.toastcamui.listener.ClickListener;
import com.milevo.toastcamui.listener.ProgressListener;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Implements both callback interfaces so that every ClickListener and ProgressListener built in
 * the constructor routes its event back to this object along with its source id.
 */
public class ActivityEventPlayerBindingImpl extends ActivityEventPlayerBinding implements ClickListener.ClickCallback, ProgressListener.ProgressCallback {

    /**
     * Null tells mapBindings there are no included layouts for this binding to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Holds views that have an id but no binding expression; index 29 puts seekbarLandscapeBg
        // into the bindings array so the super constructor can receive it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.seekbarLandscapeBg, 29);
    }

    /**
     * One bit per bindable source: 0x1 to 0x100 for LiveData local ids 0 to 8 in order, 0x200 for
     * a new view model and 0x400 for a full refresh, so 0x7ff covers all of them. Starting at -1
     * marks every bit; the constructor's invalidateAll then replaces it with 0x400. It is only
     * touched inside synchronized (this), because change callbacks write it and executeBindings
     * reads and clears it.
     */
    private long mDirtyFlags = -1;
    /**
     * These views carry binding expressions but have no field in the base class, so each is taken
     * here from the bindings array at its layout position.
     */
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageButton mboundView7;
    @NonNull
    private final ProgressBar mboundView8;
    /**
     * Each field number minus 67 gives the listener's source id, for example mCallback79 carries
     * 12 and mCallback68 carries 1; the dispatch methods switch on that id.
     */
    private final View.OnClickListener mCallback79;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;
    private final SeekBarBindingAdapter.OnProgressChanged mCallback71;
    private final View.OnClickListener mCallback77;
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback76;
    private final SeekBarBindingAdapter.OnProgressChanged mCallback75;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;

    /**
     * mapBindings walks root and fills a 30-slot array, one slot per view the binding knows, using
     * sViewsWithIds for the id-only view at slot 29.
     */
    public ActivityEventPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityEventPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData local ids (0 to 8) for which the base class keeps observers;
        // each cast gives its array slot the view type the matching base-class field expects.
        super(bindingComponent, root, 9
                , (android.widget.ImageButton) bindings[20]
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.ImageButton) bindings[17]
                , (android.widget.ImageButton) bindings[16]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.Button) bindings[28]
                , (android.widget.Button) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.widget.SeekBar) bindings[19]
                , (android.view.View) bindings[18]
                , (android.widget.SeekBar) bindings[12]
                , (android.view.View) bindings[29]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[22]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[24]
                , (com.milevo.toastcamui.player.view.ToastCamVideoView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate the views, now that the views are held
        // in fields.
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
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.recycler.setTag(null);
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
        // Attaches this binding to the root view so it can be found from the root.
        setRootTag(root);
        // listeners
        mCallback79 = new ClickListener(this, 12);
        // Click source ids are 1 to 3, 5 to 7 and 9 to 12, and progress ids are 4 and 8; the
        // listener block in executeBindings shows which view gets which.
        mCallback70 = new ClickListener(this, 3);
        mCallback68 = new ClickListener(this, 1);
        mCallback71 = new ProgressListener(this, 4);
        mCallback77 = new ClickListener(this, 10);
        mCallback78 = new ClickListener(this, 11);
        mCallback74 = new ClickListener(this, 7);
        mCallback76 = new ClickListener(this, 9);
        mCallback75 = new ProgressListener(this, 8);
        mCallback69 = new ClickListener(this, 2);
        mCallback72 = new ClickListener(this, 5);
        mCallback73 = new ClickListener(this, 6);
        // Schedules the first binding pass with the full-refresh bit, which also attaches these
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x400 instead of adding to them. Every mask in
     * executeBindings includes 0x400, so the next pass recomputes every value and reattaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is pending, that is, between a change notice and the next
     * executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable is known here. Any other id returns false and changes nothing,
     * so the caller can tell the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.event.player.EventPlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.event.player.EventPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x200 is in every value mask but is not part of the listener-only 0x400 check. The next
        // pass therefore rereads and re-registers every LiveData of the new model, while the
        // listeners already attached stay in place.
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the viewModel variable changed, before asking for
        // the rebind.
        notifyPropertyChanged(BindingVariables.viewModelId);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so each case
     * casts to the LiveData type registered under that id. An unknown id returns false and
     * requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCamera((MutableLiveData<com.milevo.toastcamcore.net.model.Camera>) object, fieldId);
            case 1:
                return onChangeViewModelIsPlay((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelHasError((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelRemainTimeText((MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelProgress((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeViewModelIsLandscape((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcamui.event.player.model.ZoneDetailItem>>) object, fieldId);
            case 7:
                return onChangeViewModelEventItem((MutableLiveData<com.milevo.toastcamcore.net.model.EventGroups.Item>) object, fieldId);
            case 8:
                return onChangeViewModelCurrentTime((MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets the camera bit 0x1 only for a whole-value change, signalled by BindingVariables.all.
     * Returning true tells the base class to request a rebind; false ignores the notice. The
     * handlers below follow the same pattern.
     */
    private boolean onChangeViewModelCamera(MutableLiveData<com.milevo.toastcamcore.net.model.Camera> ViewModelCamera, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * isPlay uses bit 0x2, which is read back under mask 0x602 to swap both play and stop icons.
     */
    private boolean onChangeViewModelIsPlay(MutableLiveData<java.lang.Boolean> ViewModelIsPlay, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * hasError uses bit 0x4. It drives the error layout and, through mask 0x704, the video alpha.
     */
    private boolean onChangeViewModelHasError(MutableLiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * remainTimeText uses bit 0x8 and feeds both duration texts.
     */
    private boolean onChangeViewModelRemainTimeText(MutableLiveData<java.lang.String> ViewModelRemainTimeText, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * progress uses bit 0x10 and sets both seek bars.
     */
    private boolean onChangeViewModelProgress(MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * isLandscape uses bit 0x20. It picks which set of controls is shown and, through mask 0x720,
     * whether the current time text is shown.
     */
    private boolean onChangeViewModelIsLandscape(MutableLiveData<java.lang.Boolean> ViewModelIsLandscape, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * items uses bit 0x40 and refreshes the recycler's list.
     */
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcamui.event.player.model.ZoneDetailItem>> ViewModelItems, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * eventItem uses bit 0x80; the start time text and the time range text are rebuilt from it.
     */
    private boolean onChangeViewModelEventItem(MutableLiveData<com.milevo.toastcamcore.net.model.EventGroups.Item> ViewModelEventItem, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * currentTime uses bit 0x100. The whole 0x700 group depends on it, and so does the video alpha
     * under 0x704.
     */
    private boolean onChangeViewModelCurrentTime(MutableLiveData<java.lang.Long> ViewModelCurrentTime, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. First it reads each LiveData whose mask hits the pending bits and
     * registers its observer. Next it derives display values, setting extra high bits in the local
     * copy to record which branch a condition took. Last it writes only to the views whose masks
     * hit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change that arrives during the pass
            // sets new bits and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model reference.
        EventPlayerViewModel viewModel = mViewModel;

        // These defaults are what the views receive when the view model or a LiveData value is
        // null: false, 0 or null.
        boolean viewModelCurrentTimeIsZero = false;
        Long viewModelCurrentTimeGetValue = null;
        int viewModelHasErrorViewVisibleViewGone = 0;
        int viewModelCurrentTimeIsZeroViewVisibleViewGone = 0;
        Drawable viewModelIsPlayBtControllDrawable = null;
        Boolean viewModelHasErrorGetValue = null;
        int viewModelIsLandscapeViewVisibleViewGone = 0;
        boolean viewModelHasShop = false;
        boolean viewModelIsLandscapeGetValue = false;
        Drawable viewModelIsPlayBtLandscapeControllDrawable = null;
        String viewModelCurrentTimeText = null;
        int tvLandscapeCurrentTimeAlpha = 0;
        String viewModelEventItemTimeRange = null;
        boolean viewModelHasError = false;
        String viewModelShopName = null;
        int viewModelIsLandscapeViewGoneViewVisible = 0;
        String viewModelLabelName = null;
        String viewModelEventItemStartTimeText = null;
        List<ZoneDetailItem> viewModelItemsGetValue = null;
        LiveData<Long> viewModelCurrentTime = null;
        LiveData<Boolean> viewModelHasErrorData = null;
        int viewModelProgressGetValue = 0;
        String viewModelRemainTimeTextGetValue = null;

        // All value reads sit inside this check; 0x7ff covers every bit that the callbacks,
        // setViewModel and invalidateAll can set.
        if ((dirtyFlags & 0x7ffL) != 0) {
            SimpleDateFormat viewModelTimeFormat = null;
            // timeFormat comes from a plain getter, not LiveData, so it is only fetched with the
            // current time group (0x700: currentTime, a new model or a full refresh) that uses it.
            if ((dirtyFlags & 0x700L) != 0 && viewModel != null) {
                // read viewModel.timeFormat
                viewModelTimeFormat = viewModel.getTimeFormat();
            }

            // The camera feeds only the title; a null camera value leaves both names null.
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.camera
                LiveData<Camera> viewModelCamera = (viewModel != null) ? viewModel.getCamera() : null;
                // Registering under local id 0 makes a later camera change call
                // onChangeViewModelCamera.
                updateLiveDataRegistration(0, viewModelCamera);
                Camera viewModelCameraGetValue = (viewModelCamera != null) ? viewModelCamera.getValue() : null;
                if (viewModelCameraGetValue != null) {
                    viewModelLabelName = viewModelCameraGetValue.getLabelName();
                    viewModelShopName = viewModelCameraGetValue.getShopName();
                }
                // A shop exists when shopName is non-null, and bit 0x1000000 marks that branch so
                // the bracketed prefix is built below. For example, shop A with label B gives the
                // title [A] B, and a null shop gives just B.
                viewModelHasShop = viewModelShopName != null;
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelHasShop) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }

            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.isPlay
                LiveData<Boolean> viewModelIsPlay = (viewModel != null) ? viewModel.isPlay() : null;
                updateLiveDataRegistration(1, viewModelIsPlay);
                // safeUnbox turns a missing value into false, so the stopped icon shows until
                // isPlay holds true.
                boolean viewModelIsPlayGetValue = safeUnbox(viewModelIsPlay != null ? viewModelIsPlay.getValue() : null);
                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModelIsPlayGetValue) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // Each button gets its own drawable, loaded from that button's context; true picks
                // controlPlaying and false picks controlStopped.
                viewModelIsPlayBtControllDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btControll.getContext(), viewModelIsPlayGetValue ? DrawableIds.controlPlaying : DrawableIds.controlStopped);
                viewModelIsPlayBtLandscapeControllDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btLandscapeControll.getContext(), viewModelIsPlayGetValue ? DrawableIds.controlPlaying : DrawableIds.controlStopped);
            }

            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.hasError
                viewModelHasErrorData = (viewModel != null) ? viewModel.getHasError() : null;
                updateLiveDataRegistration(2, viewModelHasErrorData);
                viewModelHasErrorGetValue = (viewModelHasErrorData != null) ? viewModelHasErrorData.getValue() : null;
                viewModelHasError = safeUnbox(viewModelHasErrorGetValue);
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= viewModelHasError ? 0x100000L : 0x80000L;
                }
                // The error layout mboundView4 shows only while hasError is true; null counts as
                // false.
                viewModelHasErrorViewVisibleViewGone = viewModelHasError ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.remainTimeText
                LiveData<String> viewModelRemainTimeText = (viewModel != null) ? viewModel.getRemainTimeText() : null;
                updateLiveDataRegistration(3, viewModelRemainTimeText);
                // The remaining-time text goes unchanged to both duration views, null included.
                viewModelRemainTimeTextGetValue = (viewModelRemainTimeText != null) ? viewModelRemainTimeText.getValue() : null;
            }

            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.progress
                LiveData<Integer> viewModelProgress = (viewModel != null) ? viewModel.getProgress() : null;
                updateLiveDataRegistration(4, viewModelProgress);
                // A null progress unboxes to 0, which moves both seek bars to the start.
                viewModelProgressGetValue = safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }

            // Mask 0x720 also fires for the current time group, because mboundView6's visibility
            // below depends on both values.
            if ((dirtyFlags & 0x720L) != 0) {
                // read viewModel.isLandscape
                LiveData<Boolean> viewModelIsLandscape = (viewModel != null) ? viewModel.isLandscape() : null;
                updateLiveDataRegistration(5, viewModelIsLandscape);
                viewModelIsLandscapeGetValue = safeUnbox(viewModelIsLandscape != null ? viewModelIsLandscape.getValue() : null);
                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModelIsLandscapeGetValue) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Bit 0x200000000 marks the portrait branch. There the current time text's
                // visibility depends on currentTime, which the 0x704 block may not have read in
                // this pass.
                if ((dirtyFlags & 0x720L) != 0) {
                    if (viewModelIsLandscapeGetValue) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // Two opposite visibilities: landscape shows lyLandscape and hides the portrait
                // controls, list, seek bar and lines, and portrait does the reverse.
                if ((dirtyFlags & 0x620L) != 0) {
                    viewModelIsLandscapeViewGoneViewVisible = viewModelIsLandscapeGetValue ? View.GONE : View.VISIBLE;
                    viewModelIsLandscapeViewVisibleViewGone = viewModelIsLandscapeGetValue ? View.VISIBLE : View.GONE;
                }
            }

            // dateFormat comes from a plain getter read together with eventItem, so it is only
            // fetched when the event item bit, a new model or a full refresh is set.
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.dateFormat and viewModel.eventItem
                SimpleDateFormat viewModelDateFormat = null;
                LiveData<EventGroups.Item> viewModelEventItem = null;
                if (viewModel != null) {
                    viewModelDateFormat = viewModel.getDateFormat();
                    viewModelEventItem = viewModel.getEventItem();
                }
                // Local id 7 here matches case 7 in onFieldChange; items uses id 6 below even
                // though it is read afterwards.
                updateLiveDataRegistration(7, viewModelEventItem);
                EventGroups.Item viewModelEventItemGetValue = (viewModelEventItem != null) ? viewModelEventItem.getValue() : null;
                // A missing item leaves both times at 0, which still gets formatted as a date when
                // a format exists.
                long viewModelEventItemStartTime = 0L;
                long viewModelEventItemEndTime = 0L;
                if (viewModelEventItemGetValue != null) {
                    viewModelEventItemStartTime = viewModelEventItemGetValue.getStartTime();
                    viewModelEventItemEndTime = viewModelEventItemGetValue.getEndTime();
                }
                String viewModelEventItemEndTimeText = null;
                // Without a date format both texts stay null, and tvStartTime receives null.
                if (viewModelDateFormat != null) {
                    viewModelEventItemStartTimeText = viewModelDateFormat.format(Long.valueOf(viewModelEventItemStartTime));
                    viewModelEventItemEndTimeText = viewModelDateFormat.format(Long.valueOf(viewModelEventItemEndTime));
                }
                // The range is the start text, " ~ ", then the end text; for example, S and E give
                // S ~ E for tvLandscapeTime.
                viewModelEventItemTimeRange = viewModelEventItemStartTimeText + " ~ " + viewModelEventItemEndTimeText;
            }

            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.items
                LiveData<List<ZoneDetailItem>> viewModelItems = (viewModel != null) ? viewModel.getItems() : null;
                updateLiveDataRegistration(6, viewModelItems);
                // The list value goes to the recycler as is, null included.
                viewModelItemsGetValue = (viewModelItems != null) ? viewModelItems.getValue() : null;
            }

            // currentTime is read for 0x704 as well as 0x700, because the video alpha under 0x704
            // needs to know whether the time is zero.
            if ((dirtyFlags & 0x704L) != 0) {
                // read viewModel.currentTime
                viewModelCurrentTime = (viewModel != null) ? viewModel.getCurrentTime() : null;
                updateLiveDataRegistration(8, viewModelCurrentTime);
                viewModelCurrentTimeGetValue = (viewModelCurrentTime != null) ? viewModelCurrentTime.getValue() : null;
                // The text is formatted only when its views will be written (0x700) and a time
                // format exists; otherwise it stays null.
                if ((dirtyFlags & 0x700L) != 0 && viewModelTimeFormat != null) {
                    viewModelCurrentTimeText = viewModelTimeFormat.format(viewModelCurrentTimeGetValue);
                }
                // A null current time unboxes to 0 and so counts as zero. In that state the
                // progress bar shows and the current time texts are hidden.
                viewModelCurrentTimeIsZero = safeUnbox(viewModelCurrentTimeGetValue) == 0L;
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModelCurrentTimeIsZero) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Bit 0x2000 marks a non-zero time; it triggers the hasError reread below that the
                // video alpha needs.
                if ((dirtyFlags & 0x704L) != 0) {
                    if (viewModelCurrentTimeIsZero) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    // Alpha is only ever 0 or 1: the landscape current time is invisible while the
                    // time is zero and fully opaque otherwise. mboundView8 does the reverse and is
                    // visible only at zero.
                    tvLandscapeCurrentTimeAlpha = viewModelCurrentTimeIsZero ? 0 : 1;
                    viewModelCurrentTimeIsZeroViewVisibleViewGone = viewModelCurrentTimeIsZero ? View.VISIBLE : View.GONE;
                }
            }
        }

        // Built only on the shop-present branch, so it stays null when there is no shop, and the
        // title then uses an empty prefix.
        String viewModelShopNameBracketed = null;
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read "[" + viewModel.camera.getValue().shopName + "] "
            viewModelShopNameBracketed = "[" + viewModelShopName + "] ";
        }

        // Runs when the landscape group is dirty and the screen is in portrait. If only
        // isLandscape changed, the 0x704 block was skipped and viewModelCurrentTimeIsZero would
        // still be false, so the current time is fetched, registered under id 8 and tested here.
        // In landscape the text is hidden regardless of the time, so no read is needed.
        if ((dirtyFlags & 0x200000000L) != 0) {
            // read viewModel.currentTime when landscape is off
            if (viewModel != null) {
                viewModelCurrentTime = viewModel.getCurrentTime();
            }
            updateLiveDataRegistration(8, viewModelCurrentTime);
            // Falls back on the value read earlier in this pass when the LiveData is null; a null
            // value unboxes to 0 and counts as zero.
            viewModelCurrentTimeIsZero = safeUnbox(viewModelCurrentTime != null ? viewModelCurrentTime.getValue() : viewModelCurrentTimeGetValue) == 0L;
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModelCurrentTimeIsZero) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x704L) != 0) {
                if (viewModelCurrentTimeIsZero) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        // read (shopName != null ? "[" + shopName + "] " : "") + labelName
        String viewModelCameraTitle = ((dirtyFlags & 0x601L) != 0) ? (viewModelHasShop ? viewModelShopNameBracketed : "") + viewModelLabelName : null;

        // mboundView6 shows the current time only in portrait with a non-zero time. Portrait with
        // time 0 gives GONE, portrait with a non-zero time gives VISIBLE, and landscape always
        // gives GONE.
        int mboundView6Visibility = 0;
        if ((dirtyFlags & 0x720L) != 0) {
            boolean hideCurrentTime = viewModelIsLandscapeGetValue || viewModelCurrentTimeIsZero;
            if ((dirtyFlags & 0x720L) != 0) {
                dirtyFlags |= hideCurrentTime ? 0x40000L : 0x20000L;
            }
            mboundView6Visibility = hideCurrentTime ? View.GONE : View.VISIBLE;
        }

        // When the time is not zero the video alpha depends on hasError, which the 0x604 block
        // skips if only currentTime changed. So hasError is read and registered again here; at
        // zero the video is hidden anyway.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read viewModel.hasError when current time is not zero
            if (viewModel != null) {
                viewModelHasErrorData = viewModel.getHasError();
            }
            updateLiveDataRegistration(2, viewModelHasErrorData);
            viewModelHasError = safeUnbox(viewModelHasErrorData != null ? viewModelHasErrorData.getValue() : viewModelHasErrorGetValue);
            if ((dirtyFlags & 0x604L) != 0) {
                dirtyFlags |= viewModelHasError ? 0x100000L : 0x80000L;
            }
        }

        // The video is transparent (0) while the time is zero or an error is set, and opaque (1)
        // otherwise. For example, time 5000 with no error gives 1, and time 0 gives 0 whatever the
        // error state.
        int videoViewAlpha = 0;
        if ((dirtyFlags & 0x704L) != 0) {
            boolean hideVideo = viewModelCurrentTimeIsZero || viewModelHasError;
            if ((dirtyFlags & 0x704L) != 0) {
                dirtyFlags |= hideVideo ? 0x10000000L : 0x8000000L;
            }
            videoViewAlpha = hideVideo ? 0 : 1;
        }

        // Listeners are only attached during a full refresh; they read mViewModel when they fire,
        // so a new view model needs no reattachment. Portrait and landscape controls get separate
        // listeners whose different source ids map to the same actions.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btControll.setOnClickListener(mCallback76);
            this.btLandscapeControll.setOnClickListener(mCallback72);
            this.btLandscapeNext.setOnClickListener(mCallback74);
            this.btLandscapePrev.setOnClickListener(mCallback73);
            this.btLandscapeScale.setOnClickListener(mCallback70);
            this.btNext.setOnClickListener(mCallback79);
            this.btPrev.setOnClickListener(mCallback78);
            this.mboundView2.setOnClickListener(mCallback68);
            this.mboundView23.setOnClickListener(mCallback77);
            this.mboundView7.setOnClickListener(mCallback69);
            // Only the progress-changed slot is filled; both seek bars report through
            // onSeekChanged, with source ids 8 and 4.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbar, null, null, mCallback75, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbarLandscape, null, null, mCallback71, null);
        }
        // Orientation drives 14 views: only lyLandscape follows the landscape flag, and the other
        // 13 follow its opposite.
        if ((dirtyFlags & 0x620L) != 0) {
            this.btControll.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.btNext.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.btPrev.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.lyLandscape.setVisibility(viewModelIsLandscapeViewVisibleViewGone);
            this.lyToolbar.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.mboundView23.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.mboundView7.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.recycler.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.seekbar.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.seekbarBg.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.tvDuration.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.tvStartTime.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.viBottomLine.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
            this.viTopLine.setVisibility(viewModelIsLandscapeViewGoneViewVisible);
        }
        // Icons are only replaced when isPlay, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x602L) != 0) {
            ImageViewBindingAdapterKt.setSrcDrawable(this.btControll, viewModelIsPlayBtControllDrawable);
            ImageViewBindingAdapterKt.setSrcDrawable(this.btLandscapeControll, viewModelIsPlayBtLandscapeControllDrawable);
        }
        // The title is computed under the same 0x601 mask, so it is written only when the camera
        // was read in this pass.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCameraTitle);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.mboundView4.setVisibility(viewModelHasErrorViewVisibleViewGone);
        }
        // Both current time views get the same text, and mboundView8 shows only while the time is
        // zero.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelCurrentTimeText);
            this.mboundView8.setVisibility(viewModelCurrentTimeIsZeroViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.tvLandscapeCurrentTime, viewModelCurrentTimeText);
            // setAlpha exists only from API 11, so older builds keep the view's default alpha.
            if (getBuildSdkInt() >= 11) {
                this.tvLandscapeCurrentTime.setAlpha(tvLandscapeCurrentTimeAlpha);
            }
        }
        // Written under 0x720 rather than 0x700 because the value combines the landscape flag and
        // the current time.
        if ((dirtyFlags & 0x720L) != 0) {
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        // The list and the model reach the recycler through the project's BindingAdapters; the
        // model is passed again on any model change or full refresh.
        if ((dirtyFlags & 0x640L) != 0) {
            BindingAdapters.setItems(this.recycler, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            BindingAdapters.setViewModel(this.recycler, viewModel);
        }
        // Both seek bars share one progress value, so the portrait and landscape bars stay at the
        // same position.
        if ((dirtyFlags & 0x610L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekbar, viewModelProgressGetValue);
            SeekBarBindingAdapter.setProgress(this.seekbarLandscape, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.tvDuration, viewModelRemainTimeTextGetValue);
            TextViewBindingAdapter.setText(this.tvLandscapeDuration, viewModelRemainTimeTextGetValue);
        }
        // tvLandscapeTime shows the full range, while tvStartTime shows only the start.
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.tvLandscapeTime, viewModelEventItemTimeRange);
            TextViewBindingAdapter.setText(this.tvStartTime, viewModelEventItemStartTimeText);
        }
        // The video alpha uses the same API 11 guard as the landscape time.
        if ((dirtyFlags & 0x704L) != 0 && getBuildSdkInt() >= 11) {
            this.videoView.setAlpha(videoViewAlpha);
        }
    }

    /**
     * Dispatches a click by the source id its ClickListener was built with. Most ids come in
     * portrait and landscape pairs: 9 and 5 toggle play, 12 and 7 move next, 11 and 6 move
     * previous, and 2 and 3 toggle scale. Id 1 goes back and id 10 replays. Each case does nothing
     * when no view model is set, and an unknown id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milevo.toastcamui.event.player.EventPlayerViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.togglePlay()
                if (viewModelJavaLangObjectNull) {

                    viewModel.togglePlay();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.goBack()
                if (viewModelJavaLangObjectNull) {

                    viewModel.goBack();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.replay()
                if (viewModelJavaLangObjectNull) {

                    viewModel.replay();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.togglePlay()
                if (viewModelJavaLangObjectNull) {

                    viewModel.togglePlay();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.toggleScale()
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleScale();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.moveNext()
                if (viewModelJavaLangObjectNull) {

                    viewModel.moveNext();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.moveNext()
                if (viewModelJavaLangObjectNull) {

                    viewModel.moveNext();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.movePrevious()
                if (viewModelJavaLangObjectNull) {

                    viewModel.movePrevious();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.toggleScale()
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleScale();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.movePrevious()
                if (viewModelJavaLangObjectNull) {

                    viewModel.movePrevious();
                }
                break;
            }
        }
    }

    /**
     * Forwards seek-bar progress to onSeekChanged with the new progress and the from-user flag.
     * Ids 8 (seekbar) and 4 (seekbarLandscape) behave the same, and nothing happens without a view
     * model.
     */
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcamui.event.player.EventPlayerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onSeekChanged(callbackArg_1,callbackArg_2)
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSeekChanged(callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onSeekChanged(callbackArg_1,callbackArg_2)
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSeekChanged(callbackArg_1, callbackArg_2);
                }
                break;
            }
        }
    }
}
