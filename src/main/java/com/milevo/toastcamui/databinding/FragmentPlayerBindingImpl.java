/*
 * Connects the player screen's layout to two view models. It keeps the layout's views, watches
 * eighteen LiveData values and turns their current values into drawables, texts, colors,
 * visibilities and timeline data. Setting a view model, or a change in a watched value, only sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits in
 * one locked step and refreshes only the views whose bits were set. Clicks on thirty-two views go
 * through numbered ClickListener objects back into _internalCallbackOnClick, which calls the
 * matching view model method, and the constructor ends with invalidateAll so the first pass sets
 * every view and attaches every listener.
 */
package com.milevo.toastcamui.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcamcore.net.model.Camera;
import com.milevo.toastcamui.BindingVariables;
import com.milevo.toastcamui.ColorIds;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.ToastCamResourceIds;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.binding.BrightnessBarBindingAdapter;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;
import com.milevo.toastcamui.binding.TextViewBindingAdapterKt;
import com.milevo.toastcamui.binding.TimelineViewBindingAdapter;
import com.milevo.toastcamui.player.DistinctLiveData;
import com.milevo.toastcamui.player.PlayerActivityViewModel;
import com.milevo.toastcamui.player.PlayerFragmentViewModel;
import com.milevo.toastcamui.player.model.CameraInfo;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements ClickCallback so the numbered ClickListener objects built in the constructor can call
 * back into _internalCallbackOnClick with their number and the clicked view.
 */
