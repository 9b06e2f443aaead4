/*
 * Holds the binding for the fragment_ai_face_person_register_add layout: its tvLable view and two
 * bindable variables, the register activity's view model and this fragment's add view model. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * and uses DataBindingUtil's default component when none is given. The setters are abstract and
 * are implemented by the subclass.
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
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddViewModel;

public abstract class FragmentAiFacePersonRegisterAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLable;

  /**
   * The implementation reads this model's getMessage() LiveData for the name field and sends both
   * clicks to it.
   */
  @Bindable
  protected AiFacePersonRegisterViewModel mActivityViewModel;

  /**
   * The implementation reads this model's items for the layout's RecyclerView.
   */
  @Bindable
  protected AiFacePersonRegisterAddViewModel mViewModel;

  protected FragmentAiFacePersonRegisterAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLable) {
    // _localFieldCount is the number of LiveData slots the subclass observes, which is 2 in the
    // implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLable = tvLable;
  }

  public abstract void setActivityViewModel(@Nullable AiFacePersonRegisterViewModel activityViewModel);

  @Nullable
  public AiFacePersonRegisterViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setViewModel(@Nullable AiFacePersonRegisterAddViewModel viewModel);

  @Nullable
  public AiFacePersonRegisterAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiFacePersonRegisterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFacePersonRegisterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiFacePersonRegisterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAiFacePersonRegisterAddBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_register_add, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAiFacePersonRegisterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false give a view that is not yet attached.
    return ViewDataBinding.<FragmentAiFacePersonRegisterAddBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_register_add, null, false, bindingComponent);
  }

  public static FragmentAiFacePersonRegisterAddBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiFacePersonRegisterAddBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAiFacePersonRegisterAddBinding)bind(bindingComponent, view, R.layout.fragment_ai_face_person_register_add);
  }
}
