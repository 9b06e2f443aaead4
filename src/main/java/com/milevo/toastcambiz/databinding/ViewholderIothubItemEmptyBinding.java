/*
 * Declares the typed binding for the empty-state row of the IoT hub list. It exposes the row's
 * message and title text views and holds the empty item and the list view model as bindable
 * variables. Subclasses push those variables into the views. The static factories inflate or bind
 * R.layout.viewholder_iothub_item_empty through ViewDataBinding and cast the result to this type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel;
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemEmpty;

public abstract class ViewholderIothubItemEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by subclasses when binding; null until setItem runs, and getItem returns it unchanged.
   */
  @Bindable
  protected IotHubItemEmpty mItem;

  @Bindable
  protected IotHubListViewModel mViewModel;

  /**
   * The two text views arrive in the order the subclass takes them from its mapped bindings array.
   */
  protected ViewholderIothubItemEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the item and request a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable IotHubItemEmpty item);

  @Nullable
  public IotHubItemEmpty getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable IotHubListViewModel viewModel);

  @Nullable
  public IotHubListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; with attachToRoot false the root only supplies layout
    // parameters.
    return (ViewholderIothubItemEmptyBinding)inflateInternal(inflater, R.layout.viewholder_iothub_item_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderIothubItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderIothubItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderIothubItemEmptyBinding)inflateInternal(inflater, R.layout.viewholder_iothub_item_empty, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the empty-state layout; the cast assumes that layout.
    return (ViewholderIothubItemEmptyBinding)bind(component, view, R.layout.viewholder_iothub_item_empty);
  }

  @NonNull
  public static ViewholderIothubItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
