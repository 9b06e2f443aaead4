/*
 * Declares the typed binding for the IoT hub list row layout. It exposes the row's five views as
 * public final fields and holds two bindable variables, the row item and the list view model,
 * which concrete subclasses push into those views. Callers get an instance either by inflating
 * R.layout.viewholder_iothub_item or by binding a view already inflated from it. Every static
 * factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the
 * result, so the layout must resolve to this binding type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel;
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItem;

public abstract class ViewholderIothubItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lySensors;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by subclasses during a binding pass; it stays null until setItem runs, and getItem
   * returns the stored reference unchanged.
   */
  @Bindable
  protected IotHubItem mItem;

  @Bindable
  protected IotHubListViewModel mViewModel;

  /**
   * The view arguments arrive in the order the subclass takes them from its mapped bindings array;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ViewholderIothubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivIcon, LinearLayout lySensors, TextView tvDate,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.lySensors = lySensors;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the item and schedule a rebind of the row; null is accepted.
   */
  public abstract void setItem(@Nullable IotHubItem item);

  @Nullable
  public IotHubItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable IotHubListViewModel viewModel);

  @Nullable
  public IotHubListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes an explicit binding component; with attachToRoot false the root only supplies layout
   * parameters and the caller attaches the view.
   */
  @NonNull
  @Deprecated
  public static ViewholderIothubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderIothubItemBinding)inflateInternal(inflater, R.layout.viewholder_iothub_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderIothubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderIothubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderIothubItemBinding)inflateInternal(inflater, R.layout.viewholder_iothub_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one; the cast
    // assumes that layout.
    return (ViewholderIothubItemBinding)bind(component, view, R.layout.viewholder_iothub_item);
  }

  @NonNull
  public static ViewholderIothubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
