/*
 * Gives typed access to the viewholder_ai_zone_edit_tip layout and its bindable AIZoneTip item and
 * AIZoneEditViewModel. Its static factories inflate that layout or bind a view already inflated
 * from it. The plain overloads pass the default binding component to the deprecated ones, which
 * hand the layout id to ViewDataBinding. The binding that comes back implements the two setters.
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
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel;
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip;

public abstract class ViewholderAiZoneEditTipBinding extends ViewDataBinding {
  /**
   * The tip model for the row, set through setItem.
   */
  @Bindable
  protected AIZoneTip mItem;

  /**
   * The zone editor view model shared with the camera rows.
   */
  @Bindable
  protected AIZoneEditViewModel mViewModel;

  /**
   * The local field count is passed straight to ViewDataBinding for change tracking.
   */
  protected ViewholderAiZoneEditTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * How the value reaches the views depends on the subclass that implements this setter.
   */
  public abstract void setItem(@Nullable AIZoneTip item);

  public AIZoneTip getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AIZoneEditViewModel viewModel);

  public AIZoneEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiZoneEditTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiZoneEditTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiZoneEditTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the row proper layout params without adding
    // it to the parent.
    return ViewDataBinding.<ViewholderAiZoneEditTipBinding>inflateInternal(inflater, R.layout.viewholder_ai_zone_edit_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiZoneEditTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params come from no container.
    return ViewDataBinding.<ViewholderAiZoneEditTipBinding>inflateInternal(inflater, R.layout.viewholder_ai_zone_edit_tip, null, false, component);
  }

  public static ViewholderAiZoneEditTipBinding bind(@NonNull View view) {
    // For a view inflated from this layout elsewhere; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiZoneEditTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view came from viewholder_ai_zone_edit_tip.
    return (ViewholderAiZoneEditTipBinding)bind(component, view, R.layout.viewholder_ai_zone_edit_tip);
  }
}
