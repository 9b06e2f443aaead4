/*
 * Declares the view fields and the view model slot for the activity_main layout. These cover a
 * drawer, a collapsing toolbar, four action buttons, warning and error rows, a fragment container,
 * a RecyclerView and an event count text. A subclass casts the mapped views and passes them to the
 * protected constructor, which stores each once in a final field. The static inflate and bind
 * methods create or attach a binding for this layout through ViewDataBinding.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.milevo.toastcambiz.activity.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEvent;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final ImageButton btnSort;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CollapsingToolbarLayout lyCollapsing;

  @NonNull
  public final LinearLayout lyControllerError;

  @NonNull
  public final FrameLayout lyNavigation;

  @NonNull
  public final ConstraintLayout lyToolbar;

  @NonNull
  public final LinearLayout lyWarningEvent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEventCount;

  /**
   * This Bindable view model reference is written by the subclass in setViewModel and returned by
   * getViewModel, and it may be null.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The view arguments are positional and must arrive in the declared order; swapping two
   * ImageButtons or the two FrameLayouts still compiles but stores the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnEvent, ImageButton btnSearch, ImageButton btnSetting, ImageButton btnSort,
      DrawerLayout drawer, FrameLayout fragmentContainer, CollapsingToolbarLayout lyCollapsing,
      LinearLayout lyControllerError, FrameLayout lyNavigation, ConstraintLayout lyToolbar,
      LinearLayout lyWarningEvent, RecyclerView recyclerView, Toolbar toolbar,
      TextView tvEventCount) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEvent = btnEvent;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.btnSort = btnSort;
    this.drawer = drawer;
    this.fragmentContainer = fragmentContainer;
    this.lyCollapsing = lyCollapsing;
    this.lyControllerError = lyControllerError;
    this.lyNavigation = lyNavigation;
    this.lyToolbar = lyToolbar;
    this.lyWarningEvent = lyWarningEvent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvEventCount = tvEventCount;
  }

  /**
   * Implemented by the subclass, which decides whether setting the view model marks bindings
   * dirty.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view only takes layout parameters from root, and the caller
    // must add it.
    return ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element of activity_main are not applied
    // until the view is added to a container.
    return ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view; view must be the root of activity_main for
    // the cast to hold.
    return (ActivityMainBinding)bind(component, view, com.milevo.toastcambiz.R.layout.activity_main);
  }
}
