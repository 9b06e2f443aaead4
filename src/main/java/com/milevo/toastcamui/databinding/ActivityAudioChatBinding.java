/*
 * Gives typed access to the views of the audio chat layout and to the view model they show, with
 * static factories that either inflate that layout or attach to a view that already holds it.
 * Every factory ends in a ViewDataBinding call with the layout id LayoutIds.audioChat. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads. setViewModel is abstract, so a subclass has to store the model in mViewModel and mark
 * which views must refresh.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.swipeback.SwipeBackLayout;
import com.milevo.toastcamui.audiochat.AudioChatViewModel;
import com.milevo.toastcamui.player.view.ToastCamVideoView;

public abstract class ActivityAudioChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btEnd;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout lyConnected;

  @NonNull
  public final LinearLayout lyConnecting;

  @NonNull
  public final LinearLayout lyRetry;

  @NonNull
  public final SwipeBackLayout lySwipe;

  @NonNull
  public final FrameLayout lyToolbar;

  @NonNull
  public final TextView tvInfo;

  /**
   * videoView and webrtc share the type ToastCamVideoView, so the compiler will not catch code
   * that uses one field where the other was meant.
   */
  @NonNull
  public final ToastCamVideoView videoView;

  @NonNull
  public final ToastCamVideoView webrtc;

  /**
   * Stays null until setViewModel stores a model, and can be set back to null, so callers of
   * getViewModel must check the result.
   */
  @Bindable
  protected AudioChatViewModel mViewModel;

  /**
   * Receives each view already located in the inflated tree and keeps it in a final field.
   * _localFieldCount tells the base class how many observable values the subclass tracks.
   */
  protected ActivityAudioChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btEnd, ConstraintLayout container, LinearLayout lyConnected,
      LinearLayout lyConnecting, LinearLayout lyRetry, SwipeBackLayout lySwipe,
      FrameLayout lyToolbar, TextView tvInfo, ToastCamVideoView videoView,
      ToastCamVideoView webrtc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnd = btEnd;
    this.container = container;
    this.lyConnected = lyConnected;
    this.lyConnecting = lyConnecting;
    this.lyRetry = lyRetry;
    this.lySwipe = lySwipe;
    this.lyToolbar = lyToolbar;
    this.tvInfo = tvInfo;
    this.videoView = videoView;
    this.webrtc = webrtc;
  }

  /**
   * Left abstract because the subclass must both store the model and flag its own dirty state so
   * that the views are refreshed from it.
   */
  public abstract void setViewModel(@Nullable AudioChatViewModel viewModel);

  @Nullable
  public AudioChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  public static ActivityAudioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the cast, so the layout inflated here must be audioChat for the
    // returned object to match these fields.
    return ViewDataBinding.<ActivityAudioChatBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.audioChat, root, attachToRoot, component);
  }

  public static ActivityAudioChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view comes back detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityAudioChatBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.audioChat, null, false, component);
  }

  public static ActivityAudioChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from LayoutIds.audioChat. A view from another layout
    // would give a binding of a different class.
    return (ActivityAudioChatBinding)bind(component, view, com.milevo.toastcamui.LayoutIds.audioChat);
  }
}