public class FragmentPlayerBindingImpl extends FragmentPlayerBinding implements com.milevo.toastcamui.listener.ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has no sub-bindings to create for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by layout tag get fixed slots 46 to 56 in the array that
        // mapBindings fills. The private constructor reads those slots, for example slot 46 as the
        // video view and slot 47 as the area container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.videoView, 46);
        sViewsWithIds.put(ViewIds.areaContainer, 47);
        sViewsWithIds.put(ViewIds.peopleAreaView, 48);
        sViewsWithIds.put(ViewIds.tableAreaView, 49);
        sViewsWithIds.put(ViewIds.overlayContainer, 50);
        sViewsWithIds.put(ViewIds.controlLayoutPortrait, 51);
        sViewsWithIds.put(ViewIds.controlLayoutLandscape, 52);
        sViewsWithIds.put(ViewIds.bottomLayout, 53);
        sViewsWithIds.put(ViewIds.overlayImage, 54);
        sViewsWithIds.put(ViewIds.contentsLayoutPortrait, 55);
        sViewsWithIds.put(ViewIds.menuLayoutPortrait, 56);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.ImageView mboundView34;
    @NonNull
    private final android.widget.ImageButton mboundView36;
    @NonNull
    private final android.widget.ImageButton mboundView41;
    @NonNull
    private final android.widget.ImageButton mboundView42;
    @NonNull
    private final android.widget.ImageButton mboundView43;
    @NonNull
    private final android.widget.ImageButton mboundView44;
    @NonNull
    private final android.widget.ImageButton mboundView45;
    /**
     * Pending-change bits. Bits 0x1 to 0x20000 stand for observed field ids 0 to 17, where the bit
     * is 1 shifted left by the id, so id 9 is 0x200. Bit 0x40000 stands for the fragment view
     * model, 0x80000 for the activity view model and 0x100000 for a full refresh. It starts at -1,
     * with all bits set, until invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Zeroed by invalidateAll and executeBindings and checked by hasPendingBindings; none of the
     * setters or change handlers here set any of its bits.
     */
    private long mDirtyFlags_1 = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Lets mapBindings fill a 57-slot array, indexes 0 to 56, with the views under root, using
     * sViewsWithIds for slots 46 to 56, then hands the array to the private constructor.
     */
    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the base class the slots it keeps as public view fields, plus the count 18 that
        // sizes its table of observed values. That count matches the local field ids 0 to 17
        // handled in onFieldChange and registered in executeBindings.
        super(bindingComponent, root, 18
            , (android.widget.FrameLayout) bindings[47]
            , (com.milevo.toastcamui.player.view.BrightnessBar) bindings[11]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[50]
            , (com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView) bindings[48]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioGroup) bindings[35]
            , (com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView) bindings[49]
            , (com.milevo.toastcamui.player.view.timeline.TimelineView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (com.milevo.toastcamui.player.view.ToastCamVideoView) bindings[46]
            );
        // From here down to tvSpeed, each view that carries a binding expression has its tag reset
        // to null once its slot has been taken from the array.
        this.brightnessBar.setTag(null);
        this.btBrightness.setTag(null);
        this.btCalendarLandscape.setTag(null);
        this.btEventNextLandscape.setTag(null);
        this.btEventPrevLandscape.setTag(null);
        this.btFilter.setTag(null);
        this.btFit.setTag(null);
        this.btOrientation.setTag(null);
        this.btPlay.setTag(null);
        this.btPtz.setTag(null);
        this.btScreenshot.setTag(null);
        this.btZoomlevelLandscape.setTag(null);
        this.btnCameraAiAreaModify.setTag(null);
        this.btnCameraPeopleArea.setTag(null);
        this.btnCameraTableArea.setTag(null);
        this.container.setTag(null);
        this.ivState.setTag(null);
        this.lyCloudLandscape.setTag(null);
        this.lyCloudPortrait.setTag(null);
        // Views bound by expressions but not exposed by the base class are kept in the mboundView
        // fields, each named after its slot index; slot 12 is an ImageView, slot 13 a TextView,
        // and so on.
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.ImageButton) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView41 = (android.widget.ImageButton) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.ImageButton) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.ImageButton) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.ImageButton) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.ImageButton) bindings[45];
        this.mboundView45.setTag(null);
        this.rb10m.setTag(null);
        this.rb1d.setTag(null);
        this.rb1h.setTag(null);
        this.rb6h.setTag(null);
        this.rgZoomlevel.setTag(null);
        this.timeline.setTag(null);
        this.tvLive.setTag(null);
        this.tvSpeed.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from the view.
        setRootTag(root);
        // Each ClickListener is built with this binding and a number from 1 to 32, and those
        // numbers are the cases of _internalCallbackOnClick. The field suffix is always the number
        // plus 8, so mCallback27 carries 19 and mCallback9 carries 1.
        this.mCallback27 = new com.milevo.toastcamui.listener.ClickListener(this, 19);
        this.mCallback39 = new com.milevo.toastcamui.listener.ClickListener(this, 31);
        this.mCallback15 = new com.milevo.toastcamui.listener.ClickListener(this, 7);
        this.mCallback16 = new com.milevo.toastcamui.listener.ClickListener(this, 8);
        this.mCallback28 = new com.milevo.toastcamui.listener.ClickListener(this, 20);
        this.mCallback9 = new com.milevo.toastcamui.listener.ClickListener(this, 1);
        this.mCallback25 = new com.milevo.toastcamui.listener.ClickListener(this, 17);
        this.mCallback37 = new com.milevo.toastcamui.listener.ClickListener(this, 29);
        this.mCallback13 = new com.milevo.toastcamui.listener.ClickListener(this, 5);
        this.mCallback38 = new com.milevo.toastcamui.listener.ClickListener(this, 30);
        this.mCallback14 = new com.milevo.toastcamui.listener.ClickListener(this, 6);
        this.mCallback26 = new com.milevo.toastcamui.listener.ClickListener(this, 18);
        this.mCallback23 = new com.milevo.toastcamui.listener.ClickListener(this, 15);
        this.mCallback35 = new com.milevo.toastcamui.listener.ClickListener(this, 27);
        this.mCallback11 = new com.milevo.toastcamui.listener.ClickListener(this, 3);
        this.mCallback36 = new com.milevo.toastcamui.listener.ClickListener(this, 28);
        this.mCallback12 = new com.milevo.toastcamui.listener.ClickListener(this, 4);
        this.mCallback24 = new com.milevo.toastcamui.listener.ClickListener(this, 16);
        this.mCallback21 = new com.milevo.toastcamui.listener.ClickListener(this, 13);
        this.mCallback33 = new com.milevo.toastcamui.listener.ClickListener(this, 25);
        this.mCallback20 = new com.milevo.toastcamui.listener.ClickListener(this, 12);
        this.mCallback34 = new com.milevo.toastcamui.listener.ClickListener(this, 26);
        this.mCallback10 = new com.milevo.toastcamui.listener.ClickListener(this, 2);
        this.mCallback22 = new com.milevo.toastcamui.listener.ClickListener(this, 14);
        this.mCallback30 = new com.milevo.toastcamui.listener.ClickListener(this, 22);
        this.mCallback32 = new com.milevo.toastcamui.listener.ClickListener(this, 24);
        this.mCallback31 = new com.milevo.toastcamui.listener.ClickListener(this, 23);
        this.mCallback40 = new com.milevo.toastcamui.listener.ClickListener(this, 32);
        this.mCallback19 = new com.milevo.toastcamui.listener.ClickListener(this, 11);
        this.mCallback17 = new com.milevo.toastcamui.listener.ClickListener(this, 9);
        this.mCallback29 = new com.milevo.toastcamui.listener.ClickListener(this, 21);
        this.mCallback18 = new com.milevo.toastcamui.listener.ClickListener(this, 10);
        // Requests a first full pass, so executeBindings sets every view and attaches all click
        // listeners, which are only attached while bit 0x100000 is dirty.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with just 0x100000. Every mask that refreshes a view in
     * executeBindings includes that bit, so this one flag stands in for every source, and the next
     * pass recomputes every value, re-registers every LiveData and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings rather than running it in this call.
        requestRebind();
    }

    /**
     * True while either bit word has any bit set, that is, from the moment a setter or change
     * handler marks a bit until the next executeBindings clears both words.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id to the matching setter and returns true; any other id returns
     * false and stores nothing. A value of the wrong type for a known id fails with a
     * ClassCastException at the cast, while null is accepted and clears that view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.milevo.toastcamui.BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.player.PlayerFragmentViewModel) variable);
        }
        else if (com.milevo.toastcamui.BindingVariables.activityViewModel == variableId) {
            setActivityViewModel((com.milevo.toastcamui.player.PlayerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment view model and marks bit 0x40000, which is part of every fragment mask.
     * The next pass therefore rereads its LiveData values, moves each registration to the new
     * model, and recomputes isPtzAvailable and the brightness listener. With null, every such view
     * gets the state computed for an absent value, for example filterOff.
     */
    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.player.PlayerFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(com.milevo.toastcamui.BindingVariables.viewModelId);
        super.requestRebind();
    }
    /**
     * Marks bit 0x80000, which only the orientation mask 0x182000 contains. Replacing the activity
     * view model therefore refreshes just btOrientation and moves the landscape registration.
     */
    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcamui.player.PlayerActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(com.milevo.toastcamui.BindingVariables.activityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimelineFilterable((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSpeed((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelZoomLevelSelectedId((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelTimelineColorMap((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsLive((DistinctLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsOnPeopleZone((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelTimelineIgnoredEventSet((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelIsPlayOrPause((DistinctLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTimelineVisibleEventSet((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelTimestamp((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelCamera((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelPrevSeekButton((DistinctLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelZoomLevelLabel((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeActivityViewModelIsLandscape((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelNextSeekButton((DistinctLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelCameraInfo((MutableLiveData) object, fieldId);
            case 16 :
                return onChangeViewModelIsScreenFit((MutableLiveData) object, fieldId);
            case 17 :
                return onChangeViewModelIsOnTableZone((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is registered with viewModel.getSoundOn() and drives the btFilter drawable. Only a
     * notification for BindingVariables._all marks the bit; any other field id is ignored and
     * returns false, and every handler below follows the same rule.
     */
    private boolean onChangeViewModelTimelineFilterable(MutableLiveData<java.lang.Boolean> ViewModelTimelineFilterable, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is registered with getStepSeconds(). Its bit 0x2 is in the speed mask 0x140012, so a
     * change rewrites the three speed texts.
     */
    private boolean onChangeViewModelSpeed(MutableLiveData<java.lang.Integer> ViewModelSpeed, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 holds getRangeOption(); bit 0x4 re-checks the zoom level radio button.
     */
    private boolean onChangeViewModelZoomLevelSelectedId(MutableLiveData<java.lang.Integer> ViewModelZoomLevelSelectedId, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 holds getEventCounts(), which is passed to the timeline as its event color map.
     */
    private boolean onChangeViewModelTimelineColorMap(MutableLiveData<java.util.Map<java.lang.String, java.lang.Integer>> ViewModelTimelineColorMap, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 holds isLive(). Bit 0x10 refreshes the live labels and, through mask 0x140012, the
     * speed texts too.
     */
    private boolean onChangeViewModelIsLive(DistinctLiveData<java.lang.Boolean> ViewModelIsLive, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 holds getInfoVisible(), which picks the drawable of the people area button.
     */
    private boolean onChangeViewModelIsOnPeopleZone(MutableLiveData<java.lang.Boolean> ViewModelIsOnPeopleZone, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 holds getEventTypes(), which is passed to the timeline as its ignored event set.
     */
    private boolean onChangeViewModelTimelineIgnoredEventSet(MutableLiveData<java.util.Set<java.lang.String>> ViewModelTimelineIgnoredEventSet, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 holds getPlaying(), which picks the drawables of the play button, the state
     * indicator and mboundView12.
     */
    private boolean onChangeViewModelIsPlayOrPause(DistinctLiveData<java.lang.Boolean> ViewModelIsPlayOrPause, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 holds getSelectedEventTypes(), which is passed to the timeline as its visible event
     * set.
     */
    private boolean onChangeViewModelTimelineVisibleEventSet(MutableLiveData<java.util.Set<java.lang.String>> ViewModelTimelineVisibleEventSet, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 holds getPlaybackTime(); bit 0x200 reformats the date and time texts.
     */
    private boolean onChangeViewModelTimestamp(MutableLiveData<java.lang.Long> ViewModelTimestamp, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 holds getCamera(), whose isDvr() hides or shows two speed labels.
     */
    private boolean onChangeViewModelCamera(MutableLiveData<com.milevo.toastcamcore.net.model.Camera> ViewModelCamera, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 holds getInCloudRange(), which sets the alpha of mboundView36 and decides the
     * backward seek on click.
     */
    private boolean onChangeViewModelPrevSeekButton(DistinctLiveData<java.lang.Boolean> ViewModelPrevSeekButton, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 holds getTimelineLabel(), which is shown as the text of btZoomlevelLandscape.
     */
    private boolean onChangeViewModelZoomLevelLabel(MutableLiveData<java.lang.String> ViewModelZoomLevelLabel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14 holds getNotLive(), which sets the alpha of mboundView41 and decides the forward
     * seek on click. Field 13 belongs to the activity view model and is handled further down.
     */
    private boolean onChangeViewModelNextSeekButton(DistinctLiveData<java.lang.Boolean> ViewModelNextSeekButton, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15 holds getCameraInfo(). Its shared flag decides the cloud texts and icons, and
     * whether the cloud layouts take clicks.
     */
    private boolean onChangeViewModelCameraInfo(MutableLiveData<com.milevo.toastcamui.player.model.CameraInfo> ViewModelCameraInfo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 16 holds getFullscreen(), which picks the btFit drawable.
     */
    private boolean onChangeViewModelIsScreenFit(MutableLiveData<java.lang.Boolean> ViewModelIsScreenFit, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13 belongs to the activity view model's isLandscape(). Its bit 0x2000 is left out of
     * the fragment mask 0x17dfff and appears only in the orientation mask 0x182000.
     */
    private boolean onChangeActivityViewModelIsLandscape(MutableLiveData<java.lang.Boolean> ActivityViewModelIsLandscape, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17 holds getSettingsVisible(), which picks the drawable of the table area button.
     */
    private boolean onChangeViewModelIsOnTableZone(MutableLiveData<java.lang.Boolean> ViewModelIsOnTableZone, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two halves. It first computes every value whose mask matches the dirty bits,
     * registering each LiveData it reads under its field id, and then applies the values to views
     * under the same masks. A null or 0 from a skipped branch is never applied, because each apply
     * step tests the same mask as its compute step. For example, with only bit 0x200 dirty, only
     * the timestamp branch runs and only the four date and time texts change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the dirty bits and zeroes both words in one locked step, so a change arriving
        // during this pass sets fresh bits for the next pass. Bits added to the local dirtyFlags
        // later in this method are never written back to the fields.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Reads both view models once, so the whole pass works on the same pair even if a setter
        // runs meanwhile.
        PlayerFragmentViewModel viewModel = mViewModel;
        PlayerActivityViewModel activityViewModel = mActivityViewModel;
        // The only value declared with a starting value. It keeps 0.0 when the next-seek branch is
        // skipped, and in that case it is not applied.
        float nextSeekAlpha = 0.0F;
        Drawable fitDrawable;
        int zoomLevelSelectedId;
        Map timelineColorMap;
        Drawable tvLiveBackground;
        int liveTextSize;
        Function1<Float, Unit> brightnessListener;
        SimpleDateFormat timeFormat;
        String zoomLevelTextColor;
        String calendarTint;
        Drawable stateDrawable;
        Drawable liveLabelDrawableLeft;
        String tvLiveText;
        String liveLabelText;
        Drawable tvLiveDrawableLeft;
        int liveLabelTextColor;
        int tvLiveTextColor;
        Drawable liveLabelBackground;
        Drawable peopleAreaDrawable;
        Drawable filterDrawable;
        Drawable playDrawable;
        Set visibleEventSet;
        float prevSeekAlpha;
        String zoomLevelLabel;
        String cloudDescription;
        Drawable tableAreaDrawable;
        Long timestamp;
        boolean timestampMissing;
        String eventSeekTint;
        SimpleDateFormat dateFormat;
        boolean isLive;
        Set ignoredEventSet;
        String cloudLabelLandscape;
        String cloudLabelPortrait;
        Drawable playStateDrawable;
        boolean cloudClickable;
        int cloudIconVisibility;
        int liveVisibility;
        int speedVisibility;
        // Mask 0x17dfff holds every fragment field bit plus 0x40000 and 0x100000, but not 0x2000
        // or 0x80000. When none of these bits is set, the else branch gives every fragment value
        // its empty state.
        if ((dirtyFlags & 0x17dfffL) != 0L) {
            // Field 0 drives the filter button: getSoundOn() true picks filterOn, and false or a
            // missing value picks filterOff. Example: a null view model gives data null, safeUnbox
            // turns that into false, and filterOff is shown.
            long filterableFlags = dirtyFlags & 0x140001L;
            if (filterableFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSoundOn();
                } else {
                    data = null;
                }
                // Registering even when data is null drops any earlier registration for field 0,
                // so a replaced or cleared view model stops notifying this binding; every
                // registration below works the same way.
                updateLiveDataRegistration(0, data);
                boolean filterable = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (!filterable) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                // AppCompatResources resolves the drawable through the button's own context, so
                // that view's theme applies.
                filterDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btFilter.getContext(),
                        filterable ? DrawableIds.filterOn : DrawableIds.filterOff);
            } else {
                filterDrawable = null;
            }
            // Takes both formats and the playback time together. A null time is flagged in
            // timestampMissing, so the formatting step after this block can substitute the current
            // clock.
            long timestampFlags = dirtyFlags & 0x140200L;
            if (timestampFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    dateFormat = viewModel.getDateFormat();
                    data = viewModel.getPlaybackTime();
                    timeFormat = viewModel.getTimeFormat();
                } else {
                    data = null;
                    dateFormat = null;
                    timeFormat = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    timestamp = (Long) data.getValue();
                } else {
                    timestamp = null;
                }
                timestampMissing = timestamp == null;
                dirtyFlags |= timestampMissing ? 0x10000000L : 0x8000000L;
            } else {
                timestamp = null;
                dateFormat = null;
                timeFormat = null;
                timestampMissing = false;
            }
            // A missing range option unboxes to 0, and rgZoomlevel then receives 0 as the id to
            // check.
            if ((dirtyFlags & 0x140004L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRangeOption();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                zoomLevelSelectedId = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                zoomLevelSelectedId = 0;
            }
            // The event count map is passed through unchanged, null included.
            if ((dirtyFlags & 0x140008L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getEventCounts();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    timelineColorMap = (Map) data.getValue();
                } else {
                    timelineColorMap = null;
                }
            } else {
                timelineColorMap = null;
            }
            // Runs only on a full refresh or a new fragment view model, because isPtzAvailable()
            // and getBrightnessListener() are plain calls rather than LiveData and nothing else
            // marks this mask. Example: false gives a calendar tint of #A6A6A6, an event seek tint
            // of #555555 and a zoom label color of #666666. True gives #ffffff, a null seek tint
            // and #d4d4d4.
            if ((dirtyFlags & 0x140000L) != 0L) {
                boolean highlighted;
                if (viewModel != null) {
                    brightnessListener = viewModel.getBrightnessListener();
                    highlighted = viewModel.isPtzAvailable();
                } else {
                    brightnessListener = null;
                    highlighted = false;
                }
                if (highlighted) {
                    dirtyFlags |= 0x4000000000000L | 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L | 0x2000000000000000L;
                }
                eventSeekTint = highlighted ? null : "#555555";
                calendarTint = highlighted ? "#ffffff" : "#A6A6A6";
                zoomLevelTextColor = highlighted ? "#d4d4d4" : "#666666";
            } else {
                eventSeekTint = null;
                brightnessListener = null;
                zoomLevelTextColor = null;
                calendarTint = null;
            }
            // Mask 0x140012 joins the live bit 0x10 and the speed bit 0x2, so isLive is reread
            // whenever either changes, since the speed text depends on both.
            if ((dirtyFlags & 0x140012L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                Boolean liveValue;
                if (data != null) {
                    liveValue = (Boolean) data.getValue();
                } else {
                    liveValue = null;
                }
                // liveValue keeps the raw Boolean so a missing value can hide the labels further
                // down, while isLive turns null into false.
                isLive = ViewDataBinding.safeUnbox(liveValue);
                // The live visuals need bit 0x10 itself. A change to the speed value alone reaches
                // this block only for the speed text.
                if ((dirtyFlags & 0x140010L) != 0L) {
                    if (isLive) {
                        dirtyFlags |= 0x4000000L | 0x100000000L | 0x400000000000L | 0x40000000000000L
                                | 0x400000000000000L | 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000L | 0x80000000L | 0x200000000000L | 0x20000000000000L
                                | 0x200000000000000L | 0x800000000000000L;
                    }
                }
                // bit 0x20000000000 marks that the speed value has to be read
                if (isLive) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
                // Each live-dependent value picks one of two resources by isLive. While live, the
                // text size is 13, with the indicator drawable and no background. Otherwise it is
                // 12, with a background and no indicator. Texts and colors use liveActive and
                // liveTextActive when live, and liveInactive and liveTextInactive otherwise.
                long liveFlags = dirtyFlags & 0x140010L;
                if (liveFlags != 0L) {
                    tvLiveBackground = isLive ? null
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvLive.getContext(), DrawableIds.liveButtonBackground);
                    liveTextSize = isLive ? 13 : 12;
                    liveLabelDrawableLeft = isLive
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView16.getContext(), DrawableIds.liveIndicator) : null;
                    liveLabelText = this.mboundView16.getResources().getString(
                            isLive ? ToastCamResourceIds.liveActive : ToastCamResourceIds.liveInactive);
                    tvLiveDrawableLeft = isLive
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvLive.getContext(), DrawableIds.liveIndicator) : null;
                    liveLabelTextColor = ViewDataBinding.getColorFromResource(this.mboundView16,
                            isLive ? ColorIds.liveTextActive : ColorIds.liveTextInactive);
                    tvLiveTextColor = ViewDataBinding.getColorFromResource(tvLive,
                            isLive ? ColorIds.liveTextActive : ColorIds.liveTextInactive);
                    liveLabelBackground = isLive ? null
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView16.getContext(), DrawableIds.liveLabelBackground);
                    tvLiveText = tvLive.getResources().getString(
                            isLive ? ToastCamResourceIds.liveActive : ToastCamResourceIds.liveInactive);
                    // Visibility follows whether a value exists, not what it is: a null isLive
                    // value gives GONE, while both false and true give VISIBLE.
                    liveVisibility = liveValue == null ? View.GONE : View.VISIBLE;
                } else {
                    liveLabelDrawableLeft = null;
                    tvLiveText = null;
                    tvLiveBackground = null;
                    liveLabelText = null;
                    tvLiveDrawableLeft = null;
                    liveLabelBackground = null;
                    liveTextSize = 0;
                    liveLabelTextColor = 0;
                    tvLiveTextColor = 0;
                    liveVisibility = 0;
                }
            } else {
                liveLabelDrawableLeft = null;
                tvLiveText = null;
                tvLiveBackground = null;
                liveLabelText = null;
                tvLiveDrawableLeft = null;
                liveLabelBackground = null;
                liveTextSize = 0;
                liveVisibility = 0;
                isLive = false;
                liveLabelTextColor = 0;
                tvLiveTextColor = 0;
            }
            // getInfoVisible() picks the people area drawable: true gives peopleZoneOn, and false
            // or missing gives peopleZoneOff.
            if ((dirtyFlags & 0x140020L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getInfoVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                boolean onPeopleZone = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= onPeopleZone ? 0x1000000000000L : 0x800000000000L;
                peopleAreaDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCameraPeopleArea.getContext(),
                        onPeopleZone ? DrawableIds.peopleZoneOn : DrawableIds.peopleZoneOff);
            } else {
                peopleAreaDrawable = null;
            }
            // The ignored event set is passed to the timeline as is, null included.
            if ((dirtyFlags & 0x140040L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getEventTypes();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    ignoredEventSet = (Set) data.getValue();
                } else {
                    ignoredEventSet = null;
                }
            } else {
                ignoredEventSet = null;
            }
            // One playing flag picks three drawables: playStateOn or playStateOff for btPlay and
            // mboundView12, and stateIndicatorOn or stateIndicatorOff for ivState.
            if ((dirtyFlags & 0x140080L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPlaying();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                boolean playing = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (playing) {
                    dirtyFlags |= 0x1000000000L | 0x4000000000L;
                } else {
                    dirtyFlags |= 0x800000000L | 0x2000000000L;
                }
                playStateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView12.getContext(),
                        playing ? DrawableIds.playStateOn : DrawableIds.playStateOff);
                playDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btPlay.getContext(),
                        playing ? DrawableIds.playStateOn : DrawableIds.playStateOff);
                stateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivState.getContext(),
                        playing ? DrawableIds.stateIndicatorOn : DrawableIds.stateIndicatorOff);
            } else {
                playDrawable = null;
                stateDrawable = null;
                playStateDrawable = null;
            }
            // The selected event set is passed to the timeline as is, null included.
            if ((dirtyFlags & 0x140100L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSelectedEventTypes();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    visibleEventSet = (Set) data.getValue();
                } else {
                    visibleEventSet = null;
                }
            } else {
                visibleEventSet = null;
            }
            // The speed labels are hidden only for a camera whose isDvr() is true; a missing
            // camera leaves them visible.
            if ((dirtyFlags & 0x140400L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCamera();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                Camera camera;
                if (data != null) {
                    camera = (Camera) data.getValue();
                } else {
                    camera = null;
                }
                if (camera != null && camera.isDvr()) {
                    speedVisibility = View.GONE;
                } else {
                    speedVisibility = View.VISIBLE;
                }
            } else {
                speedVisibility = 0;
            }
            // getInCloudRange() true shows mboundView36 at full alpha 1.0, and false or missing
            // dims it to 0.5.
            if ((dirtyFlags & 0x140800L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getInCloudRange();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                boolean prevEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= prevEnabled ? 0x10000000000L : 0x8000000000L;
                prevSeekAlpha = prevEnabled ? 1.0F : 0.5F;
            } else {
                prevSeekAlpha = 0.0F;
            }
            // The timeline label string goes straight to btZoomlevelLandscape's text, null
            // included.
            if ((dirtyFlags & 0x141000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getTimelineLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    zoomLevelLabel = (String) data.getValue();
                } else {
                    zoomLevelLabel = null;
                }
            } else {
                zoomLevelLabel = null;
            }
            // getNotLive() sets mboundView41's alpha the same way: 1.0 when true and 0.5
            // otherwise.
            if ((dirtyFlags & 0x144000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getNotLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                boolean nextEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= nextEnabled ? 0x40000000L : 0x20000000L;
                nextSeekAlpha = nextEnabled ? 1.0F : 0.5F;
            }
            // Follows CameraInfo to its Info; a missing info, or one that is not shared, makes the
            // cloud layouts clickable. Example: info.isShared() true picks the shared label and
            // description strings, hides both cloud icons with GONE, and passes false as the
            // clickable flag.
            if ((dirtyFlags & 0x148000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCameraInfo();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                CameraInfo cameraInfo;
                if (data != null) {
                    cameraInfo = (CameraInfo) data.getValue();
                } else {
                    cameraInfo = null;
                }
                CameraInfo.Info info;
                if (cameraInfo != null) {
                    info = cameraInfo.getInfo();
                } else {
                    info = null;
                }
                cloudClickable = info == null || !info.isShared();
                if (cloudClickable) {
                    dirtyFlags |= 0x1000000L | 0x400000000L | 0x100000000000L | 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x200000000L | 0x80000000000L | 0x80000000000000L;
                }
                cloudLabelPortrait = this.mboundView29.getResources().getString(
                        cloudClickable ? ToastCamResourceIds.cloudLabel : ToastCamResourceIds.cloudLabelShared);
                cloudIconVisibility = cloudClickable ? View.VISIBLE : View.GONE;
                cloudLabelLandscape = this.mboundView33.getResources().getString(
                        cloudClickable ? ToastCamResourceIds.cloudLabel : ToastCamResourceIds.cloudLabelShared);
                cloudDescription = this.mboundView31.getResources().getString(
                        cloudClickable ? ToastCamResourceIds.cloudDescription : ToastCamResourceIds.cloudDescriptionShared);
            } else {
                cloudLabelLandscape = null;
                cloudDescription = null;
                cloudLabelPortrait = null;
                cloudClickable = false;
                cloudIconVisibility = 0;
            }
            // getFullscreen() picks screenFitOn or screenFitOff for btFit.
            if ((dirtyFlags & 0x150000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getFullscreen();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                boolean screenFit = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                fitDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btFit.getContext(),
                        screenFit ? DrawableIds.screenFitOn : DrawableIds.screenFitOff);
            } else {
                fitDrawable = null;
            }
            // getSettingsVisible() picks tableZoneOn or tableZoneOff for the table area button.
            if ((dirtyFlags & 0x160000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSettingsVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                boolean onTableZone = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= onTableZone ? 0x400000L : 0x200000L;
                tableAreaDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCameraTableArea.getContext(),
                        onTableZone ? DrawableIds.tableZoneOn : DrawableIds.tableZoneOff);
            } else {
                tableAreaDrawable = null;
            }
        } else {
            fitDrawable = null;
            playDrawable = null;
            zoomLevelTextColor = null;
            timeFormat = null;
            eventSeekTint = null;
            dateFormat = null;
            filterDrawable = null;
            playStateDrawable = null;
            brightnessListener = null;
            stateDrawable = null;
            calendarTint = null;
            visibleEventSet = null;
            ignoredEventSet = null;
            tvLiveText = null;
            liveLabelDrawableLeft = null;
            timestamp = null;
            cloudLabelLandscape = null;
            cloudDescription = null;
            cloudLabelPortrait = null;
            tableAreaDrawable = null;
            peopleAreaDrawable = null;
            zoomLevelLabel = null;
            timelineColorMap = null;
            tvLiveBackground = null;
            liveLabelText = null;
            tvLiveDrawableLeft = null;
            liveLabelBackground = null;
            speedVisibility = 0;
            timestampMissing = false;
            isLive = false;
            zoomLevelSelectedId = 0;
            liveTextSize = 0;
            prevSeekAlpha = 0.0F;
            nextSeekAlpha = 0.0F;
            liveVisibility = 0;
            liveLabelTextColor = 0;
            tvLiveTextColor = 0;
            cloudClickable = false;
            cloudIconVisibility = 0;
        }
        Drawable orientationDrawable;
        // The orientation drawable depends only on the activity view model, so it is computed
        // outside the fragment block under mask 0x182000. Landscape true picks
        // orientationLandscape, and false or missing picks orientationPortrait.
        if ((dirtyFlags & 0x182000L) != 0L) {
            LiveData data;
            if (activityViewModel != null) {
                data = activityViewModel.isLandscape();
            } else {
                data = null;
            }
            updateLiveDataRegistration(13, data);
            boolean landscape = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            dirtyFlags |= landscape ? 0x10000000000000L : 0x8000000000000L;
            orientationDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btOrientation.getContext(),
                    landscape ? DrawableIds.orientationLandscape : DrawableIds.orientationPortrait);
        } else {
            orientationDrawable = null;
        }
        int speed;
        // Reached only after the live block ran with isLive false. Example: while live this read
        // is skipped and speed stays 0, which the speed text ignores.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            LiveData data;
            if (viewModel != null) {
                data = viewModel.getStepSeconds();
            } else {
                data = null;
            }
            updateLiveDataRegistration(1, data);
            speed = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
        } else {
            speed = 0;
        }
        // Uses the same mask as the timestamp compute step, so the formats and timestamp read
        // there are the ones formatted here.
        long timestampFlags = dirtyFlags & 0x140200L;
        String dateText;
        String timeText;
        if (timestampFlags != 0L) {
            long time;
            // A missing playback time falls back to the current wall clock, so the labels still
            // show a date and time. Example: a null value formats System.currentTimeMillis(),
            // while 0 would format the epoch itself.
            if (timestampMissing) {
                time = System.currentTimeMillis();
            } else {
                time = timestamp;
            }
            // Each format is used only if the view model supplies one; a missing format leaves its
            // text null. DateFormat.format accepts a Number and reads it as milliseconds since the
            // epoch.
            if (dateFormat != null) {
                dateText = dateFormat.format(Long.valueOf(time));
            } else {
                dateText = null;
            }
            if (timeFormat != null) {
                timeText = timeFormat.format(Long.valueOf(time));
            } else {
                timeText = null;
            }
        } else {
            timeText = null;
            dateText = null;
        }
        // The speed mask matches the live block, so these texts update whenever isLive or the step
        // value changes. Example: when not live, a step value of 4 gives 4 followed by the
        // speedUnit string, the same for tvSpeed, mboundView13 and mboundView18.
        long speedFlags = dirtyFlags & 0x140012L;
        String tvSpeedText;
        String speedTextTop;
        String speedTextBottom;
        if (speedFlags != 0L) {
            // while live the speed always shows as 1
            String speedValue = String.valueOf(isLive ? 1 : speed);
            Resources resources = tvSpeed.getResources();
            int speedUnit = ToastCamResourceIds.speedUnit;
            tvSpeedText = speedValue + resources.getString(speedUnit);
            speedTextTop = speedValue + this.mboundView13.getResources().getString(speedUnit);
            speedTextBottom = speedValue + this.mboundView18.getResources().getString(speedUnit);
        } else {
            speedTextBottom = null;
            speedTextTop = null;
            tvSpeedText = null;
        }
        // Applies the brightness listener and the colors chosen from isPtzAvailable(); all of them
        // change only with the view model or a full refresh.
        if ((dirtyFlags & 0x140000L) != 0L) {
            BrightnessBarBindingAdapter.bindBrightnessChangedListener(this.brightnessBar, brightnessListener);
            ImageViewBindingAdapterKt.setTintColorHex(this.btCalendarLandscape, calendarTint);
            ImageViewBindingAdapterKt.setTintColorHex(this.btEventNextLandscape, eventSeekTint);
            ImageViewBindingAdapterKt.setTintColorHex(this.btEventPrevLandscape, eventSeekTint);
            TextViewBindingAdapterKt.bindTextColor(this.btZoomlevelLandscape, zoomLevelTextColor);
        }
        // Listeners are attached only on a full refresh, after invalidateAll. They read the view
        // model at click time, so a later setViewModel needs no reattachment. Examples:
        // btnCameraPeopleArea goes to case 1, btPlay to case 13, and the four range radio buttons
        // to cases 24 to 27.
        if ((dirtyFlags & 0x100000L) != 0L) {
            this.btBrightness.setOnClickListener(mCallback13);
            this.btCalendarLandscape.setOnClickListener(mCallback25);
            this.btEventNextLandscape.setOnClickListener(mCallback24);
            this.btEventPrevLandscape.setOnClickListener(mCallback23);
            this.btFilter.setOnClickListener(mCallback28);
            this.btFit.setOnClickListener(mCallback12);
            this.btOrientation.setOnClickListener(mCallback17);
            this.btPlay.setOnClickListener(mCallback21);
            this.btPtz.setOnClickListener(mCallback15);
            this.btScreenshot.setOnClickListener(mCallback16);
            this.btZoomlevelLandscape.setOnClickListener(mCallback26);
            this.btnCameraAiAreaModify.setOnClickListener(mCallback11);
            this.btnCameraPeopleArea.setOnClickListener(mCallback9);
            this.btnCameraTableArea.setOnClickListener(mCallback10);
            this.mboundView12.setOnClickListener(mCallback18);
            this.mboundView13.setOnClickListener(mCallback19);
            this.mboundView16.setOnClickListener(mCallback20);
            this.mboundView18.setOnClickListener(mCallback22);
            this.mboundView36.setOnClickListener(mCallback31);
            this.mboundView41.setOnClickListener(mCallback36);
            this.mboundView42.setOnClickListener(mCallback37);
            this.mboundView43.setOnClickListener(mCallback38);
            this.mboundView44.setOnClickListener(mCallback39);
            this.mboundView45.setOnClickListener(mCallback40);
            this.rb10m.setOnClickListener(mCallback32);
            this.rb1d.setOnClickListener(mCallback35);
            this.rb1h.setOnClickListener(mCallback33);
            this.rb6h.setOnClickListener(mCallback34);
            this.tvLive.setOnClickListener(mCallback27);
            this.tvSpeed.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x140001L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.btFilter, filterDrawable);
        }
        if ((dirtyFlags & 0x150000L) != 0L) {
            ImageViewBindingAdapterKt.setSrcDrawable(this.btFit, fitDrawable);
        }
        if ((dirtyFlags & 0x182000L) != 0L) {
            ImageViewBindingAdapterKt.setSrcDrawable(this.btOrientation, orientationDrawable);
        }
        // All three play-state images change together, because they share the one playing flag.
        if ((dirtyFlags & 0x140080L) != 0L) {
            ImageViewBindingAdapterKt.setSrcDrawable(this.btPlay, playDrawable);
            ImageViewBindingAdapterKt.setSrcDrawable(this.ivState, stateDrawable);
            ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView12, playStateDrawable);
        }
        if ((dirtyFlags & 0x141000L) != 0L) {
            TextViewBindingAdapter.setText(this.btZoomlevelLandscape, zoomLevelLabel);
        }
        if ((dirtyFlags & 0x140020L) != 0L) {
            ImageViewBindingAdapterKt.setSrcDrawable(this.btnCameraPeopleArea, peopleAreaDrawable);
        }
        if ((dirtyFlags & 0x160000L) != 0L) {
            ImageViewBindingAdapterKt.setSrcDrawable(this.btnCameraTableArea, tableAreaDrawable);
        }
        // ViewBindingAdapter.setOnClick sets the listener and the clickable flag together. For a
        // shared camera, both cloud layouts keep their listeners but are set to not clickable.
        if ((dirtyFlags & 0x148000L) != 0L) {
            ViewBindingAdapter.setOnClick(this.lyCloudLandscape, mCallback30, cloudClickable);
            ViewBindingAdapter.setOnClick(this.lyCloudPortrait, mCallback29, cloudClickable);
            TextViewBindingAdapter.setText(this.mboundView29, cloudLabelPortrait);
            this.mboundView30.setVisibility(cloudIconVisibility);
            TextViewBindingAdapter.setText(this.mboundView31, cloudDescription);
            TextViewBindingAdapter.setText(this.mboundView33, cloudLabelLandscape);
            this.mboundView34.setVisibility(cloudIconVisibility);
        }
        // Applies the live visuals to mboundView16 and tvLive in matching pairs; liveVisibility
        // also controls mboundView12, the play state image.
        if ((dirtyFlags & 0x140010L) != 0L) {
            this.mboundView12.setVisibility(liveVisibility);
            ViewBindingAdapter.setBackground(this.mboundView16, liveLabelBackground);
            TextViewBindingAdapter.setDrawableLeft(this.mboundView16, liveLabelDrawableLeft);
            TextViewBindingAdapter.setText(this.mboundView16, liveLabelText);
            this.mboundView16.setTextColor(liveLabelTextColor);
            // The int size of 13 or 12 is widened to a float once and passed to both labels as a
            // dp size.
            float textSize = liveTextSize;
            TextViewBindingAdapterKt.bindTextDpSize(this.mboundView16, textSize);
            ViewBindingAdapter.setBackground(this.tvLive, tvLiveBackground);
            TextViewBindingAdapter.setDrawableLeft(this.tvLive, tvLiveDrawableLeft);
            TextViewBindingAdapter.setText(this.tvLive, tvLiveText);
            this.tvLive.setTextColor(tvLiveTextColor);
            this.tvLive.setVisibility(liveVisibility);
            TextViewBindingAdapterKt.bindTextDpSize(this.tvLive, textSize);
        }
        // Applied under the same mask as the compute step, so all three speed labels always show
        // the same text.
        if (speedFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, speedTextTop);
            TextViewBindingAdapter.setText(this.mboundView18, speedTextBottom);
            TextViewBindingAdapter.setText(this.tvSpeed, tvSpeedText);
        }
        // Speed label visibility follows the camera alone, separately from the speed text mask.
        if ((dirtyFlags & 0x140400L) != 0L) {
            this.mboundView13.setVisibility(speedVisibility);
            this.mboundView18.setVisibility(speedVisibility);
        }
        // The same date and time strings go to two pairs of labels, slots 14 and 15 and slots 21
        // and 22.
        if (timestampFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView14, dateText);
            TextViewBindingAdapter.setText(this.mboundView15, timeText);
            TextViewBindingAdapter.setText(this.mboundView21, dateText);
            TextViewBindingAdapter.setText(this.mboundView22, timeText);
        }
        // View.setAlpha exists from API level 11, so on older builds the alpha is skipped.
        if ((dirtyFlags & 0x140800L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView36.setAlpha(prevSeekAlpha);
        }
        if ((dirtyFlags & 0x144000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView41.setAlpha(nextSeekAlpha);
        }
        // Checks the radio button whose id equals the range value, or 0 when the value is missing.
        if ((dirtyFlags & 0x140004L) != 0L) {
            RadioGroupBindingAdapter.setCheckedButton(this.rgZoomlevel, zoomLevelSelectedId);
        }
        // The three timeline inputs are applied separately, each only when its own field or a full
        // refresh marked it.
        if ((dirtyFlags & 0x140008L) != 0L) {
            TimelineViewBindingAdapter.bindEventColorMap(this.timeline, timelineColorMap);
        }
        if ((dirtyFlags & 0x140040L) != 0L) {
            TimelineViewBindingAdapter.bindIgnoredEventSet(this.timeline, ignoredEventSet);
        }
        if ((dirtyFlags & 0x140100L) != 0L) {
            TimelineViewBindingAdapter.bindVisibleEventSet(this.timeline, visibleEventSet);
        }
    }

    /**
     * Dispatches on the number given to the ClickListener that fired. Every case reads mViewModel
     * at click time and does nothing when it is null, so clicks before setViewModel are dropped.
     * Several numbers share an action: 6, 11 and 14 reset the timeline; 10 and 13 toggle play; 12
     * and 19 start playback; 17 and 32 emit the PTZ event; 21 and 22 refresh the camera.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Case 1 comes from btnCameraPeopleArea.
            case 1: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleInfoVisible();
                }
                break;
            }
            // Case 2 comes from btnCameraTableArea.
            case 2: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleSettingsVisible();
                }
                break;
            }
            // Comes from btnCameraAiAreaModify and needs both view models: the area setting read
            // from the fragment model is handed to the activity model. If either model is null,
            // the click does nothing.
            case 3: {
                PlayerFragmentViewModel viewModel = mViewModel;
                PlayerActivityViewModel activityViewModel = mActivityViewModel;
                if (activityViewModel != null && viewModel != null) {
                    activityViewModel.openAreaSetting(viewModel.getAreaSetting());
                }
                break;
            }
            // Cases 4 to 9 come from btFit, btBrightness, tvSpeed, btPtz, btScreenshot and
            // btOrientation, in that order.
            case 4: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitFastForwardEvent();
                }
                break;
            }
            case 5: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitZoomEvent();
                }
                break;
            }
            case 6: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitTimelineReset();
                }
                break;
            }
            case 7: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitReverseEvent();
                }
                break;
            }
            case 8: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitForwardEvent();
                }
                break;
            }
            case 9: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitLiveEvent();
                }
                break;
            }
            // Cases 10 to 14 come from mboundView12, mboundView13, mboundView16, btPlay and
            // mboundView18, in that order.
            case 10: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.togglePlay();
                }
                break;
            }
            case 11: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitTimelineReset();
                }
                break;
            }
            case 12: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startPlayback();
                }
                break;
            }
            case 13: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.togglePlay();
                }
                break;
            }
            case 14: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitTimelineReset();
                }
                break;
            }
            // Cases 15 and 16 come from btEventPrevLandscape and btEventNextLandscape and pass
            // false and true to changeDirection. Cases 29 and 30, on mboundView42 and
            // mboundView43, do the same.
            case 15: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.changeDirection(false);
                }
                break;
            }
            case 16: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.changeDirection(true);
                }
                break;
            }
            // Cases 17 to 20 come from btCalendarLandscape, btZoomlevelLandscape, tvLive and
            // btFilter, in that order.
            case 17: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitPtzEvent();
                }
                break;
            }
            case 18: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.refreshTimelineRange();
                }
                break;
            }
            case 19: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startPlayback();
                }
                break;
            }
            case 20: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitRewindEvent();
                }
                break;
            }
            // Cases 21 and 22 come from the portrait and landscape cloud layouts, which take
            // clicks only when the camera info is not shared.
            case 21: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.refreshCamera();
                }
                break;
            }
            case 22: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.refreshCamera();
                }
                break;
            }
            // Backward step from mboundView36, decided by the same getInCloudRange() value that
            // sets its alpha. Example: true seeks by -30000, false or null seeks by 0, and a null
            // LiveData skips the seek. The inner break leaves the switch right after the -30000
            // seek, so the 0 seek is not also made.
            case 23: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData data = viewModel.getInCloudRange();
                    if (data != null) {
                        if (ViewDataBinding.safeUnbox((Boolean) data.getValue())) {
                            viewModel.seekRelative(-30000);
                            break;
                        }
                        viewModel.seekRelative(0);
                    }
                }
                break;
            }
            // The four range radio buttons share one action: rb10m, rb1h, rb6h and rb1d give cases
            // 24 to 27. The clicked view's id is passed to selectRange, and a null view makes the
            // click do nothing.
            case 24:
            case 25:
            case 26:
            case 27: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null && callbackArg != null) {
                    callbackArg.getId();
                    viewModel.selectRange(callbackArg.getId());
                }
                break;
            }
            // Forward step from mboundView41, decided by getNotLive(). True seeks by 30000, false
            // or null seeks by 0, and a null LiveData skips the seek. The inner break keeps the
            // two seeks from both running.
            case 28: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData data = viewModel.getNotLive();
                    if (data != null) {
                        if (ViewDataBinding.safeUnbox((Boolean) data.getValue())) {
                            viewModel.seekRelative(30000);
                            break;
                        }
                        viewModel.seekRelative(0);
                    }
                }
                break;
            }
            case 29: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.changeDirection(false);
                }
                break;
            }
            case 30: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.changeDirection(true);
                }
                break;
            }
            // Cases 31 and 32 come from mboundView44 and mboundView45.
            case 31: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitPlayEvent();
                }
                break;
            }
            case 32: {
                PlayerFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emitPtzEvent();
                }
                break;
            }
            // Numbers outside 1 to 32 are ignored.
            default:
                break;
        }
    }
}
