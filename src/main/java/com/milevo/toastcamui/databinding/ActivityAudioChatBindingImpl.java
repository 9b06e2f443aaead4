/*
 * Keeps the audio chat views in step with an AudioChatViewModel. Each LiveData it reads is
 * registered in a numbered slot, and a change in that slot sets one bit in mDirtyFlags.
 * executeBindings later reads and clears the bits and updates only the views tied to them. Full
 * invalidation sets bit 0x100 and a new model sets bit 0x80; every data mask in executeBindings
 * includes both, so either one refreshes all data-driven views, while the click and checked
 * listeners are attached only on full invalidation. User input returns through the two callback
 * methods, which forward it to the model when one is set.
 */
package com.milevo.toastcamui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcamcore.net.model.Camera;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.audiochat.AudioChatViewModel;
import com.milevo.toastcamui.audiochat.State;
import com.milevo.toastcamui.listener.CheckedChangeListener;
import com.milevo.toastcamui.listener.ClickListener;

public class ActivityAudioChatBindingImpl extends ActivityAudioChatBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    /**
     * No included layouts are mapped for this layout, so mapBindings gets null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids of the views that are found by id rather than by tag to their slots in
        // the bindings array: container to 14, lyToolbar to 15 and webrtc to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 14);
        sViewsWithIds.put(ViewIds.lyToolbar, 15);
        sViewsWithIds.put(ViewIds.webrtc, 16);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * These bound views have no public field in the base class. They are kept here because
     * executeBindings sets their text, checked state or listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback67;
    /**
     * The listeners are created once per binding and reused on every rebind. Each one reads the
     * model only when it fires, so swapping the model needs no new listener.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback66;

    public ActivityAudioChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 17-slot array, indices 0 to 16. Slots 0 to 13 are the views tagged for binding,
        // and slots 14 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAudioChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots, 0 to 6, that onFieldChange dispatches on. The
        // casts fix which array slot feeds each public field, for example slot 0 is the swipe
        // layout at the root and slot 4 is videoView.
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.gw.swipeback.SwipeBackLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.milevo.toastcamui.player.view.ToastCamVideoView) bindings[4]
            , (com.milevo.toastcamui.player.view.ToastCamVideoView) bindings[16]
            );
        // Clears the tag each mapped view carried for slot lookup. container, lyToolbar and webrtc
        // were found by id, so their tags are left alone.
        this.btEnd.setTag(null);
        this.lyConnected.setTag(null);
        this.lyConnecting.setTag(null);
        this.lyRetry.setTag(null);
        this.lySwipe.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvInfo.setTag(null);
        this.videoView.setTag(null);
        // Tags the root with this binding, which lets a later lookup from the root view find this
        // binding again.
        setRootTag(root);
        // listeners
        mCallback67 = new ClickListener(this, 4);
        // Each listener gets this binding plus a number, and those numbers are the cases the
        // callbacks dispatch on: 1, 3 and 4 for clicks, 2 for the check box.
        mCallback65 = new CheckedChangeListener(this, 2);
        mCallback64 = new ClickListener(this, 1);
        mCallback66 = new ClickListener(this, 3);
        // Called last, after every field and listener is assigned, so the first rebind never sees
        // an unset view or listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x100 alone already selects every
                // branch of executeBindings. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a LiveData slot, a new model or invalidation, means
            // executeBindings has not yet run for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id returns false so the
        // caller can tell the variable was not taken.
        if (com.milevo.toastcamui.BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.audiochat.AudioChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcamui.audiochat.AudioChatViewModel ViewModel) {
        // The field is written before the bit is set, so a rebind triggered by the bit reads the
        // new model. Bit 0x80 makes executeBindings re-read all seven LiveData values and point
        // every slot at the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's own bindable viewModel property. The rebind request
        // that follows refreshes the views themselves.
        notifyPropertyChanged(com.milevo.toastcamui.BindingVariables.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Slot 0 is audioEnabled, 1 connectionState, 2 cameraData, 3 statusText, 4 dotsText, 5
        // elapsedTime and 6 errorMessage. Slot n sets bit 1 shifted left by n, for example slot 3
        // sets 0x8. An unknown slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelState((MutableLiveData<com.milevo.toastcamui.audiochat.State>) object, fieldId);
            case 2 :
                return onChangeViewModelCamera((MutableLiveData<com.milevo.toastcamcore.net.model.Camera>) object, fieldId);
            case 3 :
                return onChangeViewModelInfoMsg((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelConnectingMessage((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelConnectedTime((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorMsg((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoVisible(MutableLiveData<java.lang.Boolean> ViewModelVideoVisible, int fieldId) {
        // Only a whole-value change, BindingVariables.all, counts. Returning true lets the base
        // class schedule a rebind, and bit 0x1 then selects only the branches masked with 0x181.
        if (fieldId == com.milevo.toastcamui.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData<com.milevo.toastcamui.audiochat.State> ViewModelState, int fieldId) {
        if (fieldId == com.milevo.toastcamui.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCamera(MutableLiveData<com.milevo.toastcamcore.net.model.Camera> ViewModelCamera, int fieldId) {
        if (fieldId == com.milevo.toastcamui.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoMsg(MutableLiveData<java.lang.String> ViewModelInfoMsg, int fieldId) {
        if (fieldId == com.milevo.toastcamui.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectingMessage(MutableLiveData<java.lang.String> ViewModelConnectingMessage, int fieldId) {
        if (fieldId == com.milevo.toastcamui.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectedTime(MutableLiveData<java.lang.String> ViewModelConnectedTime, int fieldId) {
        if (fieldId == com.milevo.toastcamui.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMsg(MutableLiveData<java.lang.String> ViewModelErrorMsg, int fieldId) {
        if (fieldId == com.milevo.toastcamui.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every branch of one pass works from the same
        // model even if setViewModel runs meanwhile.
        AudioChatViewModel viewModel = mViewModel;
        // These defaults reach a view only when the matching mask also selects the write below,
        // because each read and its write are guarded by the same bits.
        com.milevo.toastcamui.audiochat.State viewModelStateGetValue = null;
        java.lang.String viewModelCameraGetValueGetLabelName = null;
        java.lang.String viewModelConnectingMessageGetValue = null;
        java.lang.String viewModelInfoMsgGetValue = null;
        boolean viewModelStateGetValueException1 = false;
        java.lang.String viewModelErrorMsgGetValue = null;
        java.lang.String viewModelConnectedTimeGetValue = null;
        int lyConnectedAndroidVisibilityViewModelStateGetValueCOMNHNENTTOASTCAMUIAUDIOCHATSTATECONNECTEDLyConnectedAndroidVisibilityGone = 0;
        int lyConnectingAndroidVisibilityViewModelStateGetValueCOMNHNENTTOASTCAMUIAUDIOCHATSTATECONNECTINGLyConnectingAndroidVisibilityGone = 0;
        boolean viewModelVideoVisibleGetValue = false;
        java.lang.String viewModelVideoVisibleText = null;
        int videoViewVisibility = 0;
        boolean viewModelStateGetValueException = false;
        int lyRetryAndroidVisibilityViewModelStateGetValueCOMNHNENTTOASTCAMUIAUDIOCHATSTATEERRORLyRetryAndroidVisibilityGone = 0;

        // 0x1ff covers bits 0 to 8, the seven slots, the model bit and the invalidation bit. The
        // higher bits set during the pass are not part of this test.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100, 0x80 and 0x1, so this branch runs on full invalidation, on a new
            // model, or on a change in slot 0.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read ViewModel.audioEnabled.getValue()
                    LiveData viewModelAudioEnabled = viewModel != null ? viewModel.getAudioEnabled() : null;
                    // Points slot 0 at the current model's audioEnabled LiveData, or at nothing
                    // when there is no model, so a replaced model's LiveData no longer drives
                    // these views.
                    updateLiveDataRegistration(0, viewModelAudioEnabled);
                    // safeUnbox turns a null Boolean into false. With no model or no value, the
                    // check box is unchecked, reads OFF and videoView is INVISIBLE.
                    viewModelVideoVisibleGetValue = safeUnbox(viewModelAudioEnabled != null ? (java.lang.Boolean) viewModelAudioEnabled.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelVideoVisibleGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // checkbox text follows the same value
                    viewModelVideoVisibleText = viewModelVideoVisibleGetValue ? "ON" : "OFF";


                    // the video is hidden but keeps its space while off
                    videoViewVisibility = viewModelVideoVisibleGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read ViewModel.connectionState.getValue()
                    LiveData viewModelConnectionState = viewModel != null ? viewModel.getConnectionState() : null;
                    updateLiveDataRegistration(1, viewModelConnectionState);
                    // A null state, from a missing model or an unset value, equals none of
                    // CONNECTED, CONNECTING and ERROR, so all three layouts below become GONE.
                    viewModelStateGetValue = viewModelConnectionState != null ? (State) viewModelConnectionState.getValue() : null;


                    // read ViewModel.connectionState.getValue() == State.CONNECTED
                    viewModelStateGetValueException = (viewModelStateGetValue) == (State.CONNECTED);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelStateGetValueException) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read ViewModel.connectionState.getValue() == State.CONNECTED ? View.VISIBLE : View.GONE
                    lyConnectedAndroidVisibilityViewModelStateGetValueCOMNHNENTTOASTCAMUIAUDIOCHATSTATECONNECTEDLyConnectedAndroidVisibilityGone = viewModelStateGetValueException ? android.view.View.VISIBLE : android.view.View.GONE;


                    // read ViewModel.connectionState.getValue() == State.CONNECTING
                    viewModelStateGetValueException1 = (viewModelStateGetValue) == (State.CONNECTING);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelStateGetValueException1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.connectionState.getValue() == State.CONNECTING ? View.VISIBLE : View.GONE
                    lyConnectingAndroidVisibilityViewModelStateGetValueCOMNHNENTTOASTCAMUIAUDIOCHATSTATECONNECTINGLyConnectingAndroidVisibilityGone = viewModelStateGetValueException1 ? android.view.View.VISIBLE : android.view.View.GONE;


                    // read ViewModel.connectionState.getValue() == State.ERROR
                    viewModelStateGetValueException = (viewModelStateGetValue) == (State.ERROR);
                // By this point the CONNECTED result is already stored in lyConnected's
                // visibility, so the same boolean can be reused for the ERROR test. For example,
                // state ERROR gives lyRetry VISIBLE and the other two GONE.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelStateGetValueException) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read ViewModel.connectionState.getValue() == State.ERROR ? View.VISIBLE : View.GONE
                    lyRetryAndroidVisibilityViewModelStateGetValueCOMNHNENTTOASTCAMUIAUDIOCHATSTATEERRORLyRetryAndroidVisibilityGone = viewModelStateGetValueException ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read ViewModel.cameraData.getValue()
                    LiveData viewModelCameraData = viewModel != null ? viewModel.getCameraData() : null;
                    updateLiveDataRegistration(2, viewModelCameraData);
                    // A null camera gives a null label, so mboundView2 is set to no text instead
                    // of failing on getLabelName.
                    Camera viewModelCameraGetValue = viewModelCameraData != null ? (Camera) viewModelCameraData.getValue() : null;


                    // read ViewModel.cameraData.getValue().getLabelName()
                    viewModelCameraGetValueGetLabelName = viewModelCameraGetValue != null ? viewModelCameraGetValue.getLabelName() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read ViewModel.statusText.getValue()
                    LiveData viewModelStatusText = viewModel != null ? viewModel.getStatusText() : null;
                    updateLiveDataRegistration(3, viewModelStatusText);
                    // statusText feeds tvInfo, and a missing model or value passes null to the
                    // text adapter.
                    viewModelInfoMsgGetValue = viewModelStatusText != null ? (java.lang.String) viewModelStatusText.getValue() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read ViewModel.dotsText.getValue()
                    LiveData viewModelDotsText = viewModel != null ? viewModel.getDotsText() : null;
                    updateLiveDataRegistration(4, viewModelDotsText);
                    // dotsText feeds mboundView7, written only when bit 0x10 or the model or
                    // invalidation bit is set.
                    viewModelConnectingMessageGetValue = viewModelDotsText != null ? (java.lang.String) viewModelDotsText.getValue() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read ViewModel.elapsedTime.getValue()
                    LiveData viewModelElapsedTime = viewModel != null ? viewModel.getElapsedTime() : null;
                    updateLiveDataRegistration(5, viewModelElapsedTime);
                    // elapsedTime feeds mboundView9 and follows the same null handling as the
                    // other text slots.
                    viewModelConnectedTimeGetValue = viewModelElapsedTime != null ? (java.lang.String) viewModelElapsedTime.getValue() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read ViewModel.errorMessage.getValue()
                    LiveData viewModelErrorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
                    updateLiveDataRegistration(6, viewModelErrorMessage);
                    // errorMessage feeds mboundView11 and is re-read only for masks with bit 0x40,
                    // 0x80 or 0x100.
                    viewModelErrorMsgGetValue = viewModelErrorMessage != null ? (java.lang.String) viewModelErrorMessage.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // btEnd and mboundView1 both end in requestFinish and mboundView12 in reconnect. Only
            // 0x100 selects this block, which is why a new model does not re-attach the listeners.
            this.btEnd.setOnClickListener(mCallback67);
            this.mboundView1.setOnClickListener(mCallback64);
            this.mboundView12.setOnClickListener(mCallback66);
            // A null inverse listener means check changes are only forwarded through mCallback65,
            // with no two-way write back into a LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, mCallback65, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // All three visibilities are written together from one state value, so at most one of
            // lyConnected, lyConnecting and lyRetry is VISIBLE after a pass.
            this.lyConnected.setVisibility(lyConnectedAndroidVisibilityViewModelStateGetValueCOMNHNENTTOASTCAMUIAUDIOCHATSTATECONNECTEDLyConnectedAndroidVisibilityGone);
            this.lyConnecting.setVisibility(lyConnectingAndroidVisibilityViewModelStateGetValueCOMNHNENTTOASTCAMUIAUDIOCHATSTATECONNECTINGLyConnectingAndroidVisibilityGone);
            this.lyRetry.setVisibility(lyRetryAndroidVisibilityViewModelStateGetValueCOMNHNENTTOASTCAMUIAUDIOCHATSTATEERRORLyRetryAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelErrorMsgGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCameraGetValueGetLabelName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The adapter changes the check box only when its checked state differs, so an
            // unchanged value does not fire mCallback65 again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelVideoVisibleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVideoVisibleText);
            // videoView follows the same boolean as the check box, for example true gives VISIBLE
            // and false gives INVISIBLE.
            this.videoView.setVisibility(videoViewVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelConnectingMessageGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelConnectedTimeGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, viewModelInfoMsgGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Despite its name, viewModelIsNull is true when a model is set, and only then does a case
        // call into it. With no model, a click does nothing.
        boolean viewModelIsNull = false;
        // localize variables for thread safety
        // ViewModel
        com.milevo.toastcamui.audiochat.AudioChatViewModel viewModel = mViewModel;

        switch(sourceId) {
            // Source 1 is mboundView1 and source 4 is btEnd, and both call requestFinish. Source 3
            // is mboundView12, which calls reconnect. Source 2 is the check box and goes to the
            // other callback.
            case 1: {
                viewModelIsNull = (viewModel) != (null);
                if (viewModelIsNull) {




                    viewModel.requestFinish();
                }
                break;
            }
            case 3: {
                viewModelIsNull = (viewModel) != (null);
                if (viewModelIsNull) {




                    viewModel.reconnect();
                }
                break;
            }
            case 4: {
                viewModelIsNull = (viewModel) != (null);
                if (viewModelIsNull) {




                    viewModel.requestFinish();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // ViewModel
        com.milevo.toastcamui.audiochat.AudioChatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, the change is dropped, and the box keeps its new state on screen
        // without any model being told.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // callbackArg_1 is the box's new checked state, passed to the model as is.
            viewModel.setAudioEnabled(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.videoVisible
        flag 1 (0x2L): ViewModel.state
        flag 2 (0x4L): ViewModel.camera
        flag 3 (0x8L): ViewModel.infoMsg
        flag 4 (0x10L): ViewModel.connectingMessage
        flag 5 (0x20L): ViewModel.connectedTime
        flag 6 (0x40L): ViewModel.errorMsg
        flag 7 (0x80L): ViewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): !ViewModel.videoVisible
        flag 10 (0x400L): ViewModel.videoVisible
        flag 11 (0x800L): ViewModel.state != com.milevo.toastcamui.audiochat.State.CONNECTING
        flag 12 (0x1000L): ViewModel.state == com.milevo.toastcamui.audiochat.State.CONNECTING
        flag 13 (0x2000L): ViewModel.state != com.milevo.toastcamui.audiochat.State.ERROR
        flag 14 (0x4000L): ViewModel.state == com.milevo.toastcamui.audiochat.State.ERROR
        flag 15 (0x8000L): ViewModel.state != com.milevo.toastcamui.audiochat.State.CONNECTED
        flag 16 (0x10000L): ViewModel.state == com.milevo.toastcamui.audiochat.State.CONNECTED
        flag 17 (0x20000L): !ViewModel.videoVisible
        flag 18 (0x40000L): ViewModel.videoVisible
    flag mapping end*/
}
