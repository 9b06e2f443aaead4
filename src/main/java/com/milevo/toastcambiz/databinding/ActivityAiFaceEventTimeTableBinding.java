/*
 * Declares the binding type for the activity_ai_face_event_time_table layout, exposing its
 * previous and next image views, date label and ViewPager2 together with a bindable time table
 * view model. A subclass provides the views through the protected constructor and implements
 * setViewModel. The static inflate and bind helpers create an instance from that layout, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.time_table.AiFaceEventTimeTableViewModel;

public abstract class ActivityAiFaceEventTimeTableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected AiFaceEventTimeTableViewModel mViewModel;

  /**
   * The four views come already resolved from the layout; _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected ActivityAiFaceEventTimeTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNext, ImageView ivPrev, TextView tvDate,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.tvDate = tvDate;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AiFaceEventTimeTableViewModel viewModel);

  @Nullable
  public AiFaceEventTimeTableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiFaceEventTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overloads add DataBindingUtil's default component and delegate to the deprecated
    // overloads that inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiFaceEventTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceEventTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFaceEventTimeTableBinding>inflateInternal(inflater, R.layout.activity_ai_face_event_time_table, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceEventTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityAiFaceEventTimeTableBinding>inflateInternal(inflater, R.layout.activity_ai_face_event_time_table, null, false, component);
  }

  public static ActivityAiFaceEventTimeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiFaceEventTimeTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of activity_ai_face_event_time_table, the layout
    // id that bind is told to expect.
    return (ActivityAiFaceEventTimeTableBinding)bind(component, view, R.layout.activity_ai_face_event_time_table);
  }
}
