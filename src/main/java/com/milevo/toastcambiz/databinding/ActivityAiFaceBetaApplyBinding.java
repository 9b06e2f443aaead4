/*
 * Holds typed references to two text views of the activity_ai_face_beta_apply layout and to the
 * view model the layout shows, and gives static ways to create this holder. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. The bind overloads attach to a view
 * that is already inflated. The concrete subclass supplies setViewModel and the work of pushing
 * view model values into the views.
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
import com.milevo.toastcambiz.activity.ai.face.betaservice.AiFaceBetaApplyViewModel;

public abstract class ActivityAiFaceBetaApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected AiFaceBetaApplyViewModel mViewModel;

  protected ActivityAiFaceBetaApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AiFaceBetaApplyViewModel viewModel);

  @Nullable
  public AiFaceBetaApplyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiFaceBetaApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceBetaApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFaceBetaApplyBinding>inflateInternal(inflater, R.layout.activity_ai_face_beta_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiFaceBetaApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceBetaApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFaceBetaApplyBinding>inflateInternal(inflater, R.layout.activity_ai_face_beta_apply, null, false, component);
  }

  public static ActivityAiFaceBetaApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiFaceBetaApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library build the binding that matches this view, and the result is
    // cast to this type; a view from another layout does not fit this cast.
    return (ActivityAiFaceBetaApplyBinding)bind(component, view, R.layout.activity_ai_face_beta_apply);
  }
}
