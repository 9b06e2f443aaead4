/*
 * Declares the binding type for the activity_ai_face_event_player layout: final references to its
 * buttons, seek bars with their background views, time labels, containers, list and
 * ToastCamVideoView, plus a bindable view model slot. A subclass supplies the views through the
 * protected constructor and implements setViewModel. The static inflate and bind methods build an
 * instance from that layout, passing DataBindingUtil's default component when none is given.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel;
import com.milevo.toastcamui.player.view.ToastCamVideoView;

public abstract class ActivityAiFaceEventPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btControll;

  @NonNull
  public final ImageButton btLandscapeControll;

  @NonNull
  public final ImageButton btLandscapeScale;

  @NonNull
  public final ConstraintLayout lyContents;

  @NonNull
  public final ConstraintLayout lyLandscape;

  @NonNull
  public final FrameLayout lyToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final View seekbarBg;

  @NonNull
  public final SeekBar seekbarLandscape;

  @NonNull
  public final View seekbarLandscapeBg;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLandscapeCurrentTime;

  @NonNull
  public final TextView tvLandscapeDuration;

  @NonNull
  public final TextView tvLandscapeTime;

  @NonNull
  public final ToastCamVideoView videoView;

  @Bindable
  protected AiFaceEventPlayerViewModel mViewModel;

  /**
   * Views arrive already resolved from the layout in this parameter order; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ActivityAiFaceEventPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btControll, ImageButton btLandscapeControll, ImageButton btLandscapeScale,
      ConstraintLayout lyContents, ConstraintLayout lyLandscape, FrameLayout lyToolbar,
      RecyclerView recyclerView, SeekBar seekbar, View seekbarBg, SeekBar seekbarLandscape,
      View seekbarLandscapeBg, TextView tvDuration, TextView tvLandscapeCurrentTime,
      TextView tvLandscapeDuration, TextView tvLandscapeTime, ToastCamVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btControll = btControll;
    this.btLandscapeControll = btLandscapeControll;
    this.btLandscapeScale = btLandscapeScale;
    this.lyContents = lyContents;
    this.lyLandscape = lyLandscape;
    this.lyToolbar = lyToolbar;
    this.recyclerView = recyclerView;
    this.seekbar = seekbar;
    this.seekbarBg = seekbarBg;
    this.seekbarLandscape = seekbarLandscape;
    this.seekbarLandscapeBg = seekbarLandscapeBg;
    this.tvDuration = tvDuration;
    this.tvLandscapeCurrentTime = tvLandscapeCurrentTime;
    this.tvLandscapeDuration = tvLandscapeDuration;
    this.tvLandscapeTime = tvLandscapeTime;
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable AiFaceEventPlayerViewModel viewModel);

  @Nullable
  public AiFaceEventPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiFaceEventPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only add DataBindingUtil's default component and delegate to
    // the deprecated ones, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiFaceEventPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceEventPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ai_face_event_player and returns its binding;
    // with attachToRoot false the given parent only supplies layout parameters.
    return ViewDataBinding.<ActivityAiFaceEventPlayerBinding>inflateInternal(inflater, R.layout.activity_ai_face_event_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceEventPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityAiFaceEventPlayerBinding>inflateInternal(inflater, R.layout.activity_ai_face_event_player, null, false, component);
  }

  public static ActivityAiFaceEventPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiFaceEventPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of activity_ai_face_event_player, the layout id
    // that bind is told to expect.
    return (ActivityAiFaceEventPlayerBinding)bind(component, view, R.layout.activity_ai_face_event_player);
  }
}
