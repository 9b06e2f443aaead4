/*
 * Abstract base for the setting-row binding. It holds the ivArrow and tvTitle views plus the
 * bindable item and view-model fields, and offers static inflate and bind factories for the
 * viewholder_iothub_setting_item layout. The setters are abstract and implemented by
 * ViewholderIothubSettingItemBindingImpl, which decides how the views update. Callers work through
 * this type. Each factory either supplies DataBindingUtil's default component or takes one
 * explicitly, then casts the ViewDataBinding result to this class.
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
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItem;

public abstract class ViewholderIothubSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected IotHubSettingItem mItem;

  @Bindable
  protected IotHubSettingFragmentViewModel mViewModel;

  /**
   * Receives views that the subclass has already located. The local field count is passed straight
   * through to ViewDataBinding.
   */
  protected ViewholderIothubSettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass, which stores the item, marks it dirty and schedules a rebind. This base
   * class only holds the field.
   */
  public abstract void setItem(@Nullable IotHubSettingItem Item);

  @Nullable
  public IotHubSettingItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel);

  @Nullable
  public IotHubSettingFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderIothubSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers do not need to supply a
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the given layout resource and builds its binding. The cast to this
    // type relies on that resource being viewholder_iothub_setting_item.
    return (ViewholderIothubSettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_iothub_setting_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewholderIothubSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false. The returned root view is therefore not
    // attached to any parent.
    return (ViewholderIothubSettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_iothub_setting_item, null, false, bindingComponent);
  }

  public static ViewholderIothubSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderIothubSettingItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view that already exists, instead of inflating a new one. The view must have come
    // from this layout for the cast to succeed.
    return (ViewholderIothubSettingItemBinding)bind(bindingComponent, view, R.layout.viewholder_iothub_setting_item);
  }
}
