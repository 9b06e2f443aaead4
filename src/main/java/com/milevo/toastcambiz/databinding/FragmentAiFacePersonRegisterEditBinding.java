/*
 * Declares the typed binding for the fragment_ai_face_person_register_edit layout. It carries an
 * activity-level view model and an edit view model as bindable fields, and subclasses implement
 * the setters for both. Static inflate and bind methods create a binding for that layout or attach
 * one to an existing view. The short forms pass DataBindingUtil's default component on to the
 * deprecated forms that take an explicit component.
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
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel;

public abstract class FragmentAiFacePersonRegisterEditBinding extends ViewDataBinding {
  @Bindable
  protected AiFacePersonRegisterViewModel mActivityViewModel;

  /**
   * Both fields stay null until the matching setter is called, so either getter may return null.
   */
  @Bindable
  protected AiFacePersonRegisterEditViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass will
   * register.
   */
  protected FragmentAiFacePersonRegisterEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public AiFacePersonRegisterViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @Nullable
  public AiFacePersonRegisterEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivityViewModel(@Nullable AiFacePersonRegisterViewModel activityViewModel);

  public abstract void setViewModel(@Nullable AiFacePersonRegisterEditViewModel viewModel);

  @NonNull
  public static FragmentAiFacePersonRegisterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFacePersonRegisterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static FragmentAiFacePersonRegisterEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonRegisterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding created for the fixed edit
    // layout.
    return (FragmentAiFacePersonRegisterEditBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonRegisterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to add the root view.
    return (FragmentAiFacePersonRegisterEditBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit, null, false, component);
  }

  @Nullable
  @Deprecated
  public static FragmentAiFacePersonRegisterEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the edit layout; the result is nullable, so check it
    // before use.
    return (FragmentAiFacePersonRegisterEditBinding)bind(component, view, com.milevo.toastcambiz.R.layout.fragment_ai_face_person_register_edit);
  }
}
