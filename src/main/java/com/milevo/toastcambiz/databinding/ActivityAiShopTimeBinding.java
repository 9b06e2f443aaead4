/*
 * Abstract binding for the activity_ai_shop_time layout that holds an AIShpoTimeViewModel. The
 * static inflate and bind factories all lead to ViewDataBinding.inflateInternal or bind with that
 * layout id, and the shorter forms fill in DataBindingUtil's default component. Subclasses supply
 * setViewModel and the actual view updates.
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
import com.milevo.toastcambiz.activity.ai.setting.time.AIShpoTimeViewModel;

public abstract class ActivityAiShopTimeBinding extends ViewDataBinding {
  /**
   * Filled by the subclass's setViewModel; getViewModel returns null until that happens.
   */
  @Bindable
  protected AIShpoTimeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ActivityAiShopTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AIShpoTimeViewModel viewModel);

  @Nullable
  public AIShpoTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiShopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiShopTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiShopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityAiShopTimeBinding>inflateInternal(inflater, R.layout.activity_ai_shop_time, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiShopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiShopTimeBinding>inflateInternal(inflater, R.layout.activity_ai_shop_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiShopTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiShopTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ai_shop_time.
    return (ActivityAiShopTimeBinding)bind(component, view, R.layout.activity_ai_shop_time);
  }
}
