/*
 * Binding for the actionbar_view_tm layout: it exposes the layout's icon, two text views and title
 * and menu areas as final fields, and holds a SettingCloudViewModel that the concrete subclass
 * reads when it rebinds. The static inflate and bind methods create or attach an instance through
 * the data-binding library, using the default binding component unless one is passed. Callers set
 * the view model through setViewModel, whose implementation lives in the subclass.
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
import com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel;

public abstract class ActionbarViewTmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTermi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewMenuArea;

  @NonNull
  public final LinearLayout viewTitleArea;

  @NonNull
  public final LinearLayout viewTitleClick;

  @NonNull
  public final ImageView viewTitleClickArrow;

  @NonNull
  public final ImageView viewTitleShareIco;

  /**
   * Bindable, so setting it notifies observers; getViewModel returns it, and it may be null before
   * setViewModel is called.
   */
  @Bindable
  protected SettingCloudViewModel mViewModel;

  /**
   * Receives the views already located by the subclass; _localFieldCount is the number of
   * observable fields the binding can track.
   */
  protected ActionbarViewTmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvTermi, TextView tvTitle, LinearLayout viewMenuArea,
      LinearLayout viewTitleArea, LinearLayout viewTitleClick, ImageView viewTitleClickArrow,
      ImageView viewTitleShareIco) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvTermi = tvTermi;
    this.tvTitle = tvTitle;
    this.viewMenuArea = viewMenuArea;
    this.viewTitleArea = viewTitleArea;
    this.viewTitleClick = viewTitleClick;
    this.viewTitleClickArrow = viewTitleClickArrow;
    this.viewTitleShareIco = viewTitleShareIco;
  }

  public abstract void setViewModel(@Nullable SettingCloudViewModel viewModel);

  @Nullable
  public SettingCloudViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActionbarViewTmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short inflate forms fill in the default component and delegate to the forms that take
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarViewTmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarViewTmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActionbarViewTmBinding>inflateInternal(inflater, R.layout.actionbar_view_tm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionbarViewTmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionbarViewTmBinding>inflateInternal(inflater, R.layout.actionbar_view_tm, null, false, component);
  }

  public static ActionbarViewTmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarViewTmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must have been inflated from actionbar_view_tm; the result is
    // cast to this type.
    return (ActionbarViewTmBinding)bind(component, view, R.layout.actionbar_view_tm);
  }
}
