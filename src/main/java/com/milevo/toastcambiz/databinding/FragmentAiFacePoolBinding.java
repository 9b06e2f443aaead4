/*
 * Declares the binding type for the fragment_ai_face_pool layout. It keeps final references to
 * that layout's RecyclerView and SwipeRefreshLayout and holds the activity and fragment view
 * models as bindable fields. It also offers static inflate and bind factories. Each non-deprecated
 * factory supplies DataBindingUtil's default component and delegates to a deprecated overload,
 * which hands the layout id to ViewDataBinding; a subclass implements the two setters.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel;

public abstract class FragmentAiFacePoolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected AiFacePoolViewModel mActivityViewModel;

  @Bindable
  protected AiFacePoolFragmentViewModel mViewModel;

  /**
   * A subclass passes in the views it found, so these public fields are set once here and never
   * reassigned.
   */
  protected FragmentAiFacePoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Left abstract so the subclass decides whether storing a view model also marks bindings dirty
   * and schedules a rebind.
   */
  public abstract void setActivityViewModel(@Nullable AiFacePoolViewModel activityViewModel);

  public abstract void setViewModel(@Nullable AiFacePoolFragmentViewModel viewModel);

  /**
   * Returns the stored field without running any binding; it stays null until the matching setter
   * has been called.
   */
  @Nullable
  public AiFacePoolViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @Nullable
  public AiFacePoolFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiFacePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFacePoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiFacePoolBinding>inflateInternal(inflater, R.layout.fragment_ai_face_pool, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiFacePoolBinding>inflateInternal(inflater, R.layout.fragment_ai_face_pool, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAiFacePoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiFacePoolBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiFacePoolBinding)bind(component, view, R.layout.fragment_ai_face_pool);
  }
}
