/*
 * Declares the search field, the result list and the view model slot for the
 * activity_main_group_search layout. Static inflate and bind methods create or attach the binding
 * through ViewDataBinding. A subclass supplies setViewModel and passes the mapped views to the
 * protected constructor.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel;

public abstract class ActivityMainGroupSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the GroupSearchViewModel written by the subclass's setViewModel; it stays null until one
   * is set.
   */
  @Bindable
  protected GroupSearchViewModel mViewModel;

  /**
   * etSearch and recyclerView are stored once and stay fixed for the lifetime of the binding.
   */
  protected ActivityMainGroupSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GroupSearchViewModel viewModel);

  @Nullable
  public GroupSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters from root.
    return ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.activity_main_group_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.activity_main_group_search, null, false, component);
  }

  public static ActivityMainGroupSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainGroupSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_main_group_search, because the result is cast to this
    // type.
    return (ActivityMainGroupSearchBinding)bind(component, view, com.milevo.toastcambiz.R.layout.activity_main_group_search);
  }
}
