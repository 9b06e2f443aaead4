/*
 * Abstract binding for the fragment_main_group layout, exposing the floating action button and the
 * RecyclerView as public fields and holding two variables, an activity-level MainViewModel and a
 * GroupViewModel. Static inflate and bind methods create the concrete binding for that layout, the
 * short overloads filling in the default DataBindingUtil component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainViewModel;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;

public abstract class FragmentMainGroupBinding extends ViewDataBinding {
  /**
   * Set once from the mapped views in the constructor and final afterwards.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MainViewModel mActivityViewModel;

  @Bindable
  protected GroupViewModel mViewModel;

  /**
   * The subclass passes in the mapped fab and RecyclerView; the local field count is the number of
   * observable slots it watches.
   */
  protected FragmentMainGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.recyclerView = recyclerView;
  }

  /**
   * In FragmentMainGroupBindingImpl this only stores the value and causes no rebind.
   */
  public abstract void setActivityViewModel(@Nullable MainViewModel activityViewModel);

  @Nullable
  public MainViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  /**
   * In FragmentMainGroupBindingImpl setting this marks the model dirty and schedules a rebind of
   * every expression reading it.
   */
  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets the parent supply layout params while the caller attaches the root
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainGroupBinding>inflateInternal(inflater, R.layout.fragment_main_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainGroupBinding>inflateInternal(inflater, R.layout.fragment_main_group, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_main_group view and casts the result to this type.
    return (FragmentMainGroupBinding)bind(component, view, R.layout.fragment_main_group);
  }
}
