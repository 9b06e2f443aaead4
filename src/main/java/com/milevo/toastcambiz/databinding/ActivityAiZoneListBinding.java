/*
 * Declares the binding for the activity_ai_zone_list layout. It exposes the toolbar and the
 * RecyclerView, holds an AIZoneListViewModel, and leaves storing a new model to a subclass's
 * setViewModel. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads then
 * inflate R.layout.activity_ai_zone_list through inflateInternal, or attach to an existing view,
 * and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel;

public abstract class ActivityAiZoneListBinding extends ViewDataBinding {
  public final FrameLayout lyToolbar;

  public final RecyclerView recyclerView;

  /**
   * Written only by subclasses in setViewModel. getViewModel returns null until that happens.
   */
  @Bindable
  protected AIZoneListViewModel mViewModel;

  protected ActivityAiZoneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lyToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyToolbar = lyToolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AIZoneListViewModel viewModel);

  @Nullable
  public AIZoneListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root serves as the parent for layout parameters, and attachToRoot decides whether the new
    // view is added to it.
    return (ActivityAiZoneListBinding)inflateInternal(inflater, R.layout.activity_ai_zone_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add the root view to a
    // hierarchy itself.
    return (ActivityAiZoneListBinding)inflateInternal(inflater, R.layout.activity_ai_zone_list, null, false, component);
  }

  public static ActivityAiZoneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiZoneListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_ai_zone_list for the cast to this type to hold.
    return (ActivityAiZoneListBinding)bind(component, view, R.layout.activity_ai_zone_list);
  }
}
