/*
 * Declares the typed binding for the fragment_ai_face_person_register_add_loading layout. It holds
 * the activity-level and fragment-level view models as bindable fields, and subclasses must
 * implement the setters for both. The static inflate and bind methods create a binding for that
 * layout or attach one to an existing view. The short forms pass DataBindingUtil's default
 * component to the deprecated forms, which accept any component object.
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

import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddLoadingViewModel;

public abstract class FragmentAiFacePersonRegisterAddLoadingBinding extends ViewDataBinding {
  /**
   * Protected so the implementing class can assign it in its setter; the getter returns null until
   * a setter has run.
   */
  @Bindable
  protected AiFacePersonRegisterViewModel mActivityViewModel;

  @Bindable
  protected AiFacePersonRegisterAddLoadingViewModel mViewModel;

  /**
   * The count is the number of observed local fields the subclass registers.
   */
  protected FragmentAiFacePersonRegisterAddLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public AiFacePersonRegisterViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @Nullable
  public AiFacePersonRegisterAddLoadingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivityViewModel(@Nullable AiFacePersonRegisterViewModel activityViewModel);

  public abstract void setViewModel(@Nullable AiFacePersonRegisterAddLoadingViewModel viewModel);

  @NonNull
  public static FragmentAiFacePersonRegisterAddLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFacePersonRegisterAddLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static FragmentAiFacePersonRegisterAddLoadingBinding bind(@NonNull View view) {
    // Marked nullable, so callers should check the result before using it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonRegisterAddLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding, which is cast to
    // this class.
    return (FragmentAiFacePersonRegisterAddLoadingBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_add_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonRegisterAddLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached to no parent and the caller
    // must add it.
    return (FragmentAiFacePersonRegisterAddLoadingBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_add_loading, null, false, component);
  }

  @Nullable
  @Deprecated
  public static FragmentAiFacePersonRegisterAddLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout, using the given component.
    return (FragmentAiFacePersonRegisterAddLoadingBinding)bind(component, view, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_add_loading);
  }
}
