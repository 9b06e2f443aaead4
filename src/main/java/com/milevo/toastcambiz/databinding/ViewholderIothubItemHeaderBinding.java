/*
 * Declares the typed binding for the header row of the IoT hub list. It exposes the share icon and
 * title views and holds the header item and the list view model as bindable variables for concrete
 * subclasses to push into those views. Every static factory inflates or binds
 * R.layout.viewholder_iothub_item_header through ViewDataBinding and casts the result, so the
 * layout must resolve to this binding type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel;
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemHeader;

public abstract class ViewholderIothubItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by subclasses when binding; null until setItem runs, and getItem returns the stored
   * reference.
   */
  @Bindable
  protected IotHubItemHeader mItem;

  @Bindable
  protected IotHubListViewModel mViewModel;

  /**
   * The share icon and title arrive in the order the subclass takes them from its mapped bindings
   * array.
   */
  protected ViewholderIothubItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShare, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the header item and decide which views it refreshes; null is accepted.
   */
  public abstract void setItem(@Nullable IotHubItemHeader item);

  @Nullable
  public IotHubItemHeader getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable IotHubListViewModel viewModel);

  @Nullable
  public IotHubListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; with attachToRoot false the root only supplies layout
    // parameters and the caller attaches the view.
    return (ViewholderIothubItemHeaderBinding)inflateInternal(inflater, R.layout.viewholder_iothub_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderIothubItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderIothubItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderIothubItemHeaderBinding)inflateInternal(inflater, R.layout.viewholder_iothub_item_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of the header layout instead of inflating; the cast assumes the view
    // came from that layout.
    return (ViewholderIothubItemHeaderBinding)bind(component, view, R.layout.viewholder_iothub_item_header);
  }

  @NonNull
  public static ViewholderIothubItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
