/*
 * Holds the fragment container of the activity_ai_face_event_list layout and the view model the
 * layout shows, and gives static ways to create this holder. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads attach to a view that is
 * already inflated. The subclass that extends this type provides setViewModel.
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
import com.milevo.toastcambiz.activity.ai.face.event.list.AiFaceEventListViewModel;

public abstract class ActivityAiFaceEventListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Remains null until setViewModel stores a view model; getViewModel returns it unchanged.
   */
  @Bindable
  protected AiFaceEventListViewModel mViewModel;

  protected ActivityAiFaceEventListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable AiFaceEventListViewModel viewModel);

  @Nullable
  public AiFaceEventListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiFaceEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFaceEventListBinding>inflateInternal(inflater, R.layout.activity_ai_face_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiFaceEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFaceEventListBinding>inflateInternal(inflater, R.layout.activity_ai_face_event_list, null, false, component);
  }

  public static ActivityAiFaceEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiFaceEventListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for this view, and the cast expects a view from
    // activity_ai_face_event_list.
    return (ActivityAiFaceEventListBinding)bind(component, view, R.layout.activity_ai_face_event_list);
  }
}
