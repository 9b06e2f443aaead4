/*
 * Holds typed references to the back image and the list of the activity_ai_face_event_filter
 * layout, plus the view model the layout shows, and gives static ways to create this holder. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The bind overloads
 * attach to a view that is already inflated. The concrete subclass supplies setViewModel and fills
 * the views from the view model.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventFilterViewModel;

public abstract class ActivityAiFaceEventFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stays null until setViewModel is called; getViewModel hands it back unchanged.
   */
  @Bindable
  protected AiFaceEventFilterViewModel mViewModel;

  protected ActivityAiFaceEventFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AiFaceEventFilterViewModel viewModel);

  @Nullable
  public AiFaceEventFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiFaceEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFaceEventFilterBinding>inflateInternal(inflater, R.layout.activity_ai_face_event_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiFaceEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller must add the root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFaceEventFilterBinding>inflateInternal(inflater, R.layout.activity_ai_face_event_filter, null, false, component);
  }

  public static ActivityAiFaceEventFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiFaceEventFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding that matches this view, and the cast expects a view inflated
    // from activity_ai_face_event_filter.
    return (ActivityAiFaceEventFilterBinding)bind(component, view, R.layout.activity_ai_face_event_filter);
  }
}
