/*
 * Declares the typed binding for the divider row of the IoT hub list. The layout has no named
 * child views, and the binding holds the divider item and the list view model as bindable
 * variables. Instances come from the static factories, which inflate or bind
 * R.layout.viewholder_iothub_item_divider and cast the result to this type.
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

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel;
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemDivider;

public abstract class ViewholderIothubItemDividerBinding extends ViewDataBinding {
  /**
   * Set through setItem; getItem returns the stored reference, which is null until then.
   */
  @Bindable
  protected IotHubItemDivider mItem;

  @Bindable
  protected IotHubListViewModel mViewModel;

  /**
   * No views are passed in, because the layout exposes none beyond its root.
   */
  protected ViewholderIothubItemDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide whether storing the item triggers a rebind.
   */
  public abstract void setItem(@Nullable IotHubItemDivider item);

  @Nullable
  public IotHubItemDivider getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable IotHubListViewModel viewModel);

  @Nullable
  public IotHubListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; with attachToRoot false the root only supplies layout
    // parameters.
    return (ViewholderIothubItemDividerBinding)inflateInternal(inflater, R.layout.viewholder_iothub_item_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderIothubItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderIothubItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderIothubItemDividerBinding)inflateInternal(inflater, R.layout.viewholder_iothub_item_divider, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of the divider layout; the cast assumes the view was inflated from
    // that layout.
    return (ViewholderIothubItemDividerBinding)bind(component, view, R.layout.viewholder_iothub_item_divider);
  }

  @NonNull
  public static ViewholderIothubItemDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
