/*
 * Declares the binding type for the doorlock password layout, exposing nine views as public final
 * fields and a DoorlockPasswordViewModel slot. The static inflate and bind methods create
 * instances for activity_doorlock_password, and the subclass that fills the fields implements
 * setViewModel.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorlockPasswordViewModel;

public abstract class ActivityDoorlockPasswordBinding extends ViewDataBinding {

  public final ImageView imgIcon;

  public final ImageView ivLimitOnoff;

  public final ImageView ivMainOnoff;

  public final TextView tvTitle;

  public final LinearLayout viewActionbarArea;

  public final RelativeLayout viewContentArea;

  public final ProgressBar viewProgress;

  public final LinearLayout viewTitleArea;

  public final LinearLayout viewTitleClick;

  @Bindable
  protected DoorlockPasswordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive already cast from the mapped layout.
   */
  protected ActivityDoorlockPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, ImageView ivLimitOnoff, ImageView ivMainOnoff,
      TextView tvTitle, LinearLayout viewActionbarArea, RelativeLayout viewContentArea,
      ProgressBar viewProgress, LinearLayout viewTitleArea, LinearLayout viewTitleClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.ivLimitOnoff = ivLimitOnoff;
    this.ivMainOnoff = ivMainOnoff;
    this.tvTitle = tvTitle;
    this.viewActionbarArea = viewActionbarArea;
    this.viewContentArea = viewContentArea;
    this.viewProgress = viewProgress;
    this.viewTitleArea = viewTitleArea;
    this.viewTitleClick = viewTitleClick;
  }

  /**
   * Each concrete binding stores the model and schedules its own rebind.
   */
  public abstract void setViewModel(DoorlockPasswordViewModel viewModel);

  public DoorlockPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, with the default component.
   */
  public static ActivityDoorlockPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDoorlockPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variants take the component as a plain Object and pass it through to
   * inflateInternal.
   */
  @Deprecated
  public static ActivityDoorlockPasswordBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityDoorlockPasswordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_doorlock_password, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityDoorlockPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityDoorlockPasswordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_doorlock_password, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating a new one.
   */
  public static ActivityDoorlockPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoorlockPasswordBinding bind(View view,
      Object bindingComponent) {
    return (ActivityDoorlockPasswordBinding)bind(bindingComponent, view, R.layout.activity_doorlock_password);
  }
}
