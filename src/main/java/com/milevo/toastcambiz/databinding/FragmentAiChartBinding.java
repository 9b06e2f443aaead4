/*
 * Defines the typed binding for the fragment_ai_chart layout, exposing its lyChart container and
 * two bindable view models: one for the fragment and one for the activity. The static inflate and
 * bind helpers all pass through ViewDataBinding with R.layout.fragment_ai_chart; the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.chart.AIChartFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.chart.AIChartViewModel;

public abstract class FragmentAiChartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lyChart;

  /**
   * Kept alongside mViewModel so the layout can read values from both the activity's and the
   * fragment's view model.
   */
  @Bindable
  protected AIChartViewModel mActivityViewModel;

  @Bindable
  protected AIChartFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks, passed
   * straight to the base binding.
   */
  protected FragmentAiChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lyChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyChart = lyChart;
  }

  /**
   * Implemented by the concrete subclass, which stores the value and schedules a rebind.
   */
  public abstract void setActivityViewModel(@Nullable AIChartViewModel activityViewModel);

  @Nullable
  public AIChartViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setViewModel(@Nullable AIChartFragmentViewModel viewModel);

  @Nullable
  public AIChartFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding created for it.
    return ViewDataBinding.<FragmentAiChartBinding>inflateInternal(inflater, R.layout.fragment_ai_chart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentAiChartBinding>inflateInternal(inflater, R.layout.fragment_ai_chart, null, false, component);
  }

  public static FragmentAiChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_ai_chart.
    return (FragmentAiChartBinding)bind(component, view, R.layout.fragment_ai_chart);
  }
}
