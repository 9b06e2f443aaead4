/*
 * Declares the binding for the AI face accounts layout. It holds the four views that code can
 * reach by name and the bindable view model, and offers static inflate and bind helpers that all
 * resolve to the activity_ai_face_accounts layout. How the view model reaches the views is left to
 * the subclass through setViewModel.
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
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountsViewModel;

public abstract class ActivityAiFaceAccountsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigned by the subclass's setViewModel and read back through getViewModel; null until one is
   * set.
   */
  @Bindable
  protected AiFaceAccountsViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots to reserve; the views are
   * stored as given.
   */
  protected ActivityAiFaceAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivBack, ImageView ivShare, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AiFaceAccountsViewModel viewModel);

  @Nullable
  public AiFaceAccountsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot keep their usual inflater
   * meaning.
   */
  @NonNull
  public static ActivityAiFaceAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiFaceAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads taking an explicit component are marked deprecated. Each inflates
   * activity_ai_face_accounts and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityAiFaceAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityAiFaceAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_accounts, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAiFaceAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_face_accounts, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ActivityAiFaceAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiFaceAccountsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAiFaceAccountsBinding)bind(bindingComponent, view, R.layout.activity_ai_face_accounts);
  }
}
