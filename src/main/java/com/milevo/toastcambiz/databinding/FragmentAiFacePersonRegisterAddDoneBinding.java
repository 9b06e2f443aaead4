/*
 * Holds the binding for the fragment_ai_face_person_register_add_done layout: a frame group, three
 * text views (tvLable, tvName, tvSer) and two bindable variables, the register activity's view
 * model and the add-done fragment's view model. The inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, and use DataBindingUtil's default
 * component when none is given. Setting the variables is left to the abstract setters.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddDoneViewModel;

public abstract class FragmentAiFacePersonRegisterAddDoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lyGroup;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSer;

  /**
   * Returned by getActivityViewModel; only a subclass setter can assign it, since the setter here
   * is abstract.
   */
  @Bindable
  protected AiFacePersonRegisterViewModel mActivityViewModel;

  @Bindable
  protected AiFacePersonRegisterAddDoneViewModel mViewModel;

  /**
   * The view references are final and assigned only here, so they stay fixed for the life of the
   * binding.
   */
  protected FragmentAiFacePersonRegisterAddDoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout lyGroup, TextView tvLable, TextView tvName, TextView tvSer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyGroup = lyGroup;
    this.tvLable = tvLable;
    this.tvName = tvName;
    this.tvSer = tvSer;
  }

  public abstract void setActivityViewModel(@Nullable AiFacePersonRegisterViewModel activityViewModel);

  @Nullable
  public AiFacePersonRegisterViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setViewModel(@Nullable AiFacePersonRegisterAddDoneViewModel viewModel);

  @Nullable
  public AiFacePersonRegisterAddDoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiFacePersonRegisterAddDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFacePersonRegisterAddDoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiFacePersonRegisterAddDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAiFacePersonRegisterAddDoneBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_register_add_done, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAiFacePersonRegisterAddDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false leave the root view unattached.
    return ViewDataBinding.<FragmentAiFacePersonRegisterAddDoneBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_register_add_done, null, false, bindingComponent);
  }

  public static FragmentAiFacePersonRegisterAddDoneBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiFacePersonRegisterAddDoneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAiFacePersonRegisterAddDoneBinding)bind(bindingComponent, view, R.layout.fragment_ai_face_person_register_add_done);
  }
}
